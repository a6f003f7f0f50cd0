/*
 * Binds six header, tab and pager views of the activity to its fields by id, searching either the
 * window's decor view or a given root; unbind nulls all six and throws if called again.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Binds EmployeesHomeActivity's pager, tabs and search header. unbind() clears them.
 */
public class EmployeesHomeActivity_ViewBinding implements Unbinder {
  private EmployeesHomeActivity target;

  /**
   * The one-argument form searches the whole window through its decor view, so it can find the
   * views only once the activity's content view has been set.
   */
  @UiThread
  public EmployeesHomeActivity_ViewBinding(EmployeesHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeesHomeActivity_ViewBinding(EmployeesHomeActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Field names differ from ids in three places: et_search from ET_employees_search,
    // constraintLayout from CS_header and search_icon from IM_search_btn; a lookup throws if its
    // id is missing or its view has another class.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.ET_employees_search, "field 'et_search'", EditText.class);
    target.IM_cancel_btn = Utils.findRequiredViewAsType(source, R.id.IM_cancel_btn, "field 'IM_cancel_btn'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.CS_header, "field 'constraintLayout'", ConstraintLayout.class);
    target.search_icon = Utils.findRequiredViewAsType(source, R.id.IM_search_btn, "field 'search_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeesHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.et_search = null;
    target.IM_cancel_btn = null;
    target.constraintLayout = null;
    target.search_icon = null;
  }
}
