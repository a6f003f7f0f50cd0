/*
 * Request wrapper nesting one VotingVotingAnswer under "voting_voting_answer"; with no @Expose,
 * only a Gson not restricted to exposed fields writes it.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.voting;

import com.google.gson.annotations.SerializedName;

public class VotingAnswerRequest {
    @SerializedName("voting_voting_answer")
    private VotingVotingAnswer votingVotingAnswer;

    public VotingVotingAnswer getVotingVotingAnswer() {
        return votingVotingAnswer;
    }

    public void setVotingVotingAnswer(VotingVotingAnswer votingVotingAnswer) {
        this.votingVotingAnswer = votingVotingAnswer;
    }
}
