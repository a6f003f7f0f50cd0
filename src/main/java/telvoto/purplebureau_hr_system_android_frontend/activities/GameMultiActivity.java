/*
 * Runs one player's side of a two-player quiz round. It shows the signed-in employee and the
 * opponent, then steps through the questions in Settings.questions one at a time and posts each
 * tapped answer with its start and end timestamps. onCreate sets up the views, reads the game id
 * from the intent, applies the colors and starts the loadseconds loader, after which the first
 * question is drawn. The click handler and changequestion share questioncount, which counts taps
 * and also serves as the zero-based key of the next question. A tap after the last question opens
 * ResultMultiActivity for a "questions" game, while the back button offers to surrender instead.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.SendAnswersDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.loadseconds;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.MultiGameRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.AnswersRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ClickedAnswers;
import telvoto.purplebureau_hr_system_android_frontend.models.GameChoice;
import telvoto.purplebureau_hr_system_android_frontend.models.MultiGameResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameMultiActivity extends BaseActivity {

    /**
     * Holds the question title, the timer text and the four answer labels; the answer labels are
     * also gathered into txtviews.
     */
    TextView txt, timer, txt1, txt2, txt3, txt4;
    /**
     * Read from the intent extra "id" in initiateElements, then passed to the loadseconds loader,
     * the result screen and the surrender call.
     */
    public String gameId = null;
    ConstraintLayout con1, con2, con3, con4;
    RelativeLayout rel1_circle, rel2_circle, rel3_circle, rel4_circle;
    /**
     * Holds one entry per answer of the question on screen, with index i matching answer container
     * i; it is rebuilt for each question, so a tap always reports the question currently shown.
     */
    ClickedAnswers[] clickedAnswers;
    AnswersRequest answersRequest;
    /**
     * Taken from Settings.questions and looked up first by key 0 and then by questioncount, so its
     * keys are read as zero-based question positions.
     */
    HashMap<Integer, MultiGameResponse.Questions> nextques;
    loadseconds loadSeconds;
    String email, token;
    /**
     * gameChoice and answersRequest are single instances reused for every answer; sendAnswerChosen
     * overwrites their fields before each send.
     */
    GameChoice gameChoice;
    /**
     * Counts taps so far; after each increment it also equals the key of the next question to
     * draw, which is why it starts at 0 while question 0 is drawn separately.
     */
    int questioncount = 0;

    /**
     * These arrays hold the same view references as the numbered fields, so loops can address
     * answer slot i.
     */
    ConstraintLayout[] answersContainers;
    RelativeLayout[] relCirclesLayouts;
    TextView[] txtviews;
    View view_game;
    LoadingBarView progressBar;

    /**
     * These four fields are filled by ButterKnife.bind in onCreate; getPlayersData puts the
     * signed-in employee in the "one" views.
     */
    @BindView(R.id.player_one_iv)
    ImageView playerOneIv;
    @BindView(R.id.player_one_name)
    TextView playerOneName;
    @BindView(R.id.player_two_iv)
    ImageView playerTwoIv;
    @BindView(R.id.player_two_name)
    TextView playerTwoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_game_layout);
        ButterKnife.bind(this);
        // initiateViews must run before initiateViewArrays, because the arrays copy whatever the
        // fields hold at that moment and would otherwise hold nulls.
        initiateViews();
        initiateViewArrays();
        // Sets gameId and nextques, which getSecondsFromBackend relies on, so it has to run before
        // that call.
        initiateElements();
        getPlayersData();
        changeColor();
        setListeners();
        getSecondsFromBackend();

    }

    /**
     * Finds which stored player is the signed-in employee by comparing player1Id with
     * Settings.getEmployeeId() parsed as an int, so that id must be numeric; the method does
     * nothing when Settings.playersObject is null.
     */
    private void getPlayersData() {
        MultiGameResponse.Player playersObject = Settings.playersObject;
        if (playersObject != null) {
            if (playersObject.getPlayer1Id() == Integer.parseInt(Settings.getEmployeeId())) {
                String player1Name = playersObject.getPlayer1Name() == null ? "" :
                        playersObject.getPlayer1Name();
                // Each space-separated word goes on its own line with a trailing newline, so
                // "First Last" becomes "First\nLast\n" and a null name becomes a single newline.
                String[] s = player1Name.split(" ");
                StringBuilder str = new StringBuilder();
                for (String value : s) {
                    str.append(value).append("\n");
                }
                playerOneName.setText(str);
                player1Name = playersObject.getPlayer2Name() == null ? "" :
                        playersObject.getPlayer2Name();
                s = player1Name.split(" ");
                str = new StringBuilder();
                for (String value : s) {
                    str.append(value).append("\n");
                }
                playerTwoName.setText(str);

                // A null avatar is passed as an empty string, and the anon drawable serves as both
                // the placeholder and the error image.
                Settings.getInstance(this)
                        .load(playersObject.getPlayer1Avatar() == null ? "" :
                                playersObject.getPlayer1Avatar())
                        .placeholder(R.drawable.anon)
                        .error(R.drawable.anon)
                        .into(playerOneIv);

                Settings.getInstance(this)
                        .load(playersObject.getPlayer2Avatar() == null ? "" :
                                playersObject.getPlayer2Avatar())
                        .placeholder(R.drawable.anon)
                        .error(R.drawable.anon)
                        .into(playerTwoIv);

            } else {
                // Mirrors the branch above for the case where the employee is player 2: player 2's
                // name and avatar go into the "one" views and player 1's into the "two" views.
                String player2Name = playersObject.getPlayer2Name() == null ? "" :
                        playersObject.getPlayer2Name();
                String[] s = player2Name.split(" ");
                StringBuilder str = new StringBuilder();
                for (String value : s) {
                    str.append(value).append("\n");
                }
                playerOneName.setText(str);
                player2Name = playersObject.getPlayer1Name() == null ? "" :
                        playersObject.getPlayer1Name();
                s = player2Name.split(" ");
                str = new StringBuilder();
                for (String value : s) {
                    str.append(value).append("\n");
                }
                playerTwoName.setText(str);

                Settings.getInstance(this)
                        .load(playersObject.getPlayer2Avatar() == null ? "" :
                                playersObject.getPlayer2Avatar())
                        .placeholder(R.drawable.anon)
                        .error(R.drawable.anon)
                        .into(playerOneIv);

                Settings.getInstance(this)
                        .load(playersObject.getPlayer1Avatar() == null ? "" :
                                playersObject.getPlayer1Avatar())
                        .placeholder(R.drawable.anon)
                        .error(R.drawable.anon)
                        .into(playerTwoIv);
            }
        }
    }

    /**
     * The loader's time comes from the MAX_TIME_GAME preference; if building or starting that
     * loader throws, a loader with 20 is started instead.
     */
    private void getSecondsFromBackend() {
        try {

            loadSeconds = new loadseconds(GameMultiActivity.this,
                    Settings.getIntFromPreference(GameMultiActivity.this, "MAX_TIME_GAME"), gameId);
            Log.e("MaxTimeGames", "" + Settings.getIntFromPreference(GameMultiActivity.this, "MAX_TIME_GAME"));
            loadSeconds.execute();
        } catch (Exception e) {
            e.printStackTrace();

            loadSeconds = new loadseconds(GameMultiActivity.this,
                    20, gameId);
            loadSeconds.execute();
        }
        // Runs as soon as execute() returns, in both paths, and draws the first question from
        // nextques.
        onFinishDataLoader(nextques);
    }

    private void initiateElements() {
        nextques = new HashMap<>();

        Intent intent = getIntent();
        if (intent != null) {
            // gameId stays null when the intent carries no "id" extra.
            gameId = intent.getStringExtra("id");
        }
        nextques = Settings.questions;
        gameChoice = new GameChoice();
        answersRequest = new AnswersRequest();
    }

    private void initiateViews() {
        String title = Settings.getLocal(LabelKeys.games, "Games");
        setTitle(title);
        email = Settings.getEmail(GameMultiActivity.this);
        // Expects UserData to already hold a signed-in user; email and token go with every
        // SendAnswersDataLoader.
        token = UserData.getInstance().user.getAuthentication_token();

        txt = (TextView) findViewById(R.id.txtview);
        timer = (TextView) findViewById(R.id.timer);

        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        txt3 = (TextView) findViewById(R.id.txt3);
        txt4 = (TextView) findViewById(R.id.txt4);

        con1 = (ConstraintLayout) findViewById(R.id.answer1_container);
        con2 = (ConstraintLayout) findViewById(R.id.answer2_container);
        con3 = (ConstraintLayout) findViewById(R.id.answer3_container);
        con4 = (ConstraintLayout) findViewById(R.id.answer4_container);
        rel1_circle = (RelativeLayout) findViewById(R.id.rel1_circle);
        rel2_circle = (RelativeLayout) findViewById(R.id.rel2_circle);
        rel3_circle = (RelativeLayout) findViewById(R.id.rel3_circle);
        rel4_circle = (RelativeLayout) findViewById(R.id.rel4_circle);
        progressBar = findViewById(R.id.progressBar1);
        view_game = findViewById(R.id.view_game);
    }

    private void initiateViewArrays() {
        txtviews = new TextView[]{txt1, txt2, txt3, txt4};
        answersContainers = new ConstraintLayout[]{con1, con2, con3, con4};
        relCirclesLayouts = new RelativeLayout[]{rel1_circle, rel2_circle, rel3_circle, rel4_circle};
    }

    /**
     * The leoni look, chosen by build type or by the stored domain, only shows view_game and tints
     * the timer, then returns before any per-answer colors. Otherwise slot i gets mobile list
     * color i+1 on both its circle and its label. An exception from a color lookup is printed and
     * stops the recoloring at that point.
     */
    public void changeColor() {

        if (constants.type == constants.TYPE.LEONI ||
                Settings.getFromPreference(getApplicationContext(), "domain").equals("leoni")) {
            view_game.setVisibility(View.VISIBLE);
            timer.setTextColor(ContextCompat.getColor(this, R.color.leoni_blue));
            return;
        }

        try {
            UtilColor.reColorBackgroundOfElements(relCirclesLayouts[0], UtilColor.getMobileListColor1(this));
            UtilColor.reColorBackgroundOfElements(relCirclesLayouts[1], UtilColor.getMobileListColor2(this));
            UtilColor.reColorBackgroundOfElements(relCirclesLayouts[2], UtilColor.getMobileListColor3(this));
            UtilColor.reColorBackgroundOfElements(relCirclesLayouts[3], UtilColor.getMobileListColor4(this));
            UtilColor.reColorBackgroundOfElements(txtviews[0], UtilColor.getMobileListColor1(this));
            UtilColor.reColorBackgroundOfElements(txtviews[1], UtilColor.getMobileListColor2(this));
            UtilColor.reColorBackgroundOfElements(txtviews[2], UtilColor.getMobileListColor3(this));
            UtilColor.reColorBackgroundOfElements(txtviews[3], UtilColor.getMobileListColor4(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each container forwards the answer at its own index in clickedAnswers, which
     * onFinishDataLoader and changequestion rebuild for every question.
     */
    private void setListeners() {
        con1.setOnClickListener(view -> sendAnswerChosen(clickedAnswers[0]));

        con2.setOnClickListener(view -> sendAnswerChosen(clickedAnswers[1]));

        con3.setOnClickListener(view -> sendAnswerChosen(clickedAnswers[2]));

        con4.setOnClickListener(view -> sendAnswerChosen(clickedAnswers[3]));
    }

    private void sendAnswerChosen(ClickedAnswers clickedAnswer) {

        // The pattern ends in Z, so in UTC the offset prints as +0000.
        SimpleDateFormat ISO8601DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                Locale.ENGLISH);
        questioncount = questioncount + 1;

        // questioncount is bumped first. With three questions, taps one to three each send an
        // answer; after the third, changequestion finds 3 < 3 false and leaves the last question
        // on screen. Tap four, with 4 > 3, takes the end branch.
        if (questioncount <= nextques.size()) {

            ISO8601DATEFORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
            String dateend = ISO8601DATEFORMAT.format(new Date()); //end
            gameChoice.setQuestion_id(clickedAnswer.getQuestionId());
            gameChoice.setAnswer_id(clickedAnswer.getAnswerId());
            // The start time is the one stamped when this question was drawn, and the end time is
            // now.
            gameChoice.setStarted_at(clickedAnswer.getStartedDate()); //started
            gameChoice.setEnded_at(dateend);

            answersRequest.setGame_player_choice(gameChoice);

            SendAnswersDataLoader dataLoader = new SendAnswersDataLoader(this, email
                    , token, answersRequest);
            // The answer is posted in the background, and the next question is drawn at once
            // without waiting for the reply.
            dataLoader.execute();
            changequestion();
        } else {
            // Only games whose stored game_type is "questions" move on to the results; for any
            // other type this tap does nothing.
            if (Settings.getFromPreference(this, "game_type").equals("questions")) {

                DateFormat ISODate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                        Locale.ENGLISH);
                ISODate.setTimeZone(TimeZone.getTimeZone("UTC"));
                String dateend = ISODate.format(new Date()); //end
                JSONObject jsonObjects = new JSONObject();
                JSONObject gamePlay = new JSONObject();
                try {
                    gamePlay.put("ended_at", dateend);
                    jsonObjects.put("game_play", gamePlay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(GameMultiActivity.this,
                        ResultMultiActivity.class);
                // The result screen receives the game id and this end time; CLEAR_TOP removes any
                // activities above an existing ResultMultiActivity in the task.
                intent.putExtra("gameId", gameId);
                intent.putExtra("ended_at", dateend);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The loader is cancelled before finish so that it stops along with this screen.
                loadSeconds.cancel(true);
                finish();
            }
        }
    }

    /**
     * Draws the question with key 0 and gives all of its answers the same start timestamp, taken
     * once before the loop.
     */
    private void onFinishDataLoader(HashMap<Integer, MultiGameResponse.Questions> nextques) {
        try {
            if (nextques.size() != 0) {
                clickedAnswers = new ClickedAnswers[nextques.get(0).getAnswers().size()];
                DateFormat ISODate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                ISODate.setTimeZone(TimeZone.getTimeZone("UTC"));
                String startedDate = ISODate.format(new Date());

                txt.setText(nextques.get(0).getTitle());

                // All four slots are hidden with INVISIBLE and then one is shown per answer, so a
                // two-answer question leaves slots three and four blank but still taking up space.
                // More than four answers throws ArrayIndexOutOfBounds, which the catch below
                // handles.
                for (int i = 0; i < 4; i++) {
                    answersContainers[i].setVisibility(View.INVISIBLE);
                }
                for (int i = 0; i < nextques.get(0).getAnswers().size(); i++) {
                    answersContainers[i].setVisibility(View.VISIBLE);
                    txtviews[i].setText(nextques.get(0).getAnswers().get(i).getTitle());
                    clickedAnswers[i] = new ClickedAnswers(nextques.get(0).getGame_play_question_id(),
                            nextques.get(0).getAnswers().get(i).getId(), startedDate);
                }
            } else {
                // An empty question set stops the loader and shows only a dialog whose button
                // closes the game.
                loadSeconds.cancel(true);
                NoQuestionsDialog();
            }
        } catch (Exception e) {
            // Any exception in the try block, such as a null question map, ends up here: a
            // check-internet toast is shown, plus the InternetIssue screen for the NAOS domain or
            // build type.
            Toast.makeText(GameMultiActivity.this, Settings.getLocal(LabelKeys.check_internet,
                    getString(R.string.Check_Your_Internet)),
                    Toast.LENGTH_LONG).show();
            if (Settings.getFromPreference(GameMultiActivity.this, "domain").equalsIgnoreCase("NAOS")||constants.type== constants.TYPE.NAOS) {
                Intent intent = new Intent(GameMultiActivity.this, InternetIssue.class);
                startActivity(intent);
            }

        }
    }

    /**
     * The single Close button finishes the activity.
     */
    private void NoQuestionsDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(GameMultiActivity.this).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(Settings.getLocal(LabelKeys.no_questions, "NO Questions Found"));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Close",
                (dialog, which) -> {
                    finish();
                });
        alertDialog.show();
    }

    /**
     * Draws the same way as onFinishDataLoader, but for key questioncount and with GONE, so unused
     * slots drop out of the layout instead of keeping their space. It does nothing once
     * questioncount reaches the number of questions.
     */
    public void changequestion() {
        if (nextques.size() != 0) {
            if (questioncount < nextques.size()) {
                clickedAnswers = new ClickedAnswers[nextques.get(questioncount).getAnswers().size()];
                Calendar calendar = Calendar.getInstance();
                DateFormat ISODate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                ISODate.setTimeZone(TimeZone.getTimeZone("UTC"));
                String startedDate = ISODate.format(calendar.getTime());
                for (int i = 0; i < 4; i++) {
                    answersContainers[i].setVisibility(View.GONE);
                }
                txt.setText(nextques.get(questioncount).getTitle());
                for (int i = 0; i < nextques.get(questioncount).getAnswers().size(); i++) {
                    answersContainers[i].setVisibility(View.VISIBLE);
                    txtviews[i].setText(nextques.get(questioncount).getAnswers().get(i).getTitle());
                    clickedAnswers[i] = new ClickedAnswers(nextques.get(questioncount).getGame_play_question_id(),
                            nextques.get(questioncount).getAnswers().get(i).getId(), startedDate);
                }
            }
        }
    }

    /**
     * loadSeconds is assigned in getSecondsFromBackend during onCreate.
     */
    @Override
    protected void onDestroy() {
        loadSeconds.cancel(true);
        super.onDestroy();
    }

    /**
     * YES cancels the loader and posts a surrender for gameId. Only when a response arrives, with
     * any HTTP status as Retrofit's onResponse allows, does it return to GameChoiceActivity,
     * reusing an existing instance through CLEAR_TOP plus SINGLE_TOP, and finish. The failure
     * callback does nothing, so the player stays here with the loader already stopped. NO only
     * dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        String url = Settings.getUrlHeader(this);
        String local = Settings.getLocal(LabelKeys.leave_game, "Are you sure that you want to " +
                "leave the game?");
        String yes = Settings.getLocal(LabelKeys.yes, "YES");
        String no = Settings.getLocal(LabelKeys.no, "NO");
        final AlertDialog alertDialog = new AlertDialog.Builder(GameMultiActivity.this).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(local);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, yes,
                (dialog, which) -> {
                    loadSeconds.cancel(true);
                    MultiGameRepository.postSurrender(GameMultiActivity.this, url, gameId)
                            .enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    Intent intent = new Intent(GameMultiActivity.this,
                                            GameChoiceActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                }
                            });
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, no,
                (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }
}
