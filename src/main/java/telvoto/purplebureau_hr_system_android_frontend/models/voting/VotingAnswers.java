/*
 * Wraps a VotingRequest under the same "voting_voting_answer" key that VotingAnswerRequest uses,
 * giving that top-level shape; the accessors just read and replace the field.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.voting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VotingAnswers {
    @SerializedName("voting_voting_answer")
    @Expose
    private
    VotingRequest voting_voting_answer;

    public VotingRequest getVoting_voting_answer() {
        return voting_voting_answer;
    }

    public void setVoting_voting_answer(VotingRequest voting_voting_answer) {
        this.voting_voting_answer = voting_voting_answer;
    }
}
