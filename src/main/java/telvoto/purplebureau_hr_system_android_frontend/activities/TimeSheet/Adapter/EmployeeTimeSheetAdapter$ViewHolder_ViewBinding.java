/*
 * Fills the twelve view fields of a timesheet row holder from the row's view, and nulls them again
 * on unbind. ButterKnife.bind in EmployeeTimeSheetAdapter.ViewHolder's constructor reaches this
 * class. Every lookup is required, so a row layout missing any of these ids fails when the holder
 * is created, not later during binding.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class EmployeeTimeSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmployeeTimeSheetAdapter.ViewHolder target;

  public EmployeeTimeSheetAdapter$ViewHolder_ViewBinding(EmployeeTimeSheetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView returns an untyped View. That is enough here, because the adapter only sets
    // this view's background color.
    target.vwHor = Utils.findRequiredView(source, R.id.VW_hor, "field 'vwHor'");
    // Each typed lookup throws if the id is missing or the view has a different class. The quoted
    // field name is used in the error text.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.TV_date, "field 'tvDate'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.TV_total_duration, "field 'tvTotalDuration'", TextView.class);
    target.tvTaskTypeHeader = Utils.findRequiredViewAsType(source, R.id.TV_task_type_header, "field 'tvTaskTypeHeader'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.TV_task_type, "field 'tvTaskType'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.TV_project_name, "field 'tvProjectName'", TextView.class);
    target.imBillable = Utils.findRequiredViewAsType(source, R.id.IM_billable, "field 'imBillable'", ImageView.class);
    target.imArrowDown = Utils.findRequiredViewAsType(source, R.id.IM_arrow_down, "field 'imArrowDown'", ImageView.class);
    target.tvProjectNameHeader = Utils.findRequiredViewAsType(source, R.id.TV_project_name_header, "field 'tvProjectNameHeader'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.TV_description, "field 'tvDescription'", TextView.class);
    target.tvDescriptionHeader = Utils.findRequiredViewAsType(source, R.id.TV_description_header, "field 'tvDescriptionHeader'", TextView.class);
    // This id is written "Tv_all_desc" with mixed case, unlike the others, and it must match the
    // layout resource exactly.
    target.tvAllDesc = Utils.findRequiredViewAsType(source, R.id.Tv_all_desc, "field 'tvAllDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeTimeSheetAdapter.ViewHolder target = this.target;
    // A cleared binding has a null target, so calling unbind twice throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its holder reference first, then nulls every field, so neither side keeps
    // views alive afterwards.
    this.target = null;

    target.vwHor = null;
    target.tvDate = null;
    target.tvTotalDuration = null;
    target.tvTaskTypeHeader = null;
    target.tvTaskType = null;
    target.tvProjectName = null;
    target.imBillable = null;
    target.imArrowDown = null;
    target.tvProjectNameHeader = null;
    target.tvDescription = null;
    target.tvDescriptionHeader = null;
    target.tvAllDesc = null;
  }
}
