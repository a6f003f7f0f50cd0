/*
 * Callers build this request body with setters before Gson serializes it. The question and answer
 * ids are Strings, so Gson writes them as JSON strings rather than numbers. Every field carries
 * @Expose, so each one is still written by a Gson instance that serializes only exposed fields.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer given in a game, sent to POST game/player_choices.json under "game_player_choice".
 * Times are "yyyy-MM-dd'T'HH:mm:ss.SSSZ".
 */
public class GameChoice {

    @Expose
    @SerializedName("question_id")
    private String question_id;
    @Expose
    @SerializedName("answer_id")
    private String answer_id;
    /**
     * started_at and ended_at are sent exactly as given, and nothing here checks their format. A
     * field left unset is null, and Gson's default settings omit it from the JSON.
     */
    @Expose
    @SerializedName("started_at")
    private String started_at;
    @Expose
    @SerializedName("ended_at")
    private String ended_at;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getStarted_at() {
        return started_at;
    }

    public void setStarted_at(String started_at) {
        this.started_at = started_at;
    }

    public String getEnded_at() {
        return ended_at;
    }

    public void setEnded_at(String ended_at) {
        this.ended_at = ended_at;
    }
}
