/*
 * Shows a yes/no vote question from the shared VotingViewModel, lets the user highlight one of two
 * answers, and posts the choice. onCreateView inflates and binds the views, then reads the
 * question and any stored answer from the view model's live data. A stored answer locks the answer
 * widgets and replays the matching highlight. Taps on the two layouts call onClickYes or
 * onClickNo, which restyle both sides and record the selection. onClickVote turns that selection
 * into "yes" or "no" for postVote. onCreateView reads viewModel directly, so it must already be
 * set, as getBaseViewModel does.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Voting.VotingFragment;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VotingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class VotingTrueFalseFragment extends VotingFragment<VotingViewModel> {

    @BindView(R.id.TV_question)
    TextView tvQuestion;
    @BindView(R.id.IM_true)
    ImageView imTrue;
    @BindView(R.id.IM_false)
    ImageView imFalse;
    @BindView(R.id.Btn_yes)
    TextView btnYes;
    @BindView(R.id.Btn_no)
    TextView btnNo;
    /**
     * Null until a side is picked by the user or by a replayed stored answer; true means yes and
     * false means no. onClickVote refuses to post while it is null.
     */
    Boolean selection = null;
    @BindView(R.id.CS_true)
    RelativeLayout trueLayout;
    @BindView(R.id.CS_false)
    RelativeLayout falseLayout;
    /**
     * Text of the first stored answer, if there is one; a non-null value makes onCreateView call
     * disableVoting.
     */
    String voteAnswer = null;
    View view;


    @Override
    public VotingViewModel getBaseViewModel() {
        // Scoping to the activity gives every fragment of that activity the same VotingViewModel
        // instance, so they all see the same voting data.
        viewModel = ViewModelProviders.of(getActivity()).get(VotingViewModel.class);
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_voting_yes_no, container, false);
        ButterKnife.bind(this, view);
        // The live data's value is dereferenced without a check, so the voting must already be
        // loaded before this view is created.
        tvQuestion.setText(viewModel.getVotingMutableLiveData().getValue().getQuestion());

        // Only the first answer is read; a null or empty list leaves voteAnswer null and the
        // answers selectable.
        if (viewModel.getVotingMutableLiveData().getValue().getAnswers() != null
                && !viewModel.getVotingMutableLiveData().getValue().getAnswers().isEmpty()) {
            voteAnswer = viewModel.getVotingMutableLiveData().getValue().getAnswers().get(0).getAnswer();
        }

        if (voteAnswer != null) {
            disableVoting();
        }

        // This argument only toggles the two layouts that carry the click handlers; disableVoting
        // changes the images and labels, not these layouts.
        if(getArguments() != null){
            if(getArguments().getBoolean("YesNoVotingHasAnswers")){
                falseLayout.setEnabled(false);
                trueLayout.setEnabled(false);
            }else{
                falseLayout.setEnabled(true);
                trueLayout.setEnabled(true);        }
        }

        return view;
    }

    /**
     * Turns off clicks on the images and labels, then restores the stored answer's highlight. Any
     * text other than "yes" (ignoring case), for example "No" or "maybe", is shown as no.
     */
    private void disableVoting() {
        imTrue.setClickable(false);
        imFalse.setClickable(false);
        btnNo.setClickable(false);
        btnYes.setClickable(false);
        if (voteAnswer.equalsIgnoreCase("yes")) {
            onClickYes();
        } else {
            onClickNo();
        }
    }

    /**
     * Highlights yes and greys out no on both the image and the label, then records true.
     * disableVoting also calls this directly to show a stored answer.
     */
    @OnClick(R.id.CS_true)
    public void onClickYes() {

        imTrue.setImageResource(R.drawable.voting_image_selected_true);
        imFalse.setImageResource(R.drawable.voting_image_unselected_false);
        btnYes.setTextColor(Color.parseColor("#389035"));
        btnNo.setTextColor(Color.parseColor("#7F7F7F"));
        this.selection = true;

    }

    /**
     * Mirror of onClickYes: highlights no, greys out yes, and records false.
     */
    @OnClick(R.id.CS_false)
    public void onClickNo() {
        imTrue.setImageResource(R.drawable.voting_image_unselected_true);
        imFalse.setImageResource(R.drawable.voting_image_selected_false);
        btnYes.setTextColor(Color.parseColor("#7F7F7F"));
        btnNo.setTextColor(Color.parseColor("#C91144"));
        this.selection = false;
    }


    @Override
    public void onClickVote() {
        // With no selection a localized prompt is shown and nothing is posted.
        if (selection == null) {
            Toast.makeText(getContext(), Settings.getLocal("voting", LabelKeys.voting_select_one_choice
                    , "Please, Select an Answer"), Toast.LENGTH_SHORT).show();
            return;
        }

        // The local variable shadows the field. For example, selection false posts "no" and
        // selection true posts "yes".
        String voteAnswer = Boolean.FALSE.equals(selection) ? "no" : "yes";
        viewModel.postVote(voteAnswer);
        // Both answer layouts are disabled right after posting, so the choice cannot be changed on
        // this screen.
        falseLayout.setEnabled(false);
        trueLayout.setEnabled(false);

    }


    @Override
    protected void settingObservers() {
        super.settingObservers();
        // Detaches whatever errorObserver currently holds before reassigning it, so the earlier
        // observer does not stay registered next to the new one. The new observer only writes a
        // debug log.
        viewModel.error.removeObserver(errorObserver);
        errorObserver = errorData -> {
            Log.d(getClass().getSimpleName(), toString());
        };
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
