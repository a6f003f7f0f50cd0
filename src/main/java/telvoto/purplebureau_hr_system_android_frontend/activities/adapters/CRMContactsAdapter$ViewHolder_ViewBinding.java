/*
 * Binds the view fields of a CRMContactsAdapter.ViewHolder to the views inside one inflated
 * contact row, and can later release them. The constructor resolves each field by resource id from
 * the given root view, and unbind nulls the same fields once the holder is done with them.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class CRMContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. unbind sets this to null, which marks the bindings as
   * released.
   */
  private CRMContactsAdapter.ViewHolder target;

  public CRMContactsAdapter$ViewHolder_ViewBinding(CRMContactsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the view is not the expected type,
    // and the quoted field description is used in that error. All twelve fields are required, so a
    // layout that drops one breaks binding when the row is created.
    target.tvValueHeader = Utils.findRequiredViewAsType(source, R.id.tv_value_header, "field 'tvValueHeader'", TextView.class);
    target.lnHeader = Utils.findRequiredViewAsType(source, R.id.ln_header, "field 'lnHeader'", LinearLayout.class);
    target.tvValuePhone = Utils.findRequiredViewAsType(source, R.id.tv_value_phone, "field 'tvValuePhone'", TextView.class);
    target.positionLl = Utils.findRequiredViewAsType(source, R.id.position_ll, "field 'positionLl'", LinearLayout.class);
    target.tvValueFrstNumber = Utils.findRequiredViewAsType(source, R.id.tv_value_frst_number, "field 'tvValueFrstNumber'", TextView.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
    target.tvValueScndNumber = Utils.findRequiredViewAsType(source, R.id.tv_value_scnd_number, "field 'tvValueScndNumber'", TextView.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.tvValueEmail = Utils.findRequiredViewAsType(source, R.id.tv_value_email, "field 'tvValueEmail'", TextView.class);
    target.emailLl = Utils.findRequiredViewAsType(source, R.id.email_ll, "field 'emailLl'", LinearLayout.class);
    target.tvValuePosition = Utils.findRequiredViewAsType(source, R.id.tv_value_position, "field 'tvValuePosition'", TextView.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CRMContactsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from referencing the row's views.
    target.tvValueHeader = null;
    target.lnHeader = null;
    target.tvValuePhone = null;
    target.positionLl = null;
    target.tvValueFrstNumber = null;
    target.phoneLl = null;
    target.tvValueScndNumber = null;
    target.linearLayout3 = null;
    target.tvValueEmail = null;
    target.emailLl = null;
    target.tvValuePosition = null;
    target.linearLayout4 = null;
  }
}
