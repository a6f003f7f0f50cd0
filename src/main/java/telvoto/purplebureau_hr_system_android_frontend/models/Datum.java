/*
 * Holds one entry with a from/to range, a day count, three status codes plus a status title, an
 * employee, a VacationType and a URL. No Employee import is present, so the type resolves within
 * the models package, unlike the DataBase entity AuthResponse imports. toString() renders each
 * field on its own line.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * from and to are raw Strings. Nothing here parses them or checks their order, and numberDays
     * is read separately rather than derived from them.
     */
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("to")
    @Expose
    private String to;
    @SerializedName("number_days")
    @Expose
    private String numberDays;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: a number becomes a Double, so 7
     * prints as 7.0, and JSON null stays null.
     */
    @SerializedName("status_change_user_id")
    @Expose
    private Object statusChangeUserId;
    /**
     * Three status codes sit side by side with no rule here tying them together. statusTitle is a
     * separate label and is not recomputed when a code changes.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("status_hr")
    @Expose
    private Integer statusHr;
    @SerializedName("status_manager")
    @Expose
    private Integer statusManager;
    @SerializedName("status_title")
    @Expose
    private String statusTitle;
    @SerializedName("employee")
    @Expose
    private Employee employee;
    @SerializedName("vacation_type")
    @Expose
    private VacationType vacationType;
    @SerializedName("url")
    @Expose
    private String url;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getNumberDays() {
        return numberDays;
    }

    public void setNumberDays(String numberDays) {
        this.numberDays = numberDays;
    }

    public Object getStatusChangeUserId() {
        return statusChangeUserId;
    }

    public void setStatusChangeUserId(Object statusChangeUserId) {
        this.statusChangeUserId = statusChangeUserId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatusHr() {
        return statusHr;
    }

    public void setStatusHr(Integer statusHr) {
        this.statusHr = statusHr;
    }

    public Integer getStatusManager() {
        return statusManager;
    }

    public void setStatusManager(Integer statusManager) {
        this.statusManager = statusManager;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public VacationType getVacationType() {
        return vacationType;
    }

    public void setVacationType(VacationType vacationType) {
        this.vacationType = vacationType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Appends one line per field to a String. For id 3 the text starts " {", then " id: 3", and so
     * on through " url: ...". A null field prints as null, and employee and vacation_type use
     * their own toString().
     */
    @Override
    public String toString() {
        // On Android this property is "\n", so the output has Unix line endings.
        String newLine = System.getProperty("line.separator");
        String response = " {";
        response += newLine;

        response += " id: " + id + newLine;
        response += " from: " + from + newLine;
        response += " to: " + to + newLine;
        response += " number_days: " + numberDays + newLine;
        response += " status_change_user_id: " + statusChangeUserId + newLine;
        response += " status: " + status + newLine;
        response += " status_hr: " + statusHr + newLine;
        response += " status_manager: " + statusManager + newLine;
        response += " status_title: " + statusTitle + newLine;
        response += " employee: " + employee + newLine;
        response += " vacation_type: " + vacationType + newLine;
        response += " url: " + url + newLine;

        // The last field line already ends in a newline, so the closing brace lands on a line of
        // its own.
        return response + "}";

    }
}
