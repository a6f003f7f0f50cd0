/*
 * Connects SubPagesDetailsActivity's seven view fields to the views with matching ids and releases
 * them on unbind. The one-argument constructor searches from the activity's window. The
 * two-argument one searches from any root it is given. Every view is required either way, so a
 * layout that lacks one of these ids, or holds the wrong view type, fails when binding runs.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dynamic_pages;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class SubPagesDetailsActivity_ViewBinding implements Unbinder {
  private SubPagesDetailsActivity target;

  @UiThread
  public SubPagesDetailsActivity_ViewBinding(SubPagesDetailsActivity target) {
    // The content view must already be set, because lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubPagesDetailsActivity_ViewBinding(SubPagesDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view cannot be cast
    // to the given class.
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.web_view_layout, "field 'webViewLayout'", LinearLayout.class);
    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recycler_layout, "field 'recyclerLayout'", LinearLayout.class);
    target.subPageDetailsGroup = Utils.findRequiredViewAsType(source, R.id.subPageDetailsGroup, "field 'subPageDetailsGroup'", Group.class);
    target.subPageIcon = Utils.findRequiredViewAsType(source, R.id.subPageIcon, "field 'subPageIcon'", ImageView.class);
    target.subPageBodyWeb = Utils.findRequiredViewAsType(source, R.id.subPageBodyWeb, "field 'subPageBodyWeb'", WebView.class);
    target.subPagesRecycler = Utils.findRequiredViewAsType(source, R.id.subPagesRecycler, "field 'subPagesRecycler'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubPagesDetailsActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views, so any later use of them
    // sees null.
    target.webViewLayout = null;
    target.recyclerLayout = null;
    target.subPageDetailsGroup = null;
    target.subPageIcon = null;
    target.subPageBodyWeb = null;
    target.subPagesRecycler = null;
    target.title = null;
  }
}
