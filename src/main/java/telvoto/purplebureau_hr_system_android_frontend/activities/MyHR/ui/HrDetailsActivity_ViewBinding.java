/*
 * Connects HrDetailsActivity's fields to the views of its content layout and wires the send button
 * to sendEmail; unbind undoes all of it. The one-argument constructor searches the window's decor
 * view, so the content layout must already be set. The two-argument form searches any given root
 * view. Every lookup is required, so a missing id or a wrong view type fails at bind time, with
 * the quoted field name in the message.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class HrDetailsActivity_ViewBinding implements Unbinder {
  private HrDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener from the send button.
   */
  private View view7f090179;

  public HrDetailsActivity_ViewBinding(HrDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HrDetailsActivity_ViewBinding(final HrDetailsActivity target, View source) {
    this.target = target;

    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.activity_hr_details_message_layout, "field 'messageLayout'", ScrollView.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.activity_hr_details_desc_layout, "field 'descLayout'", ConstraintLayout.class);
    target.label_subject = Utils.findRequiredViewAsType(source, R.id.activity_hr_subject_label, "field 'label_subject'", TextView.class);
    target.label_emp_id = Utils.findRequiredViewAsType(source, R.id.activity_hr_details_label_employee_id, "field 'label_emp_id'", TextView.class);
    target.label_nan_id = Utils.findRequiredViewAsType(source, R.id.activity_hr_details_label_nan_id, "field 'label_nan_id'", TextView.class);
    target.label_regards = Utils.findRequiredViewAsType(source, R.id.activity_hr_details_label_regards, "field 'label_regards'", TextView.class);
    target.txt_subject = Utils.findRequiredViewAsType(source, R.id.activity_hr_details_subject, "field 'txt_subject'", TextView.class);
    target.txt_msg = Utils.findRequiredViewAsType(source, R.id.activity_hr_details_message, "field 'txt_msg'", TextView.class);
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.activity_hr_details_email, "field 'txt_email'", TextView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.activity_hr_details_desc, "field 'txt_description'", TextView.class);
    target.txt_empID = Utils.findRequiredViewAsType(source, R.id.activity_hr_details_employee_id, "field 'txt_empID'", TextView.class);
    target.txt_NationalId = Utils.findRequiredViewAsType(source, R.id.activity_hr_details_national_id, "field 'txt_NationalId'", TextView.class);
    target.txt_EmployeeName = Utils.findRequiredViewAsType(source, R.id.activity_hr_details_employee_name, "field 'txt_EmployeeName'", TextView.class);
    target.txt_WorkMobile = Utils.findRequiredViewAsType(source, R.id.activity_hr_details_employee_phone, "field 'txt_WorkMobile'", TextView.class);
    // The button is looked up once as a plain View, so the same reference both receives the click
    // listener and is cast for the btn_send field.
    View view = Utils.findRequiredView(source, R.id.activity_hr_details_send_button, "field 'btn_send' and method 'sendEmail'");
    target.btn_send = Utils.castView(view, R.id.activity_hr_details_send_button, "field 'btn_send'", Button.class);
    view7f090179 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls sendEmail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmail();
      }
    });
  }

  @Override
  public void unbind() {
    HrDetailsActivity target = this.target;
    // Unbinding twice throws instead of clearing an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLayout = null;
    target.descLayout = null;
    target.label_subject = null;
    target.label_emp_id = null;
    target.label_nan_id = null;
    target.label_regards = null;
    target.txt_subject = null;
    target.txt_msg = null;
    target.txt_email = null;
    target.txt_description = null;
    target.txt_empID = null;
    target.txt_NationalId = null;
    target.txt_EmployeeName = null;
    target.txt_WorkMobile = null;
    target.btn_send = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // activity through it.
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
  }
}
