/*
 * Forms the body that sends a visit's contacts. The object given to setTracking_visit is
 * serialized under tracking_visit and stays null until that setter runs.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper that nests a PurpleVisitsSendContactsRequestObject under "tracking_visit".
 */
public class PurpleVisitsSendContactsRequest {

    @SerializedName("tracking_visit")
    @Expose
    private PurpleVisitsSendContactsRequestObject tracking_visit;

    public void setTracking_visit(PurpleVisitsSendContactsRequestObject tracking_visit) {
        this.tracking_visit = tracking_visit;
    }
}
