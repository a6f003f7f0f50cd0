/*
 * Assigns ReferFriendActivity's vacancies RecyclerView and SwipeRefreshLayout from its layout and
 * nulls both on unbind.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.naos_home_activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class ReferFriendActivity_ViewBinding implements Unbinder {
  private ReferFriendActivity target;

  public ReferFriendActivity_ViewBinding(ReferFriendActivity target) {
    // Looks views up under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReferFriendActivity_ViewBinding(ReferFriendActivity target, View source) {
    this.target = target;

    target.vacanciesRecyclerView = Utils.findRequiredViewAsType(source, R.id.vacanciesRecyclerView, "field 'vacanciesRecyclerView'", RecyclerView.class);
    // The field name and the layout id differ here: refreshLayout is bound to
    // referFriends_swipe_layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.referFriends_swipe_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReferFriendActivity target = this.target;
    // Once target is cleared, any further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vacanciesRecyclerView = null;
    target.refreshLayout = null;
  }
}
