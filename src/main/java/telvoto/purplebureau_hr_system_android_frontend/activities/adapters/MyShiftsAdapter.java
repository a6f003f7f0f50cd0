/*
 * Lists one week's shifts, one row per shift. Each row shows the day name with a device-formatted
 * date, the start and end times, and a localized shift-name label. A swap button is shown or
 * hidden from the shift's swap flags, and a colour stripe cycles through four colours by position.
 * Tapping swap starts SwapShiftActivity with the shift's assignment ID, the week and year, the
 * start time and the date in two forms. It then finishes the hosting activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.SwapShiftActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.MyShiftsResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class MyShiftsAdapter extends BaseAdapter {
    Activity context;
    ArrayList<MyShiftsResponse.Shifts> shiftsArrayList;
    /**
     * week_num and year_num are not read by the rows; they pass unchanged into every swap intent.
     */
    String week_num;
    String year_num;

    public MyShiftsAdapter(Activity context, ArrayList<MyShiftsResponse.Shifts> shiftsArrayList, String week_num, String year_num) {
        this.context = context;
        this.shiftsArrayList = shiftsArrayList;
        this.week_num = week_num;
        this.year_num = year_num;
    }

    @Override
    public int getCount() {
        return shiftsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return shiftsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call, ignoring the recycled view. So no Holder is cached,
        // and no state from an earlier position carries over.
        row = inflater.inflate(R.layout.my_shifts_layout, parent, false);
        Holder holder = new Holder();
        holder.btn_swap = (Button) row.findViewById(R.id.btn_swap);
        holder.txt_from = (TextView) row.findViewById(R.id.txt_from);
        holder.txt_to = (TextView) row.findViewById(R.id.txt_to);
        holder.txt_date_name = (TextView) row.findViewById(R.id.txt_date_name);
        holder.txt_shift_name = (TextView) row.findViewById(R.id.txt_shift_name);
        holder.view_shifts = (View) row.findViewById(R.id.view_shifts);

        // Each view is tagged with its position. The swap click handler reads the button's tag
        // back to find the shift it belongs to.
        holder.btn_swap.setTag(position);
        holder.txt_from.setTag(position);
        holder.txt_to.setTag(position);
        holder.txt_date_name.setTag(position);
        holder.txt_shift_name.setTag(position);
        holder.view_shifts.setTag(position);

        // Rules in order: a swap of "false" hides the button. Otherwise, a non-null swap_status
        // other than "active" hides it. Everything else, including both fields null, shows it.
        // With swap "true" and status "pending", the button is hidden.
        if (shiftsArrayList.get(position).getSwap() != null && shiftsArrayList.get(position).getSwap().equals("false")) {
            holder.btn_swap.setVisibility(View.GONE);
        } else if (shiftsArrayList.get(position).getSwap_status() != null
                && !shiftsArrayList.get(position).getSwap_status().equals("active")) {
            holder.btn_swap.setVisibility(View.GONE);
        } else {
            holder.btn_swap.setVisibility(View.VISIBLE);
        }

        // getShift_info must be non-null for this row, since the from, to and shift-name lines
        // below call its getters without a check.
        String dates = new UtilDate().getDateInDeviceFormat(shiftsArrayList.get(position).getDay_date());

        holder.btn_swap.setText(Settings.getLocal("shifts", LabelKeys.shifts_swap, "Swap"));
        holder.txt_date_name.setText(shiftsArrayList.get(position).getDay_name() + " " + dates);
        holder.txt_from.setText(shiftsArrayList.get(position).getShift_info().getFrom());
        holder.txt_to.setText(shiftsArrayList.get(position).getShift_info().getTo());
        holder.txt_shift_name.setText(Settings.getLocal("shifts", LabelKeys.shifts_shift_name, "Shift Name") + ": " + shiftsArrayList.get(position).getShift_info().getShift_name());

        // The domain preference is lower-cased before the compare, so one domain value matches in
        // any case. For it, the row gets a domain drawable and blue text. The setBackgroundColor
        // call further down then replaces this button background with a plain colour.
        if (Settings.getFromPreference(context, "domain").toLowerCase().equals("amadeus")) {
            holder.btn_swap.setBackgroundResource(R.drawable.button_req_ama);
            holder.txt_from.setTextColor(ContextCompat.getColor(context, R.color.amadeusblue));
            holder.txt_to.setTextColor(ContextCompat.getColor(context, R.color.amadeusblue));
            holder.txt_date_name.setTextColor(ContextCompat.getColor(context, R.color.amadeusblue));
        }

        // Position modulo 4 picks the stripe colour: positions 0, 4 and 8 get the first colour,
        // and position 5 gets Purple. Positions are never negative, so one of the four branches
        // always runs.
        int flag = position % 4;
        if (flag == 0) {
            holder.view_shifts.setBackgroundResource(R.color.amadeusblue);
        } else if (flag == 1) {
            holder.view_shifts.setBackgroundResource(R.color.Purple);
        } else if (flag == 2) {
            holder.view_shifts.setBackgroundResource(R.color.pink);
        } else if (flag == 3) {
            holder.view_shifts.setBackgroundResource(R.color.green);
        }

        // Set Appearance
        holder.btn_swap.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
        // Color.parseColor throws IllegalArgumentException on a malformed colour string, and
        // getView does not catch it.
        holder.btn_swap.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));

        holder.btn_swap.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View arg0) {
                Intent intent = new Intent(context, SwapShiftActivity.class);
                // The tag holds an Integer. Converting it to a string and parsing it back recovers
                // the row's position.
                intent.putExtra("assign_id", shiftsArrayList.get(Integer.parseInt(arg0.getTag().toString())).getShift_info().getAssign_shift_id());
                intent.putExtra("week_num", week_num);
                intent.putExtra("year_num", year_num);
                intent.putExtra("from", shiftsArrayList.get(Integer.parseInt(arg0.getTag().toString())).getShift_info().getFrom());
                // The date is sent twice: shortened to month and day by parseDate, and raw as
                // day_date.
                intent.putExtra("date", parseDate(shiftsArrayList.get(Integer.parseInt(arg0.getTag().toString())).getDay_date()));
                intent.putExtra("day_date", shiftsArrayList.get(Integer.parseInt(arg0.getTag().toString())).getDay_date());
                context.startActivity(intent);
                // Finishing after startActivity leaves the shift list off the back stack beneath
                // the swap screen.
                context.finish();
            }

        });

        return row;
    }

    /**
     * Turns a yyyy-MM-dd string into "MMM dd", so month 03, day 05 becomes "Mar 05". The month
     * name follows the default locale. Unparseable input logs the stack trace and returns null.
     */
    public String parseDate(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd");
        String parsed = null;
        try {
            parsed = outputFormat.format(inputFormat.parse(inputDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsed;
    }

    /**
     * Created fresh in each getView call and used only to fill that one row.
     */
    class Holder {
        TextView txt_date_name;
        Button btn_swap;
        TextView txt_from, txt_to, txt_shift_name;
        View view_shifts;
    }
}
