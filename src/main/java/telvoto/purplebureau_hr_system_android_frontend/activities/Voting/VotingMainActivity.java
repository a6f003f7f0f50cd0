/*
 * Shows the active voting question. onCreate requests it from the ViewModel, and settingObservers
 * wires three LiveData streams: the question, the post result and post errors. When a question
 * arrives, VotingFragmentFactory builds a fragment for its vote type and places it in the
 * container. The Vote button then hands off to that fragment, which does the actual posting. The
 * Result button opens VotingResultActivity with the question's id.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.factory.VotingFragmentFactory;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.Voting;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VotingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class VotingMainActivity extends BSActivity<VotingViewModel> {

    /**
     * Null until the question observer runs with a non-null voting; onClickVote uses it directly.
     */
    VotingFragment<VotingViewModel> fragment;

    @BindView(R.id.Btn_vote)
    Button btnVote;
    @BindView(R.id.Btn_result)
    Button btnResult;
    @BindView(R.id.TV_no_data)
    TextView tvNoData;

    /**
     * A null voting shows only the no-data text. Otherwise the Vote button is shown, and the
     * Result button appears only when show_answer_to_employees is true. The fragment is swapped
     * for one matching the vote type.
     */
    Observer<Voting> observer = voting -> {
        if(voting == null ){
            tvNoData.setVisibility(View.VISIBLE);
        }else{
            tvNoData.setVisibility(View.GONE);
            btnVote.setVisibility(View.VISIBLE);

            if(voting.getShow_answer_to_employees()){
                btnResult.setVisibility(View.VISIBLE);
            }
            fragment = VotingFragmentFactory.create(voting.getVote_type());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commit();

            // Non-null answers mean the employee has already voted. The button is disabled and
            // dimmed, and the fragment receives YesNoVotingHasAnswers=true in its arguments.
            if(voting.getAnswers() != null){
                btnVote.setEnabled(false);

                Bundle bundle = new Bundle();
                bundle.putBoolean("YesNoVotingHasAnswers", true);
                fragment.setArguments(bundle);

                btnVote.setAlpha(0.5f);
            }
        }
    };

    Observer<Pair<String , Boolean>> postObserver = pair -> {
        // second is the success flag: true shows the localized success message and locks the
        // button, false shows first as the message text.
        if (pair.second)
        {
            ErrorView.show(findViewById(R.id.container), Settings.getLocal("voting", LabelKeys.voting_voted_sucessfully, "voted successfully"), null);
            btnVote.setEnabled(false);
            btnVote.setAlpha(0.5f);
        }else{
            ErrorView.show(findViewById(R.id.container), pair.first , null);
        }
    };

    @Override
    public int getContentLayout() {
        return R.layout.activity_voting_main;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // The retry reloads the active question, which passes through the question observer again.
        return () -> onClickTryAgain();
    }

    @Override
    public VotingViewModel getViewModel() {
        // Assigns the inherited viewModel field, which onCreate and settingObservers then use.
        viewModel = ViewModelProviders.of(this).get(VotingViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("voting", LabelKeys.voting_voting, "Voting"));
        btnVote.setText(Settings.getLocal("voting", LabelKeys.voting_vote, "Vote"));
        btnResult.setText(Settings.getLocal("voting", LabelKeys.voting_result, "Result"));
        tvNoData.setText(Settings.getLocal("voting", LabelKeys.voting_no_data, "No data"));

        // The result arrives through the voting observer registered in settingObservers.
        viewModel.getActiveQuestion();

        btnVote.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickVote();
            }
        });

        btnResult.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickResult();
            }
        });

    }

    @Override
    public void settingObservers() {
        super.settingObservers();
        viewModel.getVotingMutableLiveData().observe(this, observer);
        viewModel.getIsPostMutableLiveData().observe(this, postObserver);
        // A post error is shown with a retry that calls onClickVote again, which makes the
        // fragment resend its vote.
        viewModel.getErrorPostMutableLiveData().observe(this, throwable -> ErrorView.show(this, frameLayout, throwable, () -> onClickVote()));
    }

    public void onClickVote(){
        // Delegates to the fragment built for the current vote type.
        fragment.onClickVote();
    }

    public void onClickResult(){
        Intent intent = new Intent(this, VotingResultActivity.class);
        // Reads the id from the question currently held in LiveData. The Result button only
        // becomes visible after a non-null question has been received.
        intent.putExtra(IntentKeys.ID, viewModel.getVotingMutableLiveData().getValue().getId());
        startActivity(intent);
    }

    private void onClickTryAgain(){
        viewModel.getActiveQuestion();
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // The stored theme value decides which home screen class Settings returns.
        int homePageTheme = Settings.getIntFromPreference(this, "HOME_PAGE_THEME_KEY");

        // When this activity is the only one in its task, Back opens the home screen rather than
        // leaving the app.
        if (isTaskRoot()) {
            startActivity(new Intent(getApplicationContext(), Settings.getHomeClass(homePageTheme)));
            finish();
        }else{
            super.onBackPressed();
        }
    }
}
