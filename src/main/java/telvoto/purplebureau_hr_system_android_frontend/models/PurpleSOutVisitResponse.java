package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to signing out of a pipeline visit: the visit with its check-in and check-out times.
 */
public class PurpleSOutVisitResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("check_in")
    @Expose
    private String check_in;
    @SerializedName("check_out")
    @Expose
    private String check_out;
    @SerializedName("notes")
    @Expose
    private String notes;
}
