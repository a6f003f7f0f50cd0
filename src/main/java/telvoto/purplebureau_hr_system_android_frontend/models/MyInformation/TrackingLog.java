/*
 * Builds the body of one attendance action: the caller sets the action name and the position, and
 * Gson writes them under the keys named here. There are no getters.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.SerializedName;

/**
 * One attendance action: {"action" (check_in, check_out, break_in or break_out), "pos_lat", "pos_lng"}.
 */
public class TrackingLog {
    @SerializedName("action")
    private String action;
    @SerializedName("pos_lat")
    private double posLat;
    @SerializedName("pos_lng")
    private double posLng;

    public void setAction(String action) {
        this.action = action;
    }

    public void setPosLat(double posLat) {
        this.posLat = posLat;
    }

    public void setPosLng(double posLng) {
        this.posLng = posLng;
    }
}
