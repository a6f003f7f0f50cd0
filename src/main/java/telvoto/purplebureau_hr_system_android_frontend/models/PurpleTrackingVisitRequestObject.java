/*
 * Gathers the fields of a visit record under the JSON keys Gson uses to write or read it. The
 * record holds contact details, the client, employee, vacancy and check-in ids, notes,
 * qualifications, and occurrence and planning dates. Every value except is_planned is a String,
 * ids and dates included, so callers must format them before setting them. By default Gson leaves
 * out null fields when writing, so only the fields a caller has set appear, while the boolean
 * always appears.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurpleTrackingVisitRequestObject {

    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("client")
    @Expose
    private String client;

    /**
     * Ids are strings, so a numeric id must be converted first. For example, String.valueOf(12)
     * gives "12", which Gson writes as a JSON string, not as a number.
     */
    @SerializedName("employee_id")
    @Expose
    private String employee_id;

    @SerializedName("client_id")
    @Expose
    private String client_id;

    @SerializedName("vacancy_id")
    @Expose
    private String vacancy_id;

    @SerializedName("qualifications")
    @Expose
    private String qualifications;

    /**
     * occurrence_date and occurrencedate_from are different keys. Setting one does not fill the
     * other.
     */
    @SerializedName("occurrence_date")
    @Expose
    private String occurrence_date;

    public String getCheck_in_id() {
        return check_in_id;
    }

    public void setCheck_in_id(String check_in_id) {
        this.check_in_id = check_in_id;
    }

    public String getOccurrence_date() {
        return occurrence_date;
    }

    public void setOccurrence_date(String occurrence_date) {
        this.occurrence_date = occurrence_date;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public String getVacancy_id() {
        return vacancy_id;
    }

    public void setVacancy_id(String vacancy_id) {
        this.vacancy_id = vacancy_id;
    }

    /**
     * Declared among the accessors. Its position in the class does not change which JSON key it
     * maps to.
     */
    @SerializedName("check_in_id")
    @Expose
    private String check_in_id;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    @SerializedName("occurrencedate_from")
    @Expose
    private String occurrencedate_from;

    public String getOccurrencedate_from() {
        return occurrencedate_from;
    }

    public void setOccurrencedate_from(String occurrencedate_from) {
        this.occurrencedate_from = occurrencedate_from;
    }

    public boolean isIs_planned() {
        return is_planned;
    }

    public void setIs_planned(boolean is_planned) {
        this.is_planned = is_planned;
    }

    public String getPlanned_from() {
        return planned_from;
    }

    public void setPlanned_from(String planned_from) {
        this.planned_from = planned_from;
    }

    /**
     * A primitive boolean, so it is never null. An object where setIs_planned was never called
     * still writes "is_planned": false, and input that lacks the key reads as false.
     */
    @SerializedName("is_planned")
    @Expose
    private boolean is_planned;
    /**
     * planned_from and planned_start_date are separate strings. The code keeps no link between
     * them or between either of them and is_planned.
     */
    @SerializedName("planned_from")
    @Expose
    private String planned_from;

    public String getPlanned_start_date() {
        return planned_start_date;
    }

    public void setPlanned_start_date(String planned_start_date) {
        this.planned_start_date = planned_start_date;
    }

    @SerializedName("planned_start_date")
    @Expose
    private String planned_start_date;

}
