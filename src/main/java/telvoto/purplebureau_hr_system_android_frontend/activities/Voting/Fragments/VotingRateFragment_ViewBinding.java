/*
 * Connects a VotingRateFragment to the views of an inflated layout by id, and later detaches them.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class VotingRateFragment_ViewBinding implements Unbinder {
  private VotingRateFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so the
   * layout must contain all three views.
   */
  public VotingRateFragment_ViewBinding(VotingRateFragment target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.TV_question, "field 'tvQuestion'", TextView.class);
    target.rateValue = Utils.findRequiredViewAsType(source, R.id.TV_Rating, "field 'rateValue'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rtn_voting, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    VotingRateFragment target = this.target;
    // A second unbind call throws because target was cleared on the first; nulling the fields
    // drops the fragment's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.rateValue = null;
    target.ratingBar = null;
  }
}
