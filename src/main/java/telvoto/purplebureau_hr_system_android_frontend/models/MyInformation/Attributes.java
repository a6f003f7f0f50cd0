/*
 * Holds one block of attendance data parsed from JSON: check-in and check-out, break and working
 * durations, week and month working-hour totals, the current time, the day and the last action.
 * Every field is a String mapped by @SerializedName. Values are therefore kept exactly as the
 * server formats them, and nothing here computes or checks durations or times.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.SerializedName;

public class Attributes {

    /**
     * Durations stay as text, so adding or comparing break_duration and working_duration requires
     * the caller to parse the format the server sends.
     */
    @SerializedName("break_duration")
    private String breakDuration;
    @SerializedName("check_in")
    private String checkIn;
    @SerializedName("check_out")
    private String checkOut;
    @SerializedName("current_month_working_hours")
    private String currentMonthWorkingHours;
    /**
     * current_time is read from the response rather than taken from the device clock.
     */
    @SerializedName("current_time")
    private String currentTime;
    @SerializedName("current_week_working_hours")
    private String currentWeekWorkingHours;
    @SerializedName("day")
    private String day;
    /**
     * last_action is free text with no enum behind it, so callers that compare it must match the
     * server's exact string.
     */
    @SerializedName("last_action")
    private String lastAction;
    @SerializedName("working_duration")
    private String workingDuration;

    public String getBreakDuration() {
        return breakDuration;
    }

    public void setBreakDuration(String breakDuration) {
        this.breakDuration = breakDuration;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getCurrentMonthWorkingHours() {
        return currentMonthWorkingHours;
    }

    public void setCurrentMonthWorkingHours(String currentMonthWorkingHours) {
        this.currentMonthWorkingHours = currentMonthWorkingHours;
    }

    public String getCurrentWeekWorkingHours() {
        return currentWeekWorkingHours;
    }

    public void setCurrentWeekWorkingHours(String currentWeekWorkingHours) {
        this.currentWeekWorkingHours = currentWeekWorkingHours;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getWorkingDuration() {
        return workingDuration;
    }

    public void setWorkingDuration(String workingDuration) {
        this.workingDuration = workingDuration;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

}
