/*
 * Binds OutingListActivity's list, refresh layout and empty-message views by id from a root view
 * through butterknife, and sets them back to null on unbind.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Outing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class OutingListActivity_ViewBinding implements Unbinder {
  private OutingListActivity target;

  public OutingListActivity_ViewBinding(OutingListActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OutingListActivity_ViewBinding(OutingListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a wrong
    // layout fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.items, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    OutingListActivity target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noData = null;
  }
}
