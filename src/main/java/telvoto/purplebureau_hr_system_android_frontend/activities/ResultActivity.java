/*
 * Shows the result of a single-player game. onCreate binds the views, reads the game id and end
 * time from the launching intent, wraps the end time in a ResultsRequest and starts a
 * ResultsDataLoader with the stored email and auth token. The loader is handed this activity and
 * reports back through onFinishDataLoading, which fills in the player name, score, accuracy and
 * speed. Both buttons go through onViewClicked, which either returns to the home screen for the
 * company's theme or reopens the game chooser.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton;
import telvoto.purplebureau_hr_system_android_frontend.MagnomMainActivity.MainMagnomActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.MainBluePage.MainBlueActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainPurpleTreePage.MainPurpleTreeActivity;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.ResultsDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.models.GameEnd;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsResponse;

public class ResultActivity extends AppCompatActivity {

    /**
     * The underscore views hold the translated captions, while txtscore, txtaccuracy and txtspeed
     * hold the values written by onFinishDataLoading.
     */
    TextView txt_accur, txt_score, txt_speed, txtscore, txtaccuracy, txtspeed;
    String token, email, gameId, ended_at;
    ImageView logo;
    @BindView(R.id.back_to_home)
    PurpleButton back_to_home;
    @BindView(R.id.backtohome_container)
    ConstraintLayout backtohomeContainer;
    @BindView(R.id.play_again)
    PurpleButton play_again;
    @BindView(R.id.playagain_container)
    ConstraintLayout playagainContainer;
    @BindView(R.id.txt_p1)
    TextView txtP1;
    TextView txt_header;

    LoadingBarView progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_game_result);
        // Must run right after setContentView so the bound buttons exist before putLanguageLabels
        // sets their text and before any click reaches onViewClicked.
        ButterKnife.bind(this);
        setTitle(Settings.getLocal(LabelKeys.game_results, "Game Result"));
        email = Settings.getEmail(this);
        // Needs UserData to already hold a logged-in user, because the token is read from it with
        // no null check.
        token = UserData.getInstance().user.getAuthentication_token();
        txtscore = (TextView) findViewById(R.id.score1);
        txtaccuracy = (TextView) findViewById(R.id.accur1);
        txtspeed = (TextView) findViewById(R.id.speed1);
        txt_score = (TextView) findViewById(R.id.txt_score1);
        txt_accur = (TextView) findViewById(R.id.txt_acc1);
        txt_speed = (TextView) findViewById(R.id.txt_speed1);
        logo = findViewById(R.id.logo);
        progressBar = (LoadingBarView) findViewById(R.id.progressBar1);
        changeColor();

        // Without extras, ended_at and gameId stay null and the request is still built and sent
        // with those nulls.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ended_at = bundle.getString("ended_at");
            gameId = bundle.getString("gameId");

        }

        // The request body carries only the end time; gameId travels to the loader as a separate
        // argument.
        ResultsRequest resultsRequest = new ResultsRequest();
        GameEnd gameEnd = new GameEnd();
        gameEnd.setEnded_at(ended_at);
        resultsRequest.setGame_play(gameEnd);
        ResultsDataLoader dataLoader = new ResultsDataLoader(this, email, token, gameId, resultsRequest);
        dataLoader.execute();

        putLanguageLabels();
    }

    private void putLanguageLabels() {

        txt_accur.setText(Settings.getLocal(LabelKeys.accuracy, "Accuracy"));
        txt_score.setText(Settings.getLocal(LabelKeys.score, "Score"));
        txt_speed.setText(Settings.getLocal(LabelKeys.speed, "Speed"));
        play_again.setText(Settings.getLocal(LabelKeys.play_again, "Play Again"));
        back_to_home.setText(Settings.getLocal(LabelKeys.back_to_home, "Back Home"));
    }

    /**
     * Callback from ResultsDataLoader. A null response opens a dialog whose OK button finishes the
     * activity. Any exception thrown while filling in the values is caught, so views set before it
     * keep their new text.
     */
    public void onFinishDataLoading(ResultsResponse results) {
        try {
            if (results == null)  {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder.create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setMessage(Settings.getLocal(LabelKeys.check_internet, getString(R.string.Check_Your_Internet)));

            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, Settings.getLocal(LabelKeys.ok, "OK"), (dialog, which) -> finish());

                alertDialog.show();
            }

            // An absent response or player gives an empty name instead of leaving the layout's
            // default text.
            txtP1.setText(results != null && results.getPlayer() != null ? results.getPlayer().getName() : "");
            String score = results.getPlayerOneScore().toString();
            Float accuracy = results.getPlayerOneAccuracy().floatValue();
            Float speed = results.getPlayerOneSpeed().floatValue();
            txtscore.setText(score);
            // Math.round gives a whole percent, so an accuracy of 87.6 shows as 88%.
            txtaccuracy.setText(Math.round(accuracy) + "%");
            // A speed whose text is longer than five characters is cut, so 12.3456 shows as 12.34
            // Sec.; shorter values print the float, such as 3.5 Sec.
            if (results.getPlayerOneSpeed().toString().length() > 5)
                txtspeed.setText(results.getPlayerOneSpeed().toString().substring(0, 5) + " " + Settings.getLocal("sec", "Sec."));
            else txtspeed.setText(speed + " " + Settings.getLocal("sec", "Sec."));

        } catch (Exception e) {

        }
    }

    /**
     * One handler serves both buttons; the home intent is built first even though only
     * back_to_home uses it.
     */
    @OnClick({R.id.back_to_home, R.id.play_again})
    public void onViewClicked(View view) {

        // Open the home page matching the company's theme
        int type=UserData.getInstance().company.getHome_page_theme();
        Intent intent;
        // Themes 1, 3 and 5 each pick their own home activity; any other value, such as 2 or 4,
        // falls back to Main4Activity.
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
            case R.id.back_to_home:
                // CLEAR_TOP with SINGLE_TOP reuses a home instance already in the task and removes
                // the activities above it, this one included, instead of stacking a new home
                // screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.play_again:
                Intent intentpa = new Intent(ResultActivity.this, GameChoiceActivity.class);
                // setFlags followed by addFlags keeps both flags, and the finish call removes this
                // screen even when no chooser was already in the stack.
                intentpa.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentpa.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentpa);
                this.finish();

                break;
        }
    }


    public void changeColor() {
    }
}
