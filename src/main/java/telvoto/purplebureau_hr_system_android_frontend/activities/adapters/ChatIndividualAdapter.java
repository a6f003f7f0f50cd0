/*
 * Binds IndividualChatResponse.Data items to item_user_private_chat rows. Each row shows getText
 * as the name and getHierarchy as the job line, a badge from a preference stored under the item's
 * id, and an avatar loaded through Settings.getInstance with anon as fallback. Each bind sets a
 * fresh click listener that captures its own item, so a recycled row opens the chat for the entry
 * it currently shows. ClickListener and RecyclerTouchListener let a screen receive taps and long
 * presses by adapter position instead.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualChatResponse;

/**
 * Old private-chat screen, Contacts tab: one row per employee a chat can be opened with (name and
 * job line), with the unread count kept in preferences under the employee's id as a badge. A tap
 * opens the chat room with that employee.
 */
public class ChatIndividualAdapter extends RecyclerView.Adapter<ChatIndividualAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to start ChatUserRoomActivity on a tap.
     */
    private final Activity mContext;
    private final ArrayList<IndividualChatResponse.Data> items;

    public ChatIndividualAdapter(Activity mContext, ArrayList<IndividualChatResponse.Data> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_user_private_chat, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IndividualChatResponse.Data item = items.get(position);
        holder.name.setText(item.getText());
        // Set visible on every bind rather than relying on the layout's state; the Chats tab
        // adapter hides this same line.
        holder.job.setVisibility(View.VISIBLE);
        holder.job.setText(item.getHierarchy());

        // The key is the id's text, so id 42 reads the preference "42"; a stored count of 0 or
        // less hides the badge.
        int unread = Settings.getIntFromPreference(mContext, String.valueOf(item.getId()));
        if (unread > 0) {
            holder.chatCounterLabel.setVisibility(View.VISIBLE);
            holder.chatCounterLabel.setText(String.valueOf(unread));
        } else {
            // Hidden explicitly so a recycled row does not keep an earlier item's badge.
            holder.chatCounterLabel.setVisibility(View.GONE);
        }

        // A null URL loads anon directly; otherwise anon serves as both the placeholder and the
        // error image.
        if (item.getAvatarUrl() == null) {
            Settings.getInstance(mContext).load(R.drawable.anon).into(holder.avatar);
        } else {
            Settings.getInstance(mContext).load(item.getAvatarUrl()).placeholder(R.drawable.anon).error(R.drawable.anon).into(holder.avatar);
        }

        // A tap opens the private chat room with this employee. Ids that are not numbers open
        // nothing.
        holder.itemView.setOnClickListener(view -> {
            int receiverId;
            try {
                // String.valueOf lets any id type be parsed from its text; "42" opens the room for
                // 42, while non-numeric text or a value past the int range opens nothing.
                receiverId = Integer.parseInt(String.valueOf(item.getId()));
            } catch (NumberFormatException e) {
                return;
            }
            Intent intent = new Intent(mContext, ChatUserRoomActivity.class);
            intent.putExtra("receiverId", receiverId);
            // The name passed on is getText, the same text shown as the row title.
            intent.putExtra("receiverName", item.getText());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView job;
        ImageView avatar;
        TextView chatCounterLabel;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_user_private_chat_username);
            job = view.findViewById(R.id.item_user_private_chat_job);
            avatar = view.findViewById(R.id.item_user_private_chat_image);
            chatCounterLabel = view.findViewById(R.id.chat_counter_label);
        }
    }

    /**
     * Positions may be RecyclerView.NO_POSITION (-1) when the touched row has no current adapter
     * position.
     */
    public interface ClickListener {
        // callback when an itemview is tapped
        void onClick(View view, int position);

        // callback when long press occurs
        void onLongClick(View view, int position);
    }

    /**
     * Turns touches on the list into tap and long-press callbacks that receive the row under the
     * finger. It never consumes the touch, so the rows' own click handling still runs.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector report a completed tap on its up event,
                    // and that return value triggers onClick below.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Looks up the row again at the press point, since the detector passes only
                    // the event.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The && order feeds the detector only events over a row, and only when a listener is
            // present, so gestures that start between rows are missed from their down event.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Never claiming the gesture means RecyclerView never calls onTouchEvent here.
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
