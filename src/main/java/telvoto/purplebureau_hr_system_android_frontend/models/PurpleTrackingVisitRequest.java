/*
 * Forms a tracking-visit request body from the object passed to setTracking_visit. Until that call
 * the field is null, and the body has nothing under tracking_visit.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper that nests a PurpleTrackingVisitRequestObject under "tracking_visit".
 */
public class PurpleTrackingVisitRequest {

    @SerializedName("tracking_visit")
    @Expose
    private PurpleTrackingVisitRequestObject tracking_visit;

    public void setTracking_visit(PurpleTrackingVisitRequestObject tracking_visit) {
        this.tracking_visit = tracking_visit;
    }
}
