package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The travel day as saved after its status changed. Only logged by the caller.
 */
public class EditedTravelStatuses {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("travel_day")
    @Expose
    private String travelDay;
    @SerializedName("travel_status_id")
    @Expose
    private Integer travelStatusId;

    @Override
    public String toString() {
        return "EditedTravelStatuses{id=" + id + ", travel_day=" + travelDay
                + ", travel_status_id=" + travelStatusId + "}";
    }
}
