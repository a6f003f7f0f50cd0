/*
 * Connects a vacation row holder to its five text views for type, taken, given, remaining and
 * total, looking up each one by id in the row view. Unbind clears them. Each lookup fails with an
 * exception when the id is missing or the view is not a TextView.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class VacationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VacationsAdapter.ViewHolder target;

  public VacationsAdapter$ViewHolder_ViewBinding(VacationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvVacType = Utils.findRequiredViewAsType(source, R.id.TV_vac_type, "field 'tvVacType'", TextView.class);
    target.tvVacTaken = Utils.findRequiredViewAsType(source, R.id.TV_vac_taken, "field 'tvVacTaken'", TextView.class);
    target.tvVacGiven = Utils.findRequiredViewAsType(source, R.id.TV_vac_given, "field 'tvVacGiven'", TextView.class);
    target.tvVacRemaining = Utils.findRequiredViewAsType(source, R.id.TV_vac_remaining, "field 'tvVacRemaining'", TextView.class);
    target.tvVacTotal = Utils.findRequiredViewAsType(source, R.id.TV_vac_total, "field 'tvVacTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbind works only once. It reads the target and nulls the field before clearing the views,
    // so a second call finds null and throws.
    VacationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVacType = null;
    target.tvVacTaken = null;
    target.tvVacGiven = null;
    target.tvVacRemaining = null;
    target.tvVacTotal = null;
  }
}
