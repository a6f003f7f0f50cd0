/*
 * Feeds a spinner with travel status entries, showing each entry's name in a drop-down item layout
 * and using the entry's string id, parsed as a long, as its item id. getPosition maps an id back
 * to a list index so a caller can preselect a status.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusClass;

public class StatusSpinnerAdapter extends BaseAdapter {

    Activity activity;
    List<TravelStatusClass> listSpinners;
    int indicator;

    public StatusSpinnerAdapter(Activity activity, List<TravelStatusClass> listSpinners, int indicator) {
        this.activity = activity;
        this.listSpinners = listSpinners;
        this.indicator = indicator;
    }

    @Override
    public int getCount() {
        return listSpinners.size();
    }

    @Override
    public Object getItem(int i) {
        return listSpinners.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Assumes every id string is numeric; otherwise Long.parseLong throws
        // NumberFormatException.
        return Long.parseLong(listSpinners.get(i).getId());
    }

    /**
     * Linear scan by id. When no entry matches it returns 0, which a caller cannot tell apart from
     * a match on the first entry.
     */
    public int getPosition(String id) {
        for (int i = 0; i < listSpinners.size(); i++) {
            if(id.equals(listSpinners.get(i).getId())) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = activity.getLayoutInflater().inflate(R.layout.spinner_item_drop_down,viewGroup,false);
        TextView tv=(TextView)view.findViewById(android.R.id.text1);
        // Aligns text to the view's start so it follows the layout direction in right-to-left
        // locales.
        tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

        tv.setTag(i);
        tv.setText(listSpinners.get(i).getName());


        return view;
    }
}
