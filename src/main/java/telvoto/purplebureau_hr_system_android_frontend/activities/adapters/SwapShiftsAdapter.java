/*
 * Fills a list with shifts the user can swap with, one row per SwapShiftsResponse.Shifts entry,
 * and opens a confirmation dialog when a row's send button is pressed. getView builds each row,
 * hides the button according to three flags on the entry, and applies colours. dialogCreation
 * describes the swap using the user's own shift text (shift_from, shift_date) and the chosen row.
 * On confirm it posts a SwapShiftRequest through SwapShiftManager, and an "ok" reply reopens
 * MyShiftsActivity for the stored week_num. parseDate turns the entries' "yyyy-MM-dd" dates into
 * short display text for both the rows and the dialog.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyShiftsActivity;
import telvoto.purplebureau_hr_system_android_frontend.managers.SwapShiftManager;
import telvoto.purplebureau_hr_system_android_frontend.models.ShiftResponses;
import telvoto.purplebureau_hr_system_android_frontend.models.SwapShiftRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SwapShiftsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwapShiftsAdapter extends BaseAdapter {
    /**
     * Rows shown by the list; getCount, getItem and the click handler all index this same list by
     * row position.
     */
    ArrayList<SwapShiftsResponse.Shifts> response;
    Activity activity;
    String week_num;
    SwapShiftManager manager;
    /**
     * shift_from and shift_date are only placed in the dialog text; assign_id is sent as the
     * request's assign_shift_request_id.
     */
    String shift_from,shift_date,assign_id;

    public SwapShiftsAdapter(Activity activity, ArrayList<SwapShiftsResponse.Shifts> response, String assign_id,String shift_date,String shift_from,String week_num)
    {
         this.activity = activity;
         this.response = response;
         this.assign_id = assign_id;
         this.shift_date = shift_date;
         this.shift_from = shift_from;
         this.week_num = week_num;
         manager =new SwapShiftManager();
    }
    @Override
    public int getCount() {
        return response.size();
    }

    @Override
    public Object getItem(int position) {
        return response.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored, so each row starts from
        // the layout and no hidden button or colour from another position carries over.
        convertView = activity.getLayoutInflater().inflate(R.layout.my_shifts_layout, parent, false);

        Holder holder = new Holder();

        holder.btn_swap = (Button) convertView.findViewById(R.id.btn_swap);
        holder.txt_from = (TextView) convertView.findViewById(R.id.txt_from);
        holder.txt_to = (TextView) convertView.findViewById(R.id.txt_to);
        holder.txt_date_name = (TextView) convertView.findViewById(R.id.txt_date_name);
        holder.txt_shift_name = (TextView) convertView.findViewById(R.id.txt_shift_name);
        holder.view_shifts = (View)convertView.findViewById(R.id.view_shifts);

        Log.e("GETVIEW: ", "getView: "+position );

        holder.btn_swap.setText(Settings.getLocal("shifts", LabelKeys.shifts_send,"Send"));

        // The position is stored as each view's tag; the button's click listener reads it back to
        // find which entry was pressed.
        holder.btn_swap.setTag(position);
        holder.txt_from.setTag(position);
        holder.txt_to.setTag(position);
        holder.txt_date_name.setTag(position);
        holder.txt_shift_name.setTag(position);
        holder.view_shifts.setTag(position);

        // Three separate checks can each hide the button, and a null field skips its check. For
        // example, swap "true" with swap_status "inactive" is still hidden by the second check.
        if (response.get(position).getSwap()!=null) {
            if (response.get(position).getSwap().equals("false")) {
                holder.btn_swap.setVisibility(View.GONE);
            }
        }
        if (response.get(position).getSwap_status()!=null)
        {
            if (!response.get(position).getSwap_status().equals("active"))
            {
                holder.btn_swap.setVisibility(View.GONE);
            }
        }
        if (response.get(position).getReq_vacation()!=null)
        {
            if (response.get(position).getReq_vacation().equals("true")) {
                holder.btn_swap.setVisibility(View.GONE);
            }
        }

        holder.btn_swap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // The tag holds the Integer position, so toString followed by parseInt recovers the
             // index into response.
             SwapShiftsResponse.Shifts shifts=  response.get(Integer.parseInt(v.getTag().toString()));

             // The stored shift_date and shift_from fields are passed along, so every dialog shows
             // the same own-shift text whichever row was picked.
             dialogCreation(shifts,shift_date,shift_from);

            }
        });


        holder.txt_date_name.setText(response.get(position).getEmployee_info().getEmployee_name());
        holder.txt_from.setText(response.get(position).getShift_info().getFrom());
        holder.txt_to.setText(response.get(position).getShift_info().getTo());
        holder.txt_shift_name.setText(response.get(position).getDay_name()+" "+parseDate(response.get(position).getDay_date()));

        // The domain preference is lowercased before comparing, so "Amadeus" and "AMADEUS" both
        // select the alternate button drawable and blue text.
        if (Settings.getFromPreference(activity, "domain").toLowerCase().equals("amadeus")) {

            holder.btn_swap.setBackgroundResource(R.drawable.button_req_ama);
            holder.txt_from.setTextColor(ContextCompat.getColor(activity, R.color.amadeusblue));
            holder.txt_to.setTextColor(ContextCompat.getColor(activity, R.color.amadeusblue));
            holder.txt_date_name.setTextColor(ContextCompat.getColor(activity, R.color.amadeusblue));
        }
        // The stripe colour cycles every four rows: position 5 gives 5 % 4 = 1, which selects
        // Purple.
        int mod = position % 4;

        if (mod == 0) {
            holder.view_shifts.setBackgroundResource(R.color.amadeusblue);
        } else if (mod == 1) {
            holder.view_shifts.setBackgroundResource(R.color.Purple);
        } else if (mod == 2) {
            holder.view_shifts.setBackgroundResource(R.color.pink);
        } else if (mod == 3) {
            holder.view_shifts.setBackgroundResource(R.color.green);
        }

        // Setting a background colour replaces any drawable set above, so the appearance colours
        // win even for the amadeus domain. Color.parseColor throws if the configured string is not
        // a colour it accepts.
        holder.btn_swap.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
        holder.btn_swap.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));

        return convertView;
    }

    /**
     * The shift_date and shift_from parameters shadow the fields of the same name.
     */
    private void  dialogCreation(final SwapShiftsResponse.Shifts shifts, String shift_date, String shift_from) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.confirm_swap_layout);

        // A transparent window background lets the layout's own background show, and WRAP_CONTENT
        // sizes the dialog to its content instead of the default width.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        TextView  txt_body      = (TextView) dialog.findViewById(R.id.txt_body);

        // Message order is: swap label, own shift, "shift on", own date, "with", chosen shift's
        // start, "shift on", chosen date, "with", employee name. Each label is localized, with the
        // English text as fallback.
        txt_body.setText(Settings.getLocal("shifts", LabelKeys.shifts_you_will_swap,"you will swap")+" "+shift_from+" "+Settings.getLocal("shifts", LabelKeys.shifts_shift_on,"shift on")+" "+shift_date+" "+Settings.getLocal("shifts", LabelKeys.shifts_with,"with")
                +" "+shifts.getShift_info().getFrom()+" " +Settings.getLocal("shifts", LabelKeys.shifts_shift_on,"shift on")+" "+parseDate(shifts.getDay_date())+" "+Settings.getLocal("shifts", LabelKeys.shifts_with,"with")+" "+shifts.getEmployee_info().getEmployee_name());
        Button btn_confirm = (Button)dialog.findViewById(R.id.btn_confirm);
        Button btn_cancel = (Button)dialog.findViewById(R.id.btn_cancel);

        btn_confirm.setText(Settings.getLocal("shifts", LabelKeys.shifts_confirm,"Confirm"));
        btn_cancel.setText(Settings.getLocal("shifts", LabelKeys.shifts_cancel,"Cancel"));

        if(Settings.getFromPreference(activity, "domain").toLowerCase().equals("amadeus")) {

            txt_body.setTextColor(ContextCompat.getColor(activity,R.color.amadeusblue));

        }

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request pairs the user's assignment id with the chosen shift's
                // assign_shift_id and employee id, and always starts in "pending" status.
                SwapShiftRequest request = new SwapShiftRequest();
                request.setAssign_shift_request_id(assign_id);
                request.setAssign_shift_response_id(shifts.getShift_info().getAssign_shift_id());
                request.setEmployee_response_id(shifts.getEmployee_info().getEmployee_id());
                request.setRequest_status("pending");
                // The call runs asynchronously. Its callbacks use activity and week_num rather
                // than the dialog, which is already dismissed by then.
                manager.postShiftSwap(activity, Settings.getUrlHeader(activity),request).enqueue(new Callback<ShiftResponses>() {
                    @Override
                    public void onResponse(Call<ShiftResponses> call, Response<ShiftResponses> response) {

                        // Non-2xx replies show nothing. Any 2xx reply toasts the server message,
                        // but only status "ok" reloads the shifts screen.
                        if(response.isSuccessful())
                        {
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            if (response.body().getStatus().equals("ok"))
                            {
                                Intent intent = new Intent(activity,MyShiftsActivity.class);
                                intent.putExtra("week",week_num);
                                // A negative request code behaves like startActivity. Finishing
                                // afterwards leaves the freshly loaded MyShiftsActivity in place
                                // of the current screen.
                                activity.startActivityForResult(intent,-1);
                                activity.finish();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ShiftResponses> call, Throwable t) {

                        // Every failure, not only loss of connectivity, shows the localized
                        // no-connection message.
                        Toast.makeText(activity, Settings.getLocal("shifts", LabelKeys.shifts_NoInternetConnection,"No Internet Connection"), Toast.LENGTH_LONG).show();

                    }
                });
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Converts a yyyy-MM-dd string into a short month name (in the device's default locale)
     * followed by a two-digit day. It returns null if the text does not parse, after printing the
     * stack trace.
     */
    public  String parseDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd");
        Date parsed = null;
        String outputDate = null;

        try{
            parsed = inputFormat.parse(date);
            outputDate = outputFormat.format(parsed);
        }catch (ParseException e){
            e.printStackTrace();
        }

        return outputDate;
    }

    /**
     * Holds one row's views only for the duration of a getView call; it is not attached to the row
     * as a tag.
     */
    class Holder
    {
        TextView txt_date_name,txt_shift_name,txt_to,txt_from;
        Button btn_swap;
        View view_shifts;
    }
}
