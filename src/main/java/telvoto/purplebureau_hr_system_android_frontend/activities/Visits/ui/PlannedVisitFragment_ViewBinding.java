/*
 * Connects a PlannedVisitFragment to the four views it needs, looked up in the view passed in, and
 * disconnects them in unbind(). Only view fields are set and no listeners are attached, so
 * unbind() has nothing else to undo.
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
 * Binds PlannedVisitFragment's views; it shares the history layout (fragment_history_visits).
 */
public class PlannedVisitFragment_ViewBinding implements Unbinder {
  private PlannedVisitFragment target;

  /**
   * Every lookup is required: if source lacks one of the ids, construction throws with that field
   * named in the message.
   */
  @UiThread
  public PlannedVisitFragment_ViewBinding(PlannedVisitFragment target, View source) {
    this.target = target;

    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.footerProgress = Utils.findRequiredViewAsType(source, R.id.footer_progress, "field 'footerProgress'", LoadingBarView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The list is found by history_items, the same id the history fragment's binding uses.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.history_items, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlannedVisitFragment target = this.target;
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.footerProgress = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
