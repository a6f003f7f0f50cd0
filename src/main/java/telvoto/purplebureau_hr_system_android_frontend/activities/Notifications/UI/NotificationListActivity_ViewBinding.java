/*
 * Assigns NotificationListActivity's ten view fields from the layout and clears the same ten on
 * unbind. The fields are the header pictures and labels, the footer loading bar, the refresh
 * layout and the list. All lookups are required, so a layout missing any id fails when the binding
 * is created instead of leaving a null field for the activity to hit later. The one-argument form
 * searches the decor view. A binding can be unbound once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Binds NotificationListActivity's employee header, progress, refresh layout and list by id. TV_user_name
 * is looked up through the application id's R, as the field's annotation names it.
 */
public class NotificationListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind; null marks the binding as already released.
   */
  private NotificationListActivity target;

  /**
   * Looks views up in the window's decor view, so the content view must already be set.
   */
  public NotificationListActivity_ViewBinding(NotificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the one-argument constructor passes the window's
   * decor view.
   */
  public NotificationListActivity_ViewBinding(NotificationListActivity target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first failure, leaving the fields after it
    // unassigned.
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
    target.TV_user_name = Utils.findRequiredViewAsType(source, purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name, "field 'TV_user_name'", TextView.class);
    target.TV_user_id_label = Utils.findRequiredViewAsType(source, R.id.TV_user_id_label, "field 'TV_user_id_label'", TextView.class);
    target.TV_user_id = Utils.findRequiredViewAsType(source, R.id.TV_user_id, "field 'TV_user_id'", TextView.class);
    target.TV_user_job = Utils.findRequiredViewAsType(source, R.id.TV_user_job, "field 'TV_user_job'", TextView.class);
    target.TV_user_branch_label = Utils.findRequiredViewAsType(source, R.id.TV_user_branch_label, "field 'TV_user_branch_label'", TextView.class);
    target.TV_user_branch = Utils.findRequiredViewAsType(source, R.id.TV_user_branch, "field 'TV_user_branch'", TextView.class);
    // The layout must declare the app's own LoadingBarView under this id, or the typed lookup
    // fails.
    target.footer_progress = Utils.findRequiredViewAsType(source, R.id.footer_progress, "field 'footer_progress'", LoadingBarView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationListActivity target = this.target;
    // Throws on a repeated call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is cleared, so the activity keeps no view references
    // after unbinding.
    target.img_user = null;
    target.TV_user_name = null;
    target.TV_user_id_label = null;
    target.TV_user_id = null;
    target.TV_user_job = null;
    target.TV_user_branch_label = null;
    target.TV_user_branch = null;
    target.footer_progress = null;
    target.swipe_refresh_layout = null;
    target.recycler_view = null;
  }
}
