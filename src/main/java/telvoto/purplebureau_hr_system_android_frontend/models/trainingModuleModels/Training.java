/*
 * Gson model of one entry in a category's "trainings" array, with a plain getter and setter for
 * each bound key.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One training material of a category: what is shown on its card and the id its slides are loaded
 * with.
 */
public class Training {

    /**
     * A primitive int, so a missing or null "id" leaves 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Kept as the text sent, and no unit is assumed here.
     */
    @Expose
    @SerializedName("duration")
    private String duration;
    /**
     * Stored as a string; nothing here parses it into a number or checks its range.
     */
    @Expose
    @SerializedName("pass_percentage")
    private String passPercentage;
    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Returns 0 when the JSON had no usable id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPassPercentage() {
        return passPercentage;
    }

    public void setPassPercentage(String passPercentage) {
        this.passPercentage = passPercentage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
