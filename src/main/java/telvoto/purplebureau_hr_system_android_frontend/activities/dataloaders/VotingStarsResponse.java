package telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model with two string fields, an id and a star count, mapped from the JSON keys id and
 * stars_number.
 */
public class VotingStarsResponse {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * The count is kept as a String, so callers must parse it before using it as a number.
     */
    @SerializedName("stars_number")
    @Expose
    private String stars_number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStars_number() {
        return stars_number;
    }

    public void setStars_number(String stars_number) {
        this.stars_number = stars_number;
    }
}
