/*
 * Backs an employee picker that shows each employee's full name and can narrow the entries by a
 * case-insensitive substring match on that name. The constructor's list stays the source, while
 * listFiltered is what count, items, ids, name lookup and both row views read. The Filter from
 * getFilter() computes the matches, and its publishResults swaps listFiltered and redraws.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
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

public class TravelSubSpinnerAdapter extends ArrayAdapter implements Filterable {
    Activity activity;
    List<EmployeesResponse.Data> listSpinners;
    List<EmployeesResponse.Data> listFiltered;

    public TravelSubSpinnerAdapter(Activity activity, List<EmployeesResponse.Data> listSpinners) {
        // Resource id 0 is never inflated by the base class, since both view methods are
        // overridden here.
        super(activity.getApplicationContext(), 0);
        this.activity = activity;
        this.listSpinners = listSpinners;
        // Both fields start as the same list reference, so every entry shows until a filter result
        // is published.
        this.listFiltered = listSpinners;
    }

    @Override
    public int getCount() {
        return listFiltered.size();
    }

    @Override
    public Object getItem(int i) {
        return listFiltered.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id string must parse as a long; a non-numeric id throws NumberFormatException.
        return Long.parseLong(listFiltered.get(i).getId());
    }

    /**
     * Matches exactly and case-sensitively against the currently filtered entries. A miss returns
     * 0, the same as a match on the first row, and a null name throws.
     */
    public int getPositionByName(String name) {
        for (int i = 0; i < listFiltered.size(); ++i) {
            if (name.equals(listFiltered.get(i).getFull_name()))
                return i;
        }
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = activity.getLayoutInflater().inflate(R.layout.simple_list_item_1, viewGroup, false);
        TextView ui = view.findViewById(R.id.text1);
        ui.setTag(position);
        ui.setText(listFiltered.get(position).getFull_name());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        view = activity.getLayoutInflater().inflate(R.layout.spinner_dropdown_item, parent, false);
        TextView ui = view.findViewById(R.id.text1);
        ui.setTag(position);
        ui.setText(listFiltered.get(position).getFull_name());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query returns the unfiltered source list itself, which undoes
                // any earlier narrowing.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = listSpinners.size();
                    filterResults.values = listSpinners;
                } else {
                    List<EmployeesResponse.Data> resultsModel = new ArrayList<>();
                    // The query and the names are both upper-cased, so typing "an" matches a name
                    // that contains "An" or "AN".
                    String searchStr = constraint.toString().toUpperCase();

                    for (EmployeesResponse.Data employeeModel : listSpinners) {
                        if (employeeModel.getFull_name().toUpperCase().contains(searchStr)){
                            resultsModel.add(employeeModel);
                        }
                    }
                    filterResults.count = resultsModel.size();
                    filterResults.values = resultsModel;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                listFiltered = (List<EmployeesResponse.Data>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
