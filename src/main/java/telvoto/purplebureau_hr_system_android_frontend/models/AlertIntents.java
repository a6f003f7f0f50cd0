/*
 * Plain mutable holder of alert values with a getter and setter for each and no checks or logic.
 * Field declarations are scattered among the accessors rather than grouped.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

public class AlertIntents {


    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    /**
     * There are two identifiers: id is an int and alertId is a String, and nothing in this class
     * links the two.
     */
    private String sender_id;
    /**
     * An unset int defaults to 0, so a snooze_time of 0 can't be told apart from one never
     * assigned.
     */
    private int snooze_time;
    /**
     * Unlike the other fields this is package-private, so code in the models package can read it
     * without the accessor. Its getter is named is_snoozed() and does not follow the usual get or
     * is prefix.
     */
    boolean is_snoozed;
    private int id;

    private String msg;

    public int getSnooze_time() {
        return snooze_time;
    }

    public void setSnooze_time(int snooze_time) {
        this.snooze_time = snooze_time;
    }

    public boolean is_snoozed() {
        return is_snoozed;
    }

    public void setIs_snoozed(boolean is_snoozed) {
        this.is_snoozed = is_snoozed;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getSeverity_id() {
        return severity_id;
    }

    public void setSeverity_id(String severity_id) {
        this.severity_id = severity_id;
    }

    private String alertId;
    private String severity_id;
    /**
     * Both flags are Strings, not booleans, so callers compare text, and null means the value was
     * never set.
     */
    private String is_vibrate;
    private String is_sound;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;
}
