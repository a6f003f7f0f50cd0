/*
 * Binds the HoroscopeActivity fields to their views by id through ButterKnife's Utils. There are
 * eleven fields: the logo and sign images, the horoscope name, the date range, the personality and
 * work-tips headers and texts, the tips line, the color and the day. The two section headers are
 * bound as PurpleTextView, and the rest as ImageView or TextView. The one-argument constructor
 * searches the activity's window decor view, and the two-argument one searches a given root.
 * unbind nulls the stored target and every bound field, so the activity's views are no longer held
 * through these references. A second call to unbind throws IllegalStateException.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.BirthDay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;

public class HoroscopeActivity_ViewBinding implements Unbinder {
  private HoroscopeActivity target;

  public HoroscopeActivity_ViewBinding(HoroscopeActivity target) {
    // Delegates to the two-argument constructor with the whole window decor view as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  public HoroscopeActivity_ViewBinding(HoroscopeActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from the layout or the view is not of the
    // stated class. The quoted field name appears in that error.
    target.IMLogo = Utils.findRequiredViewAsType(source, R.id.IM_logo, "field 'IMLogo'", ImageView.class);
    target.IMHoroscopeIcon = Utils.findRequiredViewAsType(source, R.id.IM_horoscope_icon, "field 'IMHoroscopeIcon'", ImageView.class);
    target.TVHoroscopeText = Utils.findRequiredViewAsType(source, R.id.TV_horoscope_text, "field 'TVHoroscopeText'", TextView.class);
    target.TVDate = Utils.findRequiredViewAsType(source, R.id.TV_date, "field 'TVDate'", TextView.class);
    // The personality and work-tips headers must be PurpleTextView in the layout, not a plain
    // TextView.
    target.TVPersonalityHeader = Utils.findRequiredViewAsType(source, R.id.TV_personality_header, "field 'TVPersonalityHeader'", PurpleTextView.class);
    target.TVPersonality = Utils.findRequiredViewAsType(source, R.id.TV_personality, "field 'TVPersonality'", TextView.class);
    target.TVWorkTipsHeader = Utils.findRequiredViewAsType(source, R.id.TV_work_tips_header, "field 'TVWorkTipsHeader'", PurpleTextView.class);
    target.TVWorkTips = Utils.findRequiredViewAsType(source, R.id.TV_work_tips, "field 'TVWorkTips'", TextView.class);
    target.TVTips = Utils.findRequiredViewAsType(source, R.id.TV_tips, "field 'TVTips'", TextView.class);
    target.TV_Color = Utils.findRequiredViewAsType(source, R.id.TV_Color, "field 'TV_Color'", TextView.class);
    target.TV_Day = Utils.findRequiredViewAsType(source, R.id.TV_Day, "field 'TV_Day'", TextView.class);
  }

  @Override
  public void unbind() {
    HoroscopeActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, HoroscopeActivity must not touch its views, because every bound field is null.
    target.IMLogo = null;
    target.IMHoroscopeIcon = null;
    target.TVHoroscopeText = null;
    target.TVDate = null;
    target.TVPersonalityHeader = null;
    target.TVPersonality = null;
    target.TVWorkTipsHeader = null;
    target.TVWorkTips = null;
    target.TVTips = null;
    target.TV_Color = null;
    target.TV_Day = null;
  }
}
