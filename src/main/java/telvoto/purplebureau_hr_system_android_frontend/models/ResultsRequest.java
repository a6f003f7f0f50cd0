package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PATCH game/plays/{id}.json: ends the game play and asks for its result.
 */
public class ResultsRequest {

    @Expose
    @SerializedName("game_play")
    private GameEnd game_play;

    public GameEnd getGame_play() {
        return game_play;
    }

    public void setGame_play(GameEnd game_play) {
        this.game_play = game_play;
    }
}
