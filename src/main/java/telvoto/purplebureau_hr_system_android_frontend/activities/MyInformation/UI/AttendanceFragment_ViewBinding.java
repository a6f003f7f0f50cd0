/*
 * Connects AttendanceFragment's annotated view fields and its two arrow click handlers to the
 * views of an inflated layout, then undoes this on request. The constructor looks up each required
 * view by id and stores it in the fragment; Utils fails on a missing id or a wrong view type. The
 * previous and next arrows get debounced listeners that call onClickPrev and onClickNext. unbind
 * clears the fragment's fields and both listeners and is valid only once, which
 * AttendanceFragment.onDestroyView respects by dropping its Unbinder after one call.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class AttendanceFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and unbind uses this to detect a second call.
     */
    private AttendanceFragment target;

    /**
     * Both clickable views are kept here so unbind can detach their listeners after the fragment's
     * fields are nulled.
     */
    private View imagePrevWeekView;
    private View imNextWeekView;

    public AttendanceFragment_ViewBinding(final AttendanceFragment target, View source) {
        this.target = target;

        target.TV_date = Utils.findRequiredViewAsType(source, R.id.TV_date, "field 'TV_date'", TextView.class);
        target.TV_sign_in = Utils.findRequiredViewAsType(source, R.id.TV_sign_in, "field 'TV_sign_in'", TextView.class);
        target.TV_duration = Utils.findRequiredViewAsType(source, R.id.TV_duration, "field 'TV_duration'", TextView.class);
        target.tv_thismonthyouhaveworkfor = Utils.findRequiredViewAsType(source, R.id.tv_thismonthyouhaveworkfor, "field 'tv_thismonthyouhaveworkfor'", TextView.class);
        target.tv_hours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tv_hours'", TextView.class);
        target.tv_thisweekyouhaveworkedfor = Utils.findRequiredViewAsType(source, R.id.tv_thisweekyouhaveworkedfor, "field 'tv_thisweekyouhaveworkedfor'", TextView.class);
        target.tv_hours_week = Utils.findRequiredViewAsType(source, R.id.tv_hours_week, "field 'tv_hours_week'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvMonthWorkingHours = Utils.findRequiredViewAsType(source, R.id.TV_month_working_hours_tv, "field 'tvMonthWorkingHours'", TextView.class);
        target.tvWeekWorkingHours = Utils.findRequiredViewAsType(source, R.id.TV_week_working_hours_tv, "field 'tvWeekWorkingHours'", TextView.class);
        View view;
        // Looked up as a plain View, then cast separately, because the same view is both the
        // fragment's field and the host for the click listener.
        view = Utils.findRequiredView(source, R.id.image_prev_week, "field 'imagePrevWeek' and method 'onClickPrev'");
        target.imagePrevWeek = Utils.castView(view, R.id.image_prev_week, "field 'imagePrevWeek'", ImageView.class);
        imagePrevWeekView = view;
        // A debounced listener, so a quick double tap does not move the week offset twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrev();
            }
        });
        view = Utils.findRequiredView(source, R.id.IM_next_week, "field 'imNextWeek' and method 'onClickNext'");
        target.imNextWeek = Utils.castView(view, R.id.IM_next_week, "field 'imNextWeek'", ImageView.class);
        imNextWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNext();
            }
        });
        target.tvSignOut = Utils.findRequiredViewAsType(source, R.id.TV_sign_out, "field 'tvSignOut'", TextView.class);
    }

    @Override
    public void unbind() {
        AttendanceFragment target = this.target;
        // Fails fast on a second unbind instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the fragment's views be collected once its view hierarchy
        // is gone.
        target.TV_date = null;
        target.TV_sign_in = null;
        target.TV_duration = null;
        target.tv_thismonthyouhaveworkfor = null;
        target.tv_hours = null;
        target.tv_thisweekyouhaveworkedfor = null;
        target.tv_hours_week = null;
        target.recyclerView = null;
        target.tvMonthWorkingHours = null;
        target.tvWeekWorkingHours = null;
        target.imagePrevWeek = null;
        target.imNextWeek = null;
        target.tvSignOut = null;

        // Removing the listeners drops their references to the fragment, so the arrows no longer
        // call into it.
        imagePrevWeekView.setOnClickListener(null);
        imagePrevWeekView = null;
        imNextWeekView.setOnClickListener(null);
        imNextWeekView = null;
    }
}
