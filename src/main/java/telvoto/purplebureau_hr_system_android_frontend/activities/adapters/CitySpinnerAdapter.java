/*
 * Supplies a Spinner with city names from a CityModel, reading every count, item and label from
 * cityModel.getData() rather than from the ArrayAdapter's own list. getView and getDropDownView
 * build the same spinner_city_item row and reuse a passed-in view through the ViewHolder stored as
 * its tag.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.CityModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.Datum;

public class CitySpinnerAdapter extends ArrayAdapter {

    private LayoutInflater layoutInflater;
    private Context context;


    private CityModel cityModel;

    public CitySpinnerAdapter(Context context, int textViewResourceId,
                              CityModel cityModel) {
        // No items are passed to super, so the base list stays empty; getCount, getItem and both
        // view methods read cityModel instead.
        super(context, textViewResourceId);
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.cityModel = cityModel;
    }

    @Override
    public int getCount() {
        // cityModel and its getData() must be non-null.
        return cityModel.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return cityModel.getData().get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Datum city = cityModel.getData().get(position);

        CitySpinnerAdapter.ViewHolder holder;

        // A new row is inflated only when no reusable view is given; a reused view already carries
        // its ViewHolder as its tag, which saves repeating findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.spinner_city_item, parent, false);
            holder = new CitySpinnerAdapter.ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.city_item_spinner_tv);
            convertView.setTag(holder);
        } else {
            holder = (CitySpinnerAdapter.ViewHolder) convertView.getTag();
        }

        holder.text.setText(city.getName());



        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The dropdown rows use the same layout and label as the closed spinner, so both show the
        // same city name.
        Datum city = cityModel.getData().get(position);

        CitySpinnerAdapter.ViewHolder holder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.spinner_city_item, parent, false);
            holder = new CitySpinnerAdapter.ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.city_item_spinner_tv);
            convertView.setTag(holder);
        } else {
            holder = (CitySpinnerAdapter.ViewHolder) convertView.getTag();
        }

        holder.text.setText(city.getName());

        return convertView;
    }

    static class ViewHolder {
        TextView text;

    }
}
