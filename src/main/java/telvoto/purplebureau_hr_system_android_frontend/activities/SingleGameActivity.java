/*
 * Runs a single-player quiz screen. It gets its questions either from a serialized response passed
 * in the launching intent or by requesting them over the network, then shows them one at a time
 * with up to four answer panels. makeRequest feeds onFinishDataLoader, which stores the questions
 * by index from zero, starts a CountDownTimer and shows the first question. Each panel click goes
 * to sendAnswerChosen, which scores the choice, sends it with its start and end times, and either
 * advances through changeQuestion or ends the game. The counter questioncount ties these together,
 * since it is both the number of answers given and the index of the question on screen. The
 * timer's onFinish also opens the result screen unless isCancelled has been set by the
 * no-questions dialog, a confirmed back press or onDestroy.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import telvoto.purplebureau_hr_system_android_frontend.ChoosingGameCategories.ChoosingCategoryActivity;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.SendAnswersDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui.CategoriesTrainingsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui.TrainingResultActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.SingleGameManager;
import telvoto.purplebureau_hr_system_android_frontend.models.AnswersRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ClickedAnswers;
import telvoto.purplebureau_hr_system_android_frontend.models.GameChoice;
import telvoto.purplebureau_hr_system_android_frontend.models.GameEnd;
import telvoto.purplebureau_hr_system_android_frontend.models.GamePlay;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SingleGameRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SingleGameResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.training_modules.CategoriesTrainingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleGameActivity extends BaseActivity {

    /**
     * Length in seconds of a timed game, read from the "counter" extra (-1 if that extra is
     * absent); it is used as the countdown only when gameType is 1.
     */
    private int gameCounter;
    /**
     * Game mode from the "game_type" extra, -1 if absent. The value 1 selects a countdown of
     * gameCounter seconds and stops sendAnswerChosen from opening results itself, which leaves
     * that to the timer.
     */
    private int gameType;
    private String email, token;
    /**
     * Id of the game play taken from the loaded response. It is passed to the result screen and to
     * the back-press result request, and stays null until a response has been loaded.
     */
    public String gameId = null;
    /**
     * questioncount counts submitted answers and so is also the index of the question on screen.
     * The two answer counts sum to the number of questions judged so far, and when that sum
     * reaches the question total the game ends.
     */
    int questioncount = 0, correctAnswersCount = 0, wrongAnswersCount = 0;
    /**
     * Choices for the question on screen, rebuilt for each question. Index i matches the ith
     * answer container, so a click on container i submits clickedAnswers[i].
     */
    ClickedAnswers[] clickedAnswers;
    /**
     * answersContainers, txtviews and relCirclesLayouts are parallel arrays filled in
     * initiateViewArrays, where index i refers to the ith answer's panel, text and colored circle.
     */
    ConstraintLayout[] answersContainers;
    AnswersRequest answersRequest;
    @BindView(R.id.timer)
    TextView timertext;
    @BindView(R.id.player_one_name)
    TextView playerOneName;
    @BindView(R.id.player_one_iv)
    ImageView playerOneIv;
    @BindView(R.id.score1_tv)
    TextView score1Tv;
    @BindView(R.id.playerOne_score_container)
    ConstraintLayout playerOneScoreContainer;
    /**
     * One instance is reused for every submitted answer; its fields are overwritten before each
     * send.
     */
    GameChoice gameChoice;
    /**
     * Questions keyed by their position in the response, 0 to n-1, so questioncount can index it
     * directly.
     */
    HashMap<Integer, SingleGameResponse.Questions> nextQuesHashMap;
    TextView txt, txt1, txt2, txt3, txt4;
    ImageView img_view;
    TextView[] txtviews;
    ConstraintLayout con1, con2, con3, con4;
    RelativeLayout rel1_circle, rel2_circle, rel3_circle, rel4_circle;
    RelativeLayout[] relCirclesLayouts;
    private String gameTitle;
    /**
     * True when the activity is launched with the "cameFromTraining" extra. It shortens the timer
     * to 10 seconds, keeps sendAnswerChosen from opening results, and chooses the back-press
     * target and message.
     */
    private boolean cameFromTraining = false;
    @BindView(R.id.categoryLabelTV)
    TextView categoryLabelTV;
    @BindView(R.id.trainingTitleTV)
    TextView titleTextView;
    @BindView(R.id.titleLabelTV)
    TextView titleLabelTV;
    @BindView(R.id.categoryNameTV)
    TextView categoryTextView;
    private String gameCategory;
    /**
     * Created in onFinishDataLoader and null until questions are loaded, which is why each cancel
     * call sits inside a try block.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set before every cancel so that onFinish, if it still runs, does not open the result screen.
     */
    boolean isCancelled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_game_layout);
        ButterKnife.bind(this);

        // The "category_title" extra marks a launch from training material. In that case its
        // titles are shown and the screen is titled as a quiz; otherwise it is titled as games.
        if(getIntent().hasExtra("category_title")){
            String categoryTitle = getIntent().getStringExtra("category_title");
            String trainingTitle = getIntent().getStringExtra("training_title");
            initiateViewsForTrainingMaterials(categoryTitle,trainingTitle);
        }else{
            setTitle(Settings.getLocal(LabelKeys.games,"Games"));
        }

        titleLabelTV.setText(Settings.getLocal("game_title","Title") + " :");
        categoryLabelTV.setText(Settings.getLocal("category_title","Category") + " :");

        // Without extras, gameCounter and gameType keep the field default of 0 rather than -1, and
        // no Public/Private title or category is set.
        if (getIntent().getExtras() != null) {
            gameCounter = getIntent().getIntExtra("counter", -1);
            gameType = getIntent().getIntExtra("game_type", -1);
            cameFromTraining = getIntent().getBooleanExtra("cameFromTraining", false);
            // Non-training games are labelled Public, with the passed category name, when a public
            // game id was passed, and Private with a fixed category label otherwise. Either way
            // this overwrites any title text set above.
            if (!cameFromTraining){
                if (getIntent().hasExtra("public_game_id")){
                    gameTitle = "Public";
                    titleTextView.setText("Public");
                    gameCategory = getIntent().getStringExtra("category");
                    categoryTextView.setText(gameCategory);
                } else {
                    gameTitle = "Private";
                    titleTextView.setText("Private");
                    gameCategory = "My Category";
                    categoryTextView.setText(gameCategory);
                }
            }
        }
        // The order matters. The view arrays must be built after the views are found, since they
        // copy the references at that moment, and changeColor reads those arrays. Email and token
        // must be read before makeRequest uses them, and makeRequest also needs the question map
        // from initiateElements.
        hideScore();
        initiateViews();
        initiateViewArrays();
        initiateElements();
        changeColor();
        getFromSharedPref();
        setListeners();
        makeRequest();

    }

    private void hideScore(){
        // Single-player mode, so the player score panel is hidden.
        playerOneScoreContainer.setVisibility(View.GONE);
        score1Tv.setVisibility(View.GONE);
    }

    private void initiateViews() {
        txt = findViewById(R.id.txtview);
        img_view = findViewById(R.id.img_view);

        txt1 = findViewById(R.id.txt1);
        txt2 = findViewById(R.id.txt2);
        txt3 = findViewById(R.id.txt3);
        txt4 = findViewById(R.id.txt4);

        con1 = findViewById(R.id.answer1_container);
        con2 = findViewById(R.id.answer2_container);
        con3 = findViewById(R.id.answer3_container);
        con4 = findViewById(R.id.answer4_container);

        rel1_circle = findViewById(R.id.rel1_circle);
        rel2_circle = findViewById(R.id.rel2_circle);
        rel3_circle = findViewById(R.id.rel3_circle);
        rel4_circle = findViewById(R.id.rel4_circle);
    }

    /**
     * Looks the training views up again through local variables that shadow the bound fields. They
     * refer to the same views, which are made visible and filled with the passed titles.
     */
    private void initiateViewsForTrainingMaterials(String categoryTitle, String trainingTitle) {
        TextView titleLabelTV = findViewById(R.id.titleLabelTV);
        TextView trainingTitleTV = findViewById(R.id.trainingTitleTV);
        TextView categoryLabelTV = findViewById(R.id.categoryLabelTV);
        TextView categoryNameTV = findViewById(R.id.categoryNameTV);

        titleLabelTV.setVisibility(View.VISIBLE);
        trainingTitleTV.setVisibility(View.VISIBLE);
        categoryLabelTV.setVisibility(View.VISIBLE);
        categoryNameTV.setVisibility(View.VISIBLE);

        trainingTitleTV.setText(trainingTitle);
        categoryNameTV.setText(categoryTitle);

        setTitle(Settings.getLocal(LabelKeys.training_quiz,"Quiz"));
    }

    private void initiateViewArrays() {
        // Each array holds the view references as they are now, so this must run after
        // initiateViews.
        txtviews = new TextView[]{txt1, txt2, txt3, txt4};
        answersContainers = new ConstraintLayout[]{con1, con2, con3, con4};
        relCirclesLayouts = new RelativeLayout[]{rel1_circle, rel2_circle, rel3_circle, rel4_circle};
    }

    private void initiateElements() {
        gameChoice = new GameChoice();
        nextQuesHashMap = new HashMap<>();
        answersRequest = new AnswersRequest();
    }

    /**
     * The email comes from Settings and the token from the logged-in UserData user. Both are
     * passed to the question request and to every answer loader.
     */
    private void getFromSharedPref() {
        email = Settings.getEmail(this);
        token = UserData.getInstance().user.getAuthentication_token();
    }

    private void setListeners() {
        // Container i submits clickedAnswers[i]. Containers without an answer for the current
        // question are hidden, so only filled slots can be clicked.
        con1.setOnClickListener(v -> {
            sendAnswerChosen(clickedAnswers[0]);
        });
        con2.setOnClickListener(v -> {
            sendAnswerChosen(clickedAnswers[1]);
        });
        con3.setOnClickListener(v -> {
            sendAnswerChosen(clickedAnswers[2]);
        });
        con4.setOnClickListener(v -> {
            sendAnswerChosen(clickedAnswers[3]);
        });
    }

    /**
     * Scores one click, reports it, and then either advances or ends the game. questioncount is
     * incremented first, so questioncount - 1 is the index of the question being answered. Example
     * with three questions: the first click makes questioncount 1, judges question 0, finds 1 of 3
     * answered and shows question 1. The third click judges question 2, reaches 3 of 3 and builds
     * the result intent instead of calling changeQuestion.
     */
    private void sendAnswerChosen(ClickedAnswers clickedAnswer) {
        String utcTime1;
        final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        questioncount++;
        Log.d("Jorvan","sendAnswerChosen: questioncount => " + questioncount);
        // Once every question has been judged, further clicks do nothing beyond raising
        // questioncount.
        if (correctAnswersCount + wrongAnswersCount < nextQuesHashMap.size()) {
            // Looks for the clicked id among the current question's answers. The matching answer's
            // is_correct field, a string, must equal "true" to count as correct; anything else
            // counts as wrong.
            for (int i = 0; i < Objects.requireNonNull(nextQuesHashMap.get(questioncount - 1)).getAnswers().size(); i++) {
                String clickedAnswerId = clickedAnswer.getAnswerId();
                String answerId = nextQuesHashMap.get(questioncount - 1).getAnswers().get(i).getId();
                if (clickedAnswerId.equals(answerId)) {
                    if (nextQuesHashMap.get(questioncount - 1).getAnswers().get(i).getIs_correct().equals("true")) {
                        correctAnswersCount++;
                        Log.d("Jorvan","sendAnswerChosen: correctAnswersCount => " + correctAnswersCount);
                    } else {
                        wrongAnswersCount++;
                        Log.d("Jorvan","sendAnswerChosen: wrongAnswersCount => " + wrongAnswersCount);
                    }
                }
            }

            // The end time is formatted in UTC. The start time stored in the ClickedAnswers came
            // from changeQuestion or onFinishDataLoader.
            fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            utcTime1 = fmt.format(new Date());

            // The shared gameChoice is overwritten with this question's id, the chosen answer id
            // and the timings. It is then wrapped in answersRequest and handed to
            // SendAnswersDataLoader along with the credentials.
            gameChoice.setQuestion_id(clickedAnswer.getQuestionId());
            gameChoice.setAnswer_id(clickedAnswer.getAnswerId());
            gameChoice.setStarted_at(clickedAnswer.getStartedDate());
            gameChoice.setEnded_at(utcTime1);
            answersRequest.setGame_player_choice(gameChoice);
            new SendAnswersDataLoader(this, email, token, answersRequest).execute();
            // Last question answered: prepare the result screen. It carries the titles from the
            // training extras when present, otherwise the Public/Private title and category chosen
            // in onCreate, plus the final correct and wrong counts, gameId and the end time.
            if (correctAnswersCount + wrongAnswersCount == nextQuesHashMap.size()) {
                String utcTime;
                final SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
                fmt1.setTimeZone(TimeZone.getTimeZone("UTC"));
                utcTime = fmt1.format(new Date());

                Intent intent = null;

                JSONObject jsonObjects = new JSONObject();
                JSONObject gamePlay = new JSONObject();
                try {
                    gamePlay.put("ended_at", utcTime);
                    jsonObjects.put("game_play", gamePlay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(getIntent().hasExtra("category_title")){
                    intent = new Intent(this, TrainingResultActivity.class);
                    intent.putExtra("category_title",getIntent().getStringExtra("category_title"));
                    intent.putExtra("training_title",getIntent().getStringExtra("training_title"));
                    intent.putExtra("training_material_correct_answers_count",correctAnswersCount);
                    intent.putExtra("training_material_wrong_answers_count",wrongAnswersCount);
                }else{
                    intent = new Intent(this, TrainingResultActivity.class);
                    intent.putExtra("category_title",gameCategory);
                    intent.putExtra("training_title",gameTitle);
                    intent.putExtra("training_material_correct_answers_count",correctAnswersCount);
                    intent.putExtra("training_material_wrong_answers_count",wrongAnswersCount);
                }


                intent.putExtra("gameId", gameId);
                intent.putExtra("ended_at", utcTime);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Timed games (gameType 1) and training launches do not leave here. Their screen
                // stays until the countdown's onFinish opens the result screen or the user backs
                // out.
                if (correctAnswersCount + wrongAnswersCount == nextQuesHashMap.size() && gameType != 1) {
                    if (!cameFromTraining) {
                        startActivity(intent);
                        finish();
                    }
                }
                // Returning skips changeQuestion, since questioncount now equals the number of
                // questions and there is nothing left to show.
                return;
            }
            changeQuestion();
        }
    }


    /**
     * Shows the question at index questioncount. It does nothing when the map is empty or every
     * question has already been shown.
     */
    private void changeQuestion() {

        if (nextQuesHashMap.size() != 0) {
            if (questioncount < nextQuesHashMap.size()) {
                // A fresh choices array sized to this question's answers, filled by the loop
                // below. At most four answers can be laid out, because there are four containers.
                clickedAnswers = new ClickedAnswers[Objects.requireNonNull(nextQuesHashMap.get(questioncount)).getAnswers().size()];
                Calendar calendar = Calendar.getInstance();
                final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
                // No time zone is set on this formatter, so the start time is in the device zone.
                // The Z pattern still writes the zone offset, so the instant it names is
                // unambiguous.
                String startedDate = fmt.format(calendar.getTime());
                // All four containers are hidden first, so a question with fewer answers does not
                // leave the previous question's extra panels visible.
                for (int i = 0; i < 4; i++) {
                    answersContainers[i].setVisibility(View.GONE);
                }
                // An empty title shows the no-questions label, but the answers are still laid out
                // below.
                if (nextQuesHashMap.get(questioncount).getTitle().equals("")) {
                    txt.setText(Settings.getLocal(LabelKeys.no_questions,"NO Questions Found"));
                } else {
                    Log.e("nextQuesHashMap", "nextQuesHashMap " + nextQuesHashMap.get(0).getTitle());
                    txt.setText(nextQuesHashMap.get(questioncount).getTitle());
                    // The image view is shown only for a non-empty image URL and hidden otherwise,
                    // so an earlier question's picture does not linger.
                    if (nextQuesHashMap.get(questioncount).getImage() != null && !nextQuesHashMap.get(questioncount).getImage().equals("")) {
                        img_view.setVisibility(View.VISIBLE);
                        RequestBuilder<Drawable> builder = Settings.getInstance(this)
                                .load(nextQuesHashMap.get(questioncount).getImage());
                        builder.into(img_view);

                    } else {
                        img_view.setVisibility(View.GONE);

                    }


                }
                // Each answer becomes a ClickedAnswers holding the question's
                // game_play_question_id, the answer id and the shared start time.
                for (int i = 0; i < nextQuesHashMap.get(questioncount).getAnswers().size(); i++) {
                    answersContainers[i].setVisibility(View.VISIBLE);
                    txtviews[i].setText(nextQuesHashMap.get(questioncount).getAnswers().get(i).getTitle());
                    clickedAnswers[i] = new ClickedAnswers(nextQuesHashMap.get(questioncount).getGame_play_question_id(), nextQuesHashMap.get(questioncount).getAnswers().get(i).getId(), startedDate);
                }
            }
        }
    }

    /**
     * Tints the four answer circles and answer texts with the four list colors, index i getting
     * color i+1, and sets the primary text color on the player name and the question. Any
     * exception is only logged.
     */
    public void changeColor() {
        try {
            UtilColor.reColorBackgroundOfElements(relCirclesLayouts[0], UtilColor.getMobileListColor1(this));
            UtilColor.reColorBackgroundOfElements(relCirclesLayouts[1], UtilColor.getMobileListColor2(this));
            UtilColor.reColorBackgroundOfElements(relCirclesLayouts[2], UtilColor.getMobileListColor3(this));
            UtilColor.reColorBackgroundOfElements(relCirclesLayouts[3], UtilColor.getMobileListColor4(this));


            UtilColor.reColorBackgroundOfElements(txtviews[0], UtilColor.getMobileListColor1(this));
            UtilColor.reColorBackgroundOfElements(txtviews[1], UtilColor.getMobileListColor2(this));
            UtilColor.reColorBackgroundOfElements(txtviews[2], UtilColor.getMobileListColor3(this));
            UtilColor.reColorBackgroundOfElements(txtviews[3], UtilColor.getMobileListColor4(this));

            playerOneName.setTextColor(UtilColor.getMobileTextColorPrimary(this));
            txt.setTextColor(UtilColor.getMobileTextColorPrimary(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a loaded game. A null response is ignored, and an empty question list shows a toast
     * and closes the screen. Otherwise the questions are stored, the timer starts, and question 0
     * is shown with the player's avatar and name.
     */
    public void onFinishDataLoader(SingleGameResponse response) {
        if (response != null) {
            try {

                if (response.getQuestions() == null || response.getQuestions().size() == 0) {
                    Toast.makeText(getApplicationContext(), Settings.getLocal(LabelKeys.no_questions, "no Questions"), Toast.LENGTH_SHORT).show();
                    finish();
                } else {

                    gameId = response.getId();
                    // Positions become keys, so key i is the ith question in the response.
                    for (int i = 0; i < response.getQuestions().size(); i++) {
                        SingleGameResponse.Questions questions = response.getQuestions().get(i);
                        nextQuesHashMap.put(i, questions);
                    }

                    // Countdown length in seconds. Ordinary games get 1000000 (about 11.6 days),
                    // which in practice turns the countdown into an elapsed-time clock. Training
                    // launches get 10, and gameType 1 gets gameCounter.
                    int gameTimer = 1000000;
                    if (cameFromTraining)
                        gameTimer = 10;
                    else if (gameType == 1)
                        gameTimer = gameCounter;

                    Log.e("gameType", Settings.getFromPreference(this, "game_type") + ">>>");

                    int finalGameTimr = gameTimer;
                    // Ticks once per second over finalGameTimr seconds, converted to milliseconds.
                    countDownTimer = new CountDownTimer((long) finalGameTimr * 1000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            // Training and timed games count down; other games show elapsed seconds
                            if (cameFromTraining)
                                timertext.setText(String.valueOf(millisUntilFinished / 1000));
                            else if (gameType == 1) {
                                timertext.setText(String.valueOf(millisUntilFinished / 1000));
                            } else {
                                long timer;
                                // Elapsed seconds. For example, with 1000000 total and 999995000
                                // ms left, this shows 1000000 - 999995 = 5.
                                timer = finalGameTimr - (millisUntilFinished / 1000);
                                timertext.setText(String.valueOf(timer));
                            }
                        }

                        // When time runs out, opens the result screen with the counts so far,
                        // whether or not every question was answered, unless the timer was
                        // cancelled.
                        public void onFinish() {
                            // isCancelled keeps results from opening after the no-questions
                            // dialog, a confirmed back press or destruction of the activity.
                            if (!isCancelled) {
                                String utcTime1;
                                final SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
                                fmt1.setTimeZone(TimeZone.getTimeZone("UTC"));
                                utcTime1 = fmt1.format(new Date());
                                Intent intent;
                                if (getIntent().hasExtra("category_title")) {
                                    intent = new Intent(SingleGameActivity.this, TrainingResultActivity.class);
                                    intent.putExtra("category_title", getIntent().getStringExtra("category_title"));
                                    intent.putExtra("training_title", getIntent().getStringExtra("training_title"));
                                    intent.putExtra("training_material_correct_answers_count", correctAnswersCount);
                                    intent.putExtra("training_material_wrong_answers_count", wrongAnswersCount);
                                } else {
                                    intent = new Intent(SingleGameActivity.this, TrainingResultActivity.class);
                                    intent.putExtra("category_title", gameCategory);
                                    intent.putExtra("training_title", gameTitle);
                                    intent.putExtra("training_material_correct_answers_count", correctAnswersCount);
                                    intent.putExtra("training_material_wrong_answers_count", wrongAnswersCount);
                                }

                                intent.putExtra("gameId", gameId);
                                intent.putExtra("ended_at", utcTime1);
                                // The quiz screen is finished right after starting the results, so
                                // it does not remain behind them.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }.start();
                    // Lays out question 0 directly rather than through changeQuestion, and stamps
                    // its start time in UTC.
                    if (nextQuesHashMap.size() != 0) {
                        clickedAnswers = new ClickedAnswers[Objects.requireNonNull(nextQuesHashMap.get(0)).getAnswers().size()];
                        final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
                        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String utcTime = fmt.format(new Date());
                        // questioncount is still 0 here, so this checks question 0. An empty title
                        // stops the timer and shows the no-questions dialog, whose button closes
                        // the screen.
                        if (nextQuesHashMap.get(questioncount).getTitle().equals("")) {
                            txt.setText(Settings.getLocal(LabelKeys.no_questions,"NO Questions Found"));
                            NoQuestionsDialog();
                        } else {
                            txt.setText(nextQuesHashMap.get(0).getTitle());

                            if (nextQuesHashMap.get(0).getImage() != null && !nextQuesHashMap.get(0).getImage().equals("")) {
                                Settings.getInstance(this).load(nextQuesHashMap.get(0).getImage()).into(img_view);
                                img_view.setVisibility(View.VISIBLE);
                            } else {
                                img_view.setVisibility(View.GONE);
                            }

                        }
                        for (int i = 0; i < nextQuesHashMap.get(0).getAnswers().size(); i++) {
                            answersContainers[i].setVisibility(View.VISIBLE);
                            txtviews[i].setText(nextQuesHashMap.get(0).getAnswers().get(i).getTitle());
                            clickedAnswers[i] = new ClickedAnswers(nextQuesHashMap.get(0).getGame_play_question_id(), nextQuesHashMap.get(0).getAnswers().get(i).getId(), utcTime);
                        }
                    } else {
                        txt.setText(Settings.getLocal(LabelKeys.no_questions,"NO Questions Found"));
                        NoQuestionsDialog();
                    }
                    String imgUrl = "";
                    if (response.getPlayer() != null) {

                        imgUrl = response.getPlayer().getAvatar();
                    }
                    // With no player the URL stays empty, and the anon drawable serves as both
                    // placeholder and error image.
                    Settings.getInstance(this).load(imgUrl).placeholder(R.drawable.anon).error(R.drawable.anon).into(playerOneIv);
                    playerOneName.setText(response.getPlayer() != null ? response.getPlayer().getName() : "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, Settings.getLocal(LabelKeys.check_internet, getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * Stops the countdown, setting isCancelled first so a late onFinish cannot open results, then
     * shows a message whose Close button finishes the activity. The try block absorbs a timer that
     * was never created.
     */
    private void NoQuestionsDialog() {

        try {
            isCancelled = true;
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(Settings.getLocal(LabelKeys.no_questions,"NO Questions Found"));
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Close", (dialog, which) -> finish());
        alertDialog.show();
    }

    /**
     * Gets the questions. A SingleGameResponse serialized under the "object" extra is used
     * directly with no network call. Otherwise a request stamped with the start time is built and
     * sent, and any exception closes the screen.
     */
    void makeRequest() {

        try {
            SingleGameResponse responseObj = (SingleGameResponse) getIntent().getSerializableExtra("object");
            if (responseObj != null) {
                onFinishDataLoader(responseObj);

            } else {
                String utcTime;
                final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
                fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
                utcTime = fmt.format(new Date());


                SingleGameRequest nextGameRequest = new SingleGameRequest();
                GamePlay gamePlay = new GamePlay();
                gamePlay.setStarted_at(utcTime);
                // A public game id takes precedence over a category id. With neither extra, the
                // game play carries only its start time.
                if (getIntent().hasExtra("public_game_id")) {
                    gamePlay.setPublic_game_id(getIntent().getStringExtra("public_game_id"));
                } else {
                    if (getIntent().hasExtra("category_id")) {
                        gamePlay.setGame_category_id(getIntent().getStringExtra("category_id"));
                    }
                }
                nextGameRequest.setGame_play(gamePlay);

                // When offline, Try again re-runs this whole method, which re-stamps the start
                // time, and Close finishes the activity. Cancelling the dialog does nothing and
                // leaves the screen without questions.
                if (!Utils.isNetworkAvailable(this)) {


                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    alertDialog.setMessage(Settings.getLocal(LabelKeys.check_internet, getString(R.string.Check_Your_Internet)));
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, Settings.getLocal(LabelKeys.please_try_again, "Try again"), (dialog, which) -> {
                        makeRequest();

                    });
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, Settings.getLocal(LabelKeys.close, "Close"), (dialog, which) -> finish());
                    alertDialog.setOnCancelListener(dialog -> {

                    });
                    alertDialog.show();
                } else {
                    SingleGameManager manager = new SingleGameManager();
                    String urlHeader = Settings.getUrlHeader(this);
                    // The training flag, the URL header from Settings and the credentials go to
                    // SingleGameManager. The call runs asynchronously and its result arrives in
                    // the callback below.
                    manager.getGameQuestions(this, cameFromTraining, urlHeader, nextGameRequest, email, token).enqueue(new Callback<SingleGameResponse>() {
                        @Override
                        public void onResponse(Call<SingleGameResponse> call, Response<SingleGameResponse> response) {
                            // Any status from 200 to 399 counts as success, and a missing body
                            // then reaches onFinishDataLoader as null and is ignored. Other
                            // statuses show a toast and close the screen.
                            if (response.code() >= 200 && response.code() < 400) {
                                onFinishDataLoader(response.body());
                            } else {
                                Toast.makeText(getApplicationContext(), Settings.getLocal(LabelKeys.no_questions, "This category doesn't contain questions"), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<SingleGameResponse> call, Throwable t) {
                            // A network failure shows the check-internet message and closes the
                            // screen.
                            Toast.makeText(getApplicationContext(), Settings.getLocal(LabelKeys.check_internet, getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    });
                }
            }
        } catch (Exception e) {

            finish();

        }
    }


    /**
     * Asks before leaving. The target and wording depend on cameFromTraining: games return to
     * category selection and quizzes to the training categories.
     */
    @Override
    public void onBackPressed() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent;
        String message;

        if (!cameFromTraining) {
            intent = new Intent(getApplicationContext(), ChoosingCategoryActivity.class);
            message = Settings.getLocal(LabelKeys.leave_game, "Are you sure that you want to leave the game?");

        } else {
            intent = new Intent(getApplicationContext(), CategoriesTrainingsActivity.class);
            message = Settings.getLocal(LabelKeys.leave_quiz, "Are you sure that you want to leave the quiz?");
        }

        alertDialog.setMessage(message);
        Intent finalIntent = intent;
        // On YES, the countdown is stopped and an ended_at time in UTC is sent for gameId through
        // CategoriesTrainingViewModel.getTrainingResult. The target screen is then opened and this
        // one finished.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, Settings.getLocal(LabelKeys.yes,"YES"), (dialog1, id) -> {
            try {
                isCancelled = true;
                countDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }

            CategoriesTrainingViewModel viewModel = new ViewModelProvider(this).get(CategoriesTrainingViewModel.class);
            final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
            fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            String utcTime = fmt.format(new Date());

            ResultsRequest request = new ResultsRequest();
            GameEnd gameEnd = new GameEnd();
            gameEnd.setEnded_at(utcTime);
            request.setGame_play(gameEnd);

            viewModel.getTrainingResult(request, gameId);

            finalIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // setFlags replaces rather than adds, so only FLAG_ACTIVITY_CLEAR_TOP is set when the
            // target starts.
            finalIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(finalIntent);
            finish();
        });
        // NO only closes the dialog; the game and its timer carry on.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,  Settings.getLocal(LabelKeys.no,"NO"), (dialog12, id) -> dialog12.dismiss());
        alertDialog.show();
    }

    /**
     * Cancels the countdown so onFinish cannot start the result screen after this activity is
     * gone. The try block covers a timer that was never created because no questions loaded.
     */
    @Override
    protected void onDestroy() {
        try {
            isCancelled = true;
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
