/*
 * Looks up the five views of CategoriesTrainingsActivity by id, stores them in its fields, and
 * clears them again on unbind, following the Butter Knife Unbinder contract.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class CategoriesTrainingsActivity_ViewBinding implements Unbinder {
  private CategoriesTrainingsActivity target;

  @UiThread
  public CategoriesTrainingsActivity_ViewBinding(CategoriesTrainingsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoriesTrainingsActivity_ViewBinding(CategoriesTrainingsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name appears in that error.
    target.categoriesTrainingItems = Utils.findRequiredViewAsType(source, R.id.training_materials_items, "field 'categoriesTrainingItems'", RecyclerView.class);
    target.rc_categories = Utils.findRequiredViewAsType(source, R.id.rc_categories, "field 'rc_categories'", RecyclerView.class);
    target.training_materials_sr_layout = Utils.findRequiredViewAsType(source, R.id.training_materials_sr_layout, "field 'training_materials_sr_layout'", SwipeRefreshLayout.class);
    target.training_materials_et_search = Utils.findRequiredViewAsType(source, R.id.training_materials_et_search, "field 'training_materials_et_search'", EditText.class);
    target.training_materials_ic_search = Utils.findRequiredViewAsType(source, R.id.training_materials_ic_search, "field 'training_materials_ic_search'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoriesTrainingsActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared, so
    // this binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with the layout.
    target.categoriesTrainingItems = null;
    target.rc_categories = null;
    target.training_materials_sr_layout = null;
    target.training_materials_et_search = null;
    target.training_materials_ic_search = null;
  }
}
