/*
 * Shows one row per country, built from a map of country name to day count text, with a two-part
 * bar sized by that country's share of totalDays. Rows follow the map's key iteration order, read
 * by index through keySet().toArray(). Each row gets a fresh view and one of three accent colors.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

public class TravelGraphManagerAdapter  extends BaseAdapter {

    Map<String,String> map;
    Activity activity;
    int totalDays;

    public TravelGraphManagerAdapter(Activity activity, Map<String,String> map,int totalDays){

        this.map = map;
        this.activity = activity;
        this.totalDays = totalDays;

    }
    @Override
    public int getCount() {
        return map.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the day count text for the key at this position in the key iteration order.
        return map.get(map.keySet().toArray()[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View ll, ViewGroup parent) {


        // A new row is inflated on every call, so the holder set as tag is never read back.
        ll = activity.getLayoutInflater().inflate(R.layout.travel_graph_list_item,parent,false);

        int colors[] = {Color.parseColor("#15ADDE"),Color.parseColor("#9D68AC"),Color.parseColor("#5AAF8F")};
        listViewHolder holder = new listViewHolder();

        holder.txt_country = ll.findViewById(R.id.txt_country);
        holder.txt_days = ll.findViewById(R.id.txt_days);
        holder.lin_progress = ll.findViewById(R.id.lin_progress);
        holder.btn_left = ll.findViewById(R.id.btn_left);
        holder.btn_right = ll.findViewById(R.id.btn_right);

        ll.setTag(holder);

         String country = map.keySet().toArray()[position].toString();

        holder.txt_country.setText(country);

        holder.txt_days.setText(map.get(country) + " "+ Settings.getLocal("days","Days"));

        // The share is days over totalDays; for example, 3 of 12 gives 0.25, leaving 0.75.
        float percentage = (Float.parseFloat(map.get(country))/totalDays);
        float remainingPercenatage = (1-percentage);


        holder.btn_left.setBackgroundColor(colors[position%3]);
        LinearLayout.LayoutParams leftParams,rightParams;
        // Both parts have MATCH_PARENT width, so in a horizontal LinearLayout a larger weight
        // gives a narrower part; the colored left part gets weight 0.75 and ends up about a
        // quarter of the row. A full share takes a separate branch.
        if(percentage==1){
            leftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,30, LinearLayout.LayoutParams.MATCH_PARENT);
            rightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,30, remainingPercenatage);

        }else{
            rightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,30, percentage);
            leftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,30, remainingPercenatage);
        }

        holder.btn_left.setLayoutParams(leftParams);

        holder.btn_right.setLayoutParams(rightParams);



        return ll;
    }



    static class listViewHolder{
        TextView txt_country;
        TextView txt_days;
        LinearLayout lin_progress;
        Button btn_left,btn_right;
    }

}
