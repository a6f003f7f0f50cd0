package telvoto.purplebureau_hr_system_android_frontend.models.Outing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One company outing of the "data" list. It goes to OutingDetailsActivity as a Serializable extra.
 * answer is the signed-in employee's vote ("going", "maybe", "notgoing") or null before voting;
 * answer_counts holds the number of votes per answer.
 */
public class OutingItem implements Serializable {
    @SerializedName("id")
    Long id;
    @SerializedName("title")
    String title;
    @SerializedName("outing_name")
    String outingName;
    @SerializedName("description")
    String description;
    /**
     * Date and time of the outing, e.g. "2024-05-03T18:30:00.000+02:00".
     */
    @SerializedName("date")
    String date;
    @SerializedName("location")
    String location;
    @SerializedName("header_image")
    String headerImage;
    @SerializedName("pos_lat")
    String posLat;
    @SerializedName("pos_lng")
    String posLng;
    @SerializedName("answer")
    String answer;
    @SerializedName("answer_counts")
    HashMap<String, Integer> answerCounts;

    public OutingItem() {
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOutingName() {
        return outingName;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getPosLat() {
        return posLat;
    }

    public String getPosLng() {
        return posLng;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public HashMap<String, Integer> getAnswerCounts() {
        return answerCounts;
    }
}
