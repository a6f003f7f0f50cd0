/*
 * Wires the views of one history row into a HistoryAdapter.ViewHolder and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view under the given
 * source by id, checks its type and stores it in the matching holder field. unbind clears the same
 * fields. The two methods must list the same fields, and unbind may run only once per binding.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so a second call can be detected.
   */
  private HistoryAdapter.ViewHolder target;

  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given class; the quoted field name appears in that error message.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.vac = Utils.findRequiredViewAsType(source, R.id.vac, "field 'vac'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", PurpleTextView.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txt_from, "field 'txtFrom'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.to = Utils.findRequiredViewAsType(source, R.id.to, "field 'to'", PurpleTextView.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.txt_to, "field 'txtTo'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.v_status, "field 'status'", TextView.class);
    target.txtApproval = Utils.findRequiredViewAsType(source, R.id.txt_approval, "field 'txtApproval'", TextView.class);
    target.linApproval = Utils.findRequiredViewAsType(source, R.id.lin_approval, "field 'linApproval'", LinearLayout.class);
    target.vView = Utils.findRequiredViewAsType(source, R.id.v_view, "field 'vView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.txtName = null;
    target.vac = null;
    target.from = null;
    target.txtFrom = null;
    target.txtTime = null;
    target.to = null;
    target.txtTo = null;
    target.txtNum = null;
    target.status = null;
    target.txtApproval = null;
    target.linApproval = null;
    target.vView = null;
  }
}
