/*
 * Request body for sending a notification: a caller sets the fields, and Gson then writes each one
 * under the key in its @SerializedName. No field carries @Expose, so these fields are written only
 * by a Gson instance that does not require that annotation.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.SerializedName;

public class SendNotificationRequest {

    /**
     * The flag fields is_vibrate, is_sound, all_employees and subordinates are Strings, so they go
     * out as JSON strings (a value of "1" is written with quotes), not as JSON booleans or
     * numbers.
     */
    @SerializedName("is_vibrate")
    private String is_vibrate;
    @SerializedName("is_sound")
    private String is_sound;
    @SerializedName("all_employees")
    private String all_employees;
    @SerializedName("notification_alarm_severities_id")
    private String notification_alarm_severities_id;
    @SerializedName("notification_alarm_types_id")
    private String notification_alarm_types_id;
    /**
     * Serialized as a JSON array of strings, for example ["12","40"]; with Gson's default settings
     * a null array is left out of the body entirely, as is any other field left null.
     */
    @SerializedName("employee_id_list")
    private String[] employee_id_list;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("subordinates")
    private String subordinates;

    public String getIs_vibrate() {
        return is_vibrate;
    }

    public void setIs_vibrate(String is_vibrate) {
        this.is_vibrate = is_vibrate;
    }

    public String getIs_sound() {
        return is_sound;
    }

    public void setIs_sound(String is_sound) {
        this.is_sound = is_sound;
    }

    public String getAll_employees() {
        return all_employees;
    }

    public void setAll_employees(String all_employees) {
        this.all_employees = all_employees;
    }

    public String getNotification_alarm_severities_id() {
        return notification_alarm_severities_id;
    }

    public void setNotification_alarm_severities_id(String notification_alarm_severities_id) {
        this.notification_alarm_severities_id = notification_alarm_severities_id;
    }

    public String getNotification_alarm_types_id() {
        return notification_alarm_types_id;
    }

    public void setNotification_alarm_types_id(String notification_alarm_types_id) {
        this.notification_alarm_types_id = notification_alarm_types_id;
    }

    public String[] getEmployee_id_list() {
        return employee_id_list;
    }

    public void setEmployee_id_list(String[] employee_id_list) {
        this.employee_id_list = employee_id_list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubordinates() {
        return subordinates;
    }

    public void setSubordinates(String subordinates) {
        this.subordinates = subordinates;
    }
}
