/*
 * Connects each view field of a BirthDayAdapter.ViewHolder to its child view in an inflated row,
 * and later clears those fields. The constructor looks up all twelve ids under source and casts
 * each to its widget type. unbind nulls the same twelve fields. The binding keeps the holder in
 * target between those two calls, and it can be unbound only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.BirthDay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class BirthDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the bindings as already
   * cleared.
   */
  private BirthDayAdapter.ViewHolder target;

  public BirthDayAdapter$ViewHolder_ViewBinding(BirthDayAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the quoted field name goes into that error message, so a layout without any of
    // these ids fails here at bind time.
    target.IM_user = Utils.findRequiredViewAsType(source, R.id.IM_user, "field 'IM_user'", ImageView.class);
    target.TV_title = Utils.findRequiredViewAsType(source, R.id.TV_title, "field 'TV_title'", TextView.class);
    target.TV_job = Utils.findRequiredViewAsType(source, R.id.TV_job, "field 'TV_job'", TextView.class);
    target.TV_date = Utils.findRequiredViewAsType(source, R.id.TV_date, "field 'TV_date'", TextView.class);
    target.ic_birth_day = Utils.findRequiredViewAsType(source, R.id.ic_birth_day, "field 'ic_birth_day'", ImageView.class);
    target.IM_chainese = Utils.findRequiredViewAsType(source, R.id.IM_chainese, "field 'IM_chainese'", ImageView.class);
    target.IM_international = Utils.findRequiredViewAsType(source, R.id.IM_international, "field 'IM_international'", ImageView.class);
    target.IM_international_icon = Utils.findRequiredViewAsType(source, R.id.IM_international_icon, "field 'IM_international_icon'", ImageView.class);
    target.TV_international_text = Utils.findRequiredViewAsType(source, R.id.TV_international_text, "field 'TV_international_text'", TextView.class);
    target.TV_chainese_text = Utils.findRequiredViewAsType(source, R.id.TV_chainese_text, "field 'TV_chainese_text'", TextView.class);
    target.CS_chainese = Utils.findRequiredViewAsType(source, R.id.CS_chainese, "field 'CS_chainese'", ConstraintLayout.class);
    target.CS_international_layout = Utils.findRequiredViewAsType(source, R.id.CS_international_layout, "field 'CS_international_layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BirthDayAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    // Nulling every field releases the holder's references to the row's views.
    target.IM_user = null;
    target.TV_title = null;
    target.TV_job = null;
    target.TV_date = null;
    target.ic_birth_day = null;
    target.IM_chainese = null;
    target.IM_international = null;
    target.IM_international_icon = null;
    target.TV_international_text = null;
    target.TV_chainese_text = null;
    target.CS_chainese = null;
    target.CS_international_layout = null;
  }
}
