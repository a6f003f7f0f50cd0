/*
 * Shows attendance records as rows of date, sign-in time, sign-out time and duration. Each bind
 * parses the stored year-month-day date and reformats it with the format UtilDate supplies. Sign
 * times are converted to 24-hour text when UtilDate reports a 24-hour setting. A missing or
 * unparseable value shows " --". The adapter keeps the item list as given and inflates the row
 * layout once for each holder.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.AttendanceItem;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {

    Context context;
    List<AttendanceItem> items;

    public AttendanceAdapter(Context context, List<AttendanceItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_information_attendance_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Parsing uses an English locale, so the pattern reads the same in any device language.
        // parse stops once the pattern is matched, so text after the year-month-day part, such as
        // a time, is ignored.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        // A new UtilDate and formatters are built for every bound row. The display date format and
        // the 24-hour choice both come from UtilDate.
        UtilDate utilDate = new UtilDate();
        DateFormat df = utilDate.getDateFormat();
        try {
            // String.valueOf turns a null date into the text "null", which cannot be parsed; on
            // any failure the date shows " --".
            Date date = dateFormat.parse(String.valueOf(items.get(position).getDate()));
            holder.tvDate.setText(df.format(date));
        } catch (Exception e) {
            holder.tvDate.setText(" --");
        }

        // A null sign-in shows " --". Otherwise the stored text is shown as is, or after
        // convert12HourTo24Hour when 24-hour display is on. The inner if-else is the whole body of
        // the outer if, and the final else pairs with the null check.
        if (items.get(position).getSignIn() != null)

            if (utilDate.is24Hour())
                holder.tvSignIn.setText(utilDate.convert12HourTo24Hour(items.get(position).getSignIn()));
            else
                holder.tvSignIn.setText(items.get(position).getSignIn());
        else
            holder.tvSignIn.setText(" --");

        // Sign-out follows the same null and 24-hour rules as sign-in.
        if (items.get(position).getSignOut() != null)
            if (utilDate.is24Hour())
                holder.tvSignOut.setText(utilDate.convert12HourTo24Hour(items.get(position).getSignOut()));
            else
                holder.tvSignOut.setText(items.get(position).getSignOut());
        else
            holder.tvSignOut.setText(" --");

        // Duration is shown as stored, without the 24-hour conversion.
        if (items.get(position).getDuration() != null)
            holder.tvDuration.setText(items.get(position).getDuration());
        else
            holder.tvDuration.setText(" --");


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.TV_date)
        TextView tvDate;
        @BindView(R.id.TV_sign_in)
        TextView tvSignIn;
        @BindView(R.id.TV_sign_out)
        TextView tvSignOut;
        @BindView(R.id.TV_duration)
        TextView tvDuration;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // When the saved lang_id preference equals 4, the sign-out text gets 20 pixels of
            // padding on the left and right. The check runs once per holder, so a preference
            // change affects only holders created afterwards.
            if (Settings.getIntFromPreference(itemView.getContext(), "lang_id") == 4) {
                tvSignOut.setPadding(20, 0, 20, 0);
            }
        }
    }
}
