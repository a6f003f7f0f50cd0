/*
 * Gson binding in which every field is a String filled from the key in its @SerializedName.
 * Missing keys stay null, and the getters and setters pass values through unchanged. The object
 * moves between screens by Java serialization, so each field type must stay Serializable; String
 * is.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.BirthDate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A Chinese or international horoscope sign and what it says. Both kinds share this shape; the
 * date range is only set for international signs.
 */
public class HoroScope implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
     * removing a field changes it, and a serialized form written by another build then fails to
     * read.
     */
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Relative to the URL header.
     */
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Relative to the URL header.
     */
    @Expose
    @SerializedName("sign_image")
    private String sign_image;
    @Expose
    @SerializedName("personality")
    private String personality;
    @Expose
    @SerializedName("work_tips")
    private String workTips;
    /**
     * The month and day of each bound arrive as separate strings. A bound is usable only when both
     * are set, and callers must parse them as numbers before comparing them.
     */
    @Expose
    @SerializedName("from_month")
    private String from_month;
    @Expose
    @SerializedName("from_day")
    private String from_day;
    @Expose
    @SerializedName("to_month")
    private String to_month;
    @Expose
    @SerializedName("to_day")
    private String to_day;
    /**
     * The lucky day.
     */
    @Expose
    @SerializedName("day")
    private String day;
    /**
     * The lucky colour, as text.
     */
    @Expose
    @SerializedName("color")
    private String color;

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

    public String getSign_image() {
        return sign_image;
    }

    public void setSign_image(String sign_image) {
        this.sign_image = sign_image;
    }

    public String getPersonality() {
        return personality;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }

    public String getWorkTips() {
        return workTips;
    }

    public void setWorkTips(String workTips) {
        this.workTips = workTips;
    }

    public String getFrom_month() {
        return from_month;
    }

    public void setFrom_month(String from_month) {
        this.from_month = from_month;
    }

    public String getFrom_day() {
        return from_day;
    }

    public void setFrom_day(String from_day) {
        this.from_day = from_day;
    }

    public String getTo_month() {
        return to_month;
    }

    public void setTo_month(String to_month) {
        this.to_month = to_month;
    }

    public String getTo_day() {
        return to_day;
    }

    public void setTo_day(String to_day) {
        this.to_day = to_day;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
