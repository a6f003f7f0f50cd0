/*
 * Request body that nests one GamePlay object under the game_play key; default Gson omits it when
 * unset.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.SerializedName;

public class SingleGameRequest {

    @SerializedName("game_play")
    private GamePlay game_play;

    public GamePlay getGame_play() {
        return game_play;
    }

    public void setGame_play(GamePlay game_play) {
        this.game_play = game_play;
    }

}
