/*
 * Connects an employee row's four views to the holder's fields. The constructor looks each one up
 * by resource id inside the inflated row and casts it to the expected widget type, and unbind()
 * drops the holder reference and nulls those fields again, so each binding is used once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.employees_actions.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class EmployeesActionsAdapter$EmployeesActionsViewHolder_ViewBinding implements Unbinder {
  private EmployeesActionsAdapter.EmployeesActionsViewHolder target;

  public EmployeesActionsAdapter$EmployeesActionsViewHolder_ViewBinding(
      EmployeesActionsAdapter.EmployeesActionsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or holds a
    // different widget type under it.
    target.employeeName_txt = Utils.findRequiredViewAsType(source, R.id.employeeName_txt, "field 'employeeName_txt'", TextView.class);
    target.employeeTitle_txt = Utils.findRequiredViewAsType(source, R.id.employeeTitle_txt, "field 'employeeTitle_txt'", TextView.class);
    target.employeeImage = Utils.findRequiredViewAsType(source, R.id.employeeImage, "field 'employeeImage'", CircleImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkSelected, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EmployeesActionsAdapter.EmployeesActionsViewHolder target = this.target;
    // A second call to unbind() reaches this throw, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.employeeName_txt = null;
    target.employeeTitle_txt = null;
    target.employeeImage = null;
    target.checkBox = null;
  }
}
