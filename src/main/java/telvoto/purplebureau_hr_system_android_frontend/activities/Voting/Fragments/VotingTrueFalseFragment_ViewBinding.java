/*
 * Connects VotingTrueFalseFragment's view fields to views found by resource id and routes clicks
 * on the two answer layouts to onClickYes and onClickNo. The constructor fails if any required
 * view is missing or has the wrong type. It keeps the two clicked views so unbind can detach their
 * listeners. unbind clears every field and may run only once per binding.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class VotingTrueFalseFragment_ViewBinding implements Unbinder {
  private VotingTrueFalseFragment target;

  /**
   * Held only so unbind can remove the click listeners it set on these views.
   */
  private View trueLayoutView;
  private View falseLayoutView;

  public VotingTrueFalseFragment_ViewBinding(final VotingTrueFalseFragment target, View source) {
    this.target = target;

    View view;
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.Btn_yes, "field 'btnYes'", TextView.class);
    target.imTrue = Utils.findRequiredViewAsType(source, R.id.IM_true, "field 'imTrue'", ImageView.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.Btn_no, "field 'btnNo'", TextView.class);
    target.imFalse = Utils.findRequiredViewAsType(source, R.id.IM_false, "field 'imFalse'", ImageView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.TV_question, "field 'tvQuestion'", TextView.class);
    // The same view becomes both the trueLayout field and the click target for onClickYes.
    view = Utils.findRequiredView(source, R.id.CS_true, "field 'trueLayout' and method 'onClickYes'");
    target.trueLayout = Utils.castView(view, R.id.CS_true, "field 'trueLayout'", RelativeLayout.class);
    this.trueLayoutView = view;
    // DebouncingOnClickListener passes clicks to doClick and drops repeats that come in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.CS_false, "field 'falseLayout' and method 'onClickNo'");
    target.falseLayout = Utils.castView(view, R.id.CS_false, "field 'falseLayout'", RelativeLayout.class);
    this.falseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNo();
      }
    });
  }

  @Override
  public void unbind() {
    VotingTrueFalseFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.imTrue = null;
    target.btnNo = null;
    target.imFalse = null;
    target.tvQuestion = null;
    target.trueLayout = null;
    target.falseLayout = null;

    // Listeners are removed so the views no longer refer to the fragment through these anonymous
    // classes.
    this.trueLayoutView.setOnClickListener(null);
    this.trueLayoutView = null;
    this.falseLayoutView.setOnClickListener(null);
    this.falseLayoutView = null;
  }
}
