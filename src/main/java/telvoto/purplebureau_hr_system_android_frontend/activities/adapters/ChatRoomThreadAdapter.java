/*
 * Binds chat-room messages to RecyclerView rows and picks one of four view types from two checks:
 * whether the sender's id matches userId, and whether the message carries an image.
 * getItemViewType sets the type, and onCreateViewHolder inflates the self or other layout from it.
 * onBindViewHolder then fills the text, image, avatar, caption line and report action. Tapping a
 * message image opens a sized dialog whose toolbar menu starts a download when storage permissions
 * are granted. The list passed to the constructor is kept by reference, so add and refreshEvents
 * change the caller's list and redraw every row.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.DownloadImageByURL;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.custom.PinchImageView;
import telvoto.purplebureau_hr_system_android_frontend.managers.AndroidPermissionsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;

public class ChatRoomThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    private ArrayList<ChatRoomMessage> messageArrayList;

    /**
     * View-type codes returned by getItemViewType and read back when creating and binding. SELF_*
     * inflate chat_item_self and OTHER_* inflate chat_item_other, while *_IMAGE make
     * onBindViewHolder show the image area.
     */
    private int OTHER_TEXT = 4;
    private int OTHER_IMAGE = 3;

    private int SELF_IMAGE = 1;
    private int SELF_TEXT = 2;
    private static String TAG = "ChatRoomThreadAdapter";

    /**
     * Compared with String.valueOf(employee id), so it must hold the id in that same decimal text
     * form, e.g. "42" for id 42.
     */
    private String userId;


    /**
     * mContext must be an Activity: ViewPhtoDialog uses its layout inflater, and confirming a
     * report casts it to ChatGroupRoomActivity, which throws ClassCastException for any other
     * activity.
     */
    public ChatRoomThreadAdapter(Activity mContext, ArrayList<ChatRoomMessage> messageArrayList, String userId) {
        this.mContext = mContext;
        this.messageArrayList = messageArrayList;
        this.userId = userId;
    }

    /**
     * Parses "yyyy-MM-dd'T'HH:mm:ss". If the date is today's, it returns "hh:mm a"
     * (e.g. "02:30 PM"); otherwise "dd LLL, hh:mm a" (e.g. "05 Mar, 02:30 PM"). The whole date
     * is compared. Returns "" when parsing fails.
     */
    public static String getTimeStamp(String dateStr) {

        String timestamp = "";

        // This parse pattern and the date-only pattern use the device's default locale and time
        // zone; only the other-day output pattern forces English month names.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        timestamp = "";

        try {
            // dateStr must be non-null (onBindViewHolder checks getCreatedAt first); parse reads
            // from the start, so extra text after the seconds field is ignored.
            Date date = format.parse(dateStr);
            SimpleDateFormat todayFormat = new SimpleDateFormat("yyyy-MM-dd");
            String messageDay = todayFormat.format(date);

            // Both sides are reduced to yyyy-MM-dd in the same zone, so a message sent at 23:59 on
            // the previous day already gets the day-and-month form a minute later.
            format = messageDay.equals(todayFormat.format(new Date())) ? new SimpleDateFormat("hh:mm a") :
                    new SimpleDateFormat("dd LLL, hh:mm a", Locale.ENGLISH);

            timestamp = format.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * Appends to the shared list and redraws every row instead of sending a single-insert
     * notification; like any adapter notify, it must run on the main thread.
     */
    public void add(ChatRoomMessage message) {
        messageArrayList.add(message);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messageArrayList != null ? messageArrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The cast in the next step is valid because onCreateViewHolder always returns this
        // adapter's ViewHolder.
        ChatRoomMessage message = messageArrayList.get(position);

        ViewHolder mainHolder = (ViewHolder) holder;
        mainHolder.message.setText(message.getBody());

        Log.e("onBindViewHolder", message.getBody());
        // The branch follows the holder's view type, so an image is shown only where
        // getItemViewType already decided the message has one.
        if ((mainHolder.getItemViewType() == SELF_IMAGE) || (mainHolder.getItemViewType() == OTHER_IMAGE)) {
            Log.e("onBindViewHolder", "image type");
            mainHolder.rltv_img.setVisibility(View.VISIBLE);
            // A URL in image_large takes precedence; the literal text "null" counts as absent,
            // matching getItemViewType.
            if (message.getImage_large() != null && !message.getImage_large().equals("") && !message.getImage_large().equals("null")) {
                Settings.getInstance(mContext)
                        .load(message.getImage_large())
                        .into(mainHolder.img_msg);
                // The progress bar is hidden as soon as the load is requested.
                mainHolder.prg_bar.setVisibility(View.GONE);
            } else if (message.getImage() != null && !message.getImage().equals("")) {
                // Inline-image branch: the text body is hidden and the bitmap is decoded on the
                // main thread during binding.
                mainHolder.rltv_img.setVisibility(View.VISIBLE);
                mainHolder.message.setVisibility(View.GONE);

                // inline image sent as a data URI; decode the part after the comma
                String base64Image = message.getImage().substring(message.getImage().indexOf(",") );
                byte[] decodedBytes = Base64.decode(base64Image, Base64.NO_WRAP);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                mainHolder.img_msg.setImageBitmap(bitmap);
            }
        } else {
            Log.e("type", "text type");
            mainHolder.rltv_img.setVisibility(View.GONE);
        }

        // Set on every row, text rows included; for a message with neither image field,
        // ViewPhtoDialog builds the dialog but never shows it.
        mainHolder.img_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ViewPhtoDialog(message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // Caption is "<full name>, <time>" plus a status mark, e.g. status 2 and time "02:30 PM"
        // give "<full name>, 02:30 PM   <". A null createdAt leaves the time empty, giving "<full
        // name>, ".
        String fullTimeStamp = "";
        if (message.getCreatedAt() != null) {
            fullTimeStamp = getTimeStamp(message.getCreatedAt());
        }
        // getEmployee() is dereferenced without a check, so every message must carry an employee.
        if (message.getEmployee().getFullName() != null) {
            fullTimeStamp = message.getEmployee().getFullName() + ", " + fullTimeStamp;
        }
        // Status 2 adds "<", status 0 adds "X" and any other non-null value adds "O"; a null
        // status adds no mark.
        if (message.getStatus() != null) {
            if (message.getStatus() == 2) {
                fullTimeStamp = fullTimeStamp + "   <";
            } else if (message.getStatus() == 0) {
                fullTimeStamp = fullTimeStamp + "   X";
            } else {
                fullTimeStamp = fullTimeStamp + "   O";
            }
        }
        // Both outer branches load the avatar the same way. A path containing neither the fixed
        // host marker nor Settings.getUrlHeader is treated as relative and prefixed, e.g. header H
        // and path "img/a.png" load H + "img/a.png". The second branch is wrapped in try, so a
        // null avatar path (excluded by the checks here) throws and loads the anon drawable
        // instead.
        if (message.getEmployee().getAvatarMobile() != null && message.getEmployee().getAvatarMobile().length() != 0
                && message.getEmployee().getAccessibility_avatar() != null && message.getEmployee().getAccessibility_avatar().equals("true")) {
            Log.v("NotificationLog", "processChatRoomPush ----> message ---->  " + message);
            if (!message.getEmployee().getAvatarMobile().contains("purplebureau") &&
                    !message.getEmployee().getAvatarMobile().contains(Settings.getUrlHeader(mContext))
            )
                Settings.getInstance(mContext).
                        load(Settings.getUrlHeader(mContext) + message.getEmployee().getAvatarMobile())
                        .placeholder(R.drawable.anon)
                        .error(R.drawable.anon).into(mainHolder.user_pic);
            else
                Settings.getInstance(mContext).
                        load(message.getEmployee().getAvatarMobile())
                        .placeholder(R.drawable.anon)
                        .error(R.drawable.anon).into(mainHolder.user_pic);
        } else {
            try {
                if (!message.getEmployee().getAvatarMobile().contains("purplebureau") &&
                        !message.getEmployee().getAvatarMobile().contains(Settings.getUrlHeader(mContext))
                )
                    Settings.getInstance(mContext).
                            load(Settings.getUrlHeader(mContext) + message.getEmployee().getAvatarMobile())
                            .placeholder(R.drawable.anon)
                            .error(R.drawable.anon).into(mainHolder.user_pic);
                else
                    Settings.getInstance(mContext).
                            load(message.getEmployee().getAvatarMobile())
                            .placeholder(R.drawable.anon)
                            .error(R.drawable.anon).into(mainHolder.user_pic);
            } catch (Exception e) {
                Settings.getInstance(mContext)
                        .load(R.drawable.anon)
                        .placeholder(R.drawable.anon)
                        .error(R.drawable.anon)
                        .into(mainHolder.user_pic);
                e.printStackTrace();
            }
        }
        Log.e(TAG, "url: " + Settings.getUrlHeader(mContext) + message.getEmployee().getAvatarMobile());

        mainHolder.timestamp.setText(fullTimeStamp);

        // report is null when the inflated layout has no btn_report view, and then no report
        // action is wired.
        if (mainHolder.report != null) {
            mainHolder.report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "onClick: " + message.toString());
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage(Settings.getLocal("chat", LabelKeys.chat_chat_report_message, "This message does not comply with the Terms of Use of the App (including respect and privacy matters)." +
                            "I want to report it to the Community Manager"));
                    builder.setCancelable(true);
                    builder.setPositiveButton(
                            Settings.getLocal("chat", LabelKeys.chat_confirm, "Confirm"),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The dialog is closed first, then the message goes to the
                                    // hosting ChatGroupRoomActivity.
                                    dialog.cancel();
                                    ((ChatGroupRoomActivity) mContext).reportMessage(message);
                                }
                            });

                    builder.setNegativeButton(
                            Settings.getLocal("chat", LabelKeys.chat_cancel, "Cancel")
                            ,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            });
        }
        // Runs after every bind, but only restyles under one setup; see changeColor.
        changeColor(mainHolder);

    }

    /**
     * Short-circuit order means the "domain" preference is read only when constants.type does not
     * match; getFromPreference must then return non-null since equals is called on it. With no
     * else branch, other setups keep the layout's own report style.
     */
    private void changeColor(ViewHolder mainHolder) {

        if (constants.type == constants.TYPE.LEONI||Settings.getFromPreference(mContext, "domain").equals("leoni")) {
            if (mainHolder.report != null) {
                mainHolder.report.setTextColor(ContextCompat.getColor(mContext, R.color.leoni_blue));
                mainHolder.report.setCompoundDrawablesWithIntrinsicBounds(R.drawable.leoni_report, 0, 0, 0);
            }


        }
    }

    /**
     * Sizes the window to 80% of screen width and 60% of height, multiplying before the integer
     * division, e.g. a 1080x1920 screen gives 864x1152.
     */
    private void ViewPhtoDialog(ChatRoomMessage message) throws IOException {
        int height, width;
        height = mContext.getResources().
                getDisplayMetrics().heightPixels * 6 / 10;
        width = mContext.getResources().
                getDisplayMetrics().widthPixels * 8 / 10;

        final Dialog dialog = new Dialog(mContext);
        // requestFeature must come before setContentView, or the window rejects it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setLayout(width, height);

        dialog.setContentView(((mContext).getLayoutInflater()
                .inflate(R.layout.expenses_view_photo,
                        null)));

        PinchImageView img_expense = (PinchImageView) dialog.findViewById(R.id.image);
        Button btn_download = (Button) dialog.findViewById(R.id.btn_download);
        Button btn_remove = (Button) dialog.findViewById(R.id.btn_remove);
        Toolbar toolbar = (Toolbar) dialog.findViewById(R.id.toolbarChat);
        toolbar.inflateMenu(R.menu.chat_side_menu);
        // Both buttons start hidden; btn_download is made visible below but gets no listener here,
        // and saving goes through the toolbar's save_image_item.
        btn_download.setVisibility(View.GONE);
        btn_remove.setVisibility(View.GONE);
        if (message.getImage_large() != null && !message.getImage_large().equals("")) {
            Settings.getInstance(mContext)
                    .load(message.getImage_large())
                    .into(img_expense);
            dialog.show();
            btn_download.setVisibility(View.VISIBLE);
            toolbar.setOnMenuItemClickListener((item -> {
                if (item.getItemId() == R.id.save_image_item) {
                    // Without both storage permissions the tap does nothing and no permission
                    // request is made; returning false leaves the menu event unconsumed.
                    if (AndroidPermissionsManager
                            .isReadStoragePermissionGranted(mContext)
                            && AndroidPermissionsManager
                            .isWriteStoragePermissionGranted(mContext)) {
                        downloadFile(message.getImage_large());
                    }
                }
                return false;
            }));
        } else if (message.getImage() != null && !message.getImage().equals("")) {


            // Same inline decoding as in onBindViewHolder; the save action below passes the whole
            // inline image string to DownloadImageByURL.
            String base64Image = message.getImage().substring(message.getImage().indexOf(",") );
            byte[] decodedBytes = Base64.decode(base64Image, Base64.NO_WRAP);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            img_expense.setImageBitmap(bitmap);
            dialog.show();
            btn_download.setVisibility(View.VISIBLE);
            toolbar.setOnMenuItemClickListener((item -> {
                if (item.getItemId() == R.id.save_image_item) {
                    if (AndroidPermissionsManager
                            .isReadStoragePermissionGranted(mContext)
                            && AndroidPermissionsManager
                            .isWriteStoragePermissionGranted(mContext)) {
                        downloadFile(message.getImage());
                    }
                }
                return false;
            }));
        }
    }

    /**
     * Starts a new DownloadImageByURL task for each save tap; nothing here tracks or cancels it.
     */
    private void downloadFile(String uRl) {
        new DownloadImageByURL(mContext, uRl).execute();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == SELF_TEXT || viewType == SELF_IMAGE) {
            Log.e("onCreateViewHolder", "SELF_TEXT");
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chat_item_self, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chat_item_other, parent, false);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Own messages count as images when either image field is set. For others only image_large
        // is checked, so another user's inline-only image is typed OTHER_TEXT and its image area
        // stays hidden. The try blocks fall back to a text type if an image getter throws.
        ChatRoomMessage message = messageArrayList.get(position);

        if (String.valueOf(message.getEmployee().getId()).equals(userId)) {
            try {
                if (message.getImage_large() != null && !message.getImage_large().equals("") && !message.getImage_large().equals("null")) {
                    Log.e("getItemViewType", "SELF_IMAGE");
                    return SELF_IMAGE;
                } else if (message.getImage() != null && !(message.getImage().equals(""))) {
                    return SELF_IMAGE;
                } else {
                    Log.e("getItemViewType", "SELF_TEXT");
                    return SELF_TEXT;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return SELF_TEXT;
            }
        }
        try{
            if (message.getImage_large() != null && !message.getImage_large().equals("")&&
                    !message.getImage_large().equals("null")) {
                Log.e("getItemViewType", "OTHER_IMAGE");
                return OTHER_IMAGE;
            } else {
                Log.e("getItemViewType", "OTHER_TEXT");
                return OTHER_TEXT;
            }
        }catch (Exception e){
            e.printStackTrace();
            return OTHER_TEXT;
        }

    }

    /**
     * Views are looked up once per inflated row; any id missing from the layout leaves its field
     * null, and onBindViewHolder checks for null only on report.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView message, timestamp;
        ImageView user_pic, img_msg;
        TextView report;
        LoadingBarView prg_bar;
        RelativeLayout rltv_img;

        public ViewHolder(View itemView) {
            super(itemView);
            message = (TextView) itemView.findViewById(R.id.message);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            user_pic = (ImageView) itemView.findViewById(R.id.user_pic);
            report = (TextView) itemView.findViewById(R.id.btn_report);
            prg_bar = (LoadingBarView) itemView.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.prg_bar);
            img_msg = (ImageView) itemView.findViewById(R.id.img_msg);
            rltv_img = (RelativeLayout) itemView.findViewById(R.id.rltv_img);
        }
    }


    /**
     * Replaces the contents in place, so the argument must be a different list object from the
     * adapter's own: passing the same list clears it before addAll reads it.
     */
    public void refreshEvents(ArrayList<ChatRoomMessage> messageArrayList) {
        this.messageArrayList.clear();
        this.messageArrayList.addAll(messageArrayList);
        notifyDataSetChanged();
    }

}
