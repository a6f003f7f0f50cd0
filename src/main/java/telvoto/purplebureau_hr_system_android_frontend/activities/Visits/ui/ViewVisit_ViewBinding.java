/*
 * Connects the fields of a ViewVisit screen to views in its layout, and later clears them. The
 * constructors fill all eight fields, and unbind sets them all back to null.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class ViewVisit_ViewBinding implements Unbinder {
  private ViewVisit target;

  /**
   * Uses the activity window's decor view as the root, so each id is searched across the whole
   * window.
   */
  public ViewVisit_ViewBinding(ViewVisit target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing or the view has another type, construction fails
   * and the error names the field.
   */
  public ViewVisit_ViewBinding(ViewVisit target, View source) {
    this.target = target;

    target.clientText = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientText'", EditText.class);
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDateText'", TextView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentText'", EditText.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.view_comment, "field 'tvComment'", TextView.class);
    target.editVisit = Utils.findRequiredViewAsType(source, R.id.editVisit, "field 'editVisit'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.clients_list, "field 'recyclerView'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    ViewVisit target = this.target;
    // A second unbind call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding keeps no reference to the activity.
    this.target = null;

    target.clientText = null;
    target.startDateText = null;
    target.endDateText = null;
    target.commentText = null;
    target.tvComment = null;
    target.editVisit = null;
    target.recyclerView = null;
    target.cardView = null;
  }
}
