/*
 * Gson binding for the stored choice: each key fills its String field, and a missing key leaves it
 * null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST game/player_choices.json: the stored choice. Callers ignore it.
 */
public class AnswerResponse {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Gson reads a numeric JSON value into this String as its text.
     */
    @Expose
    @SerializedName("answer_id")
    private String answer_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }
}
