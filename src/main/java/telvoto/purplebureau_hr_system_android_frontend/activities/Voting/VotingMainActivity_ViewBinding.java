/*
 * Connects the vote button, the result button and the no-data text of VotingMainActivity to their
 * layout views, and clears them when unbound.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class VotingMainActivity_ViewBinding implements Unbinder {
  private VotingMainActivity target;

  public VotingMainActivity_ViewBinding(VotingMainActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public VotingMainActivity_ViewBinding(VotingMainActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or has another view
    // type.
    target.btnVote = Utils.findRequiredViewAsType(source, R.id.Btn_vote, "field 'btnVote'", Button.class);
    target.btnResult = Utils.findRequiredViewAsType(source, R.id.Btn_result, "field 'btnResult'", Button.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.TV_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    VotingMainActivity target = this.target;
    // Unbinding twice throws; target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVote = null;
    target.btnResult = null;
    target.tvNoData = null;
  }
}
