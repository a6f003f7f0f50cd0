/*
 * Lets the user choose between a single-player and a multiplayer game. onCreate binds the views
 * and reads the "multiplayer" extra. It wires the view model's canPlay, loading and errorMessage
 * LiveData to navigation, the progress bar and toasts, and requests the game's max time before
 * labels, tints and click listeners are set. The single button asks the repository and the view
 * model whether public games are allowed; a true canPlay opens the category screen. The multi
 * button acts only when the extra is 1 and starts MultiPlayerDataLoader. onFinishDataLoader
 * handles a match response by storing the questions and players in Settings and opening
 * GameMultiActivity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.ViewModelProviders;

import java.util.HashMap;

import telvoto.purplebureau_hr_system_android_frontend.ChoosingGameCategories.ChoosingCategoryActivity;
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.MultiPlayerDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.GameRepositories.GameSettingsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MultiGameResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.GameChoiceViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class GameChoiceActivity extends AppCompatActivity  {
    GameChoiceViewModel mViewModel;
    private String gameId;
    private String id;
    private String email;
    private String token;
    LinearLayout lin_game;
    RelativeLayout single;
    RelativeLayout multi;
    TextView txt_multi;
  LoadingBarView progressBar;
    TextView txt_single;
    TextView wait_txt;
    /**
     * Holds the "multiplayer" extra. It stays 0 when no extras arrive, which leaves the multi
     * button grey and makes taps on it do nothing.
     */
    private int hasMultiplayer;
    GameSettingsRepository gameSettingsRepository;
    /**
     * Maps each question's position in the multiplayer response to the question. It is published
     * through Settings.questions.
     */
    HashMap<Integer,MultiGameResponse.Questions> nextques;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_game_choice);

        single = findViewById(R.id.btn_single);
        multi = findViewById(R.id.btn_multi);
        txt_single = findViewById(R.id.txt_single);
        txt_multi = findViewById(R.id.txt_multi);
        wait_txt = findViewById(R.id.wait_txt);
        lin_game = findViewById(R.id.lin_game);
        progressBar = findViewById(R.id.progress_bar);
        if(getIntent().getExtras() != null){
            // getInt returns 0 when the key is absent, so a missing extra behaves like no
            // multiplayer.
            hasMultiplayer = getIntent().getExtras().getInt("multiplayer");
        }
        // The view model has to exist before observers are attached and before getMaxTimeForGame
        // calls into it.
        initiateViewModel();
        settingObservers();
        getMaxTimeForGame();
        nextques = new HashMap<>();
        putLanguageLabels();
        // changeColors reads hasMultiplayer, so it has to run after the extra has been read.
        changeColors();
        setListeners();

    }

    private void initiateViewModel() {
        gameSettingsRepository=new GameSettingsRepository();

        mViewModel = ViewModelProviders.of(this)
                .get(GameChoiceViewModel.class);
        // The view model gets the same repository instance that checkIfCanPlayPublicGames calls
        // directly, so both work on one object.
        mViewModel.gameSettingsRepository=gameSettingsRepository;
    }

    private void settingObservers() {
        // True opens the category screen; false shows the server's status message.
        mViewModel.canPlay.observe(this, canPlay -> {
                if (!canPlay) {
                    // mViewModel.status is read at the moment canPlay turns false, so it must be
                    // set before that value is posted.
                    Toast.makeText(this, mViewModel.status, Toast.LENGTH_LONG).show();
                    return;
                }

                Intent intent = new Intent(GameChoiceActivity.this, ChoosingCategoryActivity.class);
                startActivity(intent);


        });

        mViewModel.loading.observe(this,loading->{
            // Only true shows the progress bar; false and null both hide it.
            if (loading!=null && loading)
                progressBar.setVisibility(View.VISIBLE);
            else if (loading!=null)
                progressBar.setVisibility(View.GONE);
            else progressBar.setVisibility(View.GONE);
        });

        // One Toast instance is reused, so a false or null errorMessage can cancel the toast shown
        // for an earlier true value.
        Toast errorToast=Toast.makeText(this,getString(R.string.error_communicating_with_server),Toast.LENGTH_SHORT);
        mViewModel.errorMessage.observe(this,errorMessage->{
            if (errorMessage!=null && errorMessage)
                errorToast.show();
            else if (errorMessage!=null)
                errorToast.cancel();
            else errorToast.cancel();
        });




    }

    private void getMaxTimeForGame() {
        String header= Settings.getUrlHeader(this);
        mViewModel.getMaxTimeGame(this,header);
    }


    private void setListeners() {
        single.setOnClickListener(v-> checkIfCanPlayPublicGames());
        multi.setOnClickListener(v->
        {
            // Taps are ignored unless the extra was exactly 1.
            if (hasMultiplayer == 1)
                multiplayerGame();
        });
    }

    private void checkIfCanPlayPublicGames() {
        // The repository call runs first, followed by the view model's own check. The view model's
        // answer comes back through the canPlay observer.
        gameSettingsRepository.getIfCanPlayPublicGames(this);
        mViewModel.checkIfCanPlayPublicGames(this);
    }

    private void changeColors() {
        Drawable gameSingleDrawable= AppCompatResources.getDrawable(this,R.drawable.ic_game_single);
        Drawable wrappedGameSingleDrawable= DrawableCompat.wrap(gameSingleDrawable);
        DrawableCompat.setTint(wrappedGameSingleDrawable, UtilColor.getMobileButtonColor());
        single.setBackground(gameSingleDrawable);

        ConstraintLayout.LayoutParams layoutParams=new ConstraintLayout.LayoutParams(single.getWidth(),single.getHeight());
        layoutParams.setMarginStart(50);

        Drawable gameMultiDrawable= AppCompatResources.getDrawable(this,R.drawable.ic_game_multi);
        Drawable wrappedGameMultiDrawable= DrawableCompat.wrap(gameMultiDrawable);
        // The multi button gets the app's button colour when hasMultiplayer is 1 and the
        // disabled_button colour otherwise, matching the click guard in setListeners.
        DrawableCompat.setTint(wrappedGameMultiDrawable, hasMultiplayer==1 ? UtilColor.getMobileButtonColor() : ContextCompat.getColor(this,R.color.disabled_button));
        multi.setBackground(gameMultiDrawable);
    }

    private void putLanguageLabels() {
        // Each label is looked up by a LabelKeys key, with an English text passed alongside.
        txt_multi.setText(Settings.getLocal(LabelKeys.multiple_players, "Multi Players"));
        txt_single.setText(Settings.getLocal(LabelKeys.single_player, "Single Player"));
        wait_txt.setText(Settings.getLocal(LabelKeys.waiting_for_opponent, "Waiting for opponent"));

        try {
            txt_multi.setText(txt_multi.getText().toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void multiplayerGame(){
        // The waiting text stays visible until a response with an id replaces the screen, or a
        // no-match message replaces the text.
        wait_txt.setVisibility(View.VISIBLE);
        email= Settings.getEmail(this);
        // UserData's user must already be set, or this line throws NullPointerException.
        token= UserData.getInstance().user.getAuthentication_token();
        id= Settings.getEmployeeId();
        MultiPlayerDataLoader mpg = new MultiPlayerDataLoader(GameChoiceActivity.this,id,email,token);
        mpg.execute();
    }

    @SuppressLint("SetTextI18n")
    public void onFinishDataLoader(MultiGameResponse multiGameResponse){
        try {
            if (multiGameResponse != null) {
                // A response without an id is treated like a null response and shows the same "no
                // one available" text.
                if (multiGameResponse.getId() == null) {
                    wait_txt.setText(Settings.getLocal(LabelKeys.no_one_available, getString(R.string.available)));
                } else {
                    gameId = multiGameResponse.getId();
                    // Questions are keyed by their list index; a three-question list, for example,
                    // fills keys 0, 1 and 2.
                    for (int i = 0; i < multiGameResponse.getQuestions().size(); i++) {
                        MultiGameResponse.Questions q = multiGameResponse.getQuestions().get(i);
                        nextques.put(i, q);
                    }
                    // GameMultiActivity receives only the game id in its intent. The questions and
                    // players reach it through the static Settings fields set here.
                    Settings.questions = nextques;
                    Settings.playersObject = multiGameResponse.getPlayer();
                    wait_txt.setVisibility(View.GONE);
                    Intent mpg_intent = new Intent(this, GameMultiActivity.class);
                    mpg_intent.putExtra("id", gameId);
                    startActivity(mpg_intent);
                    // Finishing here means that pressing back in the game does not return to this
                    // chooser.
                    finish();
                }
            } else {
                wait_txt.setText(Settings.getLocal(LabelKeys.no_one_available,getString(R.string.available)));
            }
        }catch (Exception e){
            Toast.makeText(getApplicationContext(),Settings.getLocal(LabelKeys.check_internet,getString(R.string.Check_Your_Internet)),Toast.LENGTH_LONG).show();
            // The InternetIssue screen opens only when the stored domain is NAOS or the build type
            // is NAOS.
            if (Settings.getFromPreference(this,"domain").equalsIgnoreCase("NAOS") || constants.type==constants.TYPE.NAOS){
                startActivity(new Intent(this,InternetIssue.class));
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
