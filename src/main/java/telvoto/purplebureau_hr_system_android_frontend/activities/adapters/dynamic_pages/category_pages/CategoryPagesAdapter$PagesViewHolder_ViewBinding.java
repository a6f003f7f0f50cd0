/*
 * Fills the page row holder's title and image fields by looking up their resource ids under the
 * row view, and nulls both fields on unbind so the holder no longer points at the row's views.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters.dynamic_pages.category_pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class CategoryPagesAdapter$PagesViewHolder_ViewBinding implements Unbinder {
  private CategoryPagesAdapter.PagesViewHolder target;

  public CategoryPagesAdapter$PagesViewHolder_ViewBinding(CategoryPagesAdapter.PagesViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it; a missing id or a wrong view type fails here,
    // naming the quoted field in the error.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.pageImage = Utils.findRequiredViewAsType(source, R.id.pageImage, "field 'pageImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryPagesAdapter.PagesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.pageImage = null;
  }
}
