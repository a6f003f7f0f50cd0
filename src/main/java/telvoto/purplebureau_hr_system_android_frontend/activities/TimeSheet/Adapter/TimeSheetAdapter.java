/*
 * Shows timesheet entries as list rows, or a loading row, and passes row actions to a registered
 * OnClickListener. onBindViewHolder fills each row from its item, colours the left bar by
 * position, and calls setActions to attach click handlers for that row. A parallel list of flags,
 * one per item, records whether a row's action icons are expanded. addItem and deleteItem insert
 * or remove a flag at the same index as the item. Start and end clicks are held back when the
 * entry already has an end time, and an end click also needs a start time.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetItem;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class TimeSheetAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, TimeSheetItem> {

    /**
     * Stays null until setListener is called; every handler checks for null, so clicks before then
     * do nothing.
     */
    private OnClickListener listener = null;
    /**
     * The three list colours are read from the appearance settings once, when the adapter is
     * created, and rows cycle through them.
     */
    private String[] colors = {Settings.getApperance().getMobileListColor1(),
            Settings.getApperance().getMobileListColor2(), Settings.getApperance().getMobileListColor3()};
    /**
     * Expanded flag per row, at the same index as its item; a true flag shows the action icons and
     * turns the arrow.
     */
    private ArrayList<Boolean> booleans = new ArrayList<>();

    public TimeSheetAdapter(List<TimeSheetItem> items) {
        super(items);
        // Each initial item starts collapsed; a null list leaves the flags empty.
        for (int i = 0; items != null && i < items.size(); i++) {
            booleans.add(false);
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than VIEW_TYPE_NORMAL gets the loading row layout.
        if (viewType == VIEW_TYPE_NORMAL) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_time_sheet_item, viewGroup, false);
            return new ViewHolder(itemView);
        } else {
            return new ProgressHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.loading_item, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The loading row is not bound. The cast to ViewHolder below is only reached for data rows.
        if (!(holder instanceof ViewHolder)) {
            // the loading row has nothing to bind
        } else {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The colour index is position modulo 3, so position 4 uses colors[1];
            // Color.parseColor throws if a configured value is not a colour string it can parse.
            viewHolder.vwHor.setBackgroundColor(Color.parseColor(colors[position % 3]));

            lastPosition = position;
            UtilDate utilDate = new UtilDate();
            viewHolder.tvDate.setText(utilDate.getDateInDeviceFormat(items.get(position).getData().getDate()));
            viewHolder.tvTaskType.setText(items.get(position).getData().getTaskTypeName());
            viewHolder.tvProjectName.setText(items.get(position).getData().getProjectName());
            viewHolder.tvDescription.setText(items.get(position).getData().getDescription());
            // A null or blank start time shows the localised "Start" label, so the field acts as a
            // prompt until the task is started.
            if (items.get(position).getData().getTimeFrom() != null && !(items.get(position).getData().getTimeFrom().trim().length() == 0)) {
                viewHolder.txtStart.setText(utilDate.getTimeInDeviceFormat(items.get(position).getData().getTimeFrom()));
            } else {
                viewHolder.txtStart.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_start, "Start"));
            }

            if (items.get(position).getData().getTimeTo() != null && !(items.get(position).getData().getTimeTo().trim().length() == 0)) {
                viewHolder.txtEnd.setText(utilDate.getTimeInDeviceFormat(items.get(position).getData().getTimeTo()));
            } else {
                viewHolder.txtEnd.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_end, "End"));
            }

            // The comparison ignores case, so "TRUE" also shows the billable icon; null or any
            // other value shows the other icon.
            if (items.get(position).getData().getIsBillable() != null && items.get(position).getData().getIsBillable()
                    .equalsIgnoreCase("true")) {
                viewHolder.imBillable.setImageResource(R.drawable.ic_billable_true);
            } else {
                viewHolder.imBillable.setImageResource(R.drawable.ic_billable_time_sheet);
            }

            // The duration text is followed by the localised hours label, e.g. duration "2.5"
            // gives "2.5 Hours" when the default label is used.
            viewHolder.tvTotalDuration.setText(String.format("%s %s",
                    items.get(position).getData().getDuration(),
                    Settings.getLocal("timesheet", LabelKeys.timesheet_hours, "Hours")));

            // The stored flag is applied on every bind, so a recycled holder shows the state of
            // its new position and not the state of the row it showed before.
            showActionsLayout(viewHolder, booleans.get(position));
            setActions(viewHolder, position);
        }
    }

    /**
     * Handlers are attached again on each bind, replacing those from the holder's previous
     * position; each one captures the index i it was bound with.
     */
    private void setActions(final ViewHolder viewHolder, final int i) {
        viewHolder.imArrowDown.setOnClickListener(v -> {
            // Toggles the stored flag and redraws just this holder, so the state survives
            // scrolling and rebinding.
            booleans.set(i, !booleans.get(i));
            showActionsLayout(viewHolder, booleans.get(i));
        });

        viewTaskAction(viewHolder, i);
        editTaskAction(viewHolder, i);
        deleteTaskAction(viewHolder, i);
        startTaskAction(viewHolder, i);
        endTaskAction(viewHolder, i);
    }

    private void endTaskAction(final ViewHolder viewHolder, final int i) {
        viewHolder.linEndTask.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An entry with a non-blank end time is already finished, so the click is ignored.
                if (items.get(i).getData().getTimeTo() != null
                        && !((items.get(i).getData().getTimeTo().trim().length() == 0))) {
                    return;
                }
                // a task can only be ended once it has been started
                if (items.get(i).getData().getTimeFrom() != null
                        && !((items.get(i).getData().getTimeFrom().trim().length() == 0))
                        && listener != null) {
                    listener.onClickEnd(items.get(i), i);
                }
            }
        });
    }

    /**
     * The view, edit and delete handlers only forward the item and its bound index, once the
     * listener is set.
     */
    private void viewTaskAction(final ViewHolder viewHolder, final int i) {
        viewHolder.linViewTask.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    listener.onClickView(items.get(i), i);
                }
            }
        });
    }

    private void editTaskAction(final ViewHolder viewHolder, final int i) {
        viewHolder.linEditTask.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    listener.onClickEdit(items.get(i), i);
                }
            }
        });
    }

    private void deleteTaskAction(final ViewHolder viewHolder, final int i) {
        viewHolder.linDeleteTask.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    listener.onClickDelete(items.get(i), i);
                }
            }
        });
    }

    private void startTaskAction(final ViewHolder viewHolder, final int i) {
        viewHolder.linStartTask.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Start is blocked only by an existing end time; an entry that is already started
                // but not ended still passes through to onClickStart.
                if (items.get(i).getData().getTimeTo() != null
                        && !((items.get(i).getData().getTimeTo().trim().length() == 0))) {
                    return;
                }
                if (listener != null) {
                    listener.onClickStart(items.get(i), i);
                }
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on the row view when it leaves the window, before the
        // view is reused.
        holder.itemView.clearAnimation();
    }

    /**
     * Holds the views of one data row; the fields are filled by ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.VW_hor)
        View vwHor;
        @BindView(R.id.TV_date)
        TextView tvDate;
        @BindView(R.id.TV_total_duration)
        TextView tvTotalDuration;
        @BindView(R.id.TV_task_type_header)
        TextView tvTaskTypeHeader;
        @BindView(R.id.TV_task_type)
        TextView tvTaskType;
        @BindView(R.id.TV_project_name)
        TextView tvProjectName;
        @BindView(R.id.IM_billable)
        ImageView imBillable;
        @BindView(R.id.IM_arrow_down)
        ImageView imArrowDown;
        @BindView(R.id.TV_project_name_header)
        TextView tvProjectNameHeader;
        @BindView(R.id.TV_description)
        TextView tvDescription;
        @BindView(R.id.txt_start)
        TextView txtStart;
        @BindView(R.id.lin_start_task)
        LinearLayout linStartTask;
        @BindView(R.id.txt_end)
        TextView txtEnd;
        @BindView(R.id.txt_view)
        TextView txt_view;
        @BindView(R.id.txt_edit)
        TextView txt_edit;
        @BindView(R.id.txt_delete)
        TextView txt_delete;
        @BindView(R.id.lin_end_task)
        LinearLayout linEndTask;
        @BindView(R.id.view_img)
        ImageView viewImg;
        @BindView(R.id.lin_view_task)
        ConstraintLayout linViewTask;
        @BindView(R.id.edit_img)
        ImageView editImg;
        @BindView(R.id.lin_edit_task)
        ConstraintLayout linEditTask;
        @BindView(R.id.delete_img)
        ImageView deleteImg;
        @BindView(R.id.lin_delete_task)
        ConstraintLayout linDeleteTask;
        @BindView(R.id.lin_icons)
        LinearLayout linIcons;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first, because the label calls that follow use the bound fields.
            ButterKnife.bind(this, itemView);
            // Header and button labels are the same for every row, so they are set once per
            // holder, not on each bind.
            tvTaskTypeHeader.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_task_type, "task type"));
            tvProjectNameHeader.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_project_name, "Project Name"));
            txt_view.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_view, "View"));
            txt_edit.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_edit, "Edit"));
            txt_delete.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_delete, "Delete"));
        }
    }

    @Override
    public void addItems(List<TimeSheetItem> postItems) {
        super.addItems(postItems);
        // New flags start false, so added rows show with their action icons hidden.
        for (int i = 0; i < items.size(); i++) {
            booleans.add(false);
        }
    }

    @Override
    public void deleteItem(int i) {
        super.deleteItem(i);
        // remove(int) removes by index, which keeps the flags in step with the item the base class
        // just removed.
        booleans.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(int i, TimeSheetItem timeSheetItem) {
        // A null list or an index beyond the end is ignored without notice; i equal to the size
        // appends, and a negative i throws from List.add.
        if (items == null)
            return;
        if (i > items.size())
            return;
        items.add(i, timeSheetItem);
        // The new flag goes to the same index as the new item.
        booleans.add(i, false);
        // A full refresh rebinds every row, so handlers that captured old indices are replaced
        // with the shifted positions.
        notifyDataSetChanged();
    }

    private void showActionsLayout(final ViewHolder viewHolder, boolean b) {
        // Collapsed hides the icon strip and turns the arrow back to 0 degrees; expanded shows it
        // and turns the arrow 180 degrees.
        if (!b) {
            viewHolder.linIcons.setVisibility(View.GONE);
            viewHolder.imArrowDown.setRotation(0);
        } else {
            viewHolder.linIcons.setVisibility(View.VISIBLE);
            viewHolder.imArrowDown.setRotation(180);
        }
    }

    /**
     * Every callback gets the item and the adapter position it was bound at when its handler was
     * attached.
     */
    public interface OnClickListener {
        void onClickView(TimeSheetItem timeSheetItem, int position);

        void onClickEdit(TimeSheetItem timeSheetItem, int position);

        void onClickDelete(TimeSheetItem timeSheetItem, int position);

        void onClickStart(TimeSheetItem timeSheetItem, int i);

        void onClickEnd(TimeSheetItem timeSheetItem, int i);
    }


}
