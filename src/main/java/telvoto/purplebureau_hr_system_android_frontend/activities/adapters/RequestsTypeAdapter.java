/*
 * Adapter for a request-type picker: each row shows a request definition's name and, for every
 * entry except the one with id "-1", its code in parentheses.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.RequestDefinitions;

public class RequestsTypeAdapter extends BaseAdapter {
    public RequestsTypeAdapter(Activity activity, ArrayList<RequestDefinitions> requestDefinitionsArrayList) {
        this.activity = activity;
        this.requestDefinitionsArrayList = requestDefinitionsArrayList;
    }

    Activity activity;
    ArrayList<RequestDefinitions> requestDefinitionsArrayList;

    public class Holder
    {
        TextView txt_name,txt_code ;

    }
    @Override
    public int getCount() {
        return requestDefinitionsArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return requestDefinitionsArrayList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        // A new row is inflated on each call and the passed-in view is ignored.
        view = activity.getLayoutInflater().inflate(R.layout.spinner_request_type, viewGroup, false);
        Holder holder = new Holder();

        holder.txt_code = (TextView) view.findViewById(R.id.txt_code);
        holder.txt_name = (TextView) view.findViewById(R.id.txt_name);


        holder.txt_name.setText(requestDefinitionsArrayList.get(position).getName());
        // The entry with id "-1" gets no code text, while any other entry with code "AL" shows
        // "(AL)". getId must not return null here.
        if (!requestDefinitionsArrayList.get(position).getId().equals("-1"))
        holder.txt_code.setText("(" + requestDefinitionsArrayList.get(position).getCode() + ")");
        return view;
    }
}
