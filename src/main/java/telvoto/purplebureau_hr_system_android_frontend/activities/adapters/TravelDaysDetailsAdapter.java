/*
 * Lists one row per travel day, showing the date and a status spinner, in one of two modes chosen
 * from travel and travelID. When travel is set and travelID is 0, the spinner only shows the day's
 * current status. When travel is set and travelID is non-zero, picking a status at once sends that
 * day's change through editTravelStatusDataLoader. In either mode, the spinner is disabled when
 * the host is TravelDetailsActivity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.editTravelStatusDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.models.EditTravelStatuses;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelClassResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatuses;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class TravelDaysDetailsAdapter extends BaseAdapter {

    Activity activity;
    List<TravelStatuses> days;
    List<TravelStatusClass> status;
    /**
     * Zero selects the display-only mode; a non-zero value is sent as the travel time id in status
     * edits.
     */
    int travelID;
    /**
     * Public flag that is reset to false each time an editable row is bound.
     */
    public boolean changed = false;
    TravelClassResponse.Datum travel;

    public TravelDaysDetailsAdapter(Activity activity, List<TravelStatuses> days, List<TravelStatusClass> status, TravelClassResponse.Datum travel, int travelID) {

        this.activity = activity;
        this.days = days;
        this.status = status;
        this.travel = travel;
        this.travelID = travelID;

    }
    @Override
    public int getCount() {

        return days.size();
    }

    @Override
    public Object getItem(int position) {

        return days.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View ll, ViewGroup parent) {

        ll = activity.getLayoutInflater().inflate(R.layout.travel_day_statuses_item, parent, false);
        Holder holder = new Holder();
        holder.txt_day = ll.findViewById(R.id.txt_date);
        holder.spin_status = ll.findViewById(R.id.spin_status);
        TravelStatuses travelStatuses = days.get(position);

        Locale local = new Locale("en");
        try {
            if(Settings.getFromPreference(activity, "LangId").equals("4"))
            {
                local = new Locale("ar");

            }else if(Settings.getFromPreference(activity, "LangId").equals("1"))
            {
                local = new Locale("en");


            } else if(Settings.getFromPreference(activity, "LangId").equals("3"))
            {

                local = Locale.GERMAN;
            }else if(Settings.getFromPreference(activity, "LangId").equals("2"))
            {

                local = Locale.FRENCH;
            }else{

                local = new Locale("en");
            }
            // The day must parse as yyyy-MM-dd; a ParseException skips setText and leaves the date
            // blank, and the shown text comes from UtilDate instead of this parse.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            Date d = sdf.parse(travelStatuses.getTravelDay());
            UtilDate utilDate = new UtilDate();
            String newDate = utilDate.convertStringDateToCorrectFormat(travelStatuses.getTravelDay());
            holder.txt_day.setText(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }



        // Spinner mode 0 is used only for the display-only case; every other case, including a
        // null travel, gets mode 1.
        if(travel != null && this.travelID == 0) {
            StatusSpinnerAdapter adapter = new StatusSpinnerAdapter(activity, status,0);
            holder.spin_status.setAdapter(adapter);

        }else{
            StatusSpinnerAdapter adapter = new StatusSpinnerAdapter(activity, status,1);
            holder.spin_status.setAdapter(adapter);
        }

        if (travel!= null && this.travelID == 0) {


            try {
                // The current status is found by matching the status id as text, then the spinner
                // is made non-clickable and right-aligned; setTextAlignment needs API 17, hence
                // the version check.
                holder.spin_status.setSelection(((StatusSpinnerAdapter) holder.spin_status.getAdapter())
                        .getPosition(String.valueOf(travelStatuses.getTravelStatusId())));
                holder.spin_status.setClickable(false);
                holder.spin_status.setBackgroundResource(R.drawable.travel_group);
                holder.spin_status.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    holder.spin_status.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (travel!= null && this.travelID != 0) {

            try {
                changed = false;
                // The current status is selected without animation before the listener is
                // attached.
                holder.spin_status.setSelection(((StatusSpinnerAdapter) holder.spin_status.getAdapter())
                        .getPosition(String.valueOf(travelStatuses.getTravelStatusId())),false);

                holder.spin_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int statusPosition, long id) {

                        // Builds the edit from the day's id and date, the travelID and the id of
                        // the chosen status entry; for example, picking the third entry sends
                        // status.get(2).getId() converted by Integer.valueOf. Failures are caught
                        // and logged.
                        try {
                                EditTravelStatuses  travelStatuse = new EditTravelStatuses();
                                EditTravelStatuses.TravelStatus status = travelStatuse.new TravelStatus();

                                status.setId(days.get(position).getId());
                                status.setTravelTimeId(travelID);
                                status.setTravelStatusid(Integer.valueOf(TravelDaysDetailsAdapter.this.status.get(statusPosition).getId()));
                                status.setTravelDay(days.get(position).getTravelDay());
                                travelStatuse.setTravelingDaysStatus(status);
                                String url = Settings.getUrlHeader(activity);
                                new editTravelStatusDataLoader(activity, url, travelID,days.get(position).getId(),travelStatuse).execute();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // In TravelDetailsActivity the spinner stays disabled whatever mode was set above.
        if(activity instanceof TravelDetailsActivity){
            holder.spin_status.setEnabled(false);
        }

        return ll;
    }

    static class Holder {
        public TextView txt_day;
        Spinner spin_status;

    }


}
