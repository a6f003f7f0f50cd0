/*
 * Holds a single evaluation item read from a JSON body in which the item sits under the "data"
 * key; the key comes from the field name.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Evaluation;

import com.google.gson.annotations.Expose;

public class EvaluationItemResponse {
    @Expose
    private EvaluationListResponse.EvaluationItem data;

    public EvaluationListResponse.EvaluationItem getData() {
        return data;
    }

    public void setData(EvaluationListResponse.EvaluationItem data) {
        this.data = data;
    }
}
