/*
 * Reads company and employee calendars as RxJava Observables and changes meetings on the user's
 * calendar through blocking calls. The read methods get a new service from ServicesProvider on
 * every call and pass ids, month and year through unchanged. The add, update and delete methods
 * each build their own Retrofit client from baseUrl and wait for the reply, so they must run off
 * the main thread. Add and update share one result field. Delete keeps the full Response so its
 * status code can be checked.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarEmployeeModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendarObject;
import telvoto.purplebureau_hr_system_android_frontend.models.CalendersModel.CompanyCalendarModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CompanyEventDetailsObject;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualCalendarObject;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesProvider;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CompanyCalendarRepository {
    private List<CalendarObject> response;
    private CalendarObject addMeetingResponse;
    /**
     * Holds the whole Response because a Void call has no body, so success can only be read from
     * its status code.
     */
    private Response<Void> deleteMeetingResponse;

    /**
     * month and year are passed as strings exactly as given. Nothing is cached, and each call
     * starts from a fresh service.
     */
    public Observable<List<CompanyCalendarModel>> getCompanyCalendar(Context context, String month, String year) {
        return new ServicesProvider().getApiService(context).getCompanyCalendar(month, year);
    }

    public Observable<CompanyEventDetailsObject> getCompanyEventDetails(Context context, String id) {
        return new ServicesProvider().getApiService(context).getCompanyEventDetails(id);
    }

    /**
     * Works like getCompanyCalendar but is narrowed to employee_id, and its items are
     * IndividualCalendarObject.
     */
    public Observable<List<IndividualCalendarObject>> getEmployeeCalendar(Context context, String employee_id, String month, String year) {
        return new ServicesProvider().getApiService(context).getEmployeeCalendar(employee_id, month, year);
    }


    /**
     * Returns null for a non-2xx reply. addMeetingResponse is shared with
     * updateMeetingToMyCalendar; on IOException either method returns null.
     */
    public CalendarObject addMeetingToMyCalendar(Context context, String baseUrl ,CalendarEmployeeModel calendarEmployeeModel) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Call<CalendarObject> call = retrofit.create(ServicesInterface.class).addMeetingToMyCalendar(calendarEmployeeModel);
        try {
            // Reading only body() drops the status, so a rejected add and a successful reply with
            // no body both come back as null.
            addMeetingResponse = call.execute().body();
        }catch (IOException e){
            addMeetingResponse = null;
            e.printStackTrace();
        }
        return addMeetingResponse;
    }

    /**
     * Sends the same model as add, with meet_id naming the meeting to change. It returns the
     * updated CalendarObject, or null for a non-2xx reply or on IOException.
     */
    public CalendarObject updateMeetingToMyCalendar(Context context, String baseUrl ,CalendarEmployeeModel calendarEmployeeModel, String meet_id) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Call<CalendarObject> call = retrofit.create(ServicesInterface.class).updateMeetingToMyCalendar(calendarEmployeeModel, meet_id);
        try {
            // Overwrites whatever the last add or update left in the shared field.
            addMeetingResponse = call.execute().body();
        }catch (IOException e){
            addMeetingResponse = null;
            e.printStackTrace();
        }
        return addMeetingResponse;
    }

    /**
     * Blocks the caller. Returns the server's response. On
     * IOException it returns null.
     */
    public Response<Void> deleteMeetingToMyCalendar(Context context, String baseUrl ,String meet_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Call<Void> call = retrofit.create(ServicesInterface.class).deleteMeetingToMyCalendar(meet_id);
        try {
            // Unlike add and update, the whole Response is kept. A 404 or 500 therefore still
            // returns a non-null object, and callers must check isSuccessful().
            deleteMeetingResponse = call.execute();
        }catch (IOException e){
            deleteMeetingResponse = null;
            e.printStackTrace();
        }
        return deleteMeetingResponse;
    }

}
