/*
 * Connects the approval fragment's list, loading bar and refresh wrapper to their views when
 * constructed, and clears them again in unbind.
 */
package telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ui.expensesapproval;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Binds the expenses list, its loading bar and its pull-to-refresh wrapper.
 */
public class ExpensesApprovalFragment_ViewBinding implements Unbinder {
  private ExpensesApprovalFragment target;

  public ExpensesApprovalFragment_ViewBinding(ExpensesApprovalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or names a view of
    // another type, so a layout change fails at bind time.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", LoadingBarView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpensesApprovalFragment target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.recycler_view = null;
    target.progressBar = null;
    target.swiperefresh = null;
  }
}
