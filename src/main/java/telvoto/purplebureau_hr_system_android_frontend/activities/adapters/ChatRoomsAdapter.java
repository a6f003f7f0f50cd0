/*
 * Shows chat groups as RecyclerView rows with name, member count, admin name and icon. Each row is
 * styled for one of two setups, chosen by constants.type or the stored "domain" preference.
 * RecyclerTouchListener is a separate item-touch listener that turns single taps and long presses
 * on a RecyclerView into ClickListener callbacks with the touched child's position. getTimeStamp
 * is a static formatter that the binding code here does not call.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatGroup;

public class ChatRoomsAdapter extends RecyclerView.Adapter<ChatRoomsAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ChatGroup> chatGroupArrayList;
    public static String TAG = "telvoto.purplebureau_hr_system_android_frontend.activities.adapters.ChatRoomsAdapter";

    public ChatRoomsAdapter(Context mContext, ArrayList<ChatGroup> chatGroupArrayList) {
        this.mContext = mContext;
        this.chatGroupArrayList = chatGroupArrayList;
    }

    /**
     * Same today-versus-other-day logic as ChatRoomThreadAdapter.getTimeStamp, but it expects a
     * space rather than 'T' between date and time. Its other-day pattern uses the default locale,
     * so month names follow the device language. Returns "" when parsing fails.
     */
    public static String getTimeStamp(String dateStr) {

        String timestamp = "";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timestamp = "";

        try {
            Date date = format.parse(dateStr);
            SimpleDateFormat todayFormat = new SimpleDateFormat("yyyy-MM-dd");
            String messageDay = todayFormat.format(date);
            format = messageDay.equals(todayFormat.format(new Date())) ? new SimpleDateFormat("hh:mm a") :
                    new SimpleDateFormat("dd LLL, hh:mm a");
            timestamp = format.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.chat_rooms_list_row, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChatGroup group = chatGroupArrayList.get(position);
        Log.e(TAG, "onBindViewHolder: " + group.getId());

        // Names longer than 21 characters are cut to their first 19 plus "...", e.g. a
        // 30-character name shows as 22 characters; names of up to 21 show whole. getName must be
        // non-null.
        if (group.getName().length() > 21) {
            holder.name.setText(group.getName().substring(0, 19) + "...");
        } else {
            holder.name.setText(group.getName());
        }
        // Appending "" makes this a text value, so setText does not treat the count as a
        // string-resource id, which would throw Resources.NotFoundException.
        holder.empCount.setText(group.getMembersCount() + "");
        // getAdmin() must be non-null for every group.
        holder.txt_admin.setText(group.getAdmin().getFull_name());


        // With no group image, only the LEONI case loads the launcher icon; other domains have the
        // icon cleared in this branch.
        if (group.getImage_mobile() != null
        ) {

            // Only null is checked, so an empty image_mobile string is still handed to the loader.
            Settings.getInstance(mContext)
                    .load(group.getImage_mobile())
                    .into(holder.icon);

        } else {
            if (constants.type == constants.TYPE.LEONI
                    ||Settings.getFromPreference(mContext, "domain").equals("leoni")
            ) {
                Settings.getInstance(mContext)
                        .load(R.mipmap.app_launcher)
                        .into(holder.icon);
            } else {
                // Clearing keeps a recycled row from showing the previous group's icon.
                Settings.getInstance(mContext).clear(holder.icon);
            }
        }
        changeColor(holder);

    }
    /**
     * Each branch sets both blocks' visibility and the background, so a recycled row never keeps
     * another row's style. One setup shows the admin block and hides the member count; the other
     * does the reverse.
     */
    private void changeColor(ViewHolder holder ) {
        if (constants.type == constants.TYPE.LEONI
            ||Settings.getFromPreference(mContext, "domain").equals("leoni")
        ) {
            holder.lin_admin.setVisibility(View.VISIBLE);
            holder.lin_num.setVisibility(View.GONE);
            holder.lin_row.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_1));
        }else{
            holder.lin_num.setVisibility(View.VISIBLE);
            holder.lin_admin.setVisibility(View.GONE);
            holder.lin_row.setBackgroundColor(ContextCompat.getColor(mContext,R.color.grey_chat));
        }
    }
    @Override
    public int getItemCount() {
        // Unlike ChatRoomThreadAdapter, this expects a non-null list.
        return chatGroupArrayList.size();
    }

    /**
     * Implemented by callers and passed to RecyclerTouchListener, which supplies the touched row
     * view and its position.
     */
    public static interface ClickListener {
        // callback when an itemview is tapped
        public void onClick(View view, int position);

        // callback when long press occurs
        public void onLongClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;
        public TextView empCount;

        TextView txt_admin;
        LinearLayout lin_admin, lin_row, lin_num;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            icon = (ImageView) view.findViewById(R.id.imageView);
            empCount = (TextView) view.findViewById(R.id.empCount);
            txt_admin = (TextView) view.findViewById(R.id.txt_admin);
            lin_admin = (LinearLayout) view.findViewById(R.id.lin_admin);
            lin_num = (LinearLayout) view.findViewById(R.id.lin_num);
            lin_row = (LinearLayout) view.findViewById(R.id.lin_row);
        }
    }

    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true on a
            // tap's up event, which is when onInterceptTouchEvent fires onClick. onLongPress runs
            // from the detector's own timer and finds the row under the press itself.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Never intercepts, so the row's own views and RecyclerView scrolling still receive
            // every event.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
