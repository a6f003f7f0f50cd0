/*
 * Maps the multiplayer room reply into nested types: the game play id, a list of Questions that
 * each carry their own list of Answers, and one Player block naming both sides. Gson fills every
 * field from the JSON key named in its SerializedName, so a Java field can be renamed freely, but
 * changing a key string breaks the mapping. Callers should check id before reading the rest.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of POST game/multiplayer_rooms.json: the multiplayer game play, its questions and the two
 * players.
 */
public class MultiGameResponse {

    /**
     * Null when no opponent was available.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Null when the reply has no questions key, and an empty list when the array is present but
     * empty; the order follows the JSON array.
     */
    @Expose
    @SerializedName("questions")
    private List<Questions> questions;
    /**
     * A single nested object, not a list: both players arrive in one block with numbered keys.
     */
    @Expose
    @SerializedName("player")
    private Player player;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Questions> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * The two players; player 1 is the one who opened the room.
     */
    public static class Player {

        /**
         * Primitive int, so a missing or null player1_id reads as 0 and cannot be told apart from
         * a real id of 0. Player 2 has no id key here, only a name and an avatar.
         */
        @Expose
        @SerializedName("player1_id")
        private int player1Id;
        @Expose
        @SerializedName("player1_name")
        private String player1Name;
        @Expose
        @SerializedName("player2_name")
        private String player2Name;
        @Expose
        @SerializedName("player1_avatar")
        private String player1Avatar;
        @Expose
        @SerializedName("player2_avatar")
        private String player2Avatar;

        public int getPlayer1Id() {
            return player1Id;
        }

        public void setPlayer1Id(int player1Id) {
            this.player1Id = player1Id;
        }

        public String getPlayer1Name() {
            return player1Name;
        }

        public void setPlayer1Name(String player1Name) {
            this.player1Name = player1Name;
        }

        public String getPlayer2Name() {
            return player2Name;
        }

        public void setPlayer2Name(String player2Name) {
            this.player2Name = player2Name;
        }

        public String getPlayer1Avatar() {
            return player1Avatar;
        }

        public void setPlayer1Avatar(String player1Avatar) {
            this.player1Avatar = player1Avatar;
        }

        public String getPlayer2Avatar() {
            return player2Avatar;
        }

        public void setPlayer2Avatar(String player2Avatar) {
            this.player2Avatar = player2Avatar;
        }
    }

    /**
     * One question with its possible answers.
     */
    public static class Questions {

        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("image")
        private String image;
        /**
         * Kept as text, and the field and its accessors keep the JSON key's snake_case spelling,
         * so callers use getGame_play_question_id.
         */
        @Expose
        @SerializedName("game_play_question_id")
        private String game_play_question_id;
        /**
         * Each question owns its answer list, which is null if the key is missing.
         */
        @Expose
        @SerializedName("answers")
        private List<Answers> answers;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getGame_play_question_id() {
            return game_play_question_id;
        }

        public void setGame_play_question_id(String game_play_question_id) {
            this.game_play_question_id = game_play_question_id;
        }

        public List<Answers> getAnswers() {
            return answers;
        }

        public void setAnswers(List<Answers> answers) {
            this.answers = answers;
        }
    }

    /**
     * One possible answer.
     */
    public static class Answers {

        /**
         * Kept as a String even when the server sends a number, because Gson reads a JSON number
         * into a String field as its text, for example 42 becomes "42".
         */
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
