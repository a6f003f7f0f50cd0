/*
 * Gson model of one star rating, with its id and star count both kept as strings.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.voting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One star rating given to a poll question (voting/questions/{id}/player_stars), as listed in
 * models.Data.
 */
public class StarsVoting {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The field and its accessors keep the JSON's snake_case name. The count stays a string, so
     * any arithmetic needs parsing first.
     */
    @Expose
    @SerializedName("stars_number")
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
