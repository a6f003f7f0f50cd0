package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to registering a visit (POST /api/v2/pipeline/visits.json): the new visit's ids and date.
 */
public class PurplevisitsRegVisitResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("check_in_id")
    @Expose
    private String check_in_id;
    @SerializedName("client_id")
    @Expose
    private String client_id;
    @SerializedName("occurrence_date")
    @Expose
    private String occurrence_date;
}
