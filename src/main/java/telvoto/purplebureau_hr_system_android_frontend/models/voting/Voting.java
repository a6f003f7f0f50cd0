/*
 * Gson model for one poll: its question in two text fields, its type and active flag, the
 * multiple-choice options, submitted answers, and aggregated results as a count, a star average
 * and per-option statistics. Fields are filled from JSON by their annotated keys and read back
 * through plain getters and setters, which hand out the stored lists themselves rather than
 * copies. Counts, averages, percentages and timestamps are all kept as strings, so callers must
 * parse them before doing arithmetic or ordering.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.voting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Voting {
    @SerializedName("allow_multiple_options")
    private Boolean mAllowMultipleOptions;
    /**
     * Kept as text exactly as the JSON sends it; parse before comparing or adding.
     */
    @Expose
    @SerializedName("answers_count")
    private String answers_count;
    @Expose
    @SerializedName("answers_statistics")
    private ArrayList<Statistics> answers_statistics;
    @Expose
    @SerializedName("show_answer_to_employees")
    private Boolean show_answer_to_employees;

    @SerializedName("answers")
    private List<Answer> mAnswers;


    @Expose
    @SerializedName("stars_avg")
    private String stars_avg;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("vote_type")
    private String vote_type;
    /**
     * Primitive boolean, so a missing "is_active" key leaves it false rather than null.
     */
    @Expose
    @SerializedName("is_active")
    private boolean is_active;
    @Expose
    @SerializedName("question")
    private String question;
    /**
     * Second question text field, filled from "rtl_question" independently of "question".
     */
    @Expose
    @SerializedName("rtl_question")
    private String rtl_question;
    @Expose
    @SerializedName("mcq_options")
    private ArrayList<McqQuestion> mcq_options;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("updated_at")
    private String updated_at;

    public List<Answer> getAnswers() {
        return mAnswers;
    }

    public void setAnswers(List<Answer> answers) {
        this.mAnswers = answers;
    }

    /**
     * Unboxes the Boolean field, so it throws NullPointerException when the JSON carried no
     * "show_answer_to_employees" value.
     */
    public boolean getShow_answer_to_employees() {
        return show_answer_to_employees;
    }

    public void setShow_answer_to_employees(boolean show_answer_to_employees) {
        this.show_answer_to_employees = show_answer_to_employees;
    }

    public ArrayList<Statistics> getAnswers_statistics() {
        return answers_statistics;
    }

    public void setAnswers_statistics(ArrayList<Statistics> answers_statistics) {
        this.answers_statistics = answers_statistics;
    }

    public String getAnswers_count() {
        return answers_count;
    }

    public void setAnswers_count(String answers_count) {
        this.answers_count = answers_count;
    }

    public String getStars_avg() {
        return stars_avg;
    }

    public void setStars_avg(String stars_avg) {
        this.stars_avg = stars_avg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVote_type() {
        return vote_type;
    }

    public void setVote_type(String vote_type) {
        this.vote_type = vote_type;
    }

    /**
     * Returns the primitive directly, so unlike the getter above it cannot throw on a missing key.
     */
    public boolean getIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getRtl_question() {
        return rtl_question;
    }

    public void setRtl_question(String rtl_question) {
        this.rtl_question = rtl_question;
    }

    public ArrayList<McqQuestion> getMcq_options() {
        return mcq_options;
    }

    public void setMcq_options(ArrayList<McqQuestion> mcq_options) {
        this.mcq_options = mcq_options;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Returns the boxed value, which is null when the key was absent; callers unboxing it must
     * check first.
     */
    public Boolean getAllowMultipleOptions() {
        return mAllowMultipleOptions;
    }

    public void setAllowMultipleOptions(Boolean allowMultipleOptions) {
        mAllowMultipleOptions = allowMultipleOptions;
    }

    /**
     * One result row from "answers_statistics"; option, total count and percentage all stay as
     * strings, for example "3" and "42.5", until a caller parses them.
     */
    public class Statistics {

        @SerializedName("option")
        @Expose
        private String option;
        @SerializedName("total_count")
        @Expose
        private String total_count;
        @SerializedName("percentage")
        @Expose
        private String percentage;

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

    }
}
