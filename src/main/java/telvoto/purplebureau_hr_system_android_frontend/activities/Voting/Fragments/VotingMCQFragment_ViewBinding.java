/*
 * Connects VotingMCQFragment's question text and options list to their views by id, and sets both
 * back to null on unbind. Each lookup is required, so a missing id fails while binding, and
 * calling unbind a second time throws.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class VotingMCQFragment_ViewBinding implements Unbinder {
  private VotingMCQFragment target;

  public VotingMCQFragment_ViewBinding(VotingMCQFragment target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.TV_question, "field 'tvQuestion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lst_voting, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VotingMCQFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.recyclerView = null;
  }
}
