/*
 * Shows the results of one vote, identified by the id passed in the intent. onCreate registers an
 * observer, then asks the ViewModel for the result. The observer uses VotingResultFragmentFactory
 * to build a fragment for the returned vote type and places it in the container. The retry
 * callback repeats the request only when an id is present.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.factory.VotingResultFragmentFactory;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.Voting;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VotingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class VotingResultActivity extends BSActivity {

    VotingViewModel votingViewModel;
    String id;

    /**
     * Replaces the container's fragment on each emission, so a retried request swaps in a new
     * result fragment.
     */
    Observer<Voting> observer = voting -> {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, VotingResultFragmentFactory.create(voting.getVote_type()));
        transaction.commit();
    };

    @Override
    public int getContentLayout() {
        return R.layout.activity_voting_result;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return () -> {
            // A null or empty id means no request is sent, so the retry does nothing.
            if(id != null && id.length() > 0){
                votingViewModel.getVotingResult(id);
            }
        };
    }

    @Override
    public BaseViewModel getViewModel() {
        // Keeps the ViewModel in votingViewModel so onCreate and the retry callback share one
        // instance.
        votingViewModel = new ViewModelProvider(this).get(VotingViewModel.class);
        return votingViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("voting", LabelKeys.voting_result, "Result"));
        // The observer is registered before the request, so the response is always handled.
        votingViewModel.getVotingResultMutableLiveData().observe(this, observer);

        // The id comes from the extra set by VotingMainActivity.onClickResult. Without it, no
        // result is loaded.
        id = getIntent().getStringExtra(IntentKeys.ID);
        if(id != null && id.length() > 0){
            votingViewModel.getVotingResult(id);
        }
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }
}
