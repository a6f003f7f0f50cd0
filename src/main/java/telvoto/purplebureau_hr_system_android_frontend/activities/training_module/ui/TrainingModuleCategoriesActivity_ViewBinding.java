/*
 * Assigns TrainingModuleCategoriesActivity's recycler field from the layout and clears it on
 * unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails if the id is missing or is not a RecyclerView. unbind can run only
 * once, because target is nulled first and a second call throws IllegalStateException.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class TrainingModuleCategoriesActivity_ViewBinding implements Unbinder {
  private TrainingModuleCategoriesActivity target;

  @UiThread
  public TrainingModuleCategoriesActivity_ViewBinding(TrainingModuleCategoriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingModuleCategoriesActivity_ViewBinding(TrainingModuleCategoriesActivity target,
      View source) {
    this.target = target;

    target.moduleCategoriesRecycler = Utils.findRequiredViewAsType(source, R.id.module_categories_recycler, "field 'moduleCategoriesRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingModuleCategoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleCategoriesRecycler = null;
  }
}
