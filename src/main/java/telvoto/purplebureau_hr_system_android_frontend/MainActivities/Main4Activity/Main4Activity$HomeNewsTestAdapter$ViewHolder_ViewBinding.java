/*
 * Looks up six views by id under an item's root view and stores each in the holder's matching
 * field, cast to that field's type; unbind later nulls the same six fields. The binding keeps only
 * the holder, and clearing that one reference is how a second unbind is detected and rejected with
 * an IllegalStateException.
 */
package telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Fills a news card holder's fields from its main_news item view. There are no listeners, so
 * unbinding only drops references.
 */
public class Main4Activity$HomeNewsTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Main4Activity.HomeNewsTestAdapter.ViewHolder target;

  public Main4Activity$HomeNewsTestAdapter$ViewHolder_ViewBinding(Main4Activity.HomeNewsTestAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the inflated layout or the view found is not
    // of the given class, so the layout and these ids must change together.
    target.news_img = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'news_img'", ImageView.class);
    target.news_date = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'news_date'", TextView.class);
    target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
    target.news_time = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'news_time'", TextView.class);
    target.main_news = Utils.findRequiredViewAsType(source, R.id.main_news, "field 'main_news'", ConstraintLayout.class);
    target.videoimg = Utils.findRequiredViewAsType(source, R.id.videoimg, "field 'videoimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    Main4Activity.HomeNewsTestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_img = null;
    target.news_date = null;
    target.news_title = null;
    target.news_time = null;
    target.main_news = null;
    target.videoimg = null;
  }
}
