/*
 * Shows a voting question with a star rating bar and submits the chosen rating through the
 * activity-scoped VotingViewModel. onCreateView reads the current voting value from viewModel, so
 * getBaseViewModel must have set that field first. A stored answer fills the bar and locks it.
 * Otherwise the user rates, the label mirrors the rating, and onClickVote posts it.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.VotingFragment;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VotingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class VotingRateFragment extends VotingFragment<VotingViewModel> {
    View view;
    @BindView(R.id.TV_question)
    TextView tvQuestion;
    @BindView(R.id.TV_Rating)
    TextView rateValue;
    @BindView(R.id.rtn_voting)
    RatingBar ratingBar;

    @Override
    public VotingViewModel getBaseViewModel() {
        // Scoping to the activity gives every fragment of that activity the same VotingViewModel,
        // so voting data loaded elsewhere is visible here.
        viewModel = ViewModelProviders.of(getActivity()).get(VotingViewModel.class);

        return  viewModel ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_voting_rating, container, false);

        ButterKnife.bind(this,view);
        tvQuestion.setText(viewModel.getVotingMutableLiveData().getValue().getQuestion());

        String vote=null;
        // Only the first stored answer counts; a null or empty answer list leaves vote null and
        // the bar editable.
        if(viewModel.getVotingMutableLiveData().getValue().getAnswers()!=null && !viewModel.getVotingMutableLiveData().getValue().getAnswers().isEmpty())
        vote = viewModel.getVotingMutableLiveData().getValue().getAnswers().get(0).getAnswer();
        if(vote!=null)
        {
            ratingBar.setClickable(false);
            ratingBar.setIsIndicator(true);
            // The stored answer must be a number string: "4" gives 4.0 stars. The listener is
            // attached below, so this value does not pass through it.
            ratingBar.setRating(Float.valueOf(vote));

        }

        ratingBar.setOnRatingBarChangeListener((RBar, rating, fromUser) ->
        {
            // Any rating change writes the value to the label, e.g. 3.5 becomes "3.5", and makes
            // the label fully opaque.
            rateValue.setText(String.valueOf(rating));
            rateValue.setAlpha(1);
        });
        return view;
    }

    @Override
    public void onClickVote() {
        // A rating of 0 means no star was chosen, so nothing is posted; 4.0 would post "4.0".
        if (ratingBar.getRating() == 0) {
            Toast.makeText(getContext(), Settings.getLocal(LabelKeys.rate_question, "Rate Question"), Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.postVote(String.valueOf(ratingBar.getRating()));
    }

    @Override
    protected void settingObservers() {
        super.settingObservers();
        // The old observer must be removed before the field is reassigned, or it would stay
        // registered with no reference left to remove it.
        viewModel.error.removeObserver(errorObserver);
        // errors are ignored on this screen
        errorObserver = e -> {};
        viewModel.error.observe(this, errorObserver);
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
