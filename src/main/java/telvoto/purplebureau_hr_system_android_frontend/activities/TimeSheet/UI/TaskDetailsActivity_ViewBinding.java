/*
 * Connects the task details screen's layout to the activity. The constructor finds each required
 * view under a root view, stores it in the matching activity field, and attaches click or focus
 * listeners that call back into the activity. Views that carry a listener are also kept in this
 * object's own fields, so unbind can detach those listeners later. Construction must follow layout
 * inflation. Unbind may run only once, and afterwards every bound activity field is null.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. Unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI.TaskDetailsActivity target;


    /**
     * Kept only so unbind can remove the date view's click listener. The other View fields below
     * do the same for their own views.
     */
    private View view7f09009f;


    private View view7f0900de;

    private View view7f090899;


    private View view7f0900d0;


    private View view7f090229;


    private View view7f090957;


    private View view7f090206;


    private View view7f090211;


    private View view7f090216;


    private View view7f09021b;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    public TaskDetailsActivity_ViewBinding(telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI.TaskDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails at once if the id is absent under source, and the description string names
     * the field and method for that error. A cast fails the same way when the view is not of the
     * stated type.
     */
    public TaskDetailsActivity_ViewBinding(final telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI.TaskDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.TV_date, "field 'dateText' and method 'onClickDate'");
        target.dateText = Utils.castView(view, R.id.TV_date, "field 'dateText'", TextView.class);
        view7f09009f = view;
        // The debouncing listener drops a further click that arrives before it re-enables itself,
        // so a quick double tap runs onClickDate once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.TV_task_type, "field 'taskTypeText' and method 'onClickTaskType'");
        target.taskTypeText = Utils.castView(view, R.id.TV_task_type, "field 'taskTypeText'", TextView.class);
        view7f0900de = view;

        // Task type reacts to focus rather than clicks. onClickTaskType runs on every focus change
        // and receives true when the view gains focus and false when it loses it.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onClickTaskType(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_billable, "field 'txt_billable' and method 'onClickBillable'");
        target.txt_billable = Utils.castView(view, R.id.txt_billable, "field 'txt_billable'", TextView.class);
        view7f090899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBillable();
            }
        });
        // Duration label is bound without a listener, so it gets no field of its own here.
        target.duration_label = Utils.findRequiredViewAsType(source, R.id.duration_label, "field 'duration_label'", TextView.class);

        view = Utils.findRequiredView(source, R.id.TV_project_name, "field 'projectNameText' and method 'onClickProject'");
        target.projectNameText = Utils.castView(view, R.id.TV_project_name, "field 'projectNameText'", EditText.class);
        view7f0900d0 = view;

        // Same focus pattern as task type: onClickProject gets the new focus state on both gain
        // and loss.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onClickProject(p1);

            }
        });

        view = Utils.findRequiredView(source, R.id.btn_start, "field 'startButton' and method 'onClickStart'");
        target.startButton = Utils.castView(view, R.id.btn_start, "field 'startButton'", TextView.class);
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStart();
            }
        });
        // The start text and the start button both route to onClickStart, so tapping either does
        // the same thing.
        view = Utils.findRequiredView(source, R.id.txt_start, "field 'startText' and method 'onClickStart'");
        target.startText = Utils.castView(view, R.id.txt_start, "field 'startText'", TextView.class);
        view7f090957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStart();
            }
        });
        // End button and end text get no listener here, so they only show what the activity sets
        // on them.
        target.endButton = Utils.findRequiredViewAsType(source, R.id.btn_end, "field 'endButton'", TextView.class);
        target.endText = Utils.findRequiredViewAsType(source, R.id.txt_end, "field 'endText'", TextView.class);
        // Billable image shares onClickBillable with the billable text above, so tapping either
        // triggers the same action.
        view = Utils.findRequiredView(source, R.id.btn_billable, "field 'billableImage' and method 'onClickBillable'");
        target.billableImage = Utils.castView(view, R.id.btn_billable, "field 'billableImage'", ImageView.class);
        view7f090206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBillable();
            }
        });
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'descriptionText'", EditText.class);
        target.tasksRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_task_type, "field 'tasksRecyclerView'", RecyclerView.class);
        target.projectsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_projects, "field 'projectsRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'editButton' and method 'onClickEdit'");
        target.editButton = Utils.castView(view, R.id.btn_edit, "field 'editButton'", Button.class);
        view7f090211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEdit();
            }
        });


        target.tvDateLabel = Utils.findRequiredViewAsType(source, R.id.TV_date_label, "field 'tvDateLabel'", TextView.class);
        target.tvTaskTypeLabel = Utils.findRequiredViewAsType(source, R.id.TV_task_type_label, "field 'tvTaskTypeLabel'", TextView.class);
        target.tvProjectNameLabel = Utils.findRequiredViewAsType(source, R.id.TV_project_name_label, "field 'tvProjectNameLabel'", TextView.class);

        target.etDuration = Utils.findRequiredViewAsType(source, R.id.et_duration, "field 'etDuration'", EditText.class);
        // Minus and plus buttons call onClickMinusTime and onClickPlusTime. The image views bound
        // after them have no listeners of their own.
        view = Utils.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'onClickMinusTime'");
        target.btnMinus = Utils.castView(view, R.id.btn_minus, "field 'btnMinus'", TextView.class);
        view7f090216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMinusTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'onClickPlusTime'");
        target.btnPlus = Utils.castView(view, R.id.btn_plus, "field 'btnPlus'", TextView.class);
        view7f09021b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlusTime();
            }
        });

        target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", ImageView.class);
        target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'imgMinus'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local first, so the field can be cleared before the activity's view
        // fields are nulled through the local.
        telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI.TaskDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling these fields drops the activity's references to the bound views. Any later use
        // of them from the activity throws NullPointerException.
        target.dateText = null;
        target.taskTypeText = null;
        target.txt_billable = null;
        target.duration_label = null;
        target.projectNameText = null;
        target.startButton = null;
        target.startText = null;
        target.endButton = null;
        target.endText = null;
        target.billableImage = null;
        target.descriptionText = null;
        target.tasksRecyclerView = null;
        target.projectsRecyclerView = null;
        target.editButton = null;
        target.tvDateLabel = null;
        target.tvTaskTypeLabel = null;
        target.tvProjectNameLabel = null;
        target.etDuration = null;
        target.btnMinus = null;
        target.btnPlus = null;
        target.imgPlus = null;
        target.imgMinus = null;

        // Removes the listeners from the kept views so they no longer call into the activity, then
        // drops each reference. Focus listeners are cleared with setOnFocusChangeListener to match
        // how they were attached.
        view7f09009f.setOnClickListener(null);
        view7f09009f = null;
        view7f0900de.setOnFocusChangeListener(null);
        view7f0900de = null;
        view7f090899.setOnClickListener(null);
        view7f090899 = null;
        view7f0900d0.setOnFocusChangeListener(null);
        view7f0900d0 = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
        view7f090957.setOnClickListener(null);
        view7f090957 = null;
        view7f090206.setOnClickListener(null);
        view7f090206 = null;
        view7f090211.setOnClickListener(null);
        view7f090211 = null;
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
        view7f09021b.setOnClickListener(null);
        view7f09021b = null;
    }
}
