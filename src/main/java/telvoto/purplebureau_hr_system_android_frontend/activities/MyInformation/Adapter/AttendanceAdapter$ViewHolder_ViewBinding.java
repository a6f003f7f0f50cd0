/*
 * Connects an attendance row holder to its date, sign-in, sign-out and duration text views, which
 * it finds by id in the row view. Unbind releases them. Each lookup fails with an exception if the
 * id is absent or the view is not a TextView. Unbind nulls the target before it clears the views,
 * so a second call throws.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class AttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceAdapter.ViewHolder target;

  public AttendanceAdapter$ViewHolder_ViewBinding(AttendanceAdapter.ViewHolder target,
      View source) {
    // The target is kept so that unbind can later clear the same holder's four fields.
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.TV_date, "field 'tvDate'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.TV_sign_in, "field 'tvSignIn'", TextView.class);
    target.tvSignOut = Utils.findRequiredViewAsType(source, R.id.TV_sign_out, "field 'tvSignOut'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.TV_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvSignIn = null;
    target.tvSignOut = null;
    target.tvDuration = null;
  }
}
