/*
 * Builds the JSON body for submitting an evaluation: the outer object has one "evaluation" key
 * whose value is the Data fields. Callers fill the Data instance that the constructor already
 * created, through getData, and the whole request is then serialized.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Evaluation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EvaluationRequest {
    @SerializedName("evaluation")
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Because Data is created up front, getData never returns null on a new request, so callers
     * can set fields without first calling setData.
     */
    public EvaluationRequest() {
        data = new Data();
    }

    public class Data {

        Long employee_id;
        Long evaluator_id;
        /**
         * The primitive fields are never absent: if left unset they go out as 0, 0.0 or false. The
         * Long, String and list fields stay null until they are set.
         */
        float grade_number;
        boolean keep_it_for_me;
        int skill_id;
        String comment;
        ArrayList<Long> suggestion_ids;

        public Long getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(Long employee_id) {
            this.employee_id = employee_id;
        }

        public Long getEvaluator_id() {
            return evaluator_id;
        }

        public void setEvaluator_id(Long evaluator_id) {
            this.evaluator_id = evaluator_id;
        }

        public float getGrade_number() {
            return grade_number;
        }

        public void setGrade_number(float grade_number) {
            this.grade_number = grade_number;
        }

        public boolean isKeep_it_for_me() {
            return keep_it_for_me;
        }

        public void setKeep_it_for_me(boolean keep_it_for_me) {
            this.keep_it_for_me = keep_it_for_me;
        }

        public int getSkill_id() {
            return skill_id;
        }

        public void setSkill_id(int skill_id) {
            this.skill_id = skill_id;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public ArrayList<Long> getSuggestion_ids() {
            return suggestion_ids;
        }

        public void setSuggestion_ids(ArrayList<Long> suggestion_ids) {
            this.suggestion_ids = suggestion_ids;
        }
    }
}
