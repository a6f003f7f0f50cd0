/*
 * Connects CategoryPagesActivity's pagesRecyclerView field to the view with that id and clears it
 * on unbind.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.dynamic_pages;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class CategoryPagesActivity_ViewBinding implements Unbinder {
  private CategoryPagesActivity target;

  @UiThread
  public CategoryPagesActivity_ViewBinding(CategoryPagesActivity target) {
    // Lookups start at the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryPagesActivity_ViewBinding(CategoryPagesActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or is not a RecyclerView; the quoted field name goes into that
    // error message.
    target.pagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.pagesRecyclerView, "field 'pagesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryPagesActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagesRecyclerView = null;
  }
}
