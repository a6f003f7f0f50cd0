package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Days one employee spent in one country (the value under the country's key).
 */
public class TravelGraph {

    @SerializedName("working_days")
    @Expose
    private Integer workingDays;

    public Integer getWorkingDays() {
        return workingDays;
    }
}
