package telvoto.purplebureau_hr_system_android_frontend.models.voting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST voting/votings/{id}/voting_answers.json: the stored answer. Callers only check
 * that the call succeeded.
 */
public class VotingPostResponse {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("answer")
    private String answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
