/*
 * Supplies ProjectItem titles to a spinner or dropdown and filters them by a typed query. It keeps
 * the full list and the currently shown list apart: counts, items, ids and views read the shown
 * list, while the Filter searches the full list and swaps the shown list in publishResults.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.TimeSheetModels.ProjectItem;

public class ProjectsSpinnerAdapter extends ArrayAdapter {
    private List<ProjectItem> listFilterd;
    private List<ProjectItem> projectsList;
    private Context context;



    public ProjectsSpinnerAdapter(Context context, int resource, List<ProjectItem> objects) {
        // No objects reach the ArrayAdapter constructor, so the base class's own storage stays
        // empty and every count and item comes from the overrides over listFilterd.
        super(context, resource);
        this.context = context;
        this.projectsList = objects;
        // Starts as the same list instance as projectsList, so before any filtering every project
        // is shown.
        listFilterd = objects;
    }

    @Override
    public int getCount() {
        return listFilterd.size();
    }

    @Override
    public long getItemId(int i) {
        // Returns the project's own id rather than the position, so an item keeps its id when
        // filtering shifts its position.
        return listFilterd.get(i).getId();
    }

    @Override
    public Object getItem(int i) {
        return listFilterd.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored and a new row is inflated on every call.
        convertView = LayoutInflater.from(context).inflate(R.layout.simple_list_item_1, parent, false);
        TextView text = convertView.findViewById(R.id.text1);
        text.setTag(position);
        text.setText(listFilterd.get(position).getTitle());
        return convertView;

    }

    //Customizable view for spinner dropdown
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View view;

        view = LayoutInflater.from(context).inflate(R.layout.simple_list_item_1, parent, false);
        TextView text = view.findViewById(R.id.text1);
        text.setTag(position);
        text.setText(listFilterd.get(position).getTitle());
        return view;
    }

    static class ViewHolder {
        TextView text;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                if (!(charSequence == null || charSequence.length() == 0)) {
                    List<ProjectItem> filteredList = new ArrayList<>();
                    // Matching is a case-insensitive substring test: a query "ab" becomes "AB" and
                    // matches a title like "Lab Project" because "LAB PROJECT" contains it; a null
                    // or empty query restores the full list.
                    String filterPattern = charSequence.toString().toUpperCase();
                    for (ProjectItem item : projectsList) {
                        if (item.getTitle().toUpperCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                    filterResults.count = filteredList.size();
                    filterResults.values = filteredList;
                } else {
                    filterResults.count = projectsList.size();
                    filterResults.values = projectsList;
                }
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Filter runs performFiltering on a worker thread and this on the UI thread;
                // replacing listFilterd then notifying makes getCount and getView use the filtered
                // results.
                listFilterd = (List<ProjectItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
