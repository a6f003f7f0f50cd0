/*
 * Lists company calendar entries, each row showing its formatted start time and title. getView
 * reuses rows through a ViewHolder kept in the view tag. Each row's add icon calls
 * addToDeviceCalendar with the row position on the hosting activity when that host is a
 * CalenderActivity or MyCalenderActivity, and does nothing for any other host.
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
import telvoto.purplebureau_hr_system_android_frontend.models.CalendersModel.CompanyCalendarModel;

public class CalendarAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity context;
    private ArrayList<CompanyCalendarModel> list;

    public CalendarAdapter(Activity context, ArrayList<CompanyCalendarModel> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null root means layout parameters on the row's root element are not
            // applied from a parent.
            view = inflater.inflate(R.layout.adapter_calendar_row, null);
            holder = new ViewHolder();
            // calendar_date and time are both found by calendar_row_time_tv, so they hold the same
            // TextView.
            holder.calendar_date = (TextView) view.findViewById(R.id.calendar_row_time_tv);
            holder.calendar_title = (TextView) view.findViewById(R.id.calendar_row_time_title_tv);
            holder.dot_view = view.findViewById(R.id.circle_dot);
            holder.add_to_device = (ImageView) view.findViewById(R.id.meeting);
            holder.time = (TextView) view.findViewById(R.id.calendar_row_time_tv);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Any exception while binding one entry is only printed. If time formatting throws, the
        // title and click listener for that row are not set on this pass.
        try {
            String time = list.get(i).getStart();
            String timeStr = new Utils().DateServerFormatToTimeVisable(time);
            // A null formatted time is turned into an empty string before it is shown.
            if (timeStr == null) timeStr = "";
            holder.calendar_date.setText(timeStr);

            holder.calendar_title.setText(list.get(i).getTitle());
            // The listener is replaced on every bind, so a reused row passes the current position
            // i to the activity.
            holder.add_to_device.setOnClickListener(view1 -> {
                if (context instanceof CalenderActivity) {
                    ((CalenderActivity) context).addToDeviceCalendar(i);
                } else if (context instanceof MyCalenderActivity) {
                    ((MyCalenderActivity) context).addToDeviceCalendar(i);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Writes the formatted start time into the same TextView again, but only when the host
            // is one of the two calendar activities.
            if (context instanceof MyCalenderActivity) {
                holder.time.setText(new Utils().DateServerFormatToTimeVisable(list.get(i).getStart()));

            } else if (context instanceof CalenderActivity) {
                holder.time.setText(new Utils().DateServerFormatToTimeVisable(list.get(i).getStart()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    static class ViewHolder {
        TextView calendar_date;
        TextView calendar_title;
        View dot_view;
        ImageView add_to_device;
        TextView time;
    }
}
