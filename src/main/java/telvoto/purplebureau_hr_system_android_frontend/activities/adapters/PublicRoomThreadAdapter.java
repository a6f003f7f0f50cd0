/*
 * Binds chat room messages to a RecyclerView and picks a self or other bubble layout by comparing
 * each message's employee id with the logged-in user's id. Each row shows the message body, a
 * caption made of the sender name and a formatted time, and an avatar loaded through the image
 * loader from Settings. When a row's layout has a report button, tapping it opens a confirm dialog
 * that passes the message to the hosting ChatPuplicActivity. The adapter holds the message list by
 * reference, and refreshEvents replaces its contents in place before redrawing.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatPuplicActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;

public class PublicRoomThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private static String TAG = "PublicRoomThreadAdapter";
    /**
     * View type code for the logged-in user's own messages, which onCreateViewHolder matches to
     * pick the self layout.
     */
    private int SELF = 100;
    private Context mContext;
    private ArrayList<ChatRoomMessage> messageArrayList;
    private String userId;

    public PublicRoomThreadAdapter(Context context, ArrayList<ChatRoomMessage> messageArrayList, String userId){
        this.mContext = context;
        this.messageArrayList = messageArrayList;
        this.userId = userId;
    }

    /**
     * Expects "yyyy-MM-dd'T'HH:mm:ss". Returns "" when parsing fails.
     */
    public static String getTimeStamp(String actualDate) {
        String finalDate = "";
        Date date = null;
        // The input is parsed in the device's default time zone, and the same zone is used below
        // to decide whether the message is from today.
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            date = spf.parse(actualDate);
            String dateAsNumber = new SimpleDateFormat("yyyy-MM-dd").format(date);
            // The full calendar date is compared, so only messages from the current day show the
            // time alone.
            if(dateAsNumber.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))){
                // The AM/PM marker follows the device's default locale, so 14:05:00 shows as
                // "02:05 PM" in English.
                spf = new SimpleDateFormat("hh:mm a");
            }else{
                // Earlier days keep the date: day number, English month abbreviation, then 12-hour
                // time, so 14:05:00 on an earlier day ends in ", 02:05 PM".
                spf = new SimpleDateFormat("dd LLL, hh:mm a", Locale.ENGLISH);
            }
            finalDate = spf.format(date).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDate;
    }

    @Override
    public int getItemCount(){
        return messageArrayList.size();}

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position){
        // getEmployee() is used below without a null check, so every message must carry an
        // employee; a null createdAt only leaves the time part empty.
        final ChatRoomMessage message = messageArrayList.get(position);
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.message.setText(message.getBody());
        String timestamp = message.getCreatedAt() != null ? getTimeStamp(message.getCreatedAt()) : "";

        // The caption becomes "Name, 02:05 PM"; without a name it is just the time text.
        if(message.getEmployee().getFullName() != null){
            timestamp = message.getEmployee().getFullName() + ", " + timestamp;
        }

        if(message.getEmployee().getAvatarMobile() != null){
            // An avatar value that already contains the checked substring is used as a full URL;
            // any other value is treated as a relative path and prefixed with the server URL
            // header from Settings.
            String path = message.getEmployee().getAvatarMobile().contains("purplebureau") ? message.getEmployee().getAvatarMobile() : Settings.getUrlHeader(mContext) + message.getEmployee().getAvatarMobile();
            // The placeholder shows while the image loads, and the anon drawable replaces a failed
            // load.
            Settings.getInstance(mContext).load(path)
                    .placeholder(R.mipmap.app_launcher)
                    .error(R.drawable.anon)
                    .into(holder1.user_pic);
        }else{
            // Loading the anon drawable when no avatar is set overwrites any image left in a
            // recycled holder.
            Settings.getInstance(mContext).load(R.drawable.anon)
                    .placeholder(R.mipmap.app_launcher)
                    .error(R.drawable.anon)
                    .into(holder1.user_pic);
        }

        holder1.timestamp.setText(timestamp);

        // report is null when the inflated layout has no btn_report view, so only those layouts
        // get the dialog.
        if(holder1.report != null){
            // The listener is set again on each bind, so the captured message always matches the
            // row's current position.
            holder1.report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "onClick: " + message.toString());
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                    builder.setMessage(Settings.getLocal("chat_report_message", mContext.getString(R.string.This_message_does_not_comply)));
                    builder.setCancelable(true);

                    builder.setPositiveButton(Settings.getLocal("confirm", "Confirm"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Closes the dialog, then forwards the message; mContext must
                                    // be a ChatPuplicActivity or the cast throws
                                    // ClassCastException.
                                    dialog.cancel();
                                    ((ChatPuplicActivity)mContext).reportMessage(message);
                                }
                            });

                    builder.setNegativeButton(Settings.getLocal("cancel", "Cancel"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    final AlertDialog alert = builder.create();
                    alert.show();
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View itemView;
        // Any type other than SELF inflates chat_item_other.
        if(viewType == SELF){
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_self, parent, false);
        }else{
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_other, parent, false);
        }
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView message, timestamp, report;
        ImageView user_pic;

        public ViewHolder(View view){
            super(view);
            message = (TextView) itemView.findViewById(R.id.message);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            user_pic = itemView.findViewById(R.id.user_pic);
            report = itemView.findViewById(R.id.btn_report);
        }

    }

    @Override
    public int getItemViewType(int position){
        ChatRoomMessage message = messageArrayList.get(position);

        // Ids are compared as strings, so an employee id 42 and a current user id 42 both become
        // "42" and return SELF; the current user comes from the UserData singleton.
        if(String.valueOf(message.getEmployee().getId()).equals(UserData.getInstance().employee.getId() + "")){
            return SELF;
        }

        // Rows from other employees share one view type.
        return 0;
    }

    public void refreshEvents(ArrayList<ChatRoomMessage> messages){
        // Replaces the contents of the list shared with the constructor's caller, then redraws
        // everything; an empty argument clears the chat.
        this.messageArrayList.clear();
        this.messageArrayList.addAll(messages);
        notifyDataSetChanged();
    }
}
