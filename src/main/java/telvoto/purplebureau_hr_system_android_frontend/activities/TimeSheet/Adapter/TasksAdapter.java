/*
 * A task-type drop-down whose rows can be refilled. clear() and addItems() change both the full
 * list and the shown list, after which the caller must redraw. allItems is locked whenever it is
 * changed or copied, because performFiltering reads it on the Filter's worker thread. Filtering
 * works on a snapshot, so items added during a run are not seen by that run. publishResults then
 * replaces shownItems and redraws.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.TaskItem;

/**
 * Drop-down list of task types under a text field: shows the task types whose name contains the typed text
 * (any case), and hands the tapped one to the click listener.
 */
public class TasksAdapter extends RecyclerView.Adapter<TasksAdapter.ViewHolder> implements Filterable {

    private final List<TaskItem> allItems;
    private List<TaskItem> shownItems;
    private OnItemClick onClick;

    public TasksAdapter(List<TaskItem> items) {
        // The copy means clear() and addItems() never touch the caller's list, and a null list
        // starts the adapter empty.
        this.allItems = items != null ? new ArrayList<>(items) : new ArrayList<>();
        this.shownItems = new ArrayList<>(allItems);
    }

    /**
     * Empties the list (call notifyDataSetChanged afterwards).
     */
    public void clear() {
        // The lock keeps a filter's snapshot copy from being taken while the list is half cleared.
        synchronized (allItems) {
            allItems.clear();
        }
        // After a filter run, shownItems is that run's own matches list, so it must be emptied
        // separately from allItems.
        shownItems.clear();
    }

    /**
     * Appends items to the list, all of them shown (call notifyDataSetChanged afterwards).
     */
    public void addItems(List<TaskItem> items) {
        // A null list leaves both lists unchanged.
        if (items == null) return;
        synchronized (allItems) {
            allItems.addAll(items);
        }
        // Appended rows are shown without checking the current filter text; the next filter run
        // rebuilds the shown rows from allItems.
        shownItems.addAll(items);
    }

    public void setOnClick(OnItemClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.time_sheet_dropdown_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskItem item = shownItems.get(position);
        holder.name.setText(item.getName());
        // The listener is read at tap time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // For example, " rev" becomes "rev" and matches "Code review" and "REVIEW". Empty
                // text keeps every task, including those with a null name.
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                List<TaskItem> matches = new ArrayList<>();
                List<TaskItem> snapshot;
                synchronized (allItems) {
                    // Copying under the lock lets the matching loop run unlocked, so clear() or
                    // addItems() on another thread wait only for the copy.
                    snapshot = new ArrayList<>(allItems);
                }
                for (TaskItem item : snapshot) {
                    String name = item.getName();
                    if (text.isEmpty() || (name != null && name.toLowerCase(Locale.getDefault()).contains(text))) {
                        matches.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the reference with this run's fresh matches list and redraws every row.
                shownItems = (List<TaskItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_item_name);
        }
    }

    public interface OnItemClick {
        void onClick(TaskItem item);
    }
}
