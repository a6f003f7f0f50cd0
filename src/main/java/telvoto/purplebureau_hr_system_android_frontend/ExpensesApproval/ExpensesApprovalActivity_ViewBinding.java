/*
 * Looks up the activity's four views in a given root and stores them in the activity's fields,
 * then clears those fields again on unbind. The one-argument constructor uses the window's decor
 * view as the root, so it must run after the activity has set its content view.
 */
package telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Binds the tabs, the pager, the padding strip above them and the base layout's container.
 */
public class ExpensesApprovalActivity_ViewBinding implements Unbinder {
  private ExpensesApprovalActivity target;

  public ExpensesApprovalActivity_ViewBinding(ExpensesApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpensesApprovalActivity_ViewBinding(ExpensesApprovalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.extrapaddingview = Utils.findRequiredView(source, R.id.extrapaddingview, "field 'extrapaddingview'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExpensesApprovalActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than run silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.extrapaddingview = null;
    target.container = null;
  }
}
