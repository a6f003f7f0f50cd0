/*
 * Wraps one MeetingModel read from the "calendar_employee" key.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalendarEmployeeModel {


    @SerializedName("calendar_employee")
    @Expose
    private MeetingModel calendar_employee;

    public MeetingModel getCalendar_employee() {
        return calendar_employee;
    }

    public void setCalendar_employee(MeetingModel calendar_employee) {
        this.calendar_employee = calendar_employee;
    }

    /**
     * The output depends on MeetingModel's own toString(); a null field prints as
     * calendar_employee=null.
     */
    @Override
    public String toString() {
        return "CalendarEmployeeModel{" +
                "calendar_employee=" + calendar_employee +
                '}';
    }
}
