/*
 * Presents Currency entries in a spinner, and a text query can narrow them. The full list is kept
 * in listSpinners and the visible one in listFiltered; both start as the same list. Count, items,
 * ids and rows all read listFiltered, which the filter replaces with a name-matched subset or with
 * the full list. getPositionById turns a currency id into a row index in the current list for
 * preselection.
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
import telvoto.purplebureau_hr_system_android_frontend.models.Currency;

public class CurrencySpinnerAdapter extends ArrayAdapter implements Filterable {
    Activity activity;
    private List<Currency> listSpinners;
    private List<Currency> listFiltered;

    public CurrencySpinnerAdapter(Activity activity, List<Currency> listSpinners) {
        // The superclass gets resource 0 and no items; each item method is overridden to use
        // listFiltered.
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
     * The currency id, narrowed with intValue, is returned as the row id, so a listener gets the
     * id and not the position.
     */
    @Override
    public long getItemId(int position) {
       return this.listFiltered.get(position).getId().intValue();
    }

    /**
     * Returns the index of the first currency whose id matches, or 0 when none does or the list is
     * empty. With ids [3, 7], an Id of 7 gives 1 and an Id of 4 falls back to row 0.
     */
    public int getPositionById(int Id) {
        for (int i = 0; i < this.listFiltered.size(); i++) {
            if (Id == this.listFiltered.get(i).getId().intValue()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * convertView is never reused; each call inflates a fresh row and tags its TextView with the
     * position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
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
                // A null or empty query means the whole list. Otherwise the matching is a
                // case-insensitive substring test on upper-cased text, so "eur" matches any name
                // that contains "EUR".
                if (constraint != null && constraint.length() != 0) {
                    List<Currency> FilteredList = new ArrayList<Currency>();
                    String searchStr = constraint.toString().toUpperCase();
                    for (Currency currency : listSpinners) {
                        if (currency.getName().toUpperCase().contains(searchStr)) {
                            FilteredList.add(currency);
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
                // publishResults runs on the UI thread, so the visible list is replaced and
                // redrawn there.
                listFiltered = (List<Currency>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
