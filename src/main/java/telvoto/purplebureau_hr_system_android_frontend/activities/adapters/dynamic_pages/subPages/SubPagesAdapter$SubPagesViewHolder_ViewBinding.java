/*
 * Fills the subpage row holder's image and title fields by looking up their resource ids under the
 * row view, and nulls both on unbind; a second unbind throws because the target was cleared the
 * first time.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters.dynamic_pages.subPages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class SubPagesAdapter$SubPagesViewHolder_ViewBinding implements Unbinder {
  private SubPagesAdapter.SubPagesViewHolder target;

  public SubPagesAdapter$SubPagesViewHolder_ViewBinding(SubPagesAdapter.SubPagesViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds and casts the view, failing here with the quoted field name if the id is
    // missing or the type differs.
    target.subPagesImage = Utils.findRequiredViewAsType(source, R.id.subPagesImage, "field 'subPagesImage'", ImageView.class);
    target.subPagesTitle = Utils.findRequiredViewAsType(source, R.id.subPagesTitle, "field 'subPagesTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubPagesAdapter.SubPagesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subPagesImage = null;
    target.subPagesTitle = null;
  }
}
