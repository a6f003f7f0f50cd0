/*
 * Lists IndividualCalendarObject entries as rows with a start time, a title and a button that asks
 * the hosting screen to copy the entry to the device calendar. The host is held as a plain
 * Activity. The button and the second time update only act when the host is a CalenderActivity or
 * a MyCalenderActivity. Row views are recycled through a ViewHolder kept in the tag.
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
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.CalenderActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyCalenderActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualCalendarObject;

public class IndividualCalendarAdapter extends BaseAdapter {

    private Activity context;
    private LayoutInflater inflater;
    private ArrayList<IndividualCalendarObject> list;


    public IndividualCalendarAdapter(Activity context, ArrayList<IndividualCalendarObject> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // The row is inflated without a parent, so layout parameters declared on the row's
            // root are not applied.
            convertView = inflater.inflate(R.layout.adapter_calendar_row, null);
            
            holder = new ViewHolder();
            // calendar_date and time are both looked up by calendar_row_time_tv, so they hold the
            // same TextView.
            holder.calendar_date = (TextView) convertView.findViewById(R.id.calendar_row_time_tv);
            holder.calendar_title = (TextView) convertView.findViewById(R.id.calendar_row_time_title_tv);
            holder.dot_view = convertView.findViewById(R.id.circle_dot);
            holder.add_to_device = (ImageView) convertView.findViewById(R.id.meeting);
            holder.time = (TextView) convertView.findViewById(R.id.calendar_row_time_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any exception here is printed and skips the rest of the block, including the listener
        // setup.
        try {
            String startDateTime = list.get(position).getStart();
            String timeStr = new Utils().DateServerFormatToTimeVisable(startDateTime);
            // A null from the formatter is shown as empty text.
            if (timeStr == null) timeStr = "";
            holder.calendar_date.setText(timeStr);
            holder.calendar_title.setText(list.get(position).getTitle());

            // The listener is replaced on each bind so that it carries this row's position; on any
            // other host Activity the tap does nothing.
            holder.add_to_device.setOnClickListener(new PurpleOneClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (context instanceof CalenderActivity) {
                        ((CalenderActivity) context).addToDeviceCalendar(position);
                    }
                    else if (context instanceof MyCalenderActivity) {
                        ((MyCalenderActivity) context).addToDeviceCalendar(position);
                    }
                }
            });



        } catch (Exception e) {
            e.printStackTrace();
        }

        try

        {
            // Both branches write the same formatted start time into the shared TextView that the
            // first block already filled; for any other host, nothing is written here.
            if (context instanceof MyCalenderActivity) {
                holder.time.setText(new Utils().DateServerFormatToTimeVisable(list.get(position).getStart()));
            }
            else if (context instanceof CalenderActivity) {
                holder.time.setText(new Utils().DateServerFormatToTimeVisable(list.get(position).getStart()));
            }
        }
            catch(Exception e)

        {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Cached views of one row, found once when the row is inflated.
     */
    static class ViewHolder {
        TextView calendar_date;
        TextView calendar_title;
        TextView time;
        View dot_view;
        ImageView add_to_device;

    }
}
