/*
 * Keeps a private copy of the projects and a second list of the rows currently shown. Typed text
 * goes through getFilter(). performFiltering scans allItems, and publishResults swaps shownItems
 * and redraws. Binding reads only shownItems, and a tap passes that row's ProjectItem to the
 * listener given to setOnClick.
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
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.ProjectItem;

/**
 * Drop-down list of projects under a text field: shows the projects whose title contains the typed text
 * (any case), and hands the tapped one to the click listener.
 */
public class ProjectsAdapter extends RecyclerView.Adapter<ProjectsAdapter.ViewHolder> implements Filterable {

    private final List<ProjectItem> allItems;
    private List<ProjectItem> shownItems;
    private OnItemClick onClick;

    public ProjectsAdapter(List<ProjectItem> items) {
        // The copy means later changes to the caller's list are not seen here, and a null list
        // gives an empty adapter.
        this.allItems = items != null ? new ArrayList<>(items) : new ArrayList<>();
        // Until the first filter run, every project is shown.
        this.shownItems = new ArrayList<>(allItems);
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
        ProjectItem item = shownItems.get(position);
        holder.name.setText(item.getTitle());
        // The listener is read at tap time, so setOnClick may come after binding; with none set,
        // taps do nothing.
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
                // The text is trimmed and lower-cased. For example, "  Web " becomes "web" and
                // matches "Website" and "New WEB app". Null or blank text keeps every project,
                // including those with a null title, which match nothing else.
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                List<ProjectItem> matches = new ArrayList<>();
                for (ProjectItem item : allItems) {
                    String title = item.getTitle();
                    if (text.isEmpty() || (title != null && title.toLowerCase(Locale.getDefault()).contains(text))) {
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
                // Takes the matches list as it is; each run builds a new one, so shownItems never
                // becomes allItems itself.
                shownItems = (List<ProjectItem>) results.values;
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
        void onClick(ProjectItem item);
    }
}
