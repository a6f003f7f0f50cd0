/*
 * Request body holding the list of Answer objects under "answers". The outer
 * "voting_voting_answer" key is not part of this class.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.voting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answers given to one multiple-choice vote, sent under "voting_voting_answer".
 */
public class VotingVotingAnswer {

    /**
     * Null until set, and Gson leaves a null field out of the JSON by default.
     */
    @Expose
    @SerializedName("answers")
    private List<Answer> answers;

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }
}
