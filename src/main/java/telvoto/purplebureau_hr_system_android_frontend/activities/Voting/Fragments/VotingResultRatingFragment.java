/*
 * Shows the results of a star-rating vote: the heading, the question, the average rating as text
 * and as a filled rating bar, and the number of votes. onCreateView reads everything once from the
 * result LiveData of the activity-scoped VotingViewModel that getBaseViewModel assigns. That value
 * must be set before the view is created, because getValue() is dereferenced directly each time.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VotingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class VotingResultRatingFragment extends BaseFragment {

    View view;
    VotingViewModel viewModel;
    @BindView(R.id.TV_team_vote)
    TextView TV_team_vote ;
    @BindView(R.id.TV_question)
    TextView question;
    @BindView(R.id.TV_num_votes)
    TextView num_votes;
    @BindView(R.id.txt_rate)
    TextView txt_rate;
    @BindView(R.id.RB_rating)
    RatingBar rate_bar ;
    @Override
    public BaseViewModel getBaseViewModel() {
        // Activity scope shares one VotingViewModel with the other voting fragments, so results
        // loaded earlier are available here.
        viewModel = ViewModelProviders.of(getActivity()).get(VotingViewModel.class);
        return viewModel ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_voting_result_rating, container, false);

        ButterKnife.bind(this,view);
        TV_team_vote.setText(Settings.getLocal("voting", LabelKeys.voting_team_vote, "Team Vote"));
        question.setText(viewModel.getVotingResultMutableLiveData().getValue().getQuestion());
        // stars_avg goes to the label as the raw string, while the bar gets it parsed: "3.7" shows
        // the text 3.7 and 3.7 stars. A null average leaves the bar at 0.
        txt_rate.setText(viewModel.getVotingResultMutableLiveData().getValue().getStars_avg());
        rate_bar.setRating(viewModel.getVotingResultMutableLiveData().getValue().getStars_avg()!=null ?
                Float.parseFloat(viewModel.getVotingResultMutableLiveData().getValue().getStars_avg()): 0);
        // The count and the localized vote word are joined with a space, e.g. a count of 12 gives
        // "12" followed by that word.
        num_votes.setText(String.format("%s %s",
                viewModel.getVotingResultMutableLiveData().getValue().getAnswers_count(),
                Settings.getLocal("voting", LabelKeys.voting_vote, "Vote")));

        return view;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }
}
