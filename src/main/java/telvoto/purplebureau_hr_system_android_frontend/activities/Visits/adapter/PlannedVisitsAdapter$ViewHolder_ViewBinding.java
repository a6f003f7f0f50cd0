/*
 * Finds each view of a planned-visit list row inside a source view and stores it in the matching
 * field of a PlannedVisitsAdapter.ViewHolder, then releases those fields again. The constructor
 * performs every lookup in one pass. unbind undoes that work exactly once. After unbind every view
 * field of the holder is null, so the holder must not be used to reach its views any more.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Holds the link between one ViewHolder and its row views so the link can be cut through the
 * Unbinder contract.
 */
public class PlannedVisitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind and null afterwards, which is how a repeated
   * unbind is detected.
   */
  private PlannedVisitsAdapter.ViewHolder target;

  public PlannedVisitsAdapter$ViewHolder_ViewBinding(PlannedVisitsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source or the view has the wrong class,
    // Utils throws and the quoted field description appears in the error message. Every id below
    // must therefore exist in the row layout.
    target.activity = Utils.findRequiredViewAsType(source, R.id.activity, "field 'activity'", TextView.class);
    target.visit_date = Utils.findRequiredViewAsType(source, R.id.visit_date, "field 'visit_date'", TextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.start_visit = Utils.findRequiredViewAsType(source, R.id.start_visit, "field 'start_visit'", TextView.class);
    target.visitNameText = Utils.findRequiredViewAsType(source, R.id.visit_name_text, "field 'visitNameText'", TextView.class);
    target.visitActivityText = Utils.findRequiredViewAsType(source, R.id.visit_activity_text, "field 'visitActivityText'", TextView.class);
    target.activityLl = Utils.findRequiredViewAsType(source, R.id.activity_ll, "field 'activityLl'", LinearLayout.class);
    target.visitDateText = Utils.findRequiredViewAsType(source, R.id.visit_date_text, "field 'visitDateText'", TextView.class);
    target.dateLl = Utils.findRequiredViewAsType(source, R.id.date_ll, "field 'dateLl'", LinearLayout.class);
    target.visitNotesText = Utils.findRequiredViewAsType(source, R.id.visit_notes_text, "field 'visitNotesText'", TextView.class);
    target.notesLl = Utils.findRequiredViewAsType(source, R.id.notes_ll, "field 'notesLl'", LinearLayout.class);
    target.viewImg = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'viewImg'", ImageView.class);
    target.viewLin = Utils.findRequiredViewAsType(source, R.id.view_lin, "field 'viewLin'", LinearLayout.class);
    target.editImg = Utils.findRequiredViewAsType(source, R.id.edit_img, "field 'editImg'", ImageView.class);
    target.editLin = Utils.findRequiredViewAsType(source, R.id.edit_lin, "field 'editLin'", LinearLayout.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    target.deleteLin = Utils.findRequiredViewAsType(source, R.id.delete_lin, "field 'deleteLin'", LinearLayout.class);
    target.startVisitImg = Utils.findRequiredViewAsType(source, R.id.start_visit_img, "field 'startVisitImg'", ImageView.class);
    target.startVisitLin = Utils.findRequiredViewAsType(source, R.id.start_visit_lin, "field 'startVisitLin'", LinearLayout.class);
    // detailsLinear is the collapsible body that the adapter shows or hides with the two arrow
    // images bound on the next lines.
    target.detailsLinear = Utils.findRequiredViewAsType(source, R.id.details_linear, "field 'detailsLinear'", LinearLayout.class);
    target.arrowDownImg = Utils.findRequiredViewAsType(source, R.id.arrow_down_img, "field 'arrowDownImg'", ImageView.class);
    target.arrowUpImg = Utils.findRequiredViewAsType(source, R.id.arrow_up_img, "field 'arrowUpImg'", ImageView.class);
    target.dropdownFl = Utils.findRequiredViewAsType(source, R.id.dropdown_fl, "field 'dropdownFl'", FrameLayout.class);
    // hiddenElement is fetched without a class check because the holder field is a plain View.
    target.hiddenElement = Utils.findRequiredView(source, R.id.hidden_element, "field 'hiddenElement'");
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PlannedVisitsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first marks the binding as spent, so it no longer keeps the holder
    // reachable.
    this.target = null;

    // Nulling matches the constructor field for field. A field bound above but not cleared here
    // would keep its view referenced after unbind.
    target.activity = null;
    target.visit_date = null;
    target.notes = null;
    target.view = null;
    target.edit = null;
    target.delete = null;
    target.start_visit = null;
    target.visitNameText = null;
    target.visitActivityText = null;
    target.activityLl = null;
    target.visitDateText = null;
    target.dateLl = null;
    target.visitNotesText = null;
    target.notesLl = null;
    target.viewImg = null;
    target.viewLin = null;
    target.editImg = null;
    target.editLin = null;
    target.deleteImg = null;
    target.deleteLin = null;
    target.startVisitImg = null;
    target.startVisitLin = null;
    target.detailsLinear = null;
    target.arrowDownImg = null;
    target.arrowUpImg = null;
    target.dropdownFl = null;
    target.hiddenElement = null;
    target.containerLayout = null;
  }
}
