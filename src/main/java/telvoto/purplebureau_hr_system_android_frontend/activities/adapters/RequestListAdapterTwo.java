/*
 * Backs a list of requests that carry approve and reject buttons, building one row per
 * Requests.Data entry with the employee photo, name, day count, date range, optional start and end
 * times, request type and approval hint. Each row view stores its position as a tag, and the click
 * handlers read that tag back to find the entry in req. Tapping the photo or the row opens
 * ManagerApprovalDetailsActivity with the entry's fields as extras. Approve and Reject each ask
 * for confirmation first. Then acceptRejectRequest either shows a network error with a retry
 * action or starts AccRejDataLoaderTwo with the entry id and a type code.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.net.UnknownHostException;
import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.ManagerApprovalDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.NewVacationRequests;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.AccRejDataLoaderTwo;
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

import org.json.JSONObject;

/**
 * The adapter casts its context to Activity in getView, and to NewVacationRequests when an
 * approval is sent, so it must be created with such an activity.
 */
public class RequestListAdapterTwo extends BaseAdapter {
    Context _context;
    int layout;

    /**
     * Backing list, held by reference. Indexes read from row tags point into whatever the list
     * holds when the click happens.
     */
    ArrayList<Requests.Data> req;
    /**
     * Working values for the most recent acceptRejectRequest call; each call overwrites them, so
     * they are not kept per row.
     */
    String vacId;
    String url;
    AccRejRequest accRejRequest;
    String email, auth;
    JSONObject authorization;


    public RequestListAdapterTwo(Context _context, int layout, ArrayList<Requests.Data> req) {
        this._context = _context;
        this.layout = layout;
        this.req = req;
    }

    @Override
    public int getCount() {
        return req.size();
    }

    @Override
    public Object getItem(int position) {
        return req.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed-in view is ignored, so every
        // listener, text and visibility below is set fresh for this position. Names longer than 18
        // characters are cut to 16 plus "...", so a 20-character name shows its first 16
        // characters and an ellipsis, while 17 or 18 characters show in full.
        view = ((Activity) _context).getLayoutInflater().inflate(R.layout.vaction_request_list1, viewGroup, false);
        Holder holder = new Holder();

        holder.containerLayout = view.findViewById(R.id.row);
        // Each tagged view carries its row position so listeners can look the entry up later; the
        // handlers turn the tag back into an int through its string form.
        holder.containerLayout.setTag(position);

        holder.img_user = (ImageView) view.findViewById(R.id.img_user);
        holder.img_user.setTag(position);

        holder.name = (TextView) view.findViewById(R.id.txt_name);
        holder.name.setTag(position);

        holder.num = (TextView) view.findViewById(R.id.txt_num);
        holder.num.setTag(position);

        holder.from = (TextView) view.findViewById(R.id.from);

        holder.txt_time = (TextView) view.findViewById(R.id.txt_time);
        holder.txt_time.setTag(position);

        holder.txt_time_to = (TextView) view.findViewById(R.id.txt_time_to);
        holder.txt_time_to.setTag(position);
        holder.time_to = (TextView) view.findViewById(R.id.time_to);
        holder.time_to.setTag(position);
        holder.time = (TextView) view.findViewById(R.id.time);
        holder.time.setTag(position);


        holder.from.setTag(position);
        holder.to = (TextView) view.findViewById(R.id.to);
        holder.to.setTag(position);
        holder.vac = (TextView) view.findViewById(R.id.vac);
        holder.vac.setTag(position);

        holder.acc = (Button) view.findViewById(R.id.app);
        holder.acc.setTag(position);
        holder.rej = (Button) view.findViewById(R.id.rej);
        holder.rej.setTag(position);
        holder.txt_approval = (TextView) view.findViewById(R.id.txt_approval);
        holder.txt_approval.setTag(position);

        holder.txt_from = (TextView) view.findViewById(R.id.txt_from);
        holder.txt_from.setTag(position);

        holder.txt_to = (TextView) view.findViewById(R.id.txt_to);
        holder.txt_to.setTag(position);

//photo of the employee
        Settings.getInstance(_context).load(req.get(position).getEmployee().getPhoto()).
                placeholder(R.drawable.anon).error(R.drawable.anon).into(holder.img_user);
//name of the employee
        if (req.get(position).getEmployee().getName().length() > 18)
            holder.name.setText(req.get(position).getEmployee().getName().substring(0,16)+"...");
        else
            holder.name.setText(req.get(position).getEmployee().getName());

// number of days of the request
        holder.num.setText(String.format("%s %s", req.get(position).getNumOfDays(), Settings.getLocal(LabelKeys.days, "Days")));
        holder.txt_from.setText(req.get(position).getFrom());

// start time of the request
        if (req.get(position) != null){
            // Both a Java null and the literal text "null" mean there is no start time, which
            // hides both the time label and its value.
            if ("null".equals(req.get(position).getStartTime()) || req.get(position).getStartTime() == null){
                holder.time.setVisibility(View.GONE);
                holder.txt_time.setVisibility(View.GONE);
            }
            else{
                holder.time.setVisibility(View.VISIBLE);
                holder.txt_time.setVisibility(View.VISIBLE);
                String time = req.get(position).getStartTime();
                holder.txt_time.setText(time.toString());
            }
            if ("null".equals(req.get(position).getEndTime()) || req.get(position).getEndTime() == null){
                holder.txt_time_to.setVisibility(View.GONE);
                holder.time_to.setVisibility(View.GONE);
            }
            else{
                holder.txt_time_to.setVisibility(View.VISIBLE);
                holder.time_to.setVisibility(View.VISIBLE);
                holder.txt_time_to.setText((req.get(position).getEndTime()) + "          ");

            }
        }
        holder.txt_to.setText(req.get(position).getTo());

// vacation name
        holder.vac.setText(req.get(position).getRequestsDefinition().getName());

        // The photo and the whole row open the same detail screen with the same extras. The index
        // comes from the clicked view's tag rather than from the captured position.
        holder.img_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // navigates to the detail activity
                Requests.Data data = req.get(Integer.parseInt(String.valueOf(view.getTag())));

                Intent intent = new Intent(_context, ManagerApprovalDetailsActivity.class);
                intent.putExtra("vac_name", data.getRequestsDefinition().getName());
                intent.putExtra("vac_from", data.getFrom());
                intent.putExtra("vac_to", data.getTo());
                intent.putExtra("comment", data.getComment());
                intent.putExtra("attach", data.getAttachment());
                intent.putExtra("days", data.getNumOfDays());
                intent.putExtra("start_time", data.getStartTime());
                intent.putExtra("end_time", data.getEndTime());
                _context.startActivity(intent);
            }
        });
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // navigates to the detail activity
                Requests.Data data = req.get(Integer.parseInt(String.valueOf(view.getTag())));
                Intent intent = new Intent(_context, ManagerApprovalDetailsActivity.class);

                intent.putExtra("vac_name", data.getRequestsDefinition().getName());
                intent.putExtra("vac_from", data.getFrom());
                intent.putExtra("vac_to", data.getTo());
                intent.putExtra("comment", data.getComment());
                intent.putExtra("attach", data.getAttachment());
                intent.putExtra("days", data.getNumOfDays());
                intent.putExtra("start_time", data.getStartTime());
                intent.putExtra("end_time",data.getEndTime());
                _context.startActivity(intent);
            }
        });

        // This check runs after the start-time check above and overrides it. When the request type
        // does not use from/to times, the start time stays hidden even if it is set; otherwise it
        // shows only when a real start time exists. The end time is not touched here.
        if (!req.get(position).getRequestsDefinition().getAddFromAndTo()){
            holder.txt_time.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
        }else if (!"null".equals(req.get(position).getStartTime()) && req.get(position).getStartTime() != null){
            holder.txt_time.setVisibility(View.VISIBLE);
            holder.time.setVisibility(View.VISIBLE);
        }

        holder.txt_approval.setText(req.get(position).getApprovalHint());
        // Both branches set every property, so enabled state, clickability and dimming (0.4 alpha
        // versus full) always follow getShowButtons for this row.
        if (!req.get(position).getShowButtons()){
            holder.acc.setClickable(false);
            holder.rej.setClickable(false);
            holder.acc.setEnabled(false);
            holder.rej.setEnabled(false);
            holder.acc.setAlpha(0.4f);
            holder.rej.setAlpha(0.4f);
        }
        else {
            holder.acc.setClickable(true);
            holder.rej.setClickable(true);
            holder.acc.setEnabled(true);
            holder.rej.setEnabled(true);
            holder.acc.setAlpha(1.0f);
            holder.rej.setAlpha(1.0f);
        }

        authorization = new JSONObject();

        // Approval asks for confirmation first. Only the positive button calls
        // acceptRejectRequest, with type "1"; the negative button just closes the dialog.
        holder.acc.setOnClickListener(view1 -> {
            Log.d("clicked","clicked");
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(_context);
            builder.setMessage(Settings.getLocal(LabelKeys.are_you_sure_you_want_to_accept, "are you sure you want to accept?"))
                    .setPositiveButton(Settings.getLocal(LabelKeys.yes, "YES"), (dialog, id) -> {
                        acceptRejectRequest(view1, "1");
                    })
                    .setNegativeButton(Settings.getLocal(LabelKeys.no, "NO"), (dialog, id) -> {
                    });
            // Create the AlertDialog object and show it
            builder.create().show();
        });

        // Rejection uses the same confirmation flow but sends type "2".
        holder.rej.setOnClickListener(view1 -> {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(_context);
            builder.setMessage(Settings.getLocal(LabelKeys.are_you_sure_you_want_to_reject, "are you sure you want to reject?"))
                    .setPositiveButton(Settings.getLocal(LabelKeys.yes, "YES"), (dialog, id) -> {
                        acceptRejectRequest(view1, "2");
                    })
                    .setNegativeButton(Settings.getLocal(LabelKeys.no, "NO"), (dialog, id) -> {
                    });
            // Create the AlertDialog object and show it
            builder.create().show();
        });
        // Button labels are set last, from localized label keys, with English texts given to
        // Settings.getLocal as fallbacks.
        putLanguage(holder);
        return view;
    }

    private void putLanguage(Holder holder) {

        holder.rej.setText(Settings.getLocal(LabelKeys.reject, "Reject"));
        holder.acc.setText(Settings.getLocal(LabelKeys.approve, "Approve"));
    }

    public void refresh() {

    }

    /**
     * The entry is found through the clicked button's tag. With no network, ErrorView is shown
     * with a retry action that calls this method again with the same view and type. Otherwise the
     * loader is started with the URL header, token and entry id, which requires _context to be a
     * NewVacationRequests activity.
     */
    void acceptRejectRequest(final View v, final String type){
        vacId = req.get(Integer.valueOf(v.getTag().toString())).getId();

        url = Settings.getUrlHeader(_context);
        auth = UserData.getInstance().user.getAuthentication_token();
        email = "";
        Settings.getEmail(_context);

        if (!Utils.isNetworkAvailable(_context)) {
            ErrorView.show((Activity) _context, v, new UnknownHostException(), () -> acceptRejectRequest(v, type));
        } else {
            new AccRejDataLoaderTwo((NewVacationRequests) _context, url, email, auth, vacId, type).execute();
        }
    }

    /**
     * Holds the row's view references. A new holder is made on every getView call and is not
     * attached to the row view.
     */
    static class Holder {
        TextView name, num, time, txt_to, txt_from,
                time_to, txt_time_to, txt_time, vac, from, to,txt_approval;
        ImageView img_user;
        Button acc, rej;
        LinearLayout containerLayout;
    }
}
