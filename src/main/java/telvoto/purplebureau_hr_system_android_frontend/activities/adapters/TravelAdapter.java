/*
 * Binds trips grouped under header strings to an ExpandableListView. Each header string keys a
 * TravelClassResponse in the map, and that response's data list supplies the group's child rows.
 * Tapping a header opens TravelGraphActivity. A child row shows a trip's dates, country, day
 * counts, address and purpose, plus an options panel that a tap on the row opens and closes; the
 * panel offers status, navigation, view, edit and delete actions, and delete asks for confirmation
 * first. Child rows are recycled through a ViewHolder, so each bind resets every piece of per-row
 * state.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.NewTravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelGraphActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelStatusesActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.DeleteTravelDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelClassResponse;

public class TravelAdapter extends BaseExpandableListAdapter {
    /**
     * Group order; each entry must be a key in map, because the count and child lookups call
     * methods on map.get of it without a null check.
     */
    private ArrayList<String> headers;
    private Map<String, TravelClassResponse> map;
    private LayoutInflater inflater;
    /**
     * Hosting activity; it starts screens and dialogs, and a child row tap also casts it to
     * TravelActivity.
     */
    Activity activity;

    public TravelAdapter(Activity activity, Map<String, TravelClassResponse> map, ArrayList<String> headers) {
        this.activity = activity;
        this.headers = headers;
        this.map = map;
        this.inflater = LayoutInflater.from(activity);
    }

    public int getGroupCount() {
        return this.headers.size();
    }

    public int getChildrenCount(int groupPosition) {
        // A group's child count is the size of the data list stored under that group's header
        // string.
        return this.map.get(this.headers.get(groupPosition)).getData().size();
    }

    public Object getGroup(int groupPosition) {
        return this.headers.get(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return this.map.get(this.headers.get(groupPosition)).getData().get(childPosition);
    }

    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false; child ids repeat
        // across groups.
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            // The header layout is inflated only when no recycled view is passed in; the click
            // listeners are set again on every bind.
            view = this.inflater.inflate(R.layout.travel_header, viewGroup, false);

        }
        TextView headerName = view.findViewById(R.id.txt_header);
        TextView txt_statistic = view.findViewById(R.id.txt_statistic);
        // After the text is set, every bind expands the group again, so drawn groups show their
        // children open; this cast requires the parent to be an ExpandableListView.
        headerName.setText(headers.get(groupPosition));
        ((ExpandableListView) viewGroup).expandGroup(groupPosition);
        // The header text and the statistic both start the same graph screen, with no extras.
        headerName.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(activity, TravelGraphActivity.class);
                activity.startActivity(intent);
            }
        });
        txt_statistic.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(activity, TravelGraphActivity.class);
                activity.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Fills one trip row from the holder, then wires the options panel; each listener captures
     * this row's trip, so a recycled view acts on whichever trip was bound last.
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {


        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag; a recycled row reuses the holder
        // from its tag.
        if (view == null) {

            view = this.inflater.inflate(R.layout.travel_list_view1, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The accent color cycles through three entries by child position; for example, position 4
        // gives 4 % 3 = 1, the second color.
        int colors[] = {Color.parseColor("#15ADDE"), Color.parseColor("#9D68AC"), Color.parseColor("#5AAF8F")};
        viewHolder.imageView5.setBackgroundColor(colors[childPosition % 3]);
        final TravelClassResponse.Datum travel = map.get(headers.get(groupPosition)).getData().get(childPosition);
        // The separator image is hidden on the last child only; with 3 children, position 2
        // matches because 2 + 1 == 3.
        if (childPosition + 1 == map.get(headers.get(groupPosition)).getData().size()) {
            viewHolder.img_sip.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.img_sip.setVisibility(View.VISIBLE);
        }
        try {
            // The from date is parsed as yyyy-MM-dd and rewritten as two day digits, a newline and
            // the short month name; span 0 to 2 covers the day digits (bold, 1.3x) and the rest is
            // shrunk to 0.7x.
            String mydate = travel.getDateFrom();
            SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
            Date formatedDate = spf.parse(mydate);
            // The output format takes the default locale, so month names follow the device
            // language, while parsing uses the fixed English locale; on a parse failure the text
            // is left from the previous bind.
            String date = new SimpleDateFormat("dd\nMMM").format(formatedDate);
            SpannableString spanString = new SpannableString(date);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new RelativeSizeSpan((float) (1.3)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new RelativeSizeSpan((float) (0.7)), 2, date.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.from.setText(spanString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A trip whose to and from strings are equal is treated as one day, so the to label and
        // date are hidden; otherwise they are shown and formatted like the from date.
        if (travel.getDateTo().equals(travel.getDateFrom())) {
            viewHolder.textView20.setVisibility(View.GONE);
            viewHolder.to.setVisibility(View.GONE);
        } else {
            viewHolder.textView20.setVisibility(View.VISIBLE);
            viewHolder.to.setVisibility(View.VISIBLE);
            try {
                String mydate = travel.getDateTo();
                SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
                Date formatedDate = spf.parse(mydate);
                String date = new SimpleDateFormat("dd\nMMM").format(formatedDate);
                SpannableString spanString = new SpannableString(date);
                spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new RelativeSizeSpan((float) (1.3)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new RelativeSizeSpan((float) (0.7)), 2, date.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.to.setText(spanString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The empty fallback clears a country left over from a recycled row when this trip has
        // none.
        if(travel.getDefCountry() != null && travel.getDefCountry().getName() != null) {
            viewHolder.txt_travel_country.setText(travel.getDefCountry().getName());
        }else{
            viewHolder.txt_travel_country.setText("");
        }
        // Labels come from Settings.getLocal under the travel section, with the English text as
        // fallback.
        viewHolder.txt_total_days.setText(Settings.getLocal("travel",LabelKeys.travel_duration,"Duration")+": " + travel.getTotalNumberOfDays());
        viewHolder.txt_non_working.setText(Settings.getLocal("travel",LabelKeys.travel_nwd,"NWD")+": " + travel.getNonWorkingDays());
        viewHolder.txt_working.setText(Settings.getLocal("travel",LabelKeys.travel_wd,"WD")+": " + travel.getNumberOfWorkingDays() );
        viewHolder.txt_location.setText(travel.getAddress());
        viewHolder.txt_travel_type.setText( travel.getDefTravelPurpose() != null ? travel.getDefTravelPurpose().getName() : "" );
        // Every bind collapses the options and sets the down arrow, because the holder may carry
        // another trip's expanded state.
        viewHolder.options.setVisibility(View.GONE);
        viewHolder.img_arrow.setImageResource(R.drawable.ic_down_arrow);


       // A tap toggles the options and the arrow, then asks TravelActivity to scroll to this child
       // position; the cast only succeeds when the host is a TravelActivity.
       viewHolder.lin_travel_row.setOnClickListener(view1 -> {
            if (viewHolder.options.getVisibility() == view1.GONE) {

                viewHolder.options.setVisibility(view1.VISIBLE);
                viewHolder.img_arrow.setImageResource(R.drawable.ic_up_arrow);
            } else {
                viewHolder.options.setVisibility(view1.GONE);
                viewHolder.img_arrow.setImageResource(R.drawable.ic_down_arrow);
            }

           ((TravelActivity) activity).ScrollToPosition(childPosition);

       });

        // The status screen receives both the numeric id and the whole trip; passing the trip as
        // an extra requires Datum to be Serializable or Parcelable.
        viewHolder.cl_statuses.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View view) {


                Intent intent = new Intent(activity, TravelStatusesActivity.class);
                intent.putExtra("travelID", travel.getId());
                intent.putExtra("travel", travel);

                activity.startActivity(intent);
            }
        });

        // Any exception from driveMe, including no app that can handle the map intent, is caught
        // and logged.
        viewHolder.cl_drive_me.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View view) {

                try {
                    driveMe(travel.getPosLat(), travel.getPosLng(), travel.getAddress());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        viewHolder.cl_view.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View view) {

                Intent intent = new Intent(activity, TravelDetailsActivity.class);
               intent.putExtra("travel", travel);
               activity.startActivity(intent);

            }
        });

        // Editing reuses NewTravelActivity and passes the trip under the same "travel" key as the
        // view screen.
        viewHolder.cl_edit.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View view) {


                Intent intent = new Intent(activity, NewTravelActivity.class);
                intent.putExtra("travel", travel);

                activity.startActivity(intent);

            }
        });


        // Delete shows a confirmation dialog; OK starts DeleteTravelDataLoader with the base URL
        // and the trip id as text, and Cancel has an empty handler, so the dialog just closes.
        viewHolder.cl_delete.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View view) {

                AlertDialog builder = new AlertDialog.Builder(activity).create();
                builder.setTitle( activity.getString(R.string.app_name));
                builder.setMessage(Settings.getLocal("travel",LabelKeys.travel_are_you_sure_you_want_to_delete_this_trip,"Are you sure you Want to delete this trip?"));
                builder.setButton(Settings.getLocal(LabelKeys.travel_ok,"OK"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {


                        String url = Settings.getUrlHeader(activity);
                        new DeleteTravelDataLoader(activity, url, String.valueOf(travel.getId())).execute();

                    }
                });
                builder.setButton2(Settings.getLocal("travel",LabelKeys.travel_cancel,"Cancel"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.show();

            }
        });


        return view;
    }

    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Looks up each view once per inflated row and sets the fixed localized captions then, since
     * they do not vary per trip.
     */
    public class ViewHolder {
        TextView from, to, txt_travel_country, txt_total_days, txt_working, txt_non_working, textView20, txt_drive_me, txt_edit, txt_view, txt_delete, txt_travel_type_label, txt_location_label;
        ImageView imageView5, img_sip, img_arrow;
        ConstraintLayout lin_travel_row, options, cl_drive_me, cl_edit, cl_view, cl_statuses, cl_delete;
        TextView txt_location, txt_travel_type;
        TextView txt_statuses;

        public ViewHolder(View convertView) {
            from = convertView.findViewById(R.id.txt_from);
            to = convertView.findViewById(R.id.txt_to);
            txt_travel_country = convertView.findViewById(R.id.txt_travel_country);
            txt_total_days = convertView.findViewById(R.id.txt_total_days);
            txt_working = convertView.findViewById(R.id.txt_working);
            txt_non_working = convertView.findViewById(R.id.txt_non_working);
            textView20 = convertView.findViewById(R.id.textView20);
            imageView5 = convertView.findViewById(R.id.imageView5);
            lin_travel_row = convertView.findViewById(R.id.lin_travel_row);
            options = convertView.findViewById(R.id.options);

            img_sip = convertView.findViewById(R.id.img_sip);
            txt_location = convertView.findViewById(R.id.txt_location);
            txt_travel_type = convertView.findViewById(R.id.txt_travel_type);

            cl_statuses = convertView.findViewById(R.id.cl_statuses);
            cl_drive_me = convertView.findViewById(R.id.cl_drive_me);
            cl_view = convertView.findViewById(R.id.cl_view);
            cl_edit = convertView.findViewById(R.id.cl_edit);
            cl_delete = convertView.findViewById(R.id.cl_delete);


            txt_delete = convertView.findViewById(R.id.txt_delete);
            txt_edit = convertView.findViewById(R.id.txt_edit);
            txt_view = convertView.findViewById(R.id.txt_view);
            txt_drive_me = convertView.findViewById(R.id.txt_drive_me);
            txt_statuses = convertView.findViewById(R.id.txt_statuses);
            txt_travel_type_label = convertView.findViewById(R.id.txt_travel_type_label);
            txt_location_label = convertView.findViewById(R.id.txt_location_label);

            txt_delete.setText(Settings.getLocal("travel",LabelKeys.travel_delete,"Delete"));
            txt_edit.setText(Settings.getLocal("travel",LabelKeys.travel_edit,"Edit"));
            txt_view.setText(Settings.getLocal("travel",LabelKeys.travel_view,"View"));
            txt_drive_me.setText(Settings.getLocal("travel",LabelKeys.travel_drive_me,"Drive me"));
            txt_statuses.setText(Settings.getLocal("travel",LabelKeys.travel_status,"status"));
            txt_travel_type_label.setText(Settings.getLocal("travel",LabelKeys.travel_travel_type,"Travel Type"));
            txt_location_label.setText(Settings.getLocal("travel",LabelKeys.travel_location,"location"));

            img_arrow = convertView.findViewById(R.id.img_arrow);
        }
    }

    /**
     * Opens a geo URI centred on the coordinates, with a pin labelled by the address and zoom 12;
     * for example, lat 1.5, longt 2.5 and label Office give geo:1.5,2.5?q=1.5%2C2.5(Office)&z=12.
     */
    private void driveMe(String lat, String longt, String label) {

        String geoUri = "geo:" + lat + "," + longt;

        Uri location = Uri.parse(geoUri + "?q=" + Uri.encode(lat + "," + longt + "(" + label + ")") + "&z=12");

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);

        activity.startActivity(mapIntent);
    }


}
