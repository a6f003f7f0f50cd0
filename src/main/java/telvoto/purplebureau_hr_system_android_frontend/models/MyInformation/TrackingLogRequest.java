/*
 * Wraps one TrackingLog so Gson writes it nested under the "tracking_log" JSON key. With Gson's
 * defaults, a null log is left out entirely.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.SerializedName;

public class TrackingLogRequest {
    @SerializedName("tracking_log")
    private TrackingLog trackingLog;

    public TrackingLog getTrackingLog() {
        return trackingLog;
    }

    public void setTrackingLog(TrackingLog trackingLog) {
        this.trackingLog = trackingLog;
    }
}
