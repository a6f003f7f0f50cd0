/*
 * Shows a chat room's messages in a RecyclerView, splitting them into the viewer's own messages
 * and everyone else's, each as either text or image. getItemViewType picks one of four view types
 * for each message, onCreateViewHolder inflates the self or other layout to match, and
 * onBindViewHolder fills in the text, picture, avatar and a "name, time" caption and wires up the
 * clicks. Tapping the text offers a number found in it to call. Tapping the picture opens a
 * zoomable dialog with a save action. The report button asks for confirmation, then passes the
 * message to the hosting ChatUserRoomActivity. The list given to the constructor is kept by
 * reference and changed in place by add and refreshEvents.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.DownloadImageByURL;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.custom.PinchImageView;
import telvoto.purplebureau_hr_system_android_frontend.managers.AndroidPermissionsManager;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;

public class ChatRoomIndividualThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = ChatRoomThreadAdapter.class.getSimpleName();

    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder and
     * onBindViewHolder. Codes 1 and 2 choose the self layout and 3 and 4 the other layout, so the
     * four values must stay distinct.
     */
    private final int OTHER_TEXT = 4, OTHER_IMAGE = 3;
    private final Activity mContext;
    private final ArrayList<ChatRoomMessage> messageArrayList;
    private final int SELF_IMAGE = 1, SELF_TEXT = 2;
    /**
     * Compared, as text, with each message's employee id to decide whether the message is the
     * viewer's own.
     */
    private final int userId;


    /**
     * The list is stored without copying, so the caller and this adapter share one list. Changes
     * the caller makes need a notify call before they show up.
     */
    public ChatRoomIndividualThreadAdapter(Activity context, ArrayList<ChatRoomMessage> messageArrayList, int userId ) {
        this.mContext = context;
        this.messageArrayList = messageArrayList;
        this.userId = userId;
    }

    /**
     * Takes an ISO-like "yyyy-MM-dd'T'HH:mm:ss" string and returns "" when it cannot be parsed.
     * The whole date is compared with today: "2021-03-07T14:05:00" on that day gives "02:05
     * PM", on any other day "07 Mar, 02:05 PM".
     */
    public  static String getTimeStamp(String timestamp){

        // Parsing uses the device's default locale. The day check below formats both the message
        // date and the current date with the same pattern, so only the calendar day is compared
        // and not the time.
        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String formatedTime = "";

        try {
            Date date = sdf.parse(timestamp);
            // Now format the date
            String dateString = new SimpleDateFormat("yyyy-MM-dd").format(date);

            // If the date is today, return the time
            if (dateString.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))){
                SimpleDateFormat time_f = new SimpleDateFormat("hh:mm a");
                formatedTime = time_f.format(date);
            }
            else {
                // Month names are forced to English, so "03" becomes "Mar" whatever the device
                // language. The today-only pattern above uses the default locale for its AM/PM
                // marker.
                SimpleDateFormat dayFormat = new SimpleDateFormat("dd LLL, hh:mm a",	Locale.ENGLISH);
                formatedTime = dayFormat.format(date);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatedTime;

    }

    /**
     * Appends at the end and redraws every row, not just the new one.
     */
    public void add(ChatRoomMessage message){
        messageArrayList.add(message);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        if (messageArrayList != null){
            return messageArrayList.size();
        }
        else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The holder's view type was already fixed by getItemViewType for this position, so the
        // branches below rely on it and do not check the message fields again.
        final ChatRoomMessage message = messageArrayList.get(position);

        final ViewHolder  itemHolder = ((ViewHolder) holder);

        itemHolder.message.setText(message.getBody());

        itemHolder.message.setOnClickListener(v -> {

            // The pattern has one capture group, so groupCount() is 1 and the loop below runs only
            // for i = 0. group(0) is the whole first run of digits. For the text "call 21655512345
            // today" the menu gets the single item "21655512345", and a tap dials
            // "tel:+21655512345".
            Pattern pattern = Pattern.compile("([0-9]+)");

            Matcher matcher = pattern.matcher(itemHolder.message.getText().toString());

            if (matcher.find()) {

                PopupMenu popup = new PopupMenu(mContext, itemHolder.message);

                for (int i = 0; i < matcher.groupCount(); i++) {
                    popup.getMenu().add(Menu.NONE,i,i,matcher.group(i));
                }
                popup.setOnMenuItemClickListener(item -> {

                    // Runtime permissions begin at API 23. If CALL_PHONE is missing, the code
                    // requests it with request code 101 and returns without dialling, so the user
                    // must pick the item again once the permission is granted. Below API 23 the
                    // call is placed directly.
                    if (Build.VERSION.SDK_INT > 22)
                    {
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                        {
                            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 101);
                            return false;
                        }

                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:+" +item.getTitle().toString()));
                        mContext.startActivity(callIntent);
                    }
                    else
                    {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:+" +item.getTitle().toString()));
                        mContext.startActivity(callIntent);
                    }
                    return true;
                });

                popup.show();
            }
        });

        String timestamp = "";

        // Only image view types show the picture frame, and every other type hides it. This
        // matters because recycled holders may have shown a picture before.
        if ((itemHolder.getItemViewType() == SELF_IMAGE) || (itemHolder.getItemViewType() == OTHER_IMAGE)) {
            itemHolder.rltv_img.setVisibility(View.VISIBLE);

            // A large image link is loaded through the Settings image loader, and the literal text
            // "null" counts as missing. If there is no link, the inline Base64 image text is
            // decoded into a bitmap, and the text view is hidden so that only the picture shows.
            if (message.getImage_large() != null && !message.getImage_large().equals("") && !message.getImage_large().equals("null")) {

                Settings.getInstance(mContext).load(message.getImage_large()).into(itemHolder.img_msg);

            }
            else if (message.getImage() != null && !message.getImage().equals("")) {
                itemHolder.rltv_img.setVisibility(View.VISIBLE);
                itemHolder.message.setVisibility(View.GONE);
                byte[] decodedBytes = Base64.decode(message.getImage().substring(message.getImage().indexOf(",")), Base64.NO_WRAP);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0,decodedBytes.length);
                itemHolder.img_msg.setImageBitmap(bitmap);
            }
        }
        else {
            itemHolder.rltv_img.setVisibility(View.GONE);
        }

        // The picture click listener is set on every row, including text rows where the picture
        // frame is hidden.
        itemHolder.img_msg.setOnClickListener(v -> {
            try {
                ViewPhtoDialog(message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        // The caption is built as "name, time". For example, "Sam Lee" at today's 14:05 gives "Sam
        // Lee, 02:05 PM". With no creation time it becomes "Sam Lee, ", and with no name it is
        // just the time.
        if (message.getCreatedAt() != null) {
            timestamp = getTimeStamp(message.getCreatedAt());
        }
        String name = "";

        if (message.getEmployee().getFullName() != null) {
            name = message.getEmployee().getFullName();
            timestamp = name + ", " + timestamp;
        }

        String url_profile_pic = message.getEmployee().getAvatarMobile();




        // Avatar links that already contain "purplebureau" or the configured URL header are loaded
        // as they are. Any other link is treated as a path and prefixed with the header, so
        // "/media/a.png" becomes header + "/media/a.png". Failed loads show the anon drawable.
        if (url_profile_pic != null && url_profile_pic.length() != 0 && message.getEmployee().getAccessibility_avatar() != null && message.getEmployee().getAccessibility_avatar().equals("true")  ) {

            if (url_profile_pic.contains("purplebureau") || url_profile_pic.contains(Settings.getUrlHeader(mContext))){
                Settings.getInstance(mContext).load(url_profile_pic)
                        .placeholder(R.drawable.anon)
                        .error(R.drawable.anon)
                        .into(itemHolder.user_pic);
            }
            else {
                Settings.getInstance(mContext).load(Settings.getUrlHeader(mContext) + url_profile_pic)
                        .placeholder(R.drawable.anon)
                        .error(R.drawable.anon)
                        .into(itemHolder.user_pic);
            }

        }
        else {
            // This branch loads the same way, but inside a try. A null avatar link throws at
            // contains, and the catch then loads the anon drawable instead.
            try {
                if (url_profile_pic.contains("purplebureau") || url_profile_pic.contains(Settings.getUrlHeader(mContext))){
                    Settings.getInstance(mContext).load(url_profile_pic)
                            .placeholder(R.drawable.anon)
                            .error(R.drawable.anon)
                            .into(itemHolder.user_pic);
                }
                else {
                    Settings.getInstance(mContext).load(Settings.getUrlHeader(mContext) + url_profile_pic)
                            .placeholder(R.drawable.anon)
                            .error(R.drawable.anon)
                            .into(itemHolder.user_pic);
                }
            }
            catch (Exception e) {
                Settings.getInstance(mContext).load(R.drawable.anon)
                        .placeholder(R.drawable.anon)
                        .error(R.drawable.anon)
                        .into(itemHolder.user_pic);
                e.printStackTrace();
            }
        }

        itemHolder.timestamp.setText(timestamp);

        // report is null when the inflated layout has no btn_report view, so it is only wired up
        // when present.
        if (itemHolder.report != null){
            itemHolder.report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);

                    dialogBuilder.setMessage(Settings.getLocal("chat", LabelKeys.chat_chat_report_message, "This message does not comply with the Terms of Use of the App (including respect and privacy matters).I want to report it to the Community Manager."));
                    dialogBuilder.setCancelable(true);

                    dialogBuilder.setPositiveButton(Settings.getLocal("chat", LabelKeys.chat_confirm, "Confirm"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // The dialog is cancelled before the report is sent. The cast
                                    // requires this adapter to be built with a
                                    // ChatUserRoomActivity as its context, or the confirm tap
                                    // throws ClassCastException.
                                    dialog.cancel();


                                    ((ChatUserRoomActivity)mContext).reportMessage(message);
                                }
                            });

                    dialogBuilder.setNegativeButton(Settings.getLocal("chat", LabelKeys.chat_cancel, "Cancel"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = dialogBuilder.create();
                    alert11.show();
                }
            });
        }

        // Runs last, so that the brand colouring overrides the layout defaults on every bind.
        changeColor(itemHolder);

    }

    private void changeColor(final ViewHolder mainHolder) {
        // The branding applies when either the build-time type or the saved "domain" preference
        // marks the leoni variant. It only changes the report button.
        if ((constants.type == constants.TYPE.LEONI || Settings.getFromPreference(mContext, "domain").equals("leoni"))){
            if (mainHolder.report != null){

                mainHolder.report.setTextColor(ContextCompat.getColor(mContext,R.color.leoni_blue));
                mainHolder.report.setCompoundDrawablesWithIntrinsicBounds(R.drawable.leoni_report, 0, 0, 0);
            }
        }
    }



    @SuppressLint("InflateParams")
    private void ViewPhtoDialog(ChatRoomMessage message) throws IOException {

        // The dialog takes 80% of the screen width and 60% of its height. For example, 1080 x 1920
        // pixels gives 864 x 1152.
        int width = mContext.getResources().getDisplayMetrics().widthPixels*8/10;
        int height = mContext.getResources().getDisplayMetrics().heightPixels*6/10;
        Dialog dialog = new Dialog(mContext);
        // requestFeature must come before setContentView, because Android rejects window features
        // once content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(width, height);
        dialog.setContentView(mContext.getLayoutInflater().inflate(R.layout.expenses_view_photo, null));

        PinchImageView imageView= (PinchImageView) dialog.findViewById(R.id.image);
        Button  btn_download = (Button) dialog.findViewById(R.id.btn_download);
        Button  btn_remove = (Button) dialog.findViewById(R.id.btn_remove);

        Toolbar toolbar = (Toolbar) dialog.findViewById(R.id.toolbarChat);
        toolbar.inflateMenu(R.menu.chat_side_menu);

        // Both buttons start hidden, and only the download button is shown again once an image is
        // found. If the message has neither a large image link nor inline image text, the dialog
        // is never shown.
        btn_download.setVisibility(View.GONE);
        btn_remove.setVisibility(View.GONE);

        if (message.getImage_large() != null && !message.getImage_large().equals("")) {

            Settings.getInstance(mContext).load(message.getImage_large()).into(imageView);
            dialog.show();
            btn_download.setVisibility(View.VISIBLE);
            // The save action runs only when the tapped item is save_image_item and both read and
            // write storage permissions are already granted. Otherwise the tap does nothing.
            // Returning false leaves the menu event unconsumed.
            toolbar.setOnMenuItemClickListener(item -> {

                if (item.getItemId() == R.id.save_image_item
                        && AndroidPermissionsManager.isReadStoragePermissionGranted(mContext)  && AndroidPermissionsManager.isWriteStoragePermissionGranted(mContext)){
                    downloadFile(message.getImage_large());
                }

                return false;
            });

        }
        else if (message.getImage() != null && !message.getImage().equals("")) {
            byte[] decodedBytes = Base64.decode(message.getImage().substring(message.getImage().indexOf(",")), Base64.NO_WRAP);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0,decodedBytes.length);

            imageView.setImageBitmap(bitmap);
            dialog.show();
            btn_download.setVisibility(View.VISIBLE);

            // The inline branch decodes the Base64 text for display as in onBindViewHolder, but
            // the save action hands the raw image text to the downloader in place of a link.
            toolbar.setOnMenuItemClickListener(item -> {

                if (item.getItemId() == R.id.save_image_item
                        && AndroidPermissionsManager.isReadStoragePermissionGranted(mContext)  && AndroidPermissionsManager.isWriteStoragePermissionGranted(mContext)){
                    downloadFile(message.getImage());
                }
                return false;
            });

        }

    }

    /**
     * Starts a new DownloadImageByURL task for each save tap, tied to the hosting activity.
     */
    private void downloadFile(String url) {
        new DownloadImageByURL(mContext, url).execute();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // view type is to identify where to render the chat message
        // left or right
        View itemView;
        // The self and other message types each map to one layout, so onBindViewHolder can cast
        // every holder to ViewHolder whatever its type.
        if (viewType == SELF_TEXT || viewType == SELF_IMAGE) {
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


        ChatRoomMessage message = messageArrayList.get(position);


        // Ids are compared through String.valueOf, so numeric and text ids with the same digits
        // match.
        if (String.valueOf(message.getEmployee().getId()).equals(String.valueOf(userId))) {
            // self message
            try {
                if (message.getImage_large() != null && !message.getImage_large().equals("") && !message.getImage_large().equals("null")) {

                    return SELF_IMAGE;

                }
                else {
                    // For the viewer's own messages, inline image text alone also gives an image
                    // type. Other people's messages become images only through a non-empty large
                    // image link other than "null", so inline image text from others is shown as
                    // text.
                    if (message.getImage() != null && !message.getImage().equals("")) {

                        return SELF_IMAGE;

                    }
                    else {
                        return SELF_TEXT;
                    }

                }
            }
            catch (Exception e)
            {
                // Any exception while reading the image fields falls back to the text type for the
                // same side.
                e.printStackTrace();
                return SELF_TEXT;
            }



        } else {
            try {
                if (message.getImage_large() != null && !message.getImage_large().equals("") && !message.getImage_large().equals("null")) {

                    return OTHER_IMAGE;

                }
                else {
                    return OTHER_TEXT;

                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return OTHER_TEXT;
            }
        }
    }

    /**
     * Holds the views looked up once per inflated row. Fields whose ids are absent from the layout
     * stay null.
     */
    public class  ViewHolder extends RecyclerView.ViewHolder {
        TextView message, timestamp, report;
        ImageView user_pic;
        ImageView img_msg;
        RelativeLayout rltv_img;
        LoadingBarView prg_bar;

        public ViewHolder(View itemView) {
            super(itemView);
            message = (TextView) itemView.findViewById(R.id.message);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            user_pic = itemView.findViewById(R.id.user_pic);
            report = (TextView) itemView.findViewById(R.id.btn_report);
            prg_bar = (LoadingBarView)itemView.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.prg_bar);
            img_msg = (ImageView)itemView.findViewById(R.id.img_msg);
            rltv_img = (RelativeLayout)itemView.findViewById(R.id.rltv_img);
        }
    }




    /**
     * Replaces the contents of the stored list in place rather than swapping the reference, so the
     * caller's list from the constructor changes too. The whole view is then redrawn.
     */
    public void refreshEvents(ArrayList<ChatRoomMessage> messageArrayList) {
        this.messageArrayList.clear();
        this.messageArrayList.addAll(messageArrayList);
        notifyDataSetChanged();
    }



}
