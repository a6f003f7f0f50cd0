/*
 * Connects NewVotingMCQFragment's question text, radio group, options list and scroll view to
 * their views by id in the inflated layout, and clears them again on unbind. Every lookup is
 * required, so a layout without one of these ids fails while binding.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class NewVotingMCQFragment_ViewBinding implements Unbinder {
  private NewVotingMCQFragment target;

  public NewVotingMCQFragment_ViewBinding(NewVotingMCQFragment target, View source) {
    this.target = target;

    target.questionTv = Utils.findRequiredViewAsType(source, R.id.fragment_voting_mcq_question_tv, "field 'questionTv'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.fragment_voting_mcq_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_voting_mcq_recycler, "field 'recyclerView'", RecyclerView.class);
    target.fragment_voting_mcq_scroll_view = Utils.findRequiredViewAsType(source, R.id.fragment_voting_mcq_scroll_view, "field 'fragment_voting_mcq_scroll_view'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVotingMCQFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTv = null;
    target.radioGroup = null;
    target.recyclerView = null;
    target.fragment_voting_mcq_scroll_view = null;
  }
}
