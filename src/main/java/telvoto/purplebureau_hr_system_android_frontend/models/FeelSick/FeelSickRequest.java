/*
 * Carries a single is_sick flag as the JSON body of a request.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.FeelSick;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeelSickRequest {

    @SerializedName("is_sick")
    @Expose
    private Boolean is_sick;

    /**
     * The no-argument constructor leaves is_sick null, and Gson by default omits null fields
     * rather than sending false.
     */
    public FeelSickRequest() {
    }

    public FeelSickRequest(Boolean is_sick) {
        this.is_sick = is_sick;
    }

    public Boolean getIs_sick() {
        return is_sick;
    }

    public void setIs_sick(Boolean is_sick) {
        this.is_sick = is_sick;
    }
}
