/*
 * Shows a training's materials as a horizontally scrolling row of slides and offers a quiz once
 * the last slide is reached. onCreate binds the views, asks the presenter for the materials of the
 * "training_id" extra, and the result comes back through
 * setTrainingMaterialsDataToRecyclerAdapter, which either installs the adapter or closes the
 * screen. Whenever scrolling comes to rest, the slide counter and the quiz button's visibility are
 * recomputed from the first visible position. Accepting the quiz popup starts SingleGameActivity
 * and carries over the category and training extras this screen received.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeBaseActivity;

import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.SingleGameActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.adapters.mltiViewsAdapter.MultiTrainingModulesAdapter;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.training_modules.MultiTrainingContractor;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.training_modules.MultiTrainingModulesPresenter;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.TrainingMaterialsResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.Helpers;

public class MultiTrainingModulesActivity extends YouTubeBaseActivity implements MultiTrainingModulesAdapter.OnRecyclerOperations, MultiTrainingContractor.MultiTrainingInterfaceView {

    @BindView(R.id.multiTrainingRecyclerView)
    RecyclerView multiTrainingRecyclerView;


    /**
     * Holds the 1-based slide position as "current/total", for example "3/10".
     */
    @BindView(R.id.trainingSlidNumber)
    TextView trainingSlidNumber;

    /**
     * Starts in whatever state the layout gives it; the scroll listener switches it between
     * VISIBLE and GONE.
     */
    @BindView(R.id.gotoQuestButton)
    Button gotoQuestButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_training_modules);

        // Must follow setContentView, because the bound views are looked up in the layout inflated
        // there; before this call the @BindView fields are null.
        ButterKnife.bind(this);

        // The presenter exists only as this local variable and is given this activity as its view.
        MultiTrainingModulesPresenter presenter = new MultiTrainingModulesPresenter(this);


        Bundle extras = getIntent().getExtras();
        // Without extras no request is made, so the list never gets an adapter.
        if (extras != null) {
            presenter.onTrainingMaterialsCallData(extras.getInt("training_id"), 1, 10);
        }
        // Not reversed, so position 0 is the leftmost slide.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        multiTrainingRecyclerView.setLayoutManager(linearLayoutManager);
        multiTrainingRecyclerView.setItemAnimator(new DefaultItemAnimator());

        multiTrainingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The counter is updated only once scrolling settles, so it reflects the slide
                // that came to rest rather than each intermediate frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The position is 0-based, hence the +1: first visible position 2 in a 5-item
                    // list gives "3/5", and because 3 is not 5 the button stays hidden.
                    String numbers = getCurrentItem() + 1 + "/" + recyclerView.getAdapter().getItemCount();
                    trainingSlidNumber.setText(numbers);

                    // the quiz button only shows on the last slide
                    if ((getCurrentItem()+1) == recyclerView.getAdapter().getItemCount())
                        gotoQuestButton.setVisibility(View.VISIBLE);
                    else
                        gotoQuestButton.setVisibility(View.GONE);
                }
            }
        });

        gotoQuestButton.setOnClickListener(view ->


                Helpers.showCustomPopup(this, Settings.getLocal(LabelKeys.yes, "Yes"),
                        Settings.getLocal(LabelKeys.no, "No"), Settings.getLocal(LabelKeys.do_you_want_to_continue_quiz, "Do you want to start Quiz?"), true
                        , false, new Helpers.OnClick() {
                            @Override
                            public void onAccept() {
                                // Uses the extras captured in onCreate; when they were null the
                                // game starts with no extras at all.
                                Intent intent = new Intent(MultiTrainingModulesActivity.this, SingleGameActivity.class);
                                if (extras != null) {
                                    intent.putExtra("category_title", extras.getString("category_title"));
                                    intent.putExtra("training_title", extras.getString("training_title"));
                                    intent.putExtra("category_id", extras.getString("category_id"));
                                    intent.putExtra("cameFromTraining", true);
                                }
                                startActivity(intent);
                            }

                            @Override
                            public void onReject() {
                            }
                        }));
    }

    /**
     * The cast depends on the LinearLayoutManager installed in onCreate, and requireNonNull throws
     * if no layout manager is set; findFirstVisibleItemPosition returns RecyclerView.NO_POSITION
     * (-1) when no item is visible.
     */
    private int getCurrentItem() {
        return ((LinearLayoutManager) Objects.requireNonNull(multiTrainingRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
    }

    @Override
    public void onItemPositionChanged(int position, int listSize) {
        // Unlike the scroll listener, no +1 is added here, so the adapter is expected to report
        // the number to display.
        String count = position + "/" + listSize;
        trainingSlidNumber.setText(count);
    }

    @Override
    public void setTrainingMaterialsDataToRecyclerAdapter(TrainingMaterialsResponseModel trainingMaterialsResponseModel, Throwable throwable) {
        // On error a toast is shown and the screen closes. An empty result shows a toast and
        // closes the screen.
        if (throwable == null) {
            if (trainingMaterialsResponseModel.getData().size() != 0) {
                // The adapter gets this activity as its OnRecyclerOperations listener, which is
                // how onItemPositionChanged gets called.
                MultiTrainingModulesAdapter adapter = new MultiTrainingModulesAdapter(this, trainingMaterialsResponseModel.getData());
                multiTrainingRecyclerView.setAdapter(adapter);
            } else {
                Toast.makeText(this, "there are not questions", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, "Could not load training materials", Toast.LENGTH_SHORT).show();
            finish();
        }


    }

}
