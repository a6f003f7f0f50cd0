/*
 * Shows the data list of a ClientSourceModel in a spinner, with each Datum's name in one TextView
 * row. The closed spinner and its dropdown both use this row. The ArrayAdapter superclass is given
 * no items, because the count and the items are read from the model's list. The model must
 * therefore hold its data list before the spinner asks for rows.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.ClientSourceModels.ClientSourceModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.ClientSourceModels.Datum;

public class ClientSourceSpinnerAdapter extends ArrayAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    private ClientSourceModel responseClients;

    public ClientSourceSpinnerAdapter(Context context,
                                      int textViewResourceId,
                                      ClientSourceModel response) {
        super(context, textViewResourceId);
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        responseClients = response;
    }

    /**
     * Reads from the model's list and not from the superclass's empty storage, so the spinner's
     * selected item is a Datum; an index outside the list throws.
     */
    public Object getItem(int location) {
        return responseClients.getData().get(location);
    }

    public int getCount() {
        return responseClients.getData().size(); // total number of elements in the list
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder view;
        Datum rowItem = responseClients.getData().get(position);

        // With no recycled view, a new row is inflated and its TextView is cached in a ViewHolder
        // tag; a recycled row reuses that tag, so findViewById runs only once for each row view.
        if (convertView == null) {

            convertView = layoutInflater.inflate(R.layout.spinner_city_item, parent, false);
            view = new ViewHolder();
            view.text = convertView.findViewById(R.id.city_item_spinner_tv);


            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }

        view.text.setText(rowItem.getName());

        return convertView;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final ViewHolder view;
        Datum rowItem = responseClients.getData().get(position);

        // The open list uses the same layout and holder caching as getView, so dropdown rows match
        // the closed spinner.
        if (convertView == null) {

            convertView = layoutInflater.inflate(R.layout.spinner_city_item, parent, false);
            view = new ViewHolder();
            view.text = convertView.findViewById(R.id.city_item_spinner_tv);


            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }

        view.text.setText(rowItem.getName());

        return convertView;
    }

    /**
     * Stored as the row view's tag, so the name TextView is found once and then reused.
     */
    static class ViewHolder {
        TextView text;
    }

}
