package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The end time of a game play, sent under "game_play" when the game is closed.
 */
public class GameEnd {

    @Expose
    @SerializedName("ended_at")
    private String ended_at;

    public String getEnded_at() {
        return ended_at;
    }

    public void setEnded_at(String ended_at) {
        this.ended_at = ended_at;
    }
}
