/*
 * Answer payload with package-private, unannotated fields, so Gson uses voting_voting_id,
 * employee_id and answer as the JSON keys.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.voting;

public class VotingRequest {

    String voting_voting_id, employee_id;
    String answer;

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    /**
     * Reads voting_voting_id; this getter and its setter have different names but share that one
     * field.
     */
    public String getVoting_id() {
        return voting_voting_id;
    }

    public void setVoting_voting_id(String voting_voting_id) {
        this.voting_voting_id = voting_voting_id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

}
