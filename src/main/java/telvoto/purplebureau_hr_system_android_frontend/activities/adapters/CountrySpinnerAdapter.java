/*
 * Presents CountryClass.Datum entries in a spinner, and a text query can narrow them. listSpinners
 * holds the full source list and listFiltered holds what the count, items, ids and rows are read
 * from. Both start as the same list; the filter later replaces listFiltered with a new subset or
 * with the full list again. getPositionById maps a country id back to an index in the current list
 * so a caller can preselect a row.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.CountryClass;

public class CountrySpinnerAdapter extends ArrayAdapter implements Filterable {
    Activity activity;
    private List<CountryClass.Datum> listSpinners;
    private List<CountryClass.Datum> listFiltered;

    public CountrySpinnerAdapter(Activity activity, List<CountryClass.Datum> listSpinners) {
        // Resource id 0 and no items go to ArrayAdapter because every item method here reads
        // listFiltered instead.
        super(activity.getApplicationContext(), 0);
        this.activity = activity;
        this.listSpinners = listSpinners;
        this.listFiltered = listSpinners;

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
     * The row id is the country's own id narrowed with intValue, so a selection listener receives
     * the country id and not the row position.
     */
    @Override
    public long getItemId(int position) {
        Log.e("responeNewTravel>>>>", "getItemID" + String.valueOf(position));
       return this.listFiltered.get(position).getId().intValue();
    }

    /**
     * Linear search of the filtered list that returns the first index whose id matches, or 0 when
     * nothing matches or the list is empty, so a miss selects the first row. With ids [5, 9, 12],
     * an Id of 9 gives 1 and an Id of 7 gives 0.
     */
    public int getPositionById(int Id) {
        for (int i = 0; i < this.listFiltered.size(); i++) {
            if (Id == this.listFiltered.get(i).getId().intValue()) {
                return i;
            }
            Log.e("DefCountry", "DefCountry " + Id + " " + this.listFiltered.get(i).getId());
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored; the TextView's tag holds
        // the position.
        View itemView = activity.getLayoutInflater().
                inflate(R.layout.simple_list_item_1, parent, false);

        TextView textView = itemView.findViewById(R.id.text1);
        textView.setTag(position);
        textView.setText(listFiltered.get(position).getName());
        return itemView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View itemView = activity.getLayoutInflater().
                inflate(R.layout.spinner_dropdown_item, parent, false);
        TextView textView = itemView.findViewById(R.id.text1);
        textView.setTag(position);
        textView.setText(listFiltered.get(position).getName());
        return itemView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query restores the full list. Otherwise the query and each name
                // are upper-cased for a case-insensitive substring match: "an" becomes "AN", which
                // matches "Japan" and "Canada" but not "Peru".
                if (constraint != null && constraint.length() != 0) {
                    List<CountryClass.Datum> FilteredList = new ArrayList<CountryClass.Datum>();
                    String searchStr = constraint.toString().toUpperCase();
                    for (CountryClass.Datum country : listSpinners) {
                        if (country.getName().toUpperCase().contains(searchStr)) {
                            FilteredList.add(country);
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

                // Swapping listFiltered changes what getCount and getItem return, and the notify
                // redraws the spinner at the new size.
                listFiltered = (List<CountryClass.Datum>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
