/*
 * Wraps one TravelingTravelTime under the traveling_travel_time key. The field stays null until
 * setTravelingTravelTime runs, so set it before the object is serialized.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the create / edit travel calls: {"traveling_travel_time": {...}}.
 */
public class NewTravelClass {

    @SerializedName("traveling_travel_time")
    @Expose
    private TravelingTravelTime travelingTravelTime;

    public TravelingTravelTime getTravelingTravelTime() {
        return travelingTravelTime;
    }

    public void setTravelingTravelTime(TravelingTravelTime travelingTravelTime) {
        this.travelingTravelTime = travelingTravelTime;
    }
}
