/*
 * Connects CheckInOutActivity's view fields to the views of a layout by id and wires the two
 * buttons' clicks to onClickCheckButton and onClickBreak; unbind reverses both steps. Each lookup
 * goes through the Utils.findRequired helpers with a field description for their error message.
 * The two button views are kept in fields so their listeners can be removed later, and unbind may
 * run only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class CheckInOutActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are assigned; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private CheckInOutActivity target;

  /**
   * view7f090273 holds the check button view and view7f0901f8 the break button view, kept only so
   * unbind can clear their click listeners.
   */
  private View view7f090273;

  private View view7f0901f8;

  /**
   * Binds against the window's decor view, so every id is looked up in the activity's whole view
   * tree.
   */
  public CheckInOutActivity_ViewBinding(CheckInOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the activity's package-private fields directly; if an id is missing or has the wrong
   * view type, the findRequired helpers fail with the quoted field name in the error.
   */
  public CheckInOutActivity_ViewBinding(final CheckInOutActivity target, View source) {
    this.target = target;

    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
    target.TV_date_label = Utils.findRequiredViewAsType(source, R.id.TV_date_label, "field 'TV_date_label'", TextView.class);
    target.tv_checkin_label = Utils.findRequiredViewAsType(source, R.id.tv_checkin_label, "field 'tv_checkin_label'", TextView.class);
    target.tv_check_out_label = Utils.findRequiredViewAsType(source, R.id.tv_check_out_label, "field 'tv_check_out_label'", TextView.class);
    target.tv_duration_label = Utils.findRequiredViewAsType(source, R.id.tv_duration_label, "field 'tv_duration_label'", TextView.class);
    target.tv_total_time_in_break_label = Utils.findRequiredViewAsType(source, R.id.tv_total_time_in_break_label, "field 'tv_total_time_in_break_label'", TextView.class);
    target.tv_this_month_you_have_worked_for_label = Utils.findRequiredViewAsType(source, R.id.tv_this_month_you_have_worked_for_label, "field 'tv_this_month_you_have_worked_for_label'", TextView.class);
    target.tv_hours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tv_hours'", TextView.class);
    target.tv_this_week_you_have_worked_for_labels = Utils.findRequiredViewAsType(source, R.id.tv_this_week_you_have_worked_for_labels, "field 'tv_this_week_you_have_worked_for_labels'", TextView.class);
    target.tv_hours_label = Utils.findRequiredViewAsType(source, R.id.tv_hours_label, "field 'tv_hours_label'", TextView.class);
    target.check_out_date_value = Utils.findRequiredViewAsType(source, R.id.check_out_date_value, "field 'check_out_date_value'", TextView.class);
    target.check_in_time_value = Utils.findRequiredViewAsType(source, R.id.check_in_time_value, "field 'check_in_time_value'", TextView.class);
    target.check_check_out_value = Utils.findRequiredViewAsType(source, R.id.check_check_out_value, "field 'check_check_out_value'", TextView.class);
    target.check_duration_value = Utils.findRequiredViewAsType(source, R.id.check_duration_value, "field 'check_duration_value'", TextView.class);
    // The button is found as a plain View first, so the same object is cast for the field and then
    // receives the click listener.
    View view = Utils.findRequiredView(source, R.id.check_in_out_btn, "field 'check_in_out_btn' and method 'onClickCheckButton'");
    target.check_in_out_btn = Utils.castView(view, R.id.check_in_out_btn, "field 'check_in_out_btn'", Button.class);
    view7f090273 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap normally runs
    // onClickCheckButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.break_in_out_btn, "field 'break_in_out_btn' and method 'onClickBreak'");
    target.break_in_out_btn = Utils.castView(view, R.id.break_in_out_btn, "field 'break_in_out_btn'", Button.class);
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBreak();
      }
    });
    target.break_duration_value = Utils.findRequiredViewAsType(source, R.id.break_duration_value, "field 'break_duration_value'", TextView.class);
    target.month_working_hours_tv = Utils.findRequiredViewAsType(source, R.id.month_working_hours_tv, "field 'month_working_hours_tv'", TextView.class);
    target.week_working_hours_tv = Utils.findRequiredViewAsType(source, R.id.week_working_hours_tv, "field 'week_working_hours_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckInOutActivity target = this.target;
    // The guard makes a second unbind fail loudly instead of nulling fields on an activity that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's hold on the view tree.
    target.counter = null;
    target.TV_date_label = null;
    target.tv_checkin_label = null;
    target.tv_check_out_label = null;
    target.tv_duration_label = null;
    target.tv_total_time_in_break_label = null;
    target.tv_this_month_you_have_worked_for_label = null;
    target.tv_hours = null;
    target.tv_this_week_you_have_worked_for_labels = null;
    target.tv_hours_label = null;
    target.check_out_date_value = null;
    target.check_in_time_value = null;
    target.check_check_out_value = null;
    target.check_duration_value = null;
    target.check_in_out_btn = null;
    target.break_in_out_btn = null;
    target.break_duration_value = null;
    target.month_working_hours_tv = null;
    target.week_working_hours_tv = null;

    // Removing the listeners drops the button views' hold on the activity through their anonymous
    // listeners.
    view7f090273.setOnClickListener(null);
    view7f090273 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
  }
}
