/*
 * Connects one timesheet row's views to the fields of TimeSheetAdapter.ViewHolder, which uses them
 * to show and act on a single entry. The constructor looks up each view by resource id inside the
 * row view and stores it in the matching holder field. unbind() later sets every one of those
 * fields back to null. The object keeps its holder in target until unbind() runs, so the holder
 * must be bound before its fields are read.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class TimeSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; set to null by unbind(), which is how a second unbind()
   * call is detected.
   */
  private TimeSheetAdapter.ViewHolder target;

  /**
   * Each lookup searches source by id and stores the result straight into the holder field; the
   * quoted string names that field in the exception thrown when a required view is absent from the
   * layout.
   */
  public TimeSheetAdapter$ViewHolder_ViewBinding(TimeSheetAdapter.ViewHolder target, View source) {
    this.target = target;

    // vwHor is kept as a plain View, so only its presence is checked here, with no cast to a
    // subtype.
    target.vwHor = Utils.findRequiredView(source, R.id.VW_hor, "field 'vwHor'");
    // The AsType lookups also check that the view is of the given class, so a layout that changes
    // a widget's type fails here rather than at a later cast.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.TV_date, "field 'tvDate'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.TV_total_duration, "field 'tvTotalDuration'", TextView.class);
    target.tvTaskTypeHeader = Utils.findRequiredViewAsType(source, R.id.TV_task_type_header, "field 'tvTaskTypeHeader'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.TV_task_type, "field 'tvTaskType'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.TV_project_name, "field 'tvProjectName'", TextView.class);
    target.imBillable = Utils.findRequiredViewAsType(source, R.id.IM_billable, "field 'imBillable'", ImageView.class);
    target.imArrowDown = Utils.findRequiredViewAsType(source, R.id.IM_arrow_down, "field 'imArrowDown'", ImageView.class);
    target.tvProjectNameHeader = Utils.findRequiredViewAsType(source, R.id.TV_project_name_header, "field 'tvProjectNameHeader'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.TV_description, "field 'tvDescription'", TextView.class);
    target.txtStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'txtStart'", TextView.class);
    target.linStartTask = Utils.findRequiredViewAsType(source, R.id.lin_start_task, "field 'linStartTask'", LinearLayout.class);
    target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txt_end, "field 'txtEnd'", TextView.class);
    target.txt_view = Utils.findRequiredViewAsType(source, R.id.txt_view, "field 'txt_view'", TextView.class);
    target.txt_edit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'txt_edit'", TextView.class);
    target.txt_delete = Utils.findRequiredViewAsType(source, R.id.txt_delete, "field 'txt_delete'", TextView.class);
    target.linEndTask = Utils.findRequiredViewAsType(source, R.id.lin_end_task, "field 'linEndTask'", LinearLayout.class);
    target.viewImg = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'viewImg'", ImageView.class);
    target.linViewTask = Utils.findRequiredViewAsType(source, R.id.lin_view_task, "field 'linViewTask'", ConstraintLayout.class);
    target.editImg = Utils.findRequiredViewAsType(source, R.id.edit_img, "field 'editImg'", ImageView.class);
    target.linEditTask = Utils.findRequiredViewAsType(source, R.id.lin_edit_task, "field 'linEditTask'", ConstraintLayout.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    target.linDeleteTask = Utils.findRequiredViewAsType(source, R.id.lin_delete_task, "field 'linDeleteTask'", ConstraintLayout.class);
    target.linIcons = Utils.findRequiredViewAsType(source, R.id.lin_icons, "field 'linIcons'", LinearLayout.class);
  }

  /**
   * Releases the row's view references so the holder stops keeping those views alive.
   */
  @Override
  public void unbind() {
    TimeSheetAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call throws at once rather than
    // clearing the fields again.
    this.target = null;

    // The fields are cleared in the same order they were set in the constructor, one for each
    // bound view.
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
    target.txtStart = null;
    target.linStartTask = null;
    target.txtEnd = null;
    target.txt_view = null;
    target.txt_edit = null;
    target.txt_delete = null;
    target.linEndTask = null;
    target.viewImg = null;
    target.linViewTask = null;
    target.editImg = null;
    target.linEditTask = null;
    target.deleteImg = null;
    target.linDeleteTask = null;
    target.linIcons = null;
  }
}
