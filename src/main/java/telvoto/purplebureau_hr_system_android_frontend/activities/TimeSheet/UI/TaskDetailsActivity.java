/*
 * Shows one timesheet entry received through the launching Intent and, when editing is allowed,
 * lets the user change its date, task type, project, start time, duration, billable flag and
 * description. Task and project lists come from TimeSheetViewModel observers, and the typed text
 * in their fields filters the adapters. The end time is always derived from the start time plus
 * the duration in hours, through updateEndTime. Saving sends the edited item through the view
 * model, and the result observer closes the screen, returning an item in the result Intent under
 * TASKPARAM.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.Adapter.ProjectsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.Adapter.TasksAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.ProjectItem;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TaskItem;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetItem;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.TimeSheetViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class TaskDetailsActivity extends BSActivity {

    /**
     * Assigned in getViewModel; every other method uses this instance.
     */
    TimeSheetViewModel timeSheetViewModel;
    TasksAdapter tasksAdapter;
    ProjectsAdapter projectsAdapter;
    /**
     * Selected task and project; set from the loaded lists by the stored names, then replaced when
     * the user taps a list row.
     */
    TaskItem myTask;
    ProjectItem myProject;
    /**
     * item is the entry being edited and is changed in place; itemCopy is a separate TimeSheetItem
     * built from the incoming one, and onBackPressed returns it.
     */
    TimeSheetItem item,itemCopy;
    /**
     * Set only in initViews from the stored times, or null when none is stored.
     */
    Date startTime;
    Date endTime;

    /**
     * Intent extra keys; TASKPARAM carries the TimeSheetItem both into this screen and back out in
     * the result, and EDITPARAM tells whether editing starts enabled.
     */
    public static final String TASKPARAM = "param1";
    public static final String EDITPARAM = "param2";
    boolean canEdit = false;

    @BindView(R.id.btn_start)
    TextView startButton;
    @BindView(R.id.btn_end)
    TextView endButton;
    @BindView(R.id.btn_edit)
    Button editButton;
    @BindView(R.id.btn_billable)
    ImageView billableImage;
    @BindView(R.id.txt_start)
    TextView startText;
    @BindView(R.id.txt_end)
    TextView endText;
    @BindView(R.id.TV_date)
    TextView dateText;
    @BindView(R.id.TV_project_name)
    EditText projectNameText;
    @BindView(R.id.TV_task_type)
    TextView taskTypeText;
    @BindView(R.id.rc_task_type)
    RecyclerView tasksRecyclerView;
    @BindView(R.id.rc_projects)
    RecyclerView projectsRecyclerView;
    @BindView(R.id.et_description)
    EditText descriptionText;
    @BindView(R.id.TV_date_label)
    TextView tvDateLabel;
    @BindView(R.id.TV_project_name_label)
    TextView tvProjectNameLabel;
    @BindView(R.id.TV_task_type_label)
    TextView tvTaskTypeLabel;
    @BindView(R.id.duration_label)
    TextView duration_label;
    @BindView(R.id.txt_billable)
    TextView txt_billable;
    @BindView(R.id.et_duration)
    EditText etDuration;
    @BindView(R.id.btn_plus)
    TextView btnPlus;
    @BindView(R.id.btn_minus)
    TextView btnMinus;
    @BindView(R.id.img_plus)
    ImageView imgPlus;
    @BindView(R.id.img_minus)
    ImageView imgMinus;

    /**
     * Recomputes timeTo as timeFrom plus totalDuration hours, writes it into item and shows it; it
     * does nothing until a start time exists.
     */
    void updateEndTime() {

        if (item.getData().getTimeFrom() == null || item.getData().getTimeFrom().trim().length() == 0)
            return;

        UtilDate date = new UtilDate();

        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);

        // Replaces the midnight values above with the stored start's full date and time.
        if (item.getData().getTimeFrom().length() != 0)
            start.setTime(date.getDate(item.getData().getTimeFrom()));

        // The duration is converted to whole minutes with truncation, e.g. start 09:00 and 1.5
        // hours gives 90 minutes and an end of 10:30, while 0.01 hours adds nothing.
        start.add(Calendar.MINUTE, (int) (totalDuration * 60));

        // Same pattern, including the zone offset, as onClickStart uses for timeFrom, so both
        // stored times share one format.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        dateFormat.setTimeZone(start.getTimeZone());

        item.getData().setTimeTo(dateFormat.format(start.getTime()));
        endText.setText(date.getTimeInDeviceFormat(item.getData().getTimeTo()));

    }

    /**
     * Filters the task list on both before and on text change, so the old text is filtered first
     * and the new text right after; the null checks cover typing before the tasks have loaded.
     */
    private final TextWatcher taskTypeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if(s == null || tasksAdapter == null) return;
            tasksAdapter.getFilter().filter(s);
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (tasksAdapter == null) return;
            tasksAdapter.getFilter().filter(s);
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private final TextWatcher projectTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (s == null || projectsAdapter == null) return;
            projectsAdapter.getFilter().filter(s);
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (projectsAdapter == null) return;
            projectsAdapter.getFilter().filter(s);
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * isBillable is the local flag toggled by the billable button and only written into item on
     * save; totalDuration is the duration in hours that updateEndTime uses.
     */
    boolean isBillable = false;
    double totalDuration = 0;
    int totalMinuteDuration = 0;

    @Override
    public BaseViewModel getViewModel() {
        timeSheetViewModel = ViewModelProviders.of(this).get(TimeSheetViewModel.class);
        return timeSheetViewModel;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_task_details;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // Retrying after an error reloads only the task list.
        return () -> timeSheetViewModel.getTasks();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("timesheet", LabelKeys.timesheet_task_details, "Task Details"));
        tvDateLabel.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_date, "Date"));
        tvTaskTypeLabel.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_task_type, "Task type"));
        tvProjectNameLabel.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_project_name, "Project Name"));
        txt_billable.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_billable, "Billable"));
        duration_label.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_duration, "Duration"));
        endButton.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_end, "End"));
        startButton.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_start, "Start"));
        // Starts both list loads; their results reach the observers set in settingObservers.
        timeSheetViewModel.getTasks();
        timeSheetViewModel.getProjects();
        // getData must run before initViews, since initViews reads item and canEdit.
        getData();
        initViews();
    }


    @Override
    public void settingObservers() {
        super.settingObservers();
        // On each task list update, re-finds the selected task by the stored task type name and
        // rebuilds the adapter; tapping a row selects it, copies its name into the field and hides
        // the list.
        timeSheetViewModel.getTaskitemsLiveData().observe(this, tasks -> {
            myTask = timeSheetViewModel.getTask(item.getData().getTaskTypeName());
            tasksAdapter = new TasksAdapter(timeSheetViewModel.getTaskitemsLiveData().getValue());
            tasksRecyclerView.setAdapter(tasksAdapter);
            tasksAdapter.setOnClick(task -> {
                myTask = task;
                taskTypeText.setText(task.getName());
                tasksRecyclerView.setVisibility(View.GONE);
            });
        });
        // Same flow as the tasks: re-find the selected project by stored name, rebuild the
        // adapter, and pick a project on tap.
        timeSheetViewModel.getProjectItemsLiveData().observe(this, projects -> {
            myProject = timeSheetViewModel.getProject(item.getData().getProjectName());
            projectsAdapter = new ProjectsAdapter(projects);
            projectsRecyclerView.setAdapter(projectsAdapter);
            projectsAdapter.setOnClick(project -> {
                myProject = project;
                projectNameText.setText(project.getTitle());
                projectsRecyclerView.setVisibility(View.GONE);
            });
        });
        // A successful save replaces both item and itemCopy with the returned item and closes the
        // screen, so the saved entry is what onBackPressed returns.
        timeSheetViewModel.getCreatedLiveData().observe(this,item -> {
            this.item = item;
            this.itemCopy = item;
            onBackPressed();
        });
        timeSheetViewModel.getEditErrorMutableLiveData().observe(this,
                e -> ErrorView.show(this,frameLayout,e,() -> onClickEdit()));
        timeSheetViewModel.dateValue.observe(this,dateText::setText);
        // Takes the duration from the view model's string value; Double.parseDouble throws if that
        // value isn't numeric. Setting etDuration also runs durationTextWatcher once it is
        // attached.
        timeSheetViewModel.timeValue.observe(this, s -> {
            totalDuration = Double.parseDouble(timeSheetViewModel.timeValue.getValue());
            Log.i("zztimeValueobserver","" + s);
            Log.i("zzttotalDuration", "" + totalDuration);
            etDuration.setText(String.valueOf(s));
            updateEndTime();
        });
    }

    public void getData() {
        // Reads the entry to edit; the next line dereferences it, so a missing extra fails here.
        item = (TimeSheetItem) getIntent().getSerializableExtra(TASKPARAM);
        totalDuration = item.getData().getDuration();
        itemCopy = new TimeSheetItem(item);
        canEdit = getIntent().getBooleanExtra(EDITPARAM,false);
    }

    /**
     * Fills every view from item and enables the edit controls when canEdit is set; onClickEdit
     * calls it again when switching into edit mode.
     */
    public void initViews() {
        // Under language id 4 the plus and minus icons are turned round.
        if(Settings.getIntFromPreference(this,"lang_id") == 4) {
            imgPlus.setRotation(180);
            imgMinus.setRotation(180);
        }
        if (canEdit)
        descriptionText.setHint(Settings.getLocal("timesheet", LabelKeys.timesheet_add_task_description, "Add Task Description"));
        else {
        descriptionText.setHint(Settings.getLocal("timesheet", LabelKeys.timesheet_description, "Description"));
        }
        if(item == null) return;
        // The date goes through the view model's dateValue, whose observer fills dateText.
        timeSheetViewModel.setDateValue(item.getData().getDate());
        taskTypeText.setText(item.getData().getTaskTypeName());
        if(item.getData().getProjectName() != null) {
            projectNameText.setText(item.getData().getProjectName());
        }
        UtilDate date = new UtilDate();
        // An empty start time shows 00:00 and tints the button with the unset colour; a stored one
        // is shown in the device time format with its own tint. The end time below follows the
        // same rule.
        if (item.getData().getTimeFrom() == null || item.getData().getTimeFrom().trim().length() == 0) {
            startTime = null;
            startText.setText("00:00");
            DrawableCompat.setTint(
                    startButton.getBackground(),
                    Color.parseColor("#B7B7B7")
            );
        } else {
            startText.setText(date.getTimeInDeviceFormat(item.getData().getTimeFrom()));
            startTime = date.getDate(item.getData().getTimeFrom());
            DrawableCompat.setTint(
                    startButton.getBackground(),
                    Color.parseColor("#09CB02")
            );
        }
        if (item.getData().getTimeTo() == null || item.getData().getTimeTo().trim().length() == 0) {
            endText.setText("00:00");
            endTime = null;
            DrawableCompat.setTint(
                    endButton.getBackground(),
                    Color.parseColor("#B7B7B7")
            );
        } else {
            endText.setText(date.getTimeInDeviceFormat(item.getData().getTimeTo()));
            endTime = date.getDate(item.getData().getTimeTo());
            DrawableCompat.setTint(
                    endButton.getBackground(),
                    Color.parseColor("#B204AC")
            );
        }
        setBillableImage();
        // Hands the stored duration to the view model as a string.
        timeSheetViewModel.getTime(String.valueOf(item.getData().getDuration()));
        if (item.getData().getDescription() != null) descriptionText.setText(item.getData().getDescription());

        if (canEdit) {
            taskTypeText.setEnabled(true);
            projectNameText.setEnabled(true);
            descriptionText.setEnabled(true);
            editButton.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_save, "Save"));
            btnMinus.setEnabled(true);
            btnPlus.setEnabled(true);
            etDuration.setEnabled(true);

        }
        // The watchers are attached after the stored texts are set, so filling the fields here
        // doesn't trigger filtering or a duration recalculation.
        taskTypeText.addTextChangedListener(taskTypeTextWatcher);
        projectNameText.addTextChangedListener(projectTextWatcher);
        etDuration.addTextChangedListener(durationTextWatcher);
        descriptionText.setFocusableInTouchMode(true);
        descriptionText.requestFocus();
    }

    void setBillableImage() {
        // Only a string equal to "true", ignoring case, counts as billable; null or any other
        // value is treated as not billable.
        if (item.getData().getIsBillable() == null || !item.getData().getIsBillable().equalsIgnoreCase("true")) {
            billableImage.setImageResource(R.drawable.ic_billable_time_sheet);
            isBillable = false;
        } else {
            billableImage.setImageResource(R.drawable.ic_billable_true);
            isBillable = true;
        }
    }

    @OnClick({R.id.TV_date})
    public void onClickDate() {
        if (!canEdit) return;
        // DatePicker months are zero-based, so month index 2 and day 5 give "-03-05"; months 0 to
        // 8 and days under 10 are padded to two digits.
        DatePickerDialog.OnDateSetListener myDateListener = (DatePicker view, int year, int month, int day) -> {
            String temp = year + "-";
            if (month < 9) {
                temp += "0" + (month + 1) + "-";
            } else {
                temp += (month + 1) + "-";
            }
            if (day < 10) {
                temp += "0" + day;
            } else {
                temp += day;
            }
            Log.e("temp",temp);
            // The padded date is converted by the view model and stored as dateValue, whose
            // observer fills dateText, the text onClickEdit saves.
            temp = timeSheetViewModel.getDateInTimeStamp(temp);
            Log.e("temp",temp);
            timeSheetViewModel.setDateValue(temp);
        };
        // The picker opens on the date stored in item, not on a date picked earlier in this
        // session.
        Date datee = new UtilDate().getDate(item.getData().getDate());
        Calendar c = Calendar.getInstance();
        c.setTime(datee);
        new DatePickerDialog(this, myDateListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnFocusChange(R.id.TV_task_type)
    public void onClickTaskType(boolean focus) {
        // Each list is shown only while its field has focus in edit mode, and opening one list
        // hides the other.
        if (!canEdit || !focus) {
            tasksRecyclerView.setVisibility(View.GONE);
        } else {
            tasksRecyclerView.setVisibility(View.VISIBLE);
            projectsRecyclerView.setVisibility(View.GONE);
        }
    }

    @OnFocusChange(R.id.TV_project_name)
    public void onClickProject(boolean focus) {
        if (!canEdit || !focus) {
            projectsRecyclerView.setVisibility(View.GONE);
        } else {
            projectsRecyclerView.setVisibility(View.VISIBLE);
            tasksRecyclerView.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.btn_start, R.id.txt_start})
    public void onClickStart() {
        if (!canEdit) return;
        UtilDate date = new UtilDate();
        // The picker opens on the current time rather than the stored start. The chosen hour and
        // minute replace those of the stored start, keeping its date, or of today when no start
        // exists.
        new TimePickerDialog(this, (v, hour_, min) -> {
            startText.setText(date.getTimeInString(hour_, min, date.is24Hour()));
            Calendar start = Calendar.getInstance();
            if (item.getData().getTimeFrom() != null && !item.getData().getTimeFrom().isEmpty())
                start.setTime(date.getDate(item.getData().getTimeFrom()));

            start.set(Calendar.HOUR_OF_DAY, hour_);
            start.set(Calendar.MINUTE, min);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
            dateFormat.setTimeZone(start.getTimeZone());

            item.getData().setTimeFrom(dateFormat.format(start.getTime()));
            // Changing the start moves the end time by the same amount, since the end is derived
            // from start plus duration.
            updateEndTime();

        }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
            Calendar.getInstance().get(Calendar.MINUTE), date.is24Hour()).show();
    }

    @OnClick({R.id.btn_billable, R.id.txt_billable})
    public void onClickBillable() {
        if (!canEdit) return;
        // Only the local flag and icon change here; onClickEdit writes the flag into item.
        isBillable = !isBillable;
        if (!isBillable) {
            billableImage.setImageResource(R.drawable.ic_billable_time_sheet);
            return;
        }
        billableImage.setImageResource(R.drawable.ic_billable_true);
    }

    /**
     * In view mode the first tap switches to edit mode and relabels the button Save; in edit mode
     * a tap validates and saves.
     */
    @OnClick(R.id.btn_edit)
    public void onClickEdit() {
        if (!canEdit) {
            canEdit = true;
            initViews();
            return;
        }
        if (!isValid()) return;
        // Any exception while storing the typed duration falls back to a duration of 0.0.
        try {
            item.getData().setDuration(totalTimeDuration);
        } catch (Exception e) {
            item.getData().setDuration(0.0);
        }
        // The date saved is the text shown in dateText.
        item.getData().setDate(dateText.getText().toString());
        item.getData().setIsBillable(String.valueOf(isBillable));
        item.getData().setDescription(descriptionText.getText().toString());
        // With no project selected, an empty project id is sent; myTask can't be null here because
        // isValid rejects that case.
        String project_id = "";
        if(myProject != null)
            project_id += myProject.getId();
        timeSheetViewModel.editTimeSheetItem(
                Settings.getEmployeeId(),
                item,
                myTask.getId(),
                project_id);
    }

    /**
     * Always reports RESULT_OK with itemCopy, whether or not a save happened.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(TASKPARAM, itemCopy);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * A task must be selected and the field text must still match its name, ignoring case; for
     * example, selecting "Design" and then editing the text to "Desig" fails. A project is
     * optional, but if one is selected its title must match the field in the same way.
     */
    boolean isValid() {


        if (myTask == null || !taskTypeText.getText().toString().equalsIgnoreCase(myTask.getName())) {
            ErrorView.show(editButton,
                    Settings.getLocal("timesheet", LabelKeys.timesheet_please_select_task_type, "Please select task type"), null
            );
            return false;
        }

        if (myProject != null && !projectNameText.getText().toString().equalsIgnoreCase(myProject.getTitle())) {
            ErrorView.show(editButton,
                    Settings.getLocal("timesheet", LabelKeys.timesheet_please_select_project, "Please select Project")
                    , null);
            return false;
        }

        return true;
    }

    @OnClick(R.id.btn_plus)
    void onClickPlusTime() {
        if (etDuration.getText().toString().isEmpty()) {
            etDuration.setText("0.5");
        }else {
            if (Double.valueOf(etDuration.getText().toString()) + 0.5> 24){
                etDuration.setText("24.0");
            }else {
                etDuration.setText("" + (Double.valueOf(etDuration.getText().toString()) + 0.5));
            }
        }
    }
    @OnClick(R.id.btn_minus)
    void onClickMinusTime() {
        // Subtracts half an hour, clamping to 0.0 for an empty field or a result below zero, e.g.
        // 0.3 becomes 0.0.
        if (etDuration.getText().toString().isEmpty() || Double.valueOf(etDuration.getText().toString()) - 0.5 < 0) {
            etDuration.setText("0.0");
        }else {
            etDuration.setText("" + String.valueOf(Double.valueOf(etDuration.getText().toString()) - 0.5));
        }
    }

    /**
     * The duration in hours parsed from etDuration; onClickEdit saves this value.
     */
    Double totalTimeDuration = 0.0;
    private final TextWatcher durationTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Parses the typed duration into totalTimeDuration, then syncs totalDuration and
        // recomputes the end time after every edit.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().isEmpty()){
                totalTimeDuration = 0.0;
            }
            else if (s.toString().equalsIgnoreCase(".")){
                etDuration.removeTextChangedListener(this);
                etDuration.setText("0.");
                totalTimeDuration = 0.0;
                etDuration.setSelection(etDuration.getText().length());
                etDuration.addTextChangedListener(this);
                etDuration.requestFocus();
            }else {
                Log.i("zzonTextChangedelse", ""+Double.valueOf(s.toString()));
                // Values above 24 are rewritten to "24.0" in the same way, and the value is then
                // read back from the field, so the clamped number is the one stored.
                if (Double.valueOf(s.toString())  > 24){
                    etDuration.removeTextChangedListener(this);
                    etDuration.setText("24.0");
                    Log.i("zzonTextChangedelselen", ""+etDuration.getText().length());
                    etDuration.setSelection(etDuration.getText().length());
                    etDuration.addTextChangedListener(this);
                    etDuration.requestFocus();
                }
                totalTimeDuration = Double.valueOf(etDuration.getText().toString());
            }

            totalDuration = totalTimeDuration;
            updateEndTime();
        }
    };
}
