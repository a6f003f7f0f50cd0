/*
 * Mixed holder in which id, title and is_shown map to annotated JSON keys. ratingNum and a
 * StarsVoting list carry no annotations, so Gson keys them by field name, and a Gson set to
 * require @Expose skips them.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.models.voting.StarsVoting;

public class Data {

    public String getRatingNum() {
        return ratingNum;
    }

    public void setRatingNum(String ratingNum) {
        this.ratingNum = ratingNum;
    }

    /**
     * Also a String, so numeric use needs parsing. It stays null until set.
     */
    private String ratingNum;

    public ArrayList<StarsVoting> getStarsVotings() {
        return starsVotings;
    }

    public void setStarsVotings(ArrayList<StarsVoting> starsVotings) {
        this.starsVotings = starsVotings;
    }

    private ArrayList<StarsVoting> starsVotings;


    @SerializedName("id")
    @Expose
        private String id;
    @SerializedName("title")
    @Expose
        private String title;

    /**
     * A String rather than a boolean, so callers compare its text.
     */
    @SerializedName("is_shown")
    @Expose
        private String is_shown;

    /**
     * @return id
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return title
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * @return is_shown
     */
    public String getIs_shown() {
        return is_shown;
    }

    public void setIs_shown(String is_shown) {
        this.is_shown = is_shown;
    }

}
