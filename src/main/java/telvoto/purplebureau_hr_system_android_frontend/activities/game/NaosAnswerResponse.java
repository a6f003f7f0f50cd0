/*
 * Gson model for the server's verdict on one submitted game answer: the stored answer's id and
 * whether the choice was right.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.game;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST /game/naos_games/{id}/naos_game_answers.json: the stored answer and whether it was right.
 */
public class NaosAnswerResponse {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * A Boolean object rather than a primitive, so a reply without is_correct leaves it null;
     * check for null before unboxing.
     */
    @Expose
    @SerializedName("is_correct")
    private Boolean isCorrect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(Boolean isCorrect) {
        this.isCorrect = isCorrect;
    }
}
