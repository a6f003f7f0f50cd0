/*
 * Holds the latest sign-in and sign-out state from JSON: check-in and check-out dates, week and
 * month working-hour totals, and two flags for being in the company and being out.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastSigninout implements Serializable {

    /**
     * checkInDate is typed Object, so Gson stores whatever JSON type arrives: a String for text, a
     * Double for a number, a map for an object, or null. Callers must check the type before
     * casting.
     */
    @SerializedName("check_in_date")
    private Object checkInDate;
    @SerializedName("check_out_date")
    private String checkOutDate;
    @SerializedName("current_month_working_hours")
    private String currentMonthWorkingHours;
    @SerializedName("current_week_working_hours")
    private String currentWeekWorkingHours;
    /**
     * Both flags are boxed Booleans, so an absent key gives null, and unboxing that null in a
     * condition throws NullPointerException.
     */
    @SerializedName("is_in_company")
    private Boolean isInCompany;
    @SerializedName("is_out")
    private Boolean isOut;

    public Object getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(Object checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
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

    public Boolean getIsInCompany() {
        return isInCompany;
    }

    public void setIsInCompany(Boolean isInCompany) {
        this.isInCompany = isInCompany;
    }

    public Boolean getIsOut() {
        return isOut;
    }

    public void setIsOut(Boolean isOut) {
        this.isOut = isOut;
    }

}
