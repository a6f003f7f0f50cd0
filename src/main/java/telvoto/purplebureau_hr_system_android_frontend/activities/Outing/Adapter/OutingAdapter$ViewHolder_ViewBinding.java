/*
 * Wires each view field of OutingAdapter.ViewHolder to the child of a row view that has the
 * matching resource id, and later clears those fields. The constructor does every lookup at once
 * and keeps the holder in target. unbind may then be called at most once, since a second call
 * finds target null and throws.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Outing.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton;
import telvoto.purplebureau_hr_system_android_frontend.R;

public class OutingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind nulls it, which is how a repeated
   * unbind is detected.
   */
  private OutingAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class, so a
   * row layout missing any of these nineteen views fails here rather than on first use. The quoted
   * text names the field in that error.
   */
  public OutingAdapter$ViewHolder_ViewBinding(OutingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icDriveMe = Utils.findRequiredViewAsType(source, R.id.ic_drive_me, "field 'icDriveMe'", ImageView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    target.lnDriveMe = Utils.findRequiredViewAsType(source, R.id.LN_drive_me, "field 'lnDriveMe'", LinearLayout.class);
    target.icArrow = Utils.findRequiredViewAsType(source, R.id.ic_arrow, "field 'icArrow'", ImageView.class);
    target.lnEventDetails = Utils.findRequiredViewAsType(source, R.id.LN_event_details, "field 'lnEventDetails'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.TV_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.TV_title2, "field 'tvTitle2'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.TV_date, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.TV_location, "field 'tvLocation'", TextView.class);
    target.csImage = Utils.findRequiredViewAsType(source, R.id.CS_image, "field 'csImage'", ConstraintLayout.class);
    target.btnGoing = Utils.findRequiredViewAsType(source, R.id.btn_going, "field 'btnGoing'", PurpleButton.class);
    target.btnNotGoing = Utils.findRequiredViewAsType(source, R.id.btn_not_going, "field 'btnNotGoing'", PurpleButton.class);
    target.btnMaybe = Utils.findRequiredViewAsType(source, R.id.btn_maybe, "field 'btnMaybe'", PurpleButton.class);
    target.lnColored = Utils.findRequiredViewAsType(source, R.id.LN_colored, "field 'lnColored'", ConstraintLayout.class);
    target.tvNotGoing = Utils.findRequiredViewAsType(source, R.id.tv_not_going, "field 'tvNotGoing'", TextView.class);
    target.tvGoing = Utils.findRequiredViewAsType(source, R.id.tv_going, "field 'tvGoing'", TextView.class);
    target.tvMaybe = Utils.findRequiredViewAsType(source, R.id.tv_mabye, "field 'tvMaybe'", TextView.class);
    target.outing_details = Utils.findRequiredViewAsType(source, R.id.outing_details, "field 'outing_details'", TextView.class);
    target.drive_me = Utils.findRequiredViewAsType(source, R.id.drive_me, "field 'drive_me'", TextView.class);
  }

  @Override
  public void unbind() {
    OutingAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise run on a holder that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding also drops its own reference to the holder.
    this.target = null;

    // Nulls every field set in the constructor, releasing the holder's references to the row's
    // views.
    target.icDriveMe = null;
    target.imageHeader = null;
    target.lnDriveMe = null;
    target.icArrow = null;
    target.lnEventDetails = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.csImage = null;
    target.btnGoing = null;
    target.btnNotGoing = null;
    target.btnMaybe = null;
    target.lnColored = null;
    target.tvNotGoing = null;
    target.tvGoing = null;
    target.tvMaybe = null;
    target.outing_details = null;
    target.drive_me = null;
  }
}
