/*
 * Holds last month's NAOS game winner as Gson maps it from the reply: a display name, an avatar
 * and a score, each read and written through a plain getter and setter pair.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /game/naos_games/last_month_winner.json: last month's NAOS game winner.
 */
public class MonthlyWinnerResponse {

    @Expose
    @SerializedName("full_name")
    private String fullName;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    /**
     * Boxed, so score reads null rather than 0 when the reply omits it.
     */
    @Expose
    @SerializedName("score")
    private Integer score;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
