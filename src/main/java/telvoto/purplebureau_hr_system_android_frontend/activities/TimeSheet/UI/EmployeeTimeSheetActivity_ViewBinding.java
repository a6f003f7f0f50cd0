/*
 * Binds the six views of EmployeeTimeSheetActivity to its fields by resource id and clears them
 * again on unbind, following ButterKnife's Unbinder contract.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class EmployeeTimeSheetActivity_ViewBinding implements Unbinder {
  private EmployeeTimeSheetActivity target;

  public EmployeeTimeSheetActivity_ViewBinding(EmployeeTimeSheetActivity target) {
    // Looks views up under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeTimeSheetActivity_ViewBinding(EmployeeTimeSheetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.employeeImage = Utils.findRequiredViewAsType(source, R.id.im_employee, "field 'employeeImage'", ImageView.class);
    target.employeeName = Utils.findRequiredViewAsType(source, R.id.txt_employee_name, "field 'employeeName'", TextView.class);
    target.employeeJob = Utils.findRequiredViewAsType(source, R.id.txt_employee_job, "field 'employeeJob'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rltv_calender = Utils.findRequiredViewAsType(source, R.id.rltv_calender, "field 'rltv_calender'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    EmployeeTimeSheetActivity target = this.target;
    // Bindings can be cleared only once; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding onto its views after unbinding.
    target.employeeImage = null;
    target.employeeName = null;
    target.employeeJob = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.rltv_calender = null;
  }
}
