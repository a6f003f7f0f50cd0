/*
 * Fills the manager approval screen's tab strip and pager fields from its view tree, and clears
 * them on unbind. The one-argument constructor searches the activity's whole window for them.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Binds the tab strip and the pager of the manager approval screen.
 */
public class ManagerApprovalActivity_ViewBinding implements Unbinder {
  private ManagerApprovalActivity target;

  public ManagerApprovalActivity_ViewBinding(ManagerApprovalActivity target) {
    // The decor view is the root of the activity's window, so both ids are searched across the
    // entire screen.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerApprovalActivity_ViewBinding(ManagerApprovalActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Throws if R.id.viewPager is absent or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ManagerApprovalActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping views after unbinding.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
