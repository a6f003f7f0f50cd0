/*
 * Adds, updates and deletes meetings in the user's company calendar through
 * CompanyCalendarRepository. The add and update methods return the CalendarObject the repository
 * gives back.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.CompanyCalendarRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarEmployeeModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarObject;

import retrofit2.Response;

public class CompanyCalrenderManager {

    CompanyCalendarRepository repository;

    public CompanyCalrenderManager() {
        repository = new CompanyCalendarRepository();
    }


    /**
     * Creates a meeting from calendarEmployeeModel. No id is needed, unlike update and delete.
     */
    public CalendarObject addMeetingToMyCalendar(Context context, String host, CalendarEmployeeModel calendarEmployeeModel){
        return repository.addMeetingToMyCalendar(context,host, calendarEmployeeModel);
    }


    /**
     * id names the meeting being changed and is passed after the model, matching the repository's
     * order.
     */
    public CalendarObject updateMeetingToMyCalendar(Context context, String host, CalendarEmployeeModel calendarEmployeeModel, String id){
        return repository.updateMeetingToMyCalendar(context,host,calendarEmployeeModel,id);
    }


    /**
     * Returns a Response with a Void body, so the only outcome a caller can check is the status in
     * the Response itself.
     */
    public Response<Void> deleteMeetingToMyCalendar(Context context, String host, String id){
        return repository.deleteMeetingToMyCalendar(context,host,id);
    }
}
