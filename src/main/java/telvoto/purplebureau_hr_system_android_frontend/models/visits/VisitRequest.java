/*
 * Request body for a visit call: Gson writes each public field under its annotated key, and the
 * two doubles go out as 0.0 when never set.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.visits;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitRequest {

    @SerializedName("client_id")
    public Long client_id;

    @SerializedName("tracking_visit_id")
    public Long visit_id;
    /**
     * A list of ids, sent as a JSON array under the singular key "contractor_contact_id".
     */
    @SerializedName("contractor_contact_id")
    public List<Long> contacts;

    @SerializedName("pos_lat")
    public double pos_lat;

    @SerializedName("pos_lng")
    public double pos_lng;

    @SerializedName("notes")
    public String notes;

}
