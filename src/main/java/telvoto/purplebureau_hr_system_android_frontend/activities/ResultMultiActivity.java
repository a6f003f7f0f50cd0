/*
 * Shows the result of a two-player game side by side and decides win, lose or draw. onCreate fills
 * in the names from the shared Settings.playersObject and reads the game id, end time and retry
 * delay from the intent. After two seconds it launches one loader for this player's result and one
 * for the opponent's. onFinishDataLoading fills the left column and stores the player's score.
 * onFinishOpponentDataLoading re-runs the opponent loader on each null response; once data
 * arrives, it fills the right column, hides the progress bar and compares the two scores. Button
 * taps go through onViewClicked to the themed home screen or the game chooser.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.MagnomMainActivity.MainMagnomActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.MainBluePage.MainBlueActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainPurpleTreePage.MainPurpleTreeActivity;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.OpponentResultDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.ResultMultiDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.models.GameEnd;
import telvoto.purplebureau_hr_system_android_frontend.models.MultiGameResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsResponse;

public class ResultMultiActivity extends AppCompatActivity {

    /**
     * email and token authenticate both loaders and every retry; gameId and ended_at come from the
     * intent.
     */
    String token, email, gameId, ended_at;
    ResultsRequest resultsRequest;
    /**
     * This player's score as text. It is set by onFinishDataLoading and read when it is compared
     * with the opponent's score.
     */
    String scoreOfPlayer;
    /**
     * img_Score and imgScore both point at R.id.img_Score, one found by id and one bound by
     * ButterKnife; the outcome image is set through img_Score.
     */
    ImageView img_Score;
    @BindView(R.id.txt_acc1)
    TextView txtAcc1;
    @BindView(R.id.txt_acc2)
    TextView txtAcc2;
    @BindView(R.id.txt_speed1)
    TextView txtSpeed1;
    @BindView(R.id.txt_speed2)
    TextView txtSpeed2;
    @BindView(R.id.txt_score1)
    TextView txtScore1;
    @BindView(R.id.txt_score2)
    TextView txtScore2;
    @BindView(R.id.iv_playagain)
    ImageView ivPlayagain;
    @BindView(R.id.playagain_container)
    ConstraintLayout playagainContainer;
    @BindView(R.id.iv_backtohome)
    ImageView ivBacktohome;
    @BindView(R.id.backtohome_container)
    ConstraintLayout backtohomeContainer;
    @BindView(R.id.v10_guideline)
    Guideline v10Guideline;
    @BindView(R.id.v40_guideline)
    Guideline v40Guideline;
    @BindView(R.id.v50_guideline)
    Guideline v50Guideline;
    @BindView(R.id.v55_guideline)
    Guideline v55Guideline;
    @BindView(R.id.v90_guideline)
    Guideline v90Guideline;
    @BindView(R.id.h60_guideline)
    Guideline h60Guideline;
    @BindView(R.id.txt_p1)
    TextView playerOneName;
    @BindView(R.id.score1)
    TextView score1;
    @BindView(R.id.accur1)
    TextView accur1;
    @BindView(R.id.speed1)
    TextView speed1;
    @BindView(R.id.txt_p2)
    TextView playerTwoName;
    @BindView(R.id.progressBar1)
    LoadingBarView progressBar1;
    @BindView(R.id.score2)
    TextView score2;
    @BindView(R.id.accur2)
    TextView accur2;
    @BindView(R.id.speed2)
    TextView speed2;
    @BindView(R.id.play_again)
    TextView play_again;
    @BindView(R.id.back_to_home)
    TextView back_to_home;
    public int timer =0;
    LinearLayout result_multi;
    FrameLayout layout;
    /**
     * progressBar and progressBar1 refer to the same view; progressBar is the one shown in
     * onCreate and hidden once the opponent's result arrives.
     */
    LoadingBarView progressBar;
    @BindView(R.id.img_Score)
    ImageView imgScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_game_result);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because it writes into the bound name views.
        getPlayersData();
        email = Settings.getEmail(this);
        token = UserData.getInstance().user.getAuthentication_token();
        img_Score = (ImageView) findViewById(R.id.img_Score);
        progressBar = (LoadingBarView) findViewById(R.id.progressBar1);

        putLanguageLabels();

        changeColor();

        Intent intent = getIntent();
        ended_at = intent.getStringExtra("ended_at");
        gameId = intent.getStringExtra("gameId");
        try {
            // The retry delay is 30 when the extra is absent; it is passed to postDelayed, which
            // reads it as milliseconds.
            seconds=intent.getIntExtra("seconds",30);
        } catch (Exception e) {
            e.printStackTrace();
        }



        resultsRequest = new ResultsRequest();
        GameEnd gameEnd = new GameEnd();
        gameEnd.setEnded_at(ended_at);
        resultsRequest.setGame_play(gameEnd);
        // The bar stays visible until an opponent result arrives, however many retries that takes.
        progressBar.setVisibility(View.VISIBLE);


        // Load both results after a short delay
        TimerTask mTt= new TimerTask() {
            // A java.util.Timer runs this task on its own background thread, so both loaders are
            // started off the main thread.
            public void run() {
                new ResultMultiDataLoader(ResultMultiActivity.this, email, token, gameId, resultsRequest).execute();
                new OpponentResultDataLoader(ResultMultiActivity.this, email, token, gameId).execute();
            }
        };
        // The delay is 2000 milliseconds; after that the two loaders run independently, so either
        // callback may arrive first.
        new Timer().schedule(mTt, 2000);
    }

    /**
     * Puts the signed-in employee in the first column. If player 1's id equals the stored employee
     * id, player 1 fills the first column; otherwise the names are swapped, so ids 7 and 12 with
     * employee 12 put player 2's name first. Nothing is set when playersObject is null, and a null
     * name shows as empty text.
     */
    private void getPlayersData() {

        MultiGameResponse.Player playersObject = Settings.playersObject;
        if (playersObject != null) {

            // parseInt throws NumberFormatException if the stored employee id is not numeric.
            if (playersObject.getPlayer1Id() == Integer.parseInt(Settings.getEmployeeId())) {
                playerOneName.setText(playersObject.getPlayer1Name() == null ? "" : playersObject.getPlayer1Name());
                playerTwoName.setText(playersObject.getPlayer2Name() == null ? "" : playersObject.getPlayer2Name());
            } else {
                playerTwoName.setText(playersObject.getPlayer1Name() == null ? "" : playersObject.getPlayer1Name());
                playerOneName.setText(playersObject.getPlayer2Name() == null ? "" : playersObject.getPlayer2Name());

            }
        }
    }

    private void putLanguageLabels() {

        // Each caption gets a trailing colon, so Accuracy becomes Accuracy:.
        txtAcc1.setText(String.format("%s:", Settings.getLocal("accuracy", "Accuracy")));
        txtAcc2.setText(String.format("%s:", Settings.getLocal("accuracy", "Accuracy")));
        txtSpeed1.setText(String.format("%s:", Settings.getLocal("speed", "Speed")));
        txtSpeed2.setText(String.format("%s:", Settings.getLocal("speed", "Speed")));
        txtScore1.setText(String.format("%s:", Settings.getLocal("score", "Score")));
        txtScore2.setText(String.format("%s:", Settings.getLocal("score", "Score")));
        play_again.setText(String.format("%s:", Settings.getLocal("play_again", "Play again")));
        back_to_home.setText(String.format("%s:", Settings.getLocal("back_to_home", "Back Home")));

    }

    /**
     * Fills the left column from this player's result and keeps the score text for the win check.
     * It expects a non-null response with score, accuracy and speed present.
     */
    public void onFinishDataLoading(ResultsResponse results) {

        scoreOfPlayer = results.getPlayerOneScore().toString();
        Float accuracy = results.getPlayerOneAccuracy().floatValue();
        Float speed = results.getPlayerOneSpeed().floatValue();
        score1.setText(scoreOfPlayer);
        // The rounded value goes into %d, so an accuracy of 87.6 shows as 88%.
        accur1.setText(String.format("%d%%", Math.round(accuracy)));
        // Speed text longer than five characters is cut, so 12.3456 shows as 12.34 sec.; shorter
        // values print the float, such as 3.5 sec.
        if (results.getPlayerOneSpeed().toString().length() > 5)
            speed1.setText(String.format("%s sec.",results.getPlayerOneSpeed().toString().substring(0, 5)));
        else speed1.setText(String.format("%s sec.",speed));
    }



    /**
     * Callback for the opponent loader, reached both from the first load and from each retry
     * posted below.
     */
    public void onFinishOpponentDataLoading(ResultsResponse oppResultResponse) {
        // A null response means no result yet. A fresh loader is posted after the delay in seconds
        // and this call returns, so polling continues until data arrives.
        if(oppResultResponse==null) {
            // Opponent result not ready yet, retry later
            new Handler().postDelayed(
                    () -> {
                        // Passing this activity makes the retried loader report back to this same
                        // callback.
                        OpponentResultDataLoader opponentResultDataLoader = new OpponentResultDataLoader(this, email, token, gameId);
                        opponentResultDataLoader.execute();
                    }
                    ,seconds);

            return;

        }else {

            progressBar.setVisibility(View.GONE);
            // The opponent's score is read from the player-one slot of the opponent response.
            String score = oppResultResponse.getPlayerOneScore().toString();
            Float accuracy = oppResultResponse.getPlayerOneAccuracy().floatValue();
            Float speed = oppResultResponse.getPlayerOneSpeed().floatValue();

            score2.setText(score);
            accur2.setText(String.format(Locale.US, "%d%%", Math.round(accuracy)));
            if (oppResultResponse.getPlayerOneSpeed().toString().length() > 5) {
                speed2.setText(String.format("%s sec.",oppResultResponse.getPlayerOneSpeed().toString().substring(0, 5)));
            } else {
                speed2.setText(String.format("%s sec.",speed));
            }
            // lang_id 2 uses the French win and lose images (a draw has one image for every
            // language). Every other value uses the English ones.
            int langID = Settings.getIntFromPreference(getApplicationContext(), "lang_id");
            if (langID == 1) {
                // A lower opponent score is a win for this player, such as 90 against 120; a
                // higher one is a loss and an equal one is a draw.
                if (Integer.parseInt(score) < Integer.parseInt(scoreOfPlayer)) {
                    img_Score.setImageDrawable(
                            getResources().getDrawable(R.drawable.youwin));

                } else if (Integer.parseInt(score) > Integer.parseInt(scoreOfPlayer)) {
                    img_Score.setImageDrawable(getResources().getDrawable(R.drawable.youlose));
                } else {
                    img_Score.setImageDrawable(getResources().getDrawable(R.drawable.youdraw));
                }
            } else if (langID == 2) {
                if (Integer.parseInt(score) < Integer.parseInt(scoreOfPlayer)) {
                    img_Score.setImageDrawable(
                            getResources().getDrawable(R.drawable.win_french));

                } else if (Integer.parseInt(score) > Integer.parseInt(scoreOfPlayer)) {
                    img_Score.setImageDrawable(getResources().getDrawable(R.drawable.lose_french));
                } else {
                    img_Score.setImageDrawable(getResources().getDrawable(R.drawable.youdraw));
                }

            } else {
                if (Integer.parseInt(score) < Integer.parseInt(scoreOfPlayer)) {
                    img_Score.setImageDrawable(
                            getResources().getDrawable(R.drawable.youwin));

                } else if (Integer.parseInt(score) > Integer.parseInt(scoreOfPlayer)) {
                    img_Score.setImageDrawable(getResources().getDrawable(R.drawable.youlose));
                } else {
                    img_Score.setImageDrawable(getResources().getDrawable(R.drawable.youdraw));
                }
            }
        }
    }

    public void changeColor() {

        if (constants.type != constants.TYPE.LEONI) {
            if (Settings.getFromPreference(getApplicationContext(), "domain").equals("leoni")) {
            }
        }
    }

    /**
     * Shared retry delay for the opponent loader; onCreate replaces it with the intent extra when
     * one is present.
     */
    int seconds=30;

    /**
     * Unlike the single-game screen, the click targets here are the container layouts rather than
     * the inner views.
     */
    @OnClick({R.id.backtohome_container, R.id.playagain_container})
    public void onViewClicked(View view) {

        // The home page matching the company's theme, opened by back-to-home
        int type=UserData.getInstance().company.getHome_page_theme();
        Intent intent;
        // Themes 1, 3 and 5 map to their own home activities; any other value opens Main4Activity.
        switch (type) {
            case 1:
                intent = new Intent(getApplicationContext(), MainBlueActivity.class);
                break;
            case 3:
                intent = new Intent(getApplicationContext(), MainPurpleTreeActivity.class);
                break;
            case 5:
                intent = new Intent(getApplicationContext(), MainMagnomActivity.class);
                break;
            default:
                intent = new Intent(getApplicationContext(), Main4Activity.class);
                break;
        }

        switch (view.getId()) {
            case R.id.backtohome_container:
                // CLEAR_TOP with SINGLE_TOP brings back a home instance already in the task and
                // drops the activities above it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.playagain_container:

                Intent intentpa = new Intent(ResultMultiActivity.this, GameChoiceActivity.class);
                intentpa.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentpa.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentpa);
                // Finishing removes the result screen, so pressing Back in the chooser does not
                // return here.
                this.finish();
                break;
        }
    }
}
