/*
 * Fills a news row holder's title, read-more and date text fields by their resource ids, and nulls
 * all three on unbind.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters.naos_home_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class NewsListAdapter$NewsListViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.NewsListViewHolder target;

  public NewsListAdapter$NewsListViewHolder_ViewBinding(NewsListAdapter.NewsListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or holds a different
    // view type.
    target.txt_news = Utils.findRequiredViewAsType(source, R.id.txt_news, "field 'txt_news'", TextView.class);
    target.txt_ReadMore = Utils.findRequiredViewAsType(source, R.id.txt_ReadMore, "field 'txt_ReadMore'", TextView.class);
    target.txt_Date = Utils.findRequiredViewAsType(source, R.id.txt_Date, "field 'txt_Date'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // instead of doing nothing.
    NewsListAdapter.NewsListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_news = null;
    target.txt_ReadMore = null;
    target.txt_Date = null;
  }
}
