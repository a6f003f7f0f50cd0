/*
 * Holds one day's attendance row as text, mapped key for key by Gson. No field is parsed into a
 * date, time or number here, so formatting and arithmetic are left to whoever reads the getters.
 * Employee id, name, shift and source have setters only.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.SerializedName;

/**
 * One day of attendance: {"date" ("yyyy-MM-dd"), "employee_id", "full_name", "shift_name", "sign_in", "sign_out"
 * ("hh:mm a"), "source_in", "duration", "current_month_working_hours", "current_week_working_hours"}. All text.
 */
public class AttendanceItem {
    /**
     * Year-first and zero-padded, so plain string order matches date order: a month-09 day sorts
     * before a month-10 day.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("employee_id")
    private String employeeId;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("shift_name")
    private String shiftName;
    @SerializedName("sign_in")
    private String signIn;
    /**
     * Per the class comment this is 12-hour text with an AM/PM marker, so string comparison does
     * not give time order: "09:00 PM" sorts before "10:00 AM".
     */
    @SerializedName("sign_out")
    private String signOut;
    @SerializedName("source_in")
    private String sourceIn;
    @SerializedName("duration")
    private String duration;
    /**
     * Running hour totals kept as text. The fields keep snake_case, so the getters are
     * getCurrent_month_working_hours and getCurrent_week_working_hours, and there are no setters.
     */
    @SerializedName("current_month_working_hours")
    private String current_month_working_hours;
    @SerializedName("current_week_working_hours")
    private String current_week_working_hours;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getSignIn() {
        return signIn;
    }

    public void setSignIn(String signIn) {
        this.signIn = signIn;
    }

    public String getSignOut() {
        return signOut;
    }

    public void setSourceIn(String sourceIn) {
        this.sourceIn = sourceIn;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCurrent_month_working_hours() {
        return current_month_working_hours;
    }

    public String getCurrent_week_working_hours() {
        return current_week_working_hours;
    }
}
