/*
 * Presents EmployeesResponse.Data entries in a spinner, showing each full name, and a name query
 * can narrow them. listSpinners keeps the full source list and listFiltered keeps what is shown;
 * both begin as the same list. Count, items, ids and rows read listFiltered, and the filter swaps
 * it for a subset or for the full list. Rows are inflated from the Context given to the
 * constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;

public class EmployeeSpinnerAdapter extends ArrayAdapter implements Filterable {

    private final Context context;
    private List<EmployeesResponse.Data> listSpinners;
    private List<EmployeesResponse.Data> listFiltered;

    public EmployeeSpinnerAdapter(Context context, List<EmployeesResponse.Data> listSpinners) {
        // The superclass receives the application context, resource 0 and no items, because all
        // the item methods read listFiltered.
        super(context.getApplicationContext(), 0);
        this.listSpinners = listSpinners;
        this.listFiltered = listSpinners;
        this.context = context;

    }

    @Override
    public int getCount() {
        return this.listFiltered.size();
    }

    @Override
    public Object getItem(int i) {
        return this.listFiltered.get(i);
    }

    /**
     * Employee ids are strings, so the row id is parsed as a long; an id that is not a decimal
     * number throws NumberFormatException.
     */
    @Override
    public long getItemId(int position) {
        return Long.parseLong(this.listFiltered.get(position).getId());
    }

    /**
     * Every call inflates a new row without reusing convertView, tags the TextView with its
     * position and shows the full name.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.simple_list_item_1, parent, false);
        TextView textView = itemView.findViewById(R.id.text1);
        textView.setTag(position);
        textView.setText(listFiltered.get(position).getFull_name());
        return itemView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.spinner_dropdown_item, parent, false);
        TextView textView = itemView.findViewById(R.id.text1);
        textView.setTag(position);
        textView.setText(listFiltered.get(position).getFull_name());
        return itemView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query returns the full list. Otherwise the full names are
                // upper-cased and matched by substring, so "ali" keeps any name that contains
                // "ALI".
                if (constraint != null && constraint.length() != 0) {
                    List<EmployeesResponse.Data> FilteredList = new ArrayList<EmployeesResponse.Data>();
                    String searchStr = constraint.toString().toUpperCase();
                    for (EmployeesResponse.Data employee : listSpinners) {
                        if (employee.getFull_name().toUpperCase().contains(searchStr)) {
                            FilteredList.add(employee);
                        }
                    }

                    filterResults.count = FilteredList.size();
                    filterResults.values = FilteredList;
                } else {
                    filterResults.count = listSpinners.size();
                    filterResults.values = listSpinners;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list and notifies, so the spinner redraws with the new count.
                listFiltered = (List<EmployeesResponse.Data>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
