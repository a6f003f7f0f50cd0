/*
 * Response holding a status string and a flag read from "have_public_game".
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CanPlayResponseModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A boxed Boolean, so a missing key leaves it null rather than false. Unboxing that null in a
     * condition throws NullPointerException.
     */
    @SerializedName("have_public_game")
    @Expose
    private Boolean havePublicGame;

    public Boolean getHavePublicGame() {
        return havePublicGame;
    }

    public void setHavePublicGame(Boolean havePublicGame) {
        this.havePublicGame = havePublicGame;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
