/*
 * Holds the fields of a request body that Gson turns into JSON, writing each field under the
 * snake_case key given in its @SerializedName annotation. A caller fills it through the setters
 * and hands it to the serializer. Nothing here validates or links the values, so any field may be
 * left null. Every value except contractor_contact_id is a plain string, so ids and the occurrence
 * date go out as JSON strings in whatever format the caller chose.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PurpleVisitsSendContactsRequestObject {

    /**
     * Serialized as a JSON array of strings, for example ["4","9"]. An empty list gives [], while
     * a default Gson leaves a null list out of the output because it skips null fields unless
     * serializeNulls is set.
     */
    @SerializedName("contractor_contact_id")
    @Expose
    private ArrayList< String > contractor_contact_id;
    @SerializedName("occurrence_date")
    @Expose
    private String occurrence_date;
    @SerializedName("check_in_id")
    @Expose
    private String check_in_id;
    @SerializedName("client_id")
    @Expose
    private String client_id;
    @SerializedName("employee_id")
    @Expose
    private String employee_id;
    @SerializedName("qualifications")
    @Expose
    private String qualifications;
    @SerializedName("vacancy_id")
    @Expose
    private String vacancy_id;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("tracking_visit_id")
    @Expose
    private String tracking_visit_id;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("name")
    @Expose
    private String name;

    public ArrayList< String > getContractor_contact_id() {
        return contractor_contact_id;
    }

    /**
     * Stores the caller's list itself, so changes the caller makes to that list after this call
     * still show up when the object is serialized.
     */
    public void setContractor_contact_id(ArrayList< String > contractor_contact_id) {
        this.contractor_contact_id = contractor_contact_id;
    }

    public String getTracking_visit_id() {
        return tracking_visit_id;
    }

    public void setTracking_visit_id(String tracking_visit_id) {
        this.tracking_visit_id = tracking_visit_id;
    }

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
}
