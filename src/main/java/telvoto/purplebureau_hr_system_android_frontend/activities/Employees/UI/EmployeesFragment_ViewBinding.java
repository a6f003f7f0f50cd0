/*
 * Looks up two views by id under the given source view and stores them in the fragment; unbind
 * nulls both and marks the binding spent, so a second call throws.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Binds EmployeesFragment's list and refresh layout in the inflated view.
 */
public class EmployeesFragment_ViewBinding implements Unbinder {
  private EmployeesFragment target;

  @UiThread
  public EmployeesFragment_ViewBinding(EmployeesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.employeesFragmentRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before the views are nulled, so the
    // binding already counts as unbound; a repeat call sees null and throws IllegalStateException.
    EmployeesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe_refresh_layout = null;
  }
}
