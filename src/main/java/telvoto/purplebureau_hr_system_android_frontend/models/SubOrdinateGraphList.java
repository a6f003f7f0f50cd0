/*
 * One row of per-employee vacation balance figures, mapped by Gson from JSON keys of the same
 * names and read through plain getters and setters. Its keys and fields match
 * SubordinateVacationResponse.Data one for one, so the same JSON row can be read into either type.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubOrdinateGraphList {


    /**
     * year is text as well, so comparing or sorting by it works character by character unless it
     * is parsed first.
     */
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("employee_id")
    @Expose
    private String employee_id;
    @SerializedName("employee_full_name")
    @Expose
    private String employee_full_name;
    @SerializedName("vacation_id")
    @Expose
    private String vacation_id;
    @SerializedName("vacation_type")
    @Expose
    private String vacation_type;
    @SerializedName("vacation_name")
    @Expose
    private String vacation_name;
    /**
     * The balance figures below are Strings: Gson's String adapter reads a JSON number as its
     * text, so 21 arrives as "21" and 2.5 as "2.5", and any arithmetic needs Double.parseDouble,
     * which throws on null or non-numeric text.
     */
    @SerializedName("total_balance")
    @Expose
    private String total_balance;
    @SerializedName("taken")
    @Expose
    private String taken;
    @SerializedName("scheduled")
    @Expose
    private String scheduled;
    @SerializedName("remaining")
    @Expose
    private String remaining;

    /**
     * Accessors return fields exactly as parsed; a key missing from the JSON leaves its getter
     * returning null.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getEmployee_full_name() {
        return employee_full_name;
    }

    public void setEmployee_full_name(String employee_full_name) {
        this.employee_full_name = employee_full_name;
    }

    public String getVacation_id() {
        return vacation_id;
    }

    public void setVacation_id(String vacation_id) {
        this.vacation_id = vacation_id;
    }

    public String getVacation_type() {
        return vacation_type;
    }

    public void setVacation_type(String vacation_type) {
        this.vacation_type = vacation_type;
    }

    public String getVacation_name() {
        return vacation_name;
    }

    public void setVacation_name(String vacation_name) {
        this.vacation_name = vacation_name;
    }

    public String getTotal_balance() {
        return total_balance;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public String getTaken() {
        return taken;
    }

    public void setTaken(String taken) {
        this.taken = taken;
    }

    public String getScheduled() {
        return scheduled;
    }

    public void setScheduled(String scheduled) {
        this.scheduled = scheduled;
    }

    public String getRemaining() {
        return remaining;
    }

    public void setRemaining(String remaining) {
        this.remaining = remaining;
    }
}
