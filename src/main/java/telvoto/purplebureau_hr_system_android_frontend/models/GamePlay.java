/*
 * Gson binds three JSON keys to String fields with plain getters and setters, and each field stays
 * null if its key is missing.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.SerializedName;

public class GamePlay {




    @SerializedName("public_game_id")
    private String public_game_id;

    /**
     * started_at is kept as raw text, and nothing here parses it as a date or time.
     */
    @SerializedName("started_at")
    private String started_at;

    /**
     * The category id is a String as well, so any numeric comparison needs parsing first.
     */
    @SerializedName("game_category_id")
    private String game_category_id;

    public String getPublic_game_id() {
        return public_game_id;
    }

    public void setPublic_game_id(String public_game_id) {
        this.public_game_id = public_game_id;
    }

    public String getStarted_at() {
        return started_at;
    }

    public void setStarted_at(String started_at) {
        this.started_at = started_at;
    }

    public String getGame_category_id() {
        return game_category_id;
    }

    public void setGame_category_id(String game_category_id) {
        this.game_category_id = game_category_id;
    }
}
