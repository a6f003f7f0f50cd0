/*
 * Reads the "data" array of a JSON body into ratingResponses. Being Serializable lets the list go
 * through Java serialization, provided each element is serializable too.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Evaluation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RatingListResponse implements Serializable {
    @SerializedName("data")
    ArrayList<RatingResponse> ratingResponses;

    public ArrayList<RatingResponse> getRatingResponses() {
        return ratingResponses;
    }

    public void setRatingResponses(ArrayList<RatingResponse> ratingResponses) {
        this.ratingResponses = ratingResponses;
    }
}
