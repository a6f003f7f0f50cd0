/*
 * Connects the five TextView fields of a ReferFriendsViewHolder to the views inside a vacancy row,
 * and later detaches them. The constructor looks up each view by id in the row passed as source
 * and assigns it to the holder. unbind clears those fields and can run only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters.refer_friend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class ReferFriendsAdapter$ReferFriendsViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, so a second unbind can be
   * detected.
   */
  private ReferFriendsAdapter.ReferFriendsViewHolder target;

  @UiThread
  public ReferFriendsAdapter$ReferFriendsViewHolder_ViewBinding(
      ReferFriendsAdapter.ReferFriendsViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source with the given view type. The quoted field name
    // is used only in the error raised when it does not.
    target.txt_number = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txt_number'", TextView.class);
    target.txt_vacationTitle = Utils.findRequiredViewAsType(source, R.id.txt_vacationTitle, "field 'txt_vacationTitle'", TextView.class);
    target.txt_vacationDescription = Utils.findRequiredViewAsType(source, R.id.txt_vacationDescription, "field 'txt_vacationDescription'", TextView.class);
    target.txt_vacancy_id = Utils.findRequiredViewAsType(source, R.id.txt_vacancy_id, "field 'txt_vacancy_id'", TextView.class);
    target.txt_ApplyOnline = Utils.findRequiredViewAsType(source, R.id.txt_ApplyOnline, "field 'txt_ApplyOnline'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferFriendsAdapter.ReferFriendsViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_number = null;
    target.txt_vacationTitle = null;
    target.txt_vacationDescription = null;
    target.txt_vacancy_id = null;
    target.txt_ApplyOnline = null;
  }
}
