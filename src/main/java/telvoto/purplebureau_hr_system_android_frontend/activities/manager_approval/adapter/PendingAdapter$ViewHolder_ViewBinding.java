/*
 * Fills and clears the view fields of a PendingAdapter.ViewHolder, following ButterKnife's
 * Unbinder contract. The constructor resolves every view of a pending-request row by id under the
 * source view, including the approve and reject buttons. It checks each view's class and stores it
 * in the holder. unbind nulls the same fields, so the holder no longer references the row's views.
 * The field lists of both methods must match the annotated fields of the holder.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;

public class PendingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PendingAdapter.ViewHolder target;

  public PendingAdapter$ViewHolder_ViewBinding(PendingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or belongs to a view of
    // another class, and names the field in the message.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.vac = Utils.findRequiredViewAsType(source, R.id.vac, "field 'vac'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", PurpleTextView.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txt_from, "field 'txtFrom'", TextView.class);
    target.to = Utils.findRequiredViewAsType(source, R.id.to, "field 'to'", PurpleTextView.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.txt_to, "field 'txtTo'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", PurpleTextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.timeTo = Utils.findRequiredViewAsType(source, R.id.time_to, "field 'timeTo'", PurpleTextView.class);
    target.txtTimeTo = Utils.findRequiredViewAsType(source, R.id.txt_time_to, "field 'txtTimeTo'", TextView.class);
    target.txtApproval = Utils.findRequiredViewAsType(source, R.id.txt_approval, "field 'txtApproval'", TextView.class);
    // The acc field is read from the view with id app, not from an id named after the field.
    target.acc = Utils.findRequiredViewAsType(source, R.id.app, "field 'acc'", Button.class);
    target.rej = Utils.findRequiredViewAsType(source, R.id.rej, "field 'rej'", Button.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PendingAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.txtName = null;
    target.txtNum = null;
    target.vac = null;
    target.from = null;
    target.txtFrom = null;
    target.to = null;
    target.txtTo = null;
    target.time = null;
    target.txtTime = null;
    target.timeTo = null;
    target.txtTimeTo = null;
    target.txtApproval = null;
    target.acc = null;
    target.rej = null;
    target.row = null;
  }
}
