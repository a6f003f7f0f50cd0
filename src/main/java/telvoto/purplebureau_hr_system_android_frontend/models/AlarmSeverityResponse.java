/*
 * Gson binding for one severity entry. Each key named in @SerializedName fills the String field
 * beside it, and a missing key leaves that field null. The getters and setters pass values through
 * unchanged.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One alarm severity from notification_alarm_severities.json, as kept in the "AlarmSeverity"
 * preference: its image, background colour ("#RRGGBB"), snooze frequency in minutes and the URL of
 * the sound the alert plays.
 */
public class AlarmSeverityResponse {

    /**
     * Uses the same six keys as AlarmTypesResponse, so a list saved from that type reads back into
     * this one; renaming a key here alone would leave this field null.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("color")
    private String color;
    /**
     * Kept as text, so code that needs the number of minutes must parse it first.
     */
    @Expose
    @SerializedName("frequency")
    private String frequency;
    @Expose
    @SerializedName("sound")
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

    public void setImage(String image) {
        this.image = image;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
