package telvoto.purplebureau_hr_system_android_frontend.ChoosingGameCategories;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Binds ChoosingCategoryActivity's categories list, prompt and loading bar by id.
 */
public class ChoosingCategoryActivity_ViewBinding implements Unbinder {
  private ChoosingCategoryActivity target;

  /**
   * Looks views up in the window's decor view, so the content view must already be set.
   */
  public ChoosingCategoryActivity_ViewBinding(ChoosingCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosingCategoryActivity_ViewBinding(ChoosingCategoryActivity target, View source) {
    this.target = target;

    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
    target.select_play_tv = Utils.findRequiredViewAsType(source, R.id.select_play_tv, "field 'select_play_tv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", LoadingBarView.class);
  }

  @Override
  public void unbind() {
    ChoosingCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategories = null;
    target.select_play_tv = null;
    target.progressBar = null;
  }
}
