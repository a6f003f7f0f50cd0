package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An alarm type or alarm severity of notification_alarm_types.json /
 * notification_alarm_severities.json. The home screens store the whole list as JSON in prefs
 * ("AlarmType", "AlarmSeverity"); the alert screen reads the severities back as
 * AlarmSeverityResponse, so a severity's colour, repeat frequency and sound are kept here too.
 */
public class AlarmTypesResponse {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("frequency")
    @Expose
    private String frequency;

    @SerializedName("sound")
    @Expose
    private String sound;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }
}
