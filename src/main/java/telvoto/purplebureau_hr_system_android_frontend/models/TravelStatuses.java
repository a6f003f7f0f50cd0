package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of a travel and the status chosen for it (null until one is chosen).
 */
public class TravelStatuses {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * "yyyy-MM-dd".
     */
    @SerializedName("travel_day")
    @Expose
    private String travelDay;
    @SerializedName("travel_status_id")
    @Expose
    private Integer travelStatusId;

    public Integer getId() {
        return id;
    }

    public String getTravelDay() {
        return travelDay;
    }

    public Integer getTravelStatusId() {
        return travelStatusId;
    }
}
