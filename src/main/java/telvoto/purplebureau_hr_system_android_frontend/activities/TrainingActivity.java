/*
 * Loads the user's trainings one page at a time through TrainingPresenter, which calls back into
 * this activity as its view. Each response is split into pending trainings (first attendee with
 * answer 0 and status 0) and history (every other complete record). Only the pending list is put
 * into the LoadMoreListView automatically, while the history radio button shows the other list.
 * Scrolling to the end asks for the next page while page is below total_pages, and later pages are
 * appended to both lists. Accepting, declining or reselecting the pending tab resets page to 1,
 * and the page-1 response clears both lists and rebuilds them. onDestroy clears the shared
 * CompositeDisposable that the presenter was given.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.TrainingListAdapter;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;
import telvoto.purplebureau_hr_system_android_frontend.models.TrainingList;
import telvoto.purplebureau_hr_system_android_frontend.models.TrainingResponse;
import telvoto.purplebureau_hr_system_android_frontend.training.TrainingInterfaceView;
import telvoto.purplebureau_hr_system_android_frontend.training.TrainingPresenter;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public class TrainingActivity extends AppCompatActivity implements TrainingInterfaceView {
    TextView txt_no_data,txt_header;
    RadioButton btn_training_list, btn_training_history;
    LoadMoreListView list_training;
    /**
     * Both lists grow across pages and are emptied only when a response arrives while page is 1 or
     * less.
     */
    List<TrainingList> trainingList, trainingHistory;
    TrainingPresenter trainingPresenter;
    private CompositeDisposable compositeDisposable;
    private AppProgressDialog dialog;
    String url;
    private RelativeLayout header;
    /**
     * page is the last page requested and total_pages comes from the latest response's pagination.
     * Both start at 1, so load-more does nothing until a response reports more pages.
     */
    private int page=1,total_pages=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        txt_header=(TextView) findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        txt_no_data = findViewById(R.id.txt_no_data);
        btn_training_list = findViewById(R.id.btn_training_list);
        btn_training_history = findViewById(R.id.btn_training_history);
        list_training = findViewById(R.id.list_training);
        header = findViewById(R.id.header);
        trainingList = new ArrayList<>();
        trainingHistory = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
        // The presenter receives this activity as its view and the same CompositeDisposable that
        // onDestroy clears.
        trainingPresenter = new TrainingPresenter(this, compositeDisposable, this);
        list_training.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With total_pages 3, scrolling requests page 2 and then page 3. After that, page
                // 3 is not below 3, so the listener just ends the loading state.
                if(page < total_pages) {
                    if (!Utils.isNetworkAvailable(TrainingActivity.this)) {
                        Toast.makeText(TrainingActivity.this, Settings.getLocal("training", LabelKeys.training_check_internet, getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();
                        // onLoadMoreComplete is called on every path that sends no request, so the
                        // list leaves its loading state and can fire again.
                        list_training.onLoadMoreComplete();
                    } else {
                        page = page + 1;
                        // This is the only request that passes true as the last argument; every
                        // other request passes false.
                        trainingPresenter.getTraining(TrainingActivity.this,"" + page,null,true);
                    }
                }else{
                    list_training.onLoadMoreComplete();
                }
            }
        });
            // Each label uses the localized text for its key under "training" and falls back to
            // the English default given here.
            txt_header.setText(Settings.getLocal("training", LabelKeys.training_training, "Training"));
            txt_no_data.setText(Settings.getLocal("training", LabelKeys.training_no_training_available, "No Training Available"));
            url = Settings.getUrlHeader(this);
            btn_training_list.setText(Settings.getLocal("training", LabelKeys.training_training_list, "Training List"));
            btn_training_history.setText(Settings.getLocal("training", LabelKeys.training_training_history, "Training History"));
        btn_training_list.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the change to checked acts; a callback with false is ignored.
                if (b == true) {
                    btn_training_list();
                }
            }
        });
        btn_training_history.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    btn_training_history();
                }
            }
        });
        // Colors are applied before the first request. Without a network only a toast is shown,
        // and the lists stay empty until a later reload.
        changeColor();
        if (!Utils.isNetworkAvailable(TrainingActivity.this)) {
            Toast.makeText(TrainingActivity.this, Settings.getLocal("training", LabelKeys.training_check_internet, "Please check your internet connection"), Toast.LENGTH_LONG).show();
        } else {
            trainingPresenter.getTraining(TrainingActivity.this, "" + page, null, false);
        }
    }


    /**
     * Builds a new adapter over the history list each time this button is checked, replacing
     * whatever adapter the list had. An empty history shows the no-data text instead.
     */
    void btn_training_history() {
        if (trainingHistory.size() > 0) {
            txt_no_data.setVisibility(View.GONE);
            list_training.setVisibility(View.VISIBLE);
            TrainingListAdapter adapter = new TrainingListAdapter(TrainingActivity.this, trainingHistory, trainingPresenter);
            list_training.setAdapter(adapter);

        } else {
            txt_no_data.setVisibility(View.VISIBLE);
            list_training.setVisibility(View.GONE);
        }
    }
    @Override
    public void onTrainingLoaded(final TrainingResponse trainingResponse,boolean loadMore) {
        try {
           List<TrainingList> data = trainingResponse.getData();
            try{
                // Ends the load-more state whatever the response holds, and ignores any exception
                // this throws.
                list_training.onLoadMoreComplete();
            }catch(Exception e){}
            try{
                // If the meta, the pagination or a numeric total_pages is missing, the previous
                // total_pages stays. A value of "4" allows load-more up to page 4.
                total_pages=Integer.parseInt(trainingResponse.getMeta().getPagination().getTotal_pages());
            }catch(Exception e){}

            // A page-1 response replaces both lists; a response for a later page is appended to
            // them.
            if(page<=1) {
                trainingList.clear();
                trainingHistory.clear();
            }
            // A null or empty data list shows the no-data text.
            if (data != null) {
                if (data.size() > 0) {
                    txt_no_data.setVisibility(View.GONE);
                    list_training.setVisibility(View.VISIBLE);
                    // Unanswered trainings with status 0 are pending; everything else goes to history
                    for (TrainingList training:data) {
                        // Only the first attendee is examined. A training whose attendee list is
                        // null or empty, or whose first attendee, answer or status is null, goes
                        // into neither list.
                        if (training.getTrainingAttendees() != null && !training.getTrainingAttendees().isEmpty()) {
                            if(training.getTrainingAttendees().get(0)!=null) {
                                if (training.getTrainingAttendees().get(0).getAnsware() != null) {
                                    if (training.getTrainingAttendees().get(0).getAttendeeStatus() != null) {
                                        // An attendee with answer 0 and status 0 is pending. An
                                        // attendee with answer 1 and status 0, or answer 0 and
                                        // status 2, goes to history.
                                        if ((training.getTrainingAttendees().get(0).getAnsware() == 0) && (training.getTrainingAttendees().get(0).getAttendeeStatus() == 0)) {
                                            trainingList.add(training);
                                        } else {
                                            Log.e("trainingHistory", "trainingHistory" + trainingHistory.size());
                                            trainingHistory.add(training);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The adapter is rebuilt over the whole accumulated pending list after each
                    // page, not only over the new items.
                    if (trainingList.size() > 0) {
                        txt_no_data.setVisibility(View.GONE);
                        list_training.setVisibility(View.VISIBLE);
                        TrainingListAdapter adapter = new TrainingListAdapter(TrainingActivity.this, trainingList, trainingPresenter);
                        list_training.setAdapter(adapter);
                        // If this button was not already checked, its listener runs
                        // btn_training_list. That rebuilds the adapter and requests page 1 again.
                        btn_training_list.setChecked(true);

                    } else {
                        // With no pending trainings the no-data text is shown, even when this page
                        // filled the history, because the history list is shown only from its own
                        // button.
                        txt_no_data.setVisibility(View.VISIBLE);
                        list_training.setVisibility(View.GONE);
                    }

                } else {
                    txt_no_data.setVisibility(View.VISIBLE);
                    list_training.setVisibility(View.GONE);
                }
            } else {
                txt_no_data.setVisibility(View.VISIBLE);
                list_training.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while processing the response shows the check-internet message.
            Toast.makeText(TrainingActivity.this, Settings.getLocal("training", LabelKeys.training_check_internet, "Please check your internet connection"), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
    @Override
    public void hideLoadingAnimation() {
        try {
            // If no dialog has been shown yet, dialog is null; the NullPointerException is caught
            // and ignored.
            dialog.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void showErrorMessage(String msg) {
        Toast.makeText(TrainingActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingAnimation(Disposable d) {
        // The Disposable is not kept. The new dialog replaces the stored reference, and
        // hideLoadingAnimation dismisses that one.
        dialog = AppProgressDialog.show(this, null, null, false, false);
    }

    @Override
    public void onAccept(TrainingList trainingList) {
        // The accepted training itself is not used. Going back to page 1 makes the next response
        // clear both lists, so the answered training is sorted again from fresh data.
        page=1;
        if (!Utils.isNetworkAvailable(TrainingActivity.this)) {
            Toast.makeText(TrainingActivity.this, Settings.getLocal("training", LabelKeys.training_check_internet, "Please check your internet connection"), Toast.LENGTH_LONG).show();
        } else {
            trainingPresenter.getTraining(TrainingActivity.this,"" + page,null,false);
        }
    }

    @Override
    public void onDecline(TrainingList trainingList) {
        // Same reload as onAccept: back to page 1 so the lists are rebuilt from a fresh first
        // page.
        page=1;
        if (!Utils.isNetworkAvailable(TrainingActivity.this)) {
            Toast.makeText(TrainingActivity.this, Settings.getLocal("training", LabelKeys.training_check_internet, "Please check your internet connection"), Toast.LENGTH_LONG).show();
        } else {
            trainingPresenter.getTraining(TrainingActivity.this,"" + page,null,false);
        }
    }
    private void changeColor() {
        // The LEONI check comes first, and a match on the build type skips reading the domain
        // preference.
        if (constants.type == constants.TYPE.LEONI || Settings.getFromPreference(getApplicationContext(), "domain").equals("leoni")) {
            txt_header.setTextColor(ContextCompat.getColor(this, R.color.leoni_blue));
            txt_no_data.setTextColor(ContextCompat.getColor(this, R.color.leoni_blue));
            btn_training_list.setBackgroundResource(R.drawable.tabs_selector_leoni);
            btn_training_list.setTextColor(getResources().getColorStateList(R.color.tabs_selector_leoni_txt));
            btn_training_history.setBackgroundResource(R.drawable.tabs_selector_leoni);
            btn_training_history.setTextColor(getResources().getColorStateList(R.color.tabs_selector_leoni_txt));
        } else if (constants.type == constants.TYPE.PURPLE || Settings.getFromPreference(getApplicationContext(), "domain").equals("purple")) {
            txt_header.setTextColor(ContextCompat.getColor(this, R.color.Purple));
            txt_no_data.setTextColor(ContextCompat.getColor(this, R.color.Purple));
            btn_training_list.setBackgroundResource(R.drawable.tabs_selector);
            btn_training_list.setTextColor(getResources().getColorStateList(R.color.tabs_selector_txt));
            btn_training_history.setBackgroundResource(R.drawable.tabs_selector);
            btn_training_history.setTextColor(getResources().getColorStateList(R.color.tabs_selector_txt));
        }
        // These appearance colors are applied after the branch above. setBackgroundColor replaces
        // the selector backgrounds and setTextColor with an int replaces the color state lists, so
        // from that branch only the txt_no_data color remains.
        header.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
        txt_header.setTextColor(Color.parseColor(Settings.getApperance().getMobileHeaderTextColor()));
        btn_training_list.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
        btn_training_list.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));
        btn_training_history.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
        btn_training_history.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));
    }
    /**
     * Acts only when there are pending trainings. Besides showing them, it requests page 1 again
     * as a fresh load.
     */
    void btn_training_list() {
        // Does nothing when there are no pending trainings, so checking the tab then leaves the
        // current view as it is.
        if (trainingList.size() > 0) {
            txt_no_data.setVisibility(View.GONE);
            list_training.setVisibility(View.VISIBLE);
            TrainingListAdapter adapter = new TrainingListAdapter(TrainingActivity.this, trainingList, trainingPresenter);
            list_training.setAdapter(adapter);
            if (!Utils.isNetworkAvailable(TrainingActivity.this)) {
                Toast.makeText(TrainingActivity.this, Settings.getLocal("training", LabelKeys.training_check_internet, "Please check your internet connection"), Toast.LENGTH_LONG).show();
            } else {
                // Resetting to page 1 makes the response clear both lists before they are
                // refilled.
                page = 1;
                trainingPresenter.getTraining(TrainingActivity.this,"" + page,null,false);
            }

        }
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            // clear disposes every subscription added through the presenter and leaves the
            // container usable; it runs before super.onDestroy.
            compositeDisposable.clear();
        }
        super.onDestroy();
    }
}
