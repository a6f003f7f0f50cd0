package telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Fills a bottom-list row holder's fields from its home_page_bottom_list_item view. There are no
 * listeners, so unbinding only drops references.
 */
public class Main4Activity$BottomListTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Main4Activity.BottomListTestAdapter.ViewHolder target;

  public Main4Activity$BottomListTestAdapter$ViewHolder_ViewBinding(Main4Activity.BottomListTestAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleOfItem = Utils.findRequiredViewAsType(source, R.id.title_of_item, "field 'titleOfItem'", TextView.class);
    target.textviewTo = Utils.findRequiredViewAsType(source, R.id.textview_to, "field 'textviewTo'", TextView.class);
    target.textviewFrom = Utils.findRequiredViewAsType(source, R.id.textview_from, "field 'textviewFrom'", TextView.class);
    target.ttwo = Utils.findRequiredViewAsType(source, R.id.ttwo, "field 'ttwo'", TextView.class);
    // topline and botline are used as plain Views, so they are looked up without a type cast.
    target.topline = Utils.findRequiredView(source, R.id.topline, "field 'topline'");
    target.botline = Utils.findRequiredView(source, R.id.botline, "field 'botline'");
  }

  @Override
  public void unbind() {
    Main4Activity.BottomListTestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleOfItem = null;
    target.textviewTo = null;
    target.textviewFrom = null;
    target.ttwo = null;
    target.topline = null;
    target.botline = null;
  }
}
