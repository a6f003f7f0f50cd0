/*
 * Shows timesheet entries as cards with date, duration, task type, project, billable icon and a
 * description that can be expanded; any view type other than VIEW_TYPE_NORMAL gets a loading row.
 * Entries live in the base adapter's items list. The parallel booleans list keeps an expanded flag
 * per position, and onBindViewHolder reads it by the same index. Binding fills a card from the
 * entry's data, then applies the stored flag through showActionsLayout. Tapping the arrow flips
 * the flag and reapplies it.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TimeSheetItem;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class EmployeeTimeSheetAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder,TimeSheetItem> {

    /**
     * The three list colors are read once, when the adapter is created, so later appearance
     * changes do not reach an existing adapter. Each string must be parseable by Color.parseColor.
     */
    String[] colors = {Settings.getApperance().getMobileListColor1(), Settings.getApperance().getMobileListColor2(), Settings.getApperance().getMobileListColor3()};

    /**
     * One flag per entry: false means collapsed (short description shown) and true means expanded
     * (full description shown).
     */
    ArrayList<Boolean> booleans = new ArrayList<>();

    public EmployeeTimeSheetAdapter(List<TimeSheetItem> items) {
        super(items);
        // The null check lets a null list produce an adapter with no flags instead of throwing.
        for (int i = 0; items != null && i < items.size(); i++) {
            booleans.add(Boolean.valueOf(false));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (viewType == VIEW_TYPE_NORMAL) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.employee_time_sheet_item, viewGroup, false);

            return new EmployeeTimeSheetAdapter.ViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.loading_item, viewGroup, false);
            return new BaseRecyclerViewAdapter.ProgressHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The loading row has nothing to bind.
        if (!(holder instanceof ViewHolder))
            return;

        final ViewHolder itemHolder = (ViewHolder) holder;

        // Rows cycle through the three colors by position. For example, position 4 gives 4 % 3 =
        // 1, the second color, and positions 0, 3 and 6 share the first color.
        itemHolder.vwHor.setBackgroundColor(Color.parseColor(colors[position % 3]));

        // lastPosition is a base-adapter field. It is updated to the most recently bound position.
        lastPosition = position;

        UtilDate utilDate = new UtilDate();
        // A new UtilDate is created on every bind to reformat the entry's date string for display.
        itemHolder.tvDate.setText(utilDate.convertStringDateToCorrectFormat(items.get(position).getData().getDate()));

        itemHolder.tvTaskType.setText(items.get(position).getData().getTaskTypeName());
        itemHolder.tvProjectName.setText(items.get(position).getData().getProjectName());
        itemHolder.tvDescription.setText(items.get(position).getData().getDescription());
        itemHolder.tvAllDesc.setText(items.get(position).getData().getDescription());

        // The billable value is a string. Only "true", in any letter case, shows the billable
        // icon; null or any other text shows the other icon.
        if(items.get(position).getData().getIsBillable() != null && items.get(position).getData().getIsBillable().equalsIgnoreCase("true")){
            itemHolder.imBillable.setImageResource(R.drawable.ic_billable_true);
        } else {
            itemHolder.imBillable.setImageResource(R.drawable.ic_billable_time_sheet);
        }

        // The raw duration is followed by the localized hours word. For example, a duration of 8
        // shows as "8 Hours" with the default label.
        itemHolder.tvTotalDuration.setText(items.get(position).getData().getDuration() + " " + Settings.getLocal("timesheet", LabelKeys.timesheet_hours, "Hours"));
        // This runs after the description text is set, because showActionsLayout checks that text.
        // A recycled holder therefore shows this position's saved state, not the previous row's
        // state.
        showActionsLayout(itemHolder, booleans.get(position));

        itemHolder.imArrowDown.setOnClickListener(view -> {
            // Remember the expanded state so it survives rebinding
            booleans.set(position,!booleans.get(position));
            showActionsLayout(itemHolder, booleans.get(position));
        });
    }

    @Override
    public void addItems(List<TimeSheetItem> postItems) {
        super.addItems(postItems);
        for (int i = 0; i < items.size(); i++)
            booleans.add(Boolean.valueOf(false));
    }

    @Override
    public void addItem(int index, TimeSheetItem timeSheetItem) {
        super.addItem(index, timeSheetItem);
        booleans.add(0, Boolean.valueOf(false));
    }

    /**
     * The expand toggle only applies when there is a description. A blank or whitespace-only
     * description returns early and leaves the arrow and both text views as they were.
     */
    private void showActionsLayout(EmployeeTimeSheetAdapter.ViewHolder itemHolder, boolean show) {
        if (itemHolder.tvDescription.getText().toString().trim().length() == 0)
            return;

        // When collapsed, the arrow points down (0°) and the short description shows. When
        // expanded, the arrow turns 180° and the full description replaces the short one.
        if (!show) {
            itemHolder.imArrowDown.setRotation(0.0F);
            itemHolder.tvDescription.setVisibility(View.VISIBLE);
            itemHolder.tvAllDesc.setVisibility(View.GONE);
        } else {
            itemHolder.imArrowDown.setRotation(180.0F);
            itemHolder.tvDescription.setVisibility(View.GONE);
            itemHolder.tvAllDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The header labels do not depend on the entry, so they are set once when the holder is
     * created rather than on every bind.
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

        @BindView(R.id.TV_description_header)
        TextView tvDescriptionHeader;

        @BindView(R.id.Tv_all_desc)
        TextView tvAllDesc;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The fields stay null until this bind call runs, so it must come before the header
            // setText calls below.
            ButterKnife.bind(this, itemView);

            tvTaskTypeHeader.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_task_type, "Task type"));
            tvProjectNameHeader.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_project_name, "Project Name"));
            tvDescriptionHeader.setText(Settings.getLocal("timesheet", LabelKeys.timesheet_description, "Description"));
        }
    }
}
