/*
 * Gson model for the current game: the question's id and text, plus its possible answers as nested
 * Answer objects. Each field maps to the JSON key in its SerializedName; a key missing from the
 * reply leaves that field null.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.game;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET /game/naos_games.json: the current NAOS game question and its answers.
 */
public class NaosGameResponse {

    /**
     * Kept as a String, matching whatever form the server sends the game id in.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("question")
    private String question;
    /**
     * Null when the reply has no answers key. The list order is the order the answers arrive in.
     */
    @Expose
    @SerializedName("answers")
    private List<Answer> answers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    /**
     * One possible answer.
     */
    public static class Answer {

        /**
         * Answer id, presumably the value to send back when submitting a choice, as a String.
         */
        @Expose
        @SerializedName("id")
        private String id;
        /**
         * Text shown to the player for this choice.
         */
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
