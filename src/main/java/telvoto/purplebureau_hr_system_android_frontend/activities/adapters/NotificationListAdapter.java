/*
 * Renders notifications from a MyNotificationResponse as rows with a title, a shortened message, a
 * localized date and an image. Row views are reused through a Holder stored as the view tag. On
 * each bind the language preference picks a locale for the date, appearance settings color the
 * title and date, and the image comes from the sender's avatar or, when there is no employee id,
 * the company logo.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyNotificationActivity;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.models.MyNotificationResponse;

public class NotificationListAdapter extends BaseAdapter {

    MyNotificationActivity activity;
    MyNotificationResponse response;
    /**
     * Reassigned on every getView from the LangId preference and used only to format the displayed
     * date.
     */
    Locale locale;

    public NotificationListAdapter(MyNotificationActivity activity, MyNotificationResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public int getCount() {
        return response.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return response.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.notification_list_view, parent, false);
            holder = new Holder();
            holder.img_star = convertView.findViewById(R.id.img_star);
            holder.txt_notification_title = convertView.findViewById(R.id.txt_notification_title);
            holder.txt_notifications_message = convertView.findViewById(R.id.txt_notifications_message);
            holder.txt_notifications_date = convertView.findViewById(R.id.txt_notifications_date);
            holder.txt_date = convertView.findViewById(R.id.txt_date);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        // translate
        if (Settings.getFromPreference(activity, "LangId").equals("4")) {
            // LangId 4 maps to Arabic, 1 to English, 3 to German, 2 to French, and any other value
            // falls back to English.
            locale = new Locale("ar");

        } else if (Settings.getFromPreference(activity
                , "LangId").equals("1")) {
            locale = new Locale("en");

        } else if (Settings.getFromPreference(activity
                , "LangId").equals("3")) {
            locale = Locale.GERMAN;

        } else if (Settings.getFromPreference(activity
                , "LangId").equals("2")) {
            locale = Locale.FRENCH;

        } else {
            locale = new Locale("en");
        }


        holder.txt_notification_title.setText(response.getData().get(position).getTitle());


        changeColors(holder, position);

        String notificationMessage = response.getData().get(position).getMessage();
        // Messages longer than 50 characters are cut to their first 45 plus " ...", so a
        // 60-character message becomes 49 characters; messages of 46 to 50 characters are shown
        // unchanged.
        if (response.getData().get(position).getMessage().length() > 50) {
            notificationMessage = response.getData().get(position).getMessage().substring(0, 45) + " ...";
        }
        holder.txt_notifications_message.setText(notificationMessage);

        try {
            // Parsing uses an English locale so the numeric pattern reads the same on any device
            // language; only the first ten characters of created_at are parsed, so created_at must
            // be at least ten characters long or substring throws.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
            // Parse the date part of the string into a Date object
            Date date = sdf.parse(String.valueOf(response.getData().get(position).getCreated_at()).substring(0, 10));
            // Format the date for display in the selected locale
            sdf = new SimpleDateFormat("dd-MMM-yyyy", locale);
            String dateString = sdf.format(date);
            holder.txt_date.setText(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            // When parsing fails, the raw first ten characters are shown instead of the formatted
            // date.
            holder.txt_date.setText(String.valueOf(response.getData().get(position).getCreated_at()).substring(0, 10));
        }

        // Color.parseColor throws IllegalArgumentException for a malformed color string; the catch
        // then leaves the layout's default colors in place.
        try {
            holder.txt_date.setTextColor(Color.parseColor(Settings.getApperance().getMobileTextColorPrimary()));
            holder.txt_notification_title.setTextColor(Color.parseColor(Settings.getApperance().getMobileTextColorPrimary()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-null employee id selects the employee's medium avatar, otherwise the company's
        // medium mobile logo; the anon drawable shows while loading and on error.
        if (response.getData().get(position).getEmployee().getId() != null) {
            Settings.getInstance(activity).load(response.getData().get(position).getEmployee().getAvatarMedium()).placeholder(R.drawable.anon).error(R.drawable.anon).into(holder.img_star);
        } else {
            Settings.getInstance(activity).load(response.getData().get(position).getCompany().getCompanyLogoMobileMedium()).placeholder(R.drawable.anon).error(R.drawable.anon).into(holder.img_star);
        }

        return convertView;
    }

    private void changeColors(Holder holder, int position) {
        // Only for one build type or one specific domain preference, the star image and the
        // notifications date view are hidden and txt_date is shown.
        if (constants.type == constants.TYPE.LEONI || Settings.getFromPreference(activity, "domain").equals("leoni")) {
            holder.img_star.setVisibility(View.GONE);
            holder.txt_notifications_date.setVisibility(View.GONE);
            holder.txt_date.setVisibility(View.VISIBLE);
            holder.txt_notification_title.setText(response.getData().get(position).getTitle());
        }
    }

    static class Holder {
        ImageView img_star;
        TextView txt_notification_title;
        TextView txt_notifications_message;
        TextView txt_notifications_date;
        TextView txt_date;
    }
}
