/*
 * Assigns HrDepartmentActivity's hrDepartmentRecycler field from the view with that id and clears
 * it again on unbind.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.naos_home_activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class HrDepartmentActivity_ViewBinding implements Unbinder {
  private HrDepartmentActivity target;

  public HrDepartmentActivity_ViewBinding(HrDepartmentActivity target) {
    // The decor view is the lookup root, so the content layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public HrDepartmentActivity_ViewBinding(HrDepartmentActivity target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a RecyclerView.
    target.hrDepartmentRecycler = Utils.findRequiredViewAsType(source, R.id.hrDepartmentRecycler, "field 'hrDepartmentRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HrDepartmentActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hrDepartmentRecycler = null;
  }
}
