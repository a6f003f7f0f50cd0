package telvoto.purplebureau_hr_system_android_frontend.models.voting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer to a vote: the chosen option text (mcq), the star count or yes/no value. Read from a
 * vote's "answers" and sent inside VotingVotingAnswer.
 */
public class Answer {

    @Expose
    @SerializedName("answer")
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
