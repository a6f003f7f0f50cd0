/*
 * Request body wrapping one GameChoice under the JSON key game_player_choice. The field has no
 * @Expose, so a Gson set to require that annotation skips it.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.SerializedName;

public class AnswersRequest {

    @SerializedName("game_player_choice")
    private GameChoice game_player_choice;

    public GameChoice getGame_player_choice() {
        return game_player_choice;
    }

    public void setGame_player_choice(GameChoice game_player_choice) {
        this.game_player_choice = game_player_choice;
    }
}
