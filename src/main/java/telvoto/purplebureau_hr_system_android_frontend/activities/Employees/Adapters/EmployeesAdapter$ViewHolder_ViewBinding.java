/*
 * Binds the employee row's view holder fields to views looked up by id in the row layout, and
 * clears them again. The constructor finds each view in the source row and assigns it to the
 * matching field on the target holder. unbind nulls every field and drops the target, so it works
 * once per binding. Required lookups throw when a view is missing or has another type. IM_arrow
 * and lin_icons are optional and stay null in a row that lacks them.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Employees.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class EmployeesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private EmployeesAdapter.ViewHolder target;

  public EmployeesAdapter$ViewHolder_ViewBinding(EmployeesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source row or the view is not of
    // the given class; the quoted text names the field in that error.
    target.tv_landline = Utils.findRequiredViewAsType(source, R.id.tv_landline, "field 'tv_landline'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tv_sms'", TextView.class);
    target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.user_image = Utils.findRequiredViewAsType(source, R.id.IM_user, "field 'user_image'", ImageView.class);
    target.TV_user_name = Utils.findRequiredViewAsType(source, purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name, "field 'TV_user_name'", TextView.class);
    target.TV_user_job = Utils.findRequiredViewAsType(source, R.id.TV_user_job, "field 'TV_user_job'", TextView.class);
    target.TV_employee_status = Utils.findRequiredViewAsType(source, R.id.TV_employee_status, "field 'TV_employee_status'", TextView.class);
    target.TV_branch = Utils.findRequiredViewAsType(source, R.id.TV_branch, "field 'TV_branch'", TextView.class);
    target.LN_email = Utils.findRequiredViewAsType(source, R.id.LN_email, "field 'LN_email'", LinearLayout.class);
    target.LN_notification = Utils.findRequiredViewAsType(source, R.id.LN_notification, "field 'LN_notification'", LinearLayout.class);
    target.LN_sms = Utils.findRequiredViewAsType(source, R.id.LN_sms, "field 'LN_sms'", LinearLayout.class);
    target.LN_mobile = Utils.findRequiredViewAsType(source, R.id.LN_mobile, "field 'LN_mobile'", LinearLayout.class);
    target.LN_landline = Utils.findRequiredViewAsType(source, R.id.LN_landline, "field 'LN_landline'", LinearLayout.class);
    // Optional lookups leave the field null when the row has no such view; the adapter only reads
    // these two fields when its mode is not 1.
    target.IM_arrow = Utils.findOptionalViewAsType(source, R.id.IM_arrow, "field 'IM_arrow'", ImageView.class);
    target.lin_icons = Utils.findOptionalViewAsType(source, R.id.lin_icons, "field 'lin_icons'", LinearLayout.class);
    target.IM_email = Utils.findRequiredViewAsType(source, R.id.IM_email, "field 'IM_email'", ImageView.class);
    target.IM_notification = Utils.findRequiredViewAsType(source, R.id.IM_notification, "field 'IM_notification'", ImageView.class);
    target.IM_sms = Utils.findRequiredViewAsType(source, R.id.IM_sms, "field 'IM_sms'", ImageView.class);
    target.IM_landline = Utils.findRequiredViewAsType(source, R.id.IM_landline, "field 'IM_landline'", ImageView.class);
    target.IM_mobile = Utils.findRequiredViewAsType(source, R.id.IM_mobile, "field 'IM_mobile'", ImageView.class);
  }

  @Override
  public void unbind() {
    EmployeesAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so a later unbind hits the check
    // above.
    this.target = null;

    // Dropping every view reference means the holder no longer points at the row's views after
    // unbinding.
    target.tv_landline = null;
    target.tv_mobile = null;
    target.tv_sms = null;
    target.tv_notification = null;
    target.tv_email = null;
    target.user_image = null;
    target.TV_user_name = null;
    target.TV_user_job = null;
    target.TV_employee_status = null;
    target.TV_branch = null;
    target.LN_email = null;
    target.LN_notification = null;
    target.LN_sms = null;
    target.LN_mobile = null;
    target.LN_landline = null;
    target.IM_arrow = null;
    target.lin_icons = null;
    target.IM_email = null;
    target.IM_notification = null;
    target.IM_sms = null;
    target.IM_landline = null;
    target.IM_mobile = null;
  }
}
