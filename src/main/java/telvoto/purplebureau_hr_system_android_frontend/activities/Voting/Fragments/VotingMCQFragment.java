/*
 * Single-choice voting screen that shows the question and the options in a vertical MCQAdapter
 * list. It passes the adapter the first earlier answer text, or null when there is none.
 * onClickVote posts the option text at the adapter's selected position through postVote, or shows
 * a localized toast when the position is -1. onCreateView reads the current Voting from viewModel,
 * so viewModel must be set before the view is created.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Adapter.MCQAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.VotingFragment;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VotingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class VotingMCQFragment extends VotingFragment<VotingViewModel> {
    View view;
    @BindView(R.id.lst_voting)
    RecyclerView recyclerView;
    @BindView(R.id.TV_question)
    TextView tvQuestion;

    MCQAdapter adapter;

    @Override
    public VotingViewModel getBaseViewModel() {
        // Activity-scoped, so this fragment shares one VotingViewModel with the activity's other
        // screens.
        viewModel = ViewModelProviders.of(getActivity()).get(VotingViewModel.class);

        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_voting_mcq, container, false);
        ButterKnife.bind(this, view);

        tvQuestion.setText(viewModel.getVotingMutableLiveData().getValue().getQuestion());
        // Reads the first prior answer, or none when the voting has not been answered yet.
        adapter = new MCQAdapter(viewModel.getVotingMutableLiveData().getValue().getMcq_options(),
                viewModel.getVotingMutableLiveData().getValue().getAnswers() == null || viewModel.getVotingMutableLiveData().getValue().getAnswers().isEmpty()
                        ? null : viewModel.getVotingMutableLiveData().getValue().getAnswers().get(0).getAnswer());
        // A RecyclerView shows no rows without a layout manager, so it is set before the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onClickVote() {
        // The selected position indexes getMcq_options directly, so the adapter's row order must
        // match that list.
        if (adapter.getSelectedPosition() == -1)
            Toast.makeText(getContext(), Settings.getLocal(LabelKeys.select_one_choice, "select one choice"), Toast.LENGTH_SHORT).show();
        else
            viewModel.postVote(String.valueOf(viewModel.getVotingMutableLiveData().getValue().getMcq_options().get(adapter.getSelectedPosition()).getOption()));
    }


    @Override
    protected void settingObservers() {
        super.settingObservers();
        viewModel.error.removeObserver(errorObserver);
        // Replaces the inherited error observer with one that does nothing, after removing the old
        // one.
        errorObserver = response -> {
        };
        viewModel.error.observe(this, errorObserver);
    }

    @NonNull
    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }
}
