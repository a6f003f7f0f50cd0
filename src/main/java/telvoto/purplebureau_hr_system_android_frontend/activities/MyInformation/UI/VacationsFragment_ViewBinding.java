/*
 * Connects a VacationsFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each id in the given root view, checks its type, and stores it in the
 * matching fragment field. unbind sets those same twenty fields back to null and drops the
 * fragment reference. It is the Unbinder that ButterKnife.bind produces for this fragment, and
 * unbind succeeds only once per binding.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class VacationsFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses its null state to detect a repeated
   * call.
   */
  private VacationsFragment target;

  /**
   * source must be the root view that contains every id below. The fragment's fields are
   * package-private, so this class can assign them directly from the same package.
   */
  public VacationsFragment_ViewBinding(VacationsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type. A layout missing any of these views therefore fails at bind time,
    // not on first use.
    target.txtrequests = Utils.findRequiredViewAsType(source, R.id.txt_requests, "field 'txtrequests'", TextView.class);
    target.TVtotal = Utils.findRequiredViewAsType(source, R.id.TV_total, "field 'TVtotal'", TextView.class);
    target.TVpending = Utils.findRequiredViewAsType(source, R.id.TV_pending, "field 'TVpending'", TextView.class);
    target.TVaccepted = Utils.findRequiredViewAsType(source, R.id.TV_accepted, "field 'TVaccepted'", TextView.class);
    target.TVrefused = Utils.findRequiredViewAsType(source, R.id.TV_refused, "field 'TVrefused'", TextView.class);
    target.txtmain_vacations = Utils.findRequiredViewAsType(source, R.id.txt_main_vacations, "field 'txtmain_vacations'", TextView.class);
    target.TV_vac_type = Utils.findRequiredViewAsType(source, R.id.TV_vac_type, "field 'TV_vac_type'", TextView.class);
    target.TV_vac_given = Utils.findRequiredViewAsType(source, R.id.TV_vac_given, "field 'TV_vac_given'", TextView.class);
    target.TV_vac_taken = Utils.findRequiredViewAsType(source, R.id.TV_vac_taken, "field 'TV_vac_taken'", TextView.class);
    target.TV_vac_remaining = Utils.findRequiredViewAsType(source, R.id.TV_vac_remaining, "field 'TV_vac_remaining'", TextView.class);
    target.TV_vac_total = Utils.findRequiredViewAsType(source, R.id.TV_vac_total, "field 'TV_vac_total'", TextView.class);
    target.txt_feel_sick = Utils.findRequiredViewAsType(source, R.id.txt_feel_sick, "field 'txt_feel_sick'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.TV_total_value, "field 'tvTotalValue'", TextView.class);
    target.tvPendingValue = Utils.findRequiredViewAsType(source, R.id.TV_pending_value, "field 'tvPendingValue'", TextView.class);
    target.tvAcceptedValue = Utils.findRequiredViewAsType(source, R.id.TV_accepted_value, "field 'tvAcceptedValue'", TextView.class);
    target.tvRefusedValue = Utils.findRequiredViewAsType(source, R.id.TV_refused_value, "field 'tvRefusedValue'", TextView.class);
    target.requests = Utils.findRequiredViewAsType(source, R.id.Btn_all_requests, "field 'requests'", Button.class);
    target.feelSickLayout = Utils.findRequiredViewAsType(source, R.id.feel_sick_layout, "field 'feelSickLayout'", FlexboxLayout.class);
    target.feelSickSwitch = Utils.findRequiredViewAsType(source, R.id.feel_sick_switch, "field 'feelSickSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    VacationsFragment target = this.target;
    // A second unbind on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above trips on any later call.
    this.target = null;

    // Nulling the view fields lets the old view hierarchy be collected while the fragment instance
    // lives on. Fragment code that reads these fields after this point gets null.
    target.txtrequests = null;
    target.TVtotal = null;
    target.TVpending = null;
    target.TVaccepted = null;
    target.TVrefused = null;
    target.txtmain_vacations = null;
    target.TV_vac_type = null;
    target.TV_vac_given = null;
    target.TV_vac_taken = null;
    target.TV_vac_remaining = null;
    target.TV_vac_total = null;
    target.txt_feel_sick = null;
    target.recyclerView = null;
    target.tvTotalValue = null;
    target.tvPendingValue = null;
    target.tvAcceptedValue = null;
    target.tvRefusedValue = null;
    target.requests = null;
    target.feelSickLayout = null;
    target.feelSickSwitch = null;
  }
}
