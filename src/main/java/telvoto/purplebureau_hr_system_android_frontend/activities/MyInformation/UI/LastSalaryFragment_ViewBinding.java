/*
 * Connects each annotated view field of LastSalaryFragment to the view with the matching id inside
 * the given root, and clears those fields again on unbind. The constructor runs when the fragment
 * calls ButterKnife.bind, so every field is set before the fragment uses it. unbind may run only
 * once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class LastSalaryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that to detect a second call.
   */
  private LastSalaryFragment target;

  public LastSalaryFragment_ViewBinding(LastSalaryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the expected
    // class; the quoted field name appears in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.TV_date, "field 'tvDate'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.TV_total, "field 'tvTotal'", TextView.class);
    target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.TV_taxes, "field 'tvTaxes'", TextView.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.TV_deduction, "field 'tvDeduction'", TextView.class);
    target.tvGross = Utils.findRequiredViewAsType(source, R.id.TV_gross, "field 'tvGross'", TextView.class);
    target.tvDateValue = Utils.findRequiredViewAsType(source, R.id.TV_date_value, "field 'tvDateValue'", TextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.TV_total_value, "field 'tvTotalValue'", TextView.class);
    target.tvTaxesValue = Utils.findRequiredViewAsType(source, R.id.TV_taxes_value, "field 'tvTaxesValue'", TextView.class);
    target.tvDeductionValue = Utils.findRequiredViewAsType(source, R.id.TV_deduction_value, "field 'tvDeductionValue'", TextView.class);
    target.tvGrossValue = Utils.findRequiredViewAsType(source, R.id.TV_gross_value, "field 'tvGrossValue'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.TV_no_data, "field 'tvNoData'", TextView.class);
    target.csSalaryDetails = Utils.findRequiredViewAsType(source, R.id.CS_salary_details, "field 'csSalaryDetails'", ConstraintLayout.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.Btn_details, "field 'details'", Button.class);
  }

  @Override
  public void unbind() {
    LastSalaryFragment target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view tree be reclaimed while the fragment object
    // itself stays alive.
    target.tvDate = null;
    target.tvTotal = null;
    target.tvTaxes = null;
    target.tvDeduction = null;
    target.tvGross = null;
    target.tvDateValue = null;
    target.tvTotalValue = null;
    target.tvTaxesValue = null;
    target.tvDeductionValue = null;
    target.tvGrossValue = null;
    target.tvNoData = null;
    target.csSalaryDetails = null;
    target.details = null;
  }
}
