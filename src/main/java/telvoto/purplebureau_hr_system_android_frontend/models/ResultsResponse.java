/*
 * Gson fills one result object per reply: the player's score, accuracy and speed, the question
 * count, and a nested Player with name and avatar. Every number is boxed, so an absent key gives
 * null rather than 0. Unboxing such a null into an int or float throws NullPointerException. The
 * setters let a result also be built or adjusted in code.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of one player's game play (PATCH game/plays/{id}.json, the opponent state and the last
 * training score).
 */
public class ResultsResponse {

    /**
     * Together with the Player below, these are the figures for that one player; no member here
     * holds a second player's score.
     */
    @Expose
    @SerializedName("player_one_score")
    private Integer playerOneScore;
    /**
     * Percentage of correct answers, 0 to 100.
     */
    @Expose
    @SerializedName("player_one_accuracy")
    private Float playerOneAccuracy;
    /**
     * Average seconds per answer.
     */
    @Expose
    @SerializedName("player_one_speed")
    private Float playerOneSpeed;
    /**
     * Boxed like the score, so check for null before using it as a divisor or a loop bound.
     */
    @Expose
    @SerializedName("number_questions")
    private Integer numberQuestions;
    @Expose
    @SerializedName("player")
    private Player player;

    public Integer getPlayerOneScore() {
        return playerOneScore;
    }

    public void setPlayerOneScore(Integer playerOneScore) {
        this.playerOneScore = playerOneScore;
    }

    public Float getPlayerOneAccuracy() {
        return playerOneAccuracy;
    }

    public void setPlayerOneAccuracy(Float playerOneAccuracy) {
        this.playerOneAccuracy = playerOneAccuracy;
    }

    public Float getPlayerOneSpeed() {
        return playerOneSpeed;
    }

    public void setPlayerOneSpeed(Float playerOneSpeed) {
        this.playerOneSpeed = playerOneSpeed;
    }

    public Integer getNumberQuestions() {
        return numberQuestions;
    }

    public void setNumberQuestions(Integer numberQuestions) {
        this.numberQuestions = numberQuestions;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * The player the result belongs to.
     */
    public static class Player {

        @Expose
        @SerializedName("name")
        private String name;
        /**
         * Kept as the string the server sends; this class neither loads nor checks it.
         */
        @Expose
        @SerializedName("avatar")
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
