/*
 * Shows one multiple-choice voting question and submits the user's choice. onCreateView binds the
 * views and then calls initVars, which reads the current Voting from the shared VotingViewModel
 * and indexes any earlier answers. When several options are allowed, a NewMCQAdapter list of check
 * boxes is shown; otherwise one RadioButton per option is built inside the RadioGroup. onClickVote
 * checks that something is chosen, wraps one Answer per chosen option text in a
 * VotingAnswerRequest and passes it to submitVoteAnswers. Because initVars reads viewModel,
 * viewModel must already be set when the view is created.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Adapter.NewMCQAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.VotingFragment;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.ViewUtils;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.Answer;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.McqQuestion;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.Voting;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.VotingAnswerRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.VotingVotingAnswer;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VotingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class NewVotingMCQFragment extends VotingFragment<VotingViewModel> {
    View view;
    @BindView(R.id.fragment_voting_mcq_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_voting_mcq_question_tv)
    TextView questionTv;
    @BindView(R.id.fragment_voting_mcq_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.fragment_voting_mcq_scroll_view)
    ScrollView fragment_voting_mcq_scroll_view;

    Voting votingObj;

    /**
     * Earlier answers keyed by answer text; it is shared with NewMCQAdapter to mark past choices.
     */
    HashMap<String, Answer> answersMap = new HashMap<>();
    /**
     * Maps option id to option, because each radio button takes its option's id as its view id.
     */
    HashMap<Integer, McqQuestion> multiSelectOptionsMap = new HashMap<>();

    NewMCQAdapter adapter;
    private boolean isAnsweredBefore = false;

    private boolean isMultipleSelectVote = false;
    ViewUtils viewUtils;

    @Override
    public VotingViewModel getBaseViewModel() {
        // Scoping to the activity gives every fragment of that activity the same VotingViewModel;
        // requireNonNull throws if the fragment is not attached.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) Objects.requireNonNull(getActivity())).get(VotingViewModel.class);

        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_voting_mcq, container, false);
        ButterKnife.bind(this, view);
        // Must run before the branch below, because it sets isMultipleSelectVote and
        // isAnsweredBefore.
        initVars();
        questionTv.setText((votingObj).getQuestion());
        if (isMultipleSelectVote) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new NewMCQAdapter(votingObj.getMcq_options(), answersMap, isAnsweredBefore);
            recyclerView.setAdapter(adapter);
        } else {
            fragment_voting_mcq_scroll_view.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
            buildRadioGroupItems(radioGroup, (votingObj).getMcq_options());
        }
        return view;
    }

    private void initVars() {
        viewUtils = new ViewUtils();
        votingObj = viewModel.getVotingMutableLiveData().getValue();
        isMultipleSelectVote = votingObj.getAllowMultipleOptions();
        // A null or empty answer list means no earlier vote; any answer at all makes the screen
        // read-only.
        if (votingObj.getAnswers() != null && !votingObj.getAnswers().isEmpty()) {
            for (Answer answer : votingObj.getAnswers()) {
                answersMap.put(answer.getAnswer(), answer);
            }
            isAnsweredBefore = true;
        } else {
            isAnsweredBefore = false;
        }
    }


    @SuppressLint("ResourceType")
    private void buildRadioGroupItems(RadioGroup radioGroup, ArrayList<McqQuestion> mcqOptions) {
        for (McqQuestion item :
                mcqOptions) {
            // Filling this map lets getCheckedRadioButtonId be turned back into its option in
            // getAnswers.
            multiSelectOptionsMap.put(item.getId(), item);
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setText(item.getOption());
            radioButton.setId(item.getId());
            viewUtils.changeRadioButtonColor(radioButton);
            // Sides get 8 and top and bottom get 64, both raw pixels rather than dp.
            float pixel = 8;
            radioButton.setPadding((int) pixel, 64, (int) pixel, 64);
            if (isAnsweredBefore) {
                // In single-choice mode only the first earlier answer counts; the button whose
                // text equals it is checked, and every button is made unclickable.
                final String previousSelectedOption = votingObj.getAnswers().get(0).getAnswer();
                if (previousSelectedOption.equals(item.getOption())) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
                radioButton.setClickable(false);
            }
            radioGroup.addView(radioButton);
        }
    }

    @Override
    public void onClickVote() {

        // On success the request carries answers for every chosen option; on failure nothing is
        // sent and a localized toast asks for a choice.
        if (validateAnswers()) {
            VotingAnswerRequest votingAnswerRequest = new VotingAnswerRequest();
            VotingVotingAnswer votingVotingAnswer = new VotingVotingAnswer();
            votingVotingAnswer.setAnswers(getAnswers());
            votingAnswerRequest.setVotingVotingAnswer(votingVotingAnswer);
            viewModel.submitVoteAnswers(votingObj.getId(), votingAnswerRequest);
        } else
            Toast.makeText(getContext(), Settings.getLocal("voting", LabelKeys.voting_select_one_choice, "select one choice"), Toast.LENGTH_SHORT).show();

    }

    /**
     * Example: ticking options "A" and "C" gives two Answers with those texts; in single-choice
     * mode exactly one Answer is built from the checked button.
     */
    private List<Answer> getAnswers() {
        List<Answer> answers = new ArrayList<>();
        if (isMultipleSelectVote) {
            for (McqQuestion mcqQuestion :
                    adapter.getSelectedOptions()) {
                Answer answer = new Answer();
                answer.setAnswer(mcqQuestion.getOption());
                answers.add(answer);
            }
        } else {
            Answer answer = new Answer();
            // Relies on validateAnswers having passed, since an unknown id would make get return
            // null.
            answer.setAnswer(multiSelectOptionsMap.get(radioGroup.getCheckedRadioButtonId()).getOption());
            answers.add(answer);
        }
        return answers;
    }

    private boolean validateAnswers() {
        if (isMultipleSelectVote) {
            return !adapter.getSelectedOptions().isEmpty();
        } else {
            // RadioGroup returns -1 when no button is checked.
            return radioGroup.getCheckedRadioButtonId() != -1;
        }
    }

    @Override
    protected void settingObservers() {
        super.settingObservers();
        viewModel.error.removeObserver(errorObserver);
        // Swaps the inherited error observer for one that ignores errors; the old one is removed
        // first so it stops firing.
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
