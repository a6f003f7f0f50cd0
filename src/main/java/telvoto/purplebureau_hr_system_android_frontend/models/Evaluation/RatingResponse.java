/*
 * RatingResponse is one entry of the rating range list as Gson reads it. The id and type are kept
 * as strings and the range content sits under rating. Since it implements Serializable, Java
 * serialization of a non-null rating works only if the Rating class is Serializable too.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Evaluation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One rating range from /api/v2/def/rate_ranges: the name shown for grades within it.
 */
public class RatingResponse implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("rating")
    private Rating rating;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Rating getRating() {
        return rating;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }
}
