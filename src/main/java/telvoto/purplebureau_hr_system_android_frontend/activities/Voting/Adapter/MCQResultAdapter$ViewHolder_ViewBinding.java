/*
 * Connects the four views of one voting-result row to the matching fields of a
 * MCQResultAdapter.ViewHolder, looking each id up in the row view, and unbind sets those fields
 * back to null. Each lookup is a required one, so a row layout without one of these ids fails when
 * the binding is built.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class MCQResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MCQResultAdapter.ViewHolder target;

  public MCQResultAdapter$ViewHolder_ViewBinding(MCQResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_votes = Utils.findRequiredViewAsType(source, R.id.txt_votes, "field 'txt_votes'", TextView.class);
    target.txt_perc = Utils.findRequiredViewAsType(source, R.id.txt_perc, "field 'txt_perc'", TextView.class);
    target.prg_bar = Utils.findRequiredViewAsType(source, purple.purplebureau_hr_system_android_frontend.R.id.prg_bar, "field 'prg_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCQResultAdapter.ViewHolder target = this.target;
    // Unbinding works only once: the first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_votes = null;
    target.txt_perc = null;
    target.prg_bar = null;
  }
}
