/*
 * Extends BaseResponse with three values that Gson reads from the JSON keys "id", "outing_id" and
 * "answer". Each is left null when its key is absent.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.Outing;

import com.google.gson.annotations.SerializedName;

import telvoto.purplebureau_hr_system_android_frontend.models.BaseResponse;

public class OutingResponse  extends BaseResponse {
    @SerializedName("id")
    Long id;
    @SerializedName("outing_id")
    Long outing_id;
    /**
     * The answer is kept as free text, and no check limits it to particular values.
     */
    @SerializedName("answer")
    String answer;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOuting_id() {
        return outing_id;
    }

    public void setOuting_id(Long outing_id) {
        this.outing_id = outing_id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
