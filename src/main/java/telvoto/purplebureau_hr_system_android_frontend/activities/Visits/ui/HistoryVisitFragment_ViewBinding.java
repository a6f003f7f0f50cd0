/*
 * Fills four view fields of a HistoryVisitFragment from the fragment's inflated view and nulls
 * them in unbind(). There is only the two-argument constructor, which takes the view to search.
 * Every lookup is required, so a source missing any of the four ids throws during construction.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;

/**
 * Binds HistoryVisitFragment's list, empty label, footer progress and refresh layout in the inflated view.
 */
public class HistoryVisitFragment_ViewBinding implements Unbinder {
  private HistoryVisitFragment target;

  @UiThread
  public HistoryVisitFragment_ViewBinding(HistoryVisitFragment target, View source) {
    this.target = target;

    // The list is found by the id history_items.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.history_items, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.footerProgress = Utils.findRequiredViewAsType(source, R.id.footer_progress, "field 'footerProgress'", LoadingBarView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryVisitFragment target = this.target;
    // A second unbind() throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views of a layout that has been unbound.
    target.recyclerView = null;
    target.noData = null;
    target.footerProgress = null;
    target.swipeRefreshLayout = null;
  }
}
