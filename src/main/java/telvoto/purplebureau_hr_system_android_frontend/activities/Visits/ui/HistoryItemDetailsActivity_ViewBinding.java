/*
 * Attaches HistoryItemDetailsActivity's fourteen view fields from the window's view tree and
 * clears them again on unbind; unlike the end-visit binding, it installs no click listeners.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class HistoryItemDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; its null value marks the bindings as cleared.
   */
  private HistoryItemDetailsActivity target;

  @UiThread
  public HistoryItemDetailsActivity_ViewBinding(HistoryItemDetailsActivity target) {
    // Searches the whole decor view for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryItemDetailsActivity_ViewBinding(HistoryItemDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view is not of the given class.
    target.txtClientName = Utils.findRequiredViewAsType(source, R.id.txt_client_name, "field 'txtClientName'", TextView.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txt_from_value, "field 'txtFrom'", TextView.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.txt_to_value, "field 'txtTo'", TextView.class);
    target.txtFromlabel = Utils.findRequiredViewAsType(source, R.id.txt_from, "field 'txtFromlabel'", TextView.class);
    target.txtTolabel = Utils.findRequiredViewAsType(source, R.id.txt_to, "field 'txtTolabel'", TextView.class);
    // comment is bound to the notes text, txt_com_text, while txt_comment holds the Comment label
    // that the activity's onCreate sets.
    target.comment = Utils.findRequiredViewAsType(source, R.id.txt_com_text, "field 'comment'", TextView.class);
    target.contactsList = Utils.findRequiredViewAsType(source, R.id.contacts_list, "field 'contactsList'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.txtTimeFromValue = Utils.findRequiredViewAsType(source, R.id.txt_time_from_value, "field 'txtTimeFromValue'", TextView.class);
    target.txtToTimeValue = Utils.findRequiredViewAsType(source, R.id.txt_to_time_value, "field 'txtToTimeValue'", TextView.class);
    target.txtTimeFrom = Utils.findRequiredViewAsType(source, R.id.txt_time_from, "field 'txtTimeFrom'", TextView.class);
    target.txtToTime = Utils.findRequiredViewAsType(source, R.id.txt_to_time, "field 'txtToTime'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'tvContacts'", TextView.class);
    target.txt_comment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txt_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryItemDetailsActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are cleared.
    target.txtClientName = null;
    target.txtFrom = null;
    target.txtTo = null;
    target.txtFromlabel = null;
    target.txtTolabel = null;
    target.comment = null;
    target.contactsList = null;
    target.noData = null;
    target.txtTimeFromValue = null;
    target.txtToTimeValue = null;
    target.txtTimeFrom = null;
    target.txtToTime = null;
    target.tvContacts = null;
    target.txt_comment = null;
  }
}
