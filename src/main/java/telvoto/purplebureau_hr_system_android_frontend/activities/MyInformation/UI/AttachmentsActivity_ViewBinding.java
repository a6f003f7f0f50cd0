/*
 * Assigns AttachmentsActivity's six view fields from the layout and nulls them on unbind. The
 * fields are the document list, the picture and four header texts. The one-argument constructor
 * searches the window's decor view, so it must run after setContentView. unbind may run only once
 * per binding.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Binds AttachmentsActivity's document list and employee header. unbind() clears them.
 */
public class AttachmentsActivity_ViewBinding implements Unbinder {
  private AttachmentsActivity target;

  /**
   * Touches views, so it belongs on the main thread, as the annotation declares; the decor view
   * needs the content view already set.
   */
  @UiThread
  public AttachmentsActivity_ViewBinding(AttachmentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttachmentsActivity_ViewBinding(AttachmentsActivity target, View source) {
    this.target = target;

    // Each required lookup fails, quoting the field name, if the id is missing under source or the
    // view has another class, and the constructor stops there.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
    // This id is taken from a different R class than the other lookups, so the view has to be
    // found under that class's id for the binding to succeed.
    target.TV_user_name = Utils.findRequiredViewAsType(source, purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name, "field 'TV_user_name'", TextView.class);
    target.TV_user_branch = Utils.findRequiredViewAsType(source, R.id.TV_user_branch, "field 'TV_user_branch'", TextView.class);
    target.TV_user_id = Utils.findRequiredViewAsType(source, R.id.TV_user_id, "field 'TV_user_id'", TextView.class);
    target.TV_user_job = Utils.findRequiredViewAsType(source, R.id.TV_user_job, "field 'TV_user_job'", TextView.class);
  }

  /**
   * CallSuper obliges any overriding subclass to call this method, so these fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttachmentsActivity target = this.target;
    // target was nulled by the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_user = null;
    target.TV_user_name = null;
    target.TV_user_branch = null;
    target.TV_user_id = null;
    target.TV_user_job = null;
  }
}
