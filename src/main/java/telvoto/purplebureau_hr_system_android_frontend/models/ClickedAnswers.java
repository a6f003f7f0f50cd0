package telvoto.purplebureau_hr_system_android_frontend.models;

/**
 * One answer button of the question on screen: which question and answer it sends and when the
 * question was shown. Not sent as JSON; it fills a GameChoice when the button is tapped.
 */
public class ClickedAnswers {

    private final String questionId;
    private final String answerId;
    private final String startedDate;

    public ClickedAnswers(String questionId, String answerId, String startedDate) {
        this.questionId = questionId;
        this.answerId = answerId;
        this.startedDate = startedDate;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getStartedDate() {
        return startedDate;
    }
}
