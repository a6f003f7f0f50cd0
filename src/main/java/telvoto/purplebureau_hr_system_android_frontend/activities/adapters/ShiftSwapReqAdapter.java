/*
 * Builds one list row per shift swap request, showing the requester's avatar and name, the two
 * shift dates being exchanged, and either the request status or Accept/Decline buttons. The int
 * passed to the constructor picks the mode: 0 always shows status, and 1 shows the buttons only
 * while a request's status contains "pending". Pressing a button sends the chosen status and swap
 * id through ShiftsManager.patchResult. On a successful response the hosting activity is restarted
 * from its own intent so the list is fetched again. Dates arrive as yyyy-MM-dd strings and
 * parseDate reformats them before display.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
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
import telvoto.purplebureau_hr_system_android_frontend.managers.ShiftsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.ShiftResponses;
import telvoto.purplebureau_hr_system_android_frontend.models.SwapRequestsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftSwapReqAdapter extends BaseAdapter {

    /**
     * Hosting screen. It supplies the layout inflater and the context for image loading,
     * preferences and colours, and it is the activity restarted after a successful accept or
     * decline.
     */
    Activity activity;
    ArrayList<SwapRequestsResponse.DataRequest> requestArrayList;
    /**
     * Mode flag: 0 for the user's own requests (status only), 1 for requests the user may answer;
     * any other value falls to the status-only branch.
     */
    int is_my_req;
    /**
     * Created once per adapter and shared by every row's button handlers.
     */
    ShiftsManager manager;
    /**
     * Overwritten on every button press just before the request is sent, so it holds only the last
     * choice made.
     */
    String status;

    public ShiftSwapReqAdapter(Activity activity, ArrayList<SwapRequestsResponse.DataRequest> requestArrayList, int is_my_req) {
        this.activity = activity;
        this.requestArrayList = requestArrayList;
        this.is_my_req = is_my_req;
        manager = new ShiftsManager();
    }

    @Override
    public int getCount() {
        return requestArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return requestArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the passed-in view is ignored, so each row
        // starts from the layout's defaults; the status line below appends its text onto that
        // default.
        view = activity.getLayoutInflater().inflate(R.layout.swap_shifts_req, viewGroup, false);
        final SwapHolder holder = new SwapHolder();

        holder.img_emp = (ImageView)view.findViewById(R.id.img_emp);
        holder.txt_from=(TextView)view.findViewById(R.id.txt_from);
        holder.txt_name=(TextView)view.findViewById(R.id.txt_name);
        holder.txt_shift_name=(TextView)view.findViewById(R.id.txt_shift_name);
        holder.txt_status=(TextView)view.findViewById(R.id.txt_status);
        holder.txt_to=(TextView)view.findViewById(R.id.txt_to);

        holder.btn_acc=(Button)view.findViewById(R.id.btn_acc);
        holder.btn_dec=(Button)view.findViewById(R.id.btn_dec);

        // Each view carries its row position as a tag, and the click handlers read it back with
        // Integer.parseInt to find which request was pressed.
        holder.img_emp.setTag(i);
        holder.txt_from.setTag(i);
        holder.txt_name.setTag(i);
        holder.txt_shift_name.setTag(i);
        holder.txt_status.setTag(i);
        holder.txt_to.setTag(i);
        holder.btn_acc.setTag(i);
        holder.btn_dec.setTag(i);

        // The avatar is loaded only when a URL is present; otherwise the image view keeps whatever
        // the layout defines.
        if(requestArrayList.get(i).getEmployee_info().getAvatar_mobile()!=null) {

            Settings.getInstance(activity)
                    .load(requestArrayList.get(i).getEmployee_info().getAvatar_mobile()).into(holder.img_emp);
        }


        // Example: with is_my_req 1 and a status of "accepted", the second test fails and the else
        // branch shows the status text; only a status containing "pending" reveals the buttons.
        if(is_my_req == 0){
            //show status
            holder.btn_acc.setVisibility(View.GONE);
            holder.btn_dec.setVisibility(View.GONE);
            holder.txt_status.setVisibility(View.VISIBLE);

        }else if(is_my_req == 1 && (requestArrayList.get(i).getStatus().contains("pending")) ) {
            //show buttons
            holder.btn_acc.setVisibility(View.VISIBLE);
            holder.btn_dec.setVisibility(View.VISIBLE);
            holder.txt_status.setVisibility(View.GONE);
        }else{
            //show status
            holder.btn_acc.setVisibility(View.GONE);
            holder.btn_dec.setVisibility(View.GONE);
            holder.txt_status.setVisibility(View.VISIBLE);

        }

        holder.btn_dec.setText(Settings.getLocal("shifts", LabelKeys.shifts_decline, "Decline"));
        holder.btn_acc.setText(Settings.getLocal("shifts", LabelKeys.shifts_accept, "Accept"));
        holder.btn_acc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int vhPos = Integer.parseInt(view.getTag().toString());

                final String id = requestArrayList.get(vhPos).getSwap_id();
                // Sends "accepted" here, while the decline handler sends "decline"; the request
                // carries these exact strings.
                status = "accepted";

                manager.patchResult(activity, Settings.getUrlHeader(activity), status,  id).enqueue(new Callback<ShiftResponses>() {
                    @Override
                    public void onResponse(Call<ShiftResponses> call, Response<ShiftResponses> response) {
                        // Non-success responses do nothing visible; only failures that reach
                        // onFailure show the no-connection toast.
                        if(response.isSuccessful()) {
                            holder.btn_acc.setVisibility(View.GONE);
                            holder.btn_dec.setVisibility(View.GONE);
                            // Finishing and restarting the activity from its own intent, with both
                            // transitions set to 0, reloads the list without animation so the
                            // answered request shows its new status.
                            activity.finish();
                            activity.overridePendingTransition( 0, 0);
                            activity.startActivity(activity.getIntent());
                            activity.overridePendingTransition( 0, 0);
                            activity.finish();
                            // The toast uses the activity context after finish was called and
                            // shows the message from the response body.
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ShiftResponses> call, Throwable t) {
                        Toast.makeText(activity, R.string.NoInternetConnection, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        holder.btn_dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int vhPos = Integer.parseInt(view.getTag().toString());

                final String id = requestArrayList.get(vhPos).getSwap_id();
                // Same flow as accept, differing only in the status string.
                status = "decline";

                manager.patchResult(activity, Settings.getUrlHeader(activity), status, id).enqueue(new Callback<ShiftResponses>() {
                    @Override
                    public void onResponse(Call<ShiftResponses> call, Response<ShiftResponses> response) {
                        if(response.isSuccessful()) {
                            holder.btn_acc.setVisibility(View.GONE);
                            holder.btn_dec.setVisibility(View.GONE);
                            activity.finish();
                            activity.overridePendingTransition( 0, 0);
                            activity.startActivity(activity.getIntent());
                            activity.overridePendingTransition( 0, 0);
                            activity.finish();
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ShiftResponses> call, Throwable t) {
                        Toast.makeText(activity, R.string.NoInternetConnection, Toast.LENGTH_LONG).show();

                    }
                });


            }
        });

        // The requester's shift day and start time go on the "from" line and the responder's on
        // the "to" line below, with two spaces between date and time. If parseDate returns null,
        // Java string concatenation inserts the text "null".
        holder.txt_from.setText(Settings.getLocal("shifts", LabelKeys.shifts_shift, "Shift")+" "+ parseDate(requestArrayList.get(i).getAssign_shift_info().getAssign_shift_info_requester().getDay_date())+" "+" "+requestArrayList.get(i).getAssign_shift_info().getAssign_shift_info_requester().getShift_info().getFrom());
        holder.txt_to.setText(Settings.getLocal("shifts", LabelKeys.shifts_to, "To")+" "+parseDate(requestArrayList.get(i).getAssign_shift_info().getAssign_shift_info_responser().getDay_date())+" "+" "+requestArrayList.get(i).getAssign_shift_info().getAssign_shift_info_responser().getShift_info().getFrom());
        holder.txt_name.setText(requestArrayList.get(i).getEmployee_info().getEmployee_name());
        // The shift name shown is always the requester's shift.
        holder.txt_shift_name.setText(Settings.getLocal("shifts", LabelKeys.shifts_shift_name, "Shift Name")+" "+requestArrayList.get(i).getAssign_shift_info().getAssign_shift_info_requester().getShift_info().getShift_name());

        // "accept" also matches "accepted", so that state is green, a status containing "decline"
        // is pink, and anything else, such as pending, is gray. All three branches prefix the same
        // localized "Swap " label.
        if(requestArrayList.get(i).getStatus().contains("accept")){
            holder.txt_status.append(Settings.getLocal("shifts", LabelKeys.shifts_swap, "Swap ")+requestArrayList.get(i).getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(activity,R.color.green));

        }else if(requestArrayList.get(i).getStatus().contains("decline")){
            holder.txt_status.append(Settings.getLocal("shifts", LabelKeys.shifts_swap, "Swap ")+requestArrayList.get(i).getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(activity,R.color.pink));

        }else{
            holder.txt_status.append(Settings.getLocal("shifts", LabelKeys.shifts_swap, "Swap ")+requestArrayList.get(i).getStatus());
            holder.txt_status.setTextColor(ContextCompat.getColor(activity,R.color.gray));
        }
        // A specific stored domain value switches the employee name to a dedicated colour; other
        // domains keep the layout colour.
        if (Settings.getFromPreference(activity, "domain").equals("amadeus")){
            holder.txt_name.setTextColor(ContextCompat.getColor(activity, R.color.amadeusblue));
        }




        return view;
    }
    /**
     * Converts yyyy-MM-dd into MMM dd,yyyy, with no space after the comma and the month
     * abbreviated in the device's default locale. On a ParseException it prints the stack trace
     * and returns null.
     */
    public String parseDate(String inputDate) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "MMM dd,yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(inputDate);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Holds the row's views only for the duration of one getView call; it is not stored as the
     * view's tag.
     */
    class SwapHolder{
        ImageView img_emp;
        TextView txt_from,txt_to,txt_name,txt_shift_name,txt_status;
        Button btn_acc, btn_dec;
    }
}
