/*
 * Shows the results of a multiple-choice vote: a team vote heading, the question, and a vertical
 * list of per-answer statistics drawn by MCQResultAdapter. All data comes from the result LiveData
 * of the activity-scoped VotingViewModel. getBaseViewModel assigns that view model, and the
 * LiveData must already hold a value when onCreateView runs.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Adapter.MCQResultAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VotingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class VotingResultMCQFragment extends BaseFragment {
    VotingViewModel viewModel;
    View view;
    @BindView(R.id.TV_team_vote)
    TextView TV_team_vote;
    @BindView(R.id.TV_question)
    TextView question;
    @BindView(R.id.RC_items)
    RecyclerView RC_items;
    @Override
    public BaseViewModel getBaseViewModel() {
        // The activity scope makes this the same VotingViewModel instance that the other voting
        // fragments of the activity use.
        viewModel = ViewModelProviders.of(getActivity()).get(VotingViewModel.class);

        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_voting_result_mcq, container, false);

        ButterKnife.bind(this, view);
        TV_team_vote.setText(Settings.getLocal("voting", LabelKeys.voting_team_vote, "Team Vote"));
        // The question and statistics are read once from the current value; nothing here observes
        // the LiveData, so later changes do not refresh this screen.
        question.setText(viewModel.getVotingResultMutableLiveData().getValue().getQuestion());
        MCQResultAdapter adapter = new MCQResultAdapter(getContext(), viewModel.getVotingResultMutableLiveData().getValue().getAnswers_statistics());
        // A RecyclerView shows nothing without a layout manager; this one stacks the answer rows
        // vertically.
        RC_items.setLayoutManager(new LinearLayoutManager(getActivity()));
        RC_items.setAdapter(adapter);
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
