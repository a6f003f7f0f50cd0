/*
 * Fills the news header holder's see-more text field by its resource id and clears it on unbind;
 * unbinding twice throws because the target is nulled the first time.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters.naos_home_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class NewsListAdapter$FixedHeaderViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.FixedHeaderViewHolder target;

  public NewsListAdapter$FixedHeaderViewHolder_ViewBinding(NewsListAdapter.FixedHeaderViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time, naming the field, if the header layout lacks this id or the view is not
    // a TextView.
    target.seeMoreText = Utils.findRequiredViewAsType(source, R.id.seeMoreText, "field 'seeMoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.FixedHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seeMoreText = null;
  }
}
