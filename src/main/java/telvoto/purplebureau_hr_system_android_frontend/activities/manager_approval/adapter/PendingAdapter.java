/*
 * Lists requests that await a decision. Each row shows the employee's photo and name, the number
 * of days, the name of the request definition, the from and to dates, optional start and end
 * times, an approval hint, and approve and reject buttons. onCreateViewHolder inflates a request
 * row for view type 1 and a loading row otherwise. onBindViewHolder fills request rows only.
 * Approve and reject pass the row position with status 1 or 2 to OnClickListener, and a tap
 * elsewhere on the row passes the whole request. Visibility and enabled state are set in both
 * branches on every bind because holders are reused.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

public class PendingAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, Requests.Data> {


    /**
     * Receives approve, reject and row taps from the click handlers set in onBindViewHolder.
     */
    OnClickListener listener;


    public PendingAdapter(List<Requests.Data> items, OnClickListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView;
        // view type 1 is a request row, any other type shows the loading row
        if (viewType == 1) {
            // attachToRoot is false since the RecyclerView attaches the row itself.
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vaction_request_list1, viewGroup, false);
            return new ViewHolder(itemView);
        }
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loading_item, viewGroup, false);
        return new ProgressHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The loading row has nothing to bind; the ViewHolder casts below would fail on it.
        if (!(viewHolder instanceof ViewHolder)) {
            return;
        }
        // Read once here and captured by the row-tap handler below, which hands this same object
        // to onClickItem.
        Requests.Data req = items.get(position);

        // Loads the employee photo into the avatar, with the anon drawable shown while loading and
        // when the load fails.
        Settings.getInstance(viewHolder.itemView.getContext())
                .load(req.getEmployee().getPhoto())
                .placeholder(R.drawable.anon)
                .error(R.drawable.anon)
                .into(((ViewHolder) viewHolder).imgUser);

        ((ViewHolder) viewHolder).txtName.setText(req.getEmployee().getName());
        ((ViewHolder) viewHolder).txtNum.setText(String.format("%s %s", req.getNumOfDays(), Settings.getLocal(LabelKeys.days, "Days")));
        ((ViewHolder) viewHolder).txtFrom.setText(new UtilDate().getDateInDeviceFormat(req.getFrom()));
        ((ViewHolder) viewHolder).vac.setText(req.getRequestsDefinition().getName());
        ((ViewHolder) viewHolder).txtTo.setText(new UtilDate().getDateInDeviceFormat(req.getTo()));
        ((ViewHolder) viewHolder).txtApproval.setText(req.getApprovalHint());


        // A start time counts as absent when it is null or the text "null" in any letter case, for
        // example "NULL"; in that case the time label and value are hidden.
        if (req.getStartTime()!=null && !req.getStartTime().equalsIgnoreCase("null")) {
            ((ViewHolder) viewHolder).time.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).txtTime.setVisibility(View.VISIBLE);
            // UtilDate converts the value to the device's time format before display.
            String startTime=req.getStartTime();
            ((ViewHolder) viewHolder).txtTime.setText((new UtilDate().getTimeInDeviceFormat(startTime.toString())));
        } else {
            ((ViewHolder) viewHolder).time.setVisibility(View.GONE);
            ((ViewHolder) viewHolder).txtTime.setVisibility(View.GONE);
        }

        // The end time uses the same absence test as the start time but has no request-definition
        // check, so its views depend only on this branch. Six trailing spaces are appended to the
        // formatted time text.
        if (req.getEndTime()!=null && !req.getEndTime().equalsIgnoreCase("null")) {
            ((ViewHolder) viewHolder).txtTimeTo.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).timeTo.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).txtTimeTo.setText(new UtilDate().getTimeInDeviceFormat(req.getEndTime()) + "      ");
        } else {
            ((ViewHolder) viewHolder).txtTimeTo.setVisibility(View.GONE);
            ((ViewHolder) viewHolder).timeTo.setVisibility(View.GONE);
        }

        // This runs after the start-time check and sets the final visibility of the start-time
        // views. False hides them even when a start time exists. True or null shows them when a
        // start time exists.
        if (Boolean.FALSE.equals(req.getRequestsDefinition().getAddFromAndTo())
                || req.getStartTime() == null || req.getStartTime().equalsIgnoreCase("null")) {
            ((ViewHolder) viewHolder).txtTime.setVisibility(View.GONE);
            ((ViewHolder) viewHolder).time.setVisibility(View.GONE);
        } else {
            ((ViewHolder) viewHolder).txtTime.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).time.setVisibility(View.VISIBLE);
        }

        // Only an explicit false disables the buttons, so getShowButtons returning null or true
        // leaves them enabled. Clickable, enabled and alpha are set in both branches because a
        // reused holder would otherwise keep the disabled 0.4-alpha look of the row it last
        // showed.
        if (Boolean.FALSE.equals(req.getShowButtons())) {
            ((ViewHolder) viewHolder).acc.setClickable(false);
            ((ViewHolder) viewHolder).rej.setClickable(false);
            ((ViewHolder) viewHolder).acc.setEnabled(false);
            ((ViewHolder) viewHolder).rej.setEnabled(false);
            ((ViewHolder) viewHolder).acc.setAlpha(0.4f);
            ((ViewHolder) viewHolder).rej.setAlpha(0.4f);
        } else {
            ((ViewHolder) viewHolder).acc.setClickable(true);
            ((ViewHolder) viewHolder).rej.setClickable(true);
            ((ViewHolder) viewHolder).acc.setEnabled(true);
            ((ViewHolder) viewHolder).rej.setEnabled(true);
            ((ViewHolder) viewHolder).acc.setAlpha(1f);
            ((ViewHolder) viewHolder).rej.setAlpha(1f);
        }

        ((ViewHolder) viewHolder).rej.setText(Settings.getLocal(LabelKeys.reject, "Reject"));
        ((ViewHolder) viewHolder).acc.setText(Settings.getLocal(LabelKeys.approve, "Approve"));


        ((ViewHolder) viewHolder).acc.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Status 1 means approve. The position is the value passed to this bind, captured
                // by the anonymous class.
                listener.onClick(position, 1);
            }
        });

        ((ViewHolder) viewHolder).rej.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Status 2 means reject, for the same bound position.
                listener.onClick(position, 2);
            }
        });

        ((ViewHolder) viewHolder).itemView.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Passes the request object captured at bind time rather than a position.
                listener.onClickItem(req);
            }
        });


    }

    /**
     * Holds the views of one pending-request row, filled by ButterKnife in the constructor; the
     * texts and handlers set in onBindViewHolder write to these fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user)
        ImageView imgUser;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_num)
        TextView txtNum;
        @BindView(R.id.vac)
        TextView vac;
        @BindView(R.id.from)
        PurpleTextView from;
        @BindView(R.id.txt_from)
        TextView txtFrom;
        @BindView(R.id.to)
        PurpleTextView to;
        @BindView(R.id.txt_to)
        TextView txtTo;
        @BindView(R.id.time)
        PurpleTextView time;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.time_to)
        PurpleTextView timeTo;
        @BindView(R.id.txt_time_to)
        TextView txtTimeTo;
        @BindView(R.id.txt_approval)
        TextView txtApproval;
        @BindView(R.id.app)
        Button acc;
        @BindView(R.id.rej)
        Button rej;
        @BindView(R.id.row)
        LinearLayout row;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }

    }

    /**
     * onClick's status is 1 from the approve button and 2 from reject, and onClickItem receives
     * the tapped request.
     */
    public interface OnClickListener {
        void onClickItem(Requests.Data data);

        void onClick(int position, int status);
    }
}
