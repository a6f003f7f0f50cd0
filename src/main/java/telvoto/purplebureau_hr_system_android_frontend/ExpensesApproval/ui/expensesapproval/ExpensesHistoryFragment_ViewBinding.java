/*
 * Connects the history fragment's list, loading bar and refresh wrapper to their views on
 * construction, and drops them in unbind.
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
 * Binds the history list, its loading bar and its pull-to-refresh wrapper.
 */
public class ExpensesHistoryFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second call is detected.
   */
  private ExpensesHistoryFragment target;

  public ExpensesHistoryFragment_ViewBinding(ExpensesHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the id or the view is of another type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", LoadingBarView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpensesHistoryFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no reference to the destroyed view tree.
    target.recycler_view = null;
    target.progress_bar = null;
    target.swiperefresh = null;
  }
}
