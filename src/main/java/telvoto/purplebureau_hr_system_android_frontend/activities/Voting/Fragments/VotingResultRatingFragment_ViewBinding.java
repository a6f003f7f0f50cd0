/*
 * Connects a VotingResultRatingFragment to its five result views by id, and releases them on
 * unbind.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class VotingResultRatingFragment_ViewBinding implements Unbinder {
  private VotingResultRatingFragment target;

  /**
   * The lookups run in the order of the statements below, not in layout order; any id missing from
   * source, or any view of another type, makes the constructor throw.
   */
  public VotingResultRatingFragment_ViewBinding(VotingResultRatingFragment target, View source) {
    this.target = target;

    target.TV_team_vote = Utils.findRequiredViewAsType(source, R.id.TV_team_vote, "field 'TV_team_vote'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.TV_question, "field 'question'", TextView.class);
    target.txt_rate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txt_rate'", TextView.class);
    target.rate_bar = Utils.findRequiredViewAsType(source, R.id.RB_rating, "field 'rate_bar'", RatingBar.class);
    target.num_votes = Utils.findRequiredViewAsType(source, R.id.TV_num_votes, "field 'num_votes'", TextView.class);
  }

  @Override
  public void unbind() {
    VotingResultRatingFragment target = this.target;
    // Unbinding twice throws because target is already null; the five fields are then cleared so
    // the fragment no longer keeps the views alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TV_team_vote = null;
    target.question = null;
    target.txt_rate = null;
    target.rate_bar = null;
    target.num_votes = null;
  }
}
