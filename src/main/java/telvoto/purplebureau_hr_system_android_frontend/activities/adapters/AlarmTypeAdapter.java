/*
 * Adapts a list of AlarmTypesResponse items to spinner rows. Each row shows the item's name and,
 * when the item has an image, loads it through Settings.getInstance into the row's icon. Item ids
 * are simply list positions. The list is read by reference, so later changes to it show on the
 * next redraw.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.AlarmTypesResponse;

public class AlarmTypeAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<AlarmTypesResponse> alarmTypesResponses;


    public AlarmTypeAdapter(Activity activity, ArrayList<AlarmTypesResponse> alarmTypesResponses) {
        this.activity = activity;
        this.alarmTypesResponses = alarmTypesResponses;
    }

    @Override
    public int getCount() {
        return alarmTypesResponses.size();
    }

    @Override
    public Object getItem(int position) {
        return alarmTypesResponses.get(position);
    }


    /**
     * Filled fresh on every getView call and never stored on the row.
     */
    public class Holder {
        TextView txt_name,
                txt_code;
        ImageView img_alarm;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflates a new row on every call instead of reusing the passed convertView.
        convertView = inflater.inflate(R.layout.spinner_request_type, parent, false);

        Holder holder = new Holder();

        holder.txt_code = convertView.findViewById(R.id.txt_code);
        holder.txt_name = convertView.findViewById(R.id.txt_name);
        holder.img_alarm = convertView.findViewById(R.id.img_alarm);

        // Every row except the first is made visible; row 0 keeps the visibility set in the
        // layout.
        if(position != 0)
            holder.img_alarm.setVisibility(View.VISIBLE);

        holder.txt_name.setText(alarmTypesResponses.get(position).getName());

        // A null image skips loading, leaving the icon as the layout defines it.
        if(alarmTypesResponses.get(position).getImage() != null) {
            Settings.getInstance(activity)
                    .load(alarmTypesResponses.get(position).getImage())
                    .into(holder.img_alarm);
        }


        return convertView;
    }
}
