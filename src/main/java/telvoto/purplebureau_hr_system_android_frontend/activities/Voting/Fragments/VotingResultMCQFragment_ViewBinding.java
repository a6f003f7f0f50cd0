/*
 * Connects a VotingResultMCQFragment to its heading, question and list views by id, and releases
 * them on unbind.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class VotingResultMCQFragment_ViewBinding implements Unbinder {
  private VotingResultMCQFragment target;

  /**
   * Each required lookup throws if the id is absent from source or the view is not of the stated
   * type.
   */
  public VotingResultMCQFragment_ViewBinding(VotingResultMCQFragment target, View source) {
    this.target = target;

    target.TV_team_vote = Utils.findRequiredViewAsType(source, R.id.TV_team_vote, "field 'TV_team_vote'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.TV_question, "field 'question'", TextView.class);
    target.RC_items = Utils.findRequiredViewAsType(source, R.id.RC_items, "field 'RC_items'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VotingResultMCQFragment target = this.target;
    // Clearing target first makes a repeat call throw instead of passing silently; the fields are
    // then nulled so the fragment holds no views of an old layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TV_team_vote = null;
    target.question = null;
    target.RC_items = null;
  }
}
