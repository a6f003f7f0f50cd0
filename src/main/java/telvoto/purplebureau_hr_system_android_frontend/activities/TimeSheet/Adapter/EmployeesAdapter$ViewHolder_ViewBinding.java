/*
 * Assigns the avatar, name and job views of an employee row holder from its row view, and clears
 * them on unbind; calling unbind a second time throws.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class EmployeesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmployeesAdapter.ViewHolder target;

  public EmployeesAdapter$ViewHolder_ViewBinding(EmployeesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from employees_time_sheet_item or if the view has a
    // different class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.im_employee, "field 'imageView'", ImageView.class);
    target.employeeName = Utils.findRequiredViewAsType(source, R.id.txt_employee_name, "field 'employeeName'", TextView.class);
    target.employeeJob = Utils.findRequiredViewAsType(source, R.id.txt_employee_job, "field 'employeeJob'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.employeeName = null;
    target.employeeJob = null;
  }
}
