/*
 * Shows a list of public game categories and starts a game from the one the user picks. onCreate
 * binds the views, builds the view model with its repository and the list adapter, asks for the
 * categories, and then subscribes to the view model's LiveData. Game type, counter and category
 * name are copied into fields as they arrive, so the intents built later can read them. A click
 * arrives through clickedId. A null or empty id opens the game screen directly. Any other id goes
 * through makeRequest, which starts a play on the server and hands the returned questions to
 * SingleGameActivity.
 */
package telvoto.purplebureau_hr_system_android_frontend.ChoosingGameCategories;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.SingleGameActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.SingleGameManager;
import telvoto.purplebureau_hr_system_android_frontend.models.GamePlay;
import telvoto.purplebureau_hr_system_android_frontend.models.SingleGameRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SingleGameResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChoosingCategoryActivity extends AppCompatActivity {


    @BindView(R.id.rv_categories)
    RecyclerView rvCategories;
    @BindView(R.id.select_play_tv)
    TextView select_play_tv;
    @BindView(R.id.progress_bar)
    LoadingBarView progressBar;
    Unbinder unbinder;
    GameCategoriesAdapter gameCategoriesAdapter;
    private ChoosingCatgoryViewModel mViewModel;

    /**
     * Filled by the observers. Both stay 0 until the view model posts values, and both are copied
     * into every intent that opens the game screen.
     */
    private int gameType, gameCounter;
    /**
     * Stays null until a category is clicked, because only onItemClick sets categoryName.
     */
    private String cateName;

    /**
     * Built once in settingObservers and reused, so a false errorMessage cancels the same toast
     * that a true one showed.
     */
    Toast t;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosing_category);

        // Must run before any bound view is touched, since the next line uses select_play_tv.
        unbinder = ButterKnife.bind(this);
        select_play_tv.setText(Settings.getLocal(LabelKeys.select_and_play,"Select and Play..."));
        // Order matters here. initiateViewModel creates the adapter that initiateRecyclerView
        // attaches, and it also starts the category request. LiveData keeps its latest value, so
        // observers registered afterwards still receive results that arrived first.
        initiateViewModel();
        initiateRecyclerView();
        settingObservers();

    }

    private void initiateViewModel(){
        // ViewModelProviders returns the same view model across configuration changes. The
        // repository and adapter are assigned again on each onCreate, so the view model is given
        // this activity's adapter.
        mViewModel = ViewModelProviders.of(ChoosingCategoryActivity.this).get(ChoosingCatgoryViewModel.class);
        mViewModel.choosingGameCategoryRepository = new ChoosingGameCategoryRepository();
        gameCategoriesAdapter = new GameCategoriesAdapter(ChoosingCategoryActivity.this,mViewModel);
        mViewModel.setGameCategoriesAdapter(gameCategoriesAdapter);
        mViewModel.getGameCategories(this);
    }
    private void settingObservers(){
        // The view model sends the game's maximum response time when the game type is 1, and the
        // number of questions per part otherwise.
        mViewModel.gameeCounter.observe(ChoosingCategoryActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                gameCounter = integer;
            }
        });

        mViewModel.gameTypeId.observe(ChoosingCategoryActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                gameType = integer;
            }
        });
        mViewModel.categoryName.observe(ChoosingCategoryActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                cateName = s;
            }
        });


        // onItemClick sets categoryName before clickedId, so cateName already holds the clicked
        // category when this runs. The locally added first entry has an empty id and takes the
        // else branch.
        mViewModel.clickedId.observe(ChoosingCategoryActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null && !s.equals(""))
                    makeRequest(s);
                else{
                    // No server request is made on this path, so the intent carries neither
                    // public_game_id nor a response object.
                    Intent intent = new Intent(ChoosingCategoryActivity.this, SingleGameActivity.class);
                    intent.putExtra("game_type", gameType);
                    intent.putExtra("counter", gameCounter);
                    intent.putExtra("cameFromTraining", false);
                    intent.putExtra("category",cateName);
                    startActivity(intent);
                    // finish removes this screen from the back stack, so leaving the game does not
                    // return to the list.
                    finish();
                }
            }
        });

        mViewModel.loading.observe(ChoosingCategoryActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // Only a non-null true shows the bar. Both false and null hide it.
                if (isLoading != null && isLoading)
                    progressBar.setVisibility(View.VISIBLE);
                else if (isLoading !=null )
                    progressBar.setVisibility(View.GONE);
                else
                    progressBar.setVisibility(View.GONE);
            }
        });

        t=Toast.makeText(ChoosingCategoryActivity.this,Settings.getLocal(LabelKeys.something_went_wrong_with_server_try_again,"Something went wrong with server try again"),Toast.LENGTH_SHORT);

        mViewModel.errorMessage.observe(ChoosingCategoryActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean message) {
                // Only a non-null true shows the toast. False and null both cancel it.
                if (message !=null && message)
                    t.show();
                else if (message !=null )
                    t.cancel();
                else
                    t.cancel();
            }
        });
    }

    private void initiateRecyclerView(){

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCategories.setAdapter(gameCategoriesAdapter);
        // Tells RecyclerView that adapter changes never resize the list itself, which lets it skip
        // a full layout pass.
        rvCategories.setHasFixedSize(true);
        rvCategories.setLayoutManager(linearLayoutManager);
    }

    /**
     * Starts a play of the chosen public game and hands its questions to the game screen.
     */
    void makeRequest(String public_game_id){
        Settings.getEmail(this);
        String token = UserData.getInstance().user.getAuthentication_token();
        // The start time is formatted in UTC with milliseconds, and the Z pattern writes the
        // offset as +0000. Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = df.format(new Date());
        SingleGameRequest singleGameRequest=new SingleGameRequest();
        GamePlay gamePlay=new GamePlay();
        gamePlay.setStarted_at(time);
        gamePlay.setPublic_game_id(public_game_id);
        singleGameRequest.setGame_play(gamePlay);

        // The request body is built before this check. Each retry from the dialog calls
        // makeRequest again, so each retry gets a fresh start time.
        if(!Utils.isNetworkAvailable(this)){
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setMessage(Settings.getLocal(LabelKeys.check_internet,getString(R.string.Check_Your_Internet)));
            // Try again reruns the whole method, including the network check, so a device that is
            // still offline gets a new dialog.
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, Settings.getLocal(LabelKeys.please_try_again,"Try again"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            makeRequest(public_game_id);
                        }
                    });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, Settings.getLocal(LabelKeys.close,"Close"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            // Back or an outside tap only dismisses the dialog and leaves the user on the list.
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            alertDialog.show();

        }else{
            SingleGameManager singleGameManager=new SingleGameManager();
            String urlHeader = Settings.getUrlHeader(this);
            singleGameManager.getGameQuestions(this,false,urlHeader,singleGameRequest,"",token).enqueue(new Callback<SingleGameResponse>() {
                @Override
                public void onResponse(Call<SingleGameResponse> call, Response<SingleGameResponse> response) {
                    // Success needs a 2xx or 3xx code and at least one question. For example, a
                    // 200 with an empty question list falls through to the "no questions" toast.
                    // On success the whole response body is passed on as the "object" extra.
                    if (response.code() >= 200 && response.code() < 400
                            && response.body().getQuestions()!=null && response.body().getQuestions().size()>0) {
                        Intent intent = new Intent(ChoosingCategoryActivity.this, SingleGameActivity.class);
                        intent.putExtra("public_game_id", public_game_id);
                        intent.putExtra("game_type", gameType);
                        intent.putExtra("counter", gameCounter);
                        intent.putExtra("cameFromTraining", false);
                        intent.putExtra("category",cateName);
                        intent.putExtra("object", response.body());
                        startActivity(intent);
                        finish();
                    }else{
                        Toast.makeText(getApplicationContext(), Settings.getLocal(LabelKeys.no_questions,"This category doesn't contain questions"),Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SingleGameResponse> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), Settings.getLocal(LabelKeys.something_went_wrong_with_server_try_again,"Something went wrong with server try again"),Toast.LENGTH_SHORT).show();
                }
            })
            ;
        }
    }

}
