/*
 * Binds BirthDayListActivity's recyclerView and refreshLayout to the views with ids items and
 * swipe_refresh_layout. The views are searched in the activity's window or in a given root view.
 * unbind clears both fields and the stored target.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.BirthDay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class BirthDayListActivity_ViewBinding implements Unbinder {
  private BirthDayListActivity target;

  public BirthDayListActivity_ViewBinding(BirthDayListActivity target) {
    // With no root view given, the search runs over the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BirthDayListActivity_ViewBinding(BirthDayListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or has the wrong type. The
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.items, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BirthDayListActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
