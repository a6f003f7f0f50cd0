/*
 * Gson turns the reply into a play id, a list of Questions each holding its list of Answers, and
 * the Player. The ids and the correctness flag are all strings, so comparisons go through String
 * methods, not numbers or booleans. Gson fills List fields with ArrayList, which is Serializable,
 * so the whole tree can be serialized. A List built by hand and passed to setQuestions or
 * setAnswers must also be Serializable, or serializing the object fails.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of POST game/plays.json (and api/v2/games/plays.json for a training quiz): the new game play
 * with its questions. Serializable, nested types included, because it travels to the game screen in
 * an Intent.
 */
public class SingleGameResponse implements Serializable {

    /**
     * The game play id, used to send answers and end the game.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Null if the reply has no "questions" key; code that counts or indexes questions needs to
     * handle that case as well as an empty list.
     */
    @Expose
    @SerializedName("questions")
    private List<Questions> questions;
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
     * One question with its possible answers.
     */
    public static class Questions implements Serializable {

        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("image")
        private String image;
        /**
         * Identifies this question within the play, separately from any answer id. It is a String
         * even if the server sends a number, because Gson writes a numeric JSON value into a
         * String field as text.
         */
        @Expose
        @SerializedName("game_play_question_id")
        private String game_play_question_id;
        /**
         * Kept in the order the server sends; the model neither shuffles nor sorts the answers.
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
    public static class Answers implements Serializable {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * "true" or "false".
         */
        @Expose
        @SerializedName("is_correct")
        private String is_correct;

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

        /**
         * Returns the raw string. "true".equals(getIs_correct()) tests it without failing on null,
         * and Boolean.parseBoolean also gives false for null or any other text.
         */
        public String getIs_correct() {
            return is_correct;
        }

        public void setIs_correct(String is_correct) {
            this.is_correct = is_correct;
        }
    }

    /**
     * The playing employee.
     */
    public static class Player implements Serializable {

        @Expose
        @SerializedName("name")
        private String name;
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
