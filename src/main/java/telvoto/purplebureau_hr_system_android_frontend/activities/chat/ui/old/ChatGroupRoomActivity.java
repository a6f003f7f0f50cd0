/*
 * Shows one group chat: it loads pages of message history, sends text or one picked image, queues
 * messages locally when offline, and reacts to push broadcasts while visible. Network work runs in
 * data loaders that call back into onFinishDataLoading and onFinishSendingAndFetchingDataLoading,
 * which edit messageArrayList, the list the RecyclerView adapter also holds. A sent message is
 * shown at once and kept in pindingArrayList until the server copy comes back and replaces it.
 * Failed or offline sends become rows in the local database through DBHelper, and
 * sendMessageOffline resends such a row, answering through the same callback with the queued flag
 * set. Most methods need onCreate to have bound the views and read a numeric grp_id extra first.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.DBHelper;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.Connection;
import telvoto.purplebureau_hr_system_android_frontend.activities.GroupMembersActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.InternetIssue;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.ChatRoomThreadAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.LinearLayoutThatDetectsSoftKeyboard;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.FetchChatGroupMessagesDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.ReportChatGroupMessagesIdDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.SendGroupMessageDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;
import telvoto.purplebureau_hr_system_android_frontend.fcm.NotificationUtils;
import telvoto.purplebureau_hr_system_android_frontend.models.Employee;
import telvoto.purplebureau_hr_system_android_frontend.models.GroupMessagesDataBase;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessageObject;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ChatGroupRoomActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, EasyPermissions.PermissionCallbacks {

    private final String TAG = ChatGroupRoomActivity.class.getSimpleName();
    /**
     * Request code passed to EasyPermissions.requestPermissions and checked again in
     * onPermissionsGranted and onPermissionsDenied, so all three must use this same value.
     */
    private final  int RC_CAMERA_AND_FILE = 101;
    private ChatRoomThreadAdapter mAdapter;
    private ArrayList<ChatRoomMessage> messageArrayList;
    private EditText inputMessage;
    private ImageView btnSend;

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private RecyclerView recyclerView;
    private String CuurentChatRoomId;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView txt_doc;
    /**
     * Next history page to request. It starts at 1 and grows by one for each non-empty page in
     * onFinishDataLoading, so a swipe refresh asks for the page after the last one loaded.
     */
    public int $PageRows = 1;
    private File mFile;
    private ImageView img_attach;
    private RelativeLayout Toolbar;
    private TextView toolbarHeader;
    private ImageView logoHeader;
    /**
     * Database id of the last queued row handed to the send loader. sendMessageOffline skips a
     * resend whose id equals this value; -1 lets the first row through.
     */
    long dbID = -1;
    View view_chat;
    /**
     * Positions in messageArrayList where this screen added its own sent messages, recorded in
     * sendMessage right after each add.
     */
    ArrayList<Integer> senderMessagesIDs = new ArrayList<Integer>();
    /**
     * Count of sendMessage calls that passed the empty-input check.
     */
    int numberOfSent = 0;
    boolean handlingNotification = false;
    ImageView img_rep;
    String url;
    DBHelper dbHelper;
    String email;
    String token;
    /**
     * Permission checked before the image chooser opens; the same array is passed to
     * EasyPermissions for the check and for the request.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String name;
    String selfUserId;
    String messagebody;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Messages shown optimistically but not yet confirmed by the server. Each entry is also in
     * messageArrayList, and both copies are removed together when the matching server reply
     * arrives.
     */
    private ArrayList<ChatRoomMessage> pindingArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored language id of 4 selects Arabic, and any other value selects English; the
        // locale is set before setContentView so the layout inflates with it.
        if(Settings.getIntFromPreference(this,"lang_id")==4){
            Localization.setLocale(this,"ar");
        }else{
            Localization.setLocale(this,"en");
        }
        setContentView(R.layout.activity_chat_group_room);
        dbHelper = new DBHelper(getApplicationContext());

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Session timeout is given in milliseconds, so 20000 ends an analytics session after
        // twenty seconds of inactivity.
        mFirebaseAnalytics.setSessionTimeoutDuration(20000);

        Toolbar = findViewById(R.id.maintop);
        toolbarHeader = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        logoHeader = findViewById(R.id.logo_header);
        view_chat = findViewById(R.id.view_chat);
        img_rep = findViewById(R.id.img_rep);
        img_attach = findViewById(R.id.img_attach);
        txt_doc = findViewById(R.id.txt_doc);
        LinearLayoutThatDetectsSoftKeyboard keyboard = findViewById(R.id.linear_keyboard1);
        inputMessage = findViewById(R.id.message);
        // Settings.getLocal looks up a localized label and falls back to the given English text.
        inputMessage.setHint(Settings.getLocal("chat",LabelKeys.chat_enter_message,"Enter Message"));

        btnSend = findViewById(R.id.btn_send);
        Intent mIntent =  getIntent();
        Log.d(TAG, "onCreate: Intent => "  + mIntent);
        Bundle extras = getIntent().getExtras();

        try {
            if (extras != null) {

                // The group id travels as a string extra and is later parsed with Integer.parseInt
                // in several places, so it must hold a decimal number.
                CuurentChatRoomId = extras.getString("grp_id");
                String grp_name = extras.getString("grp_name");

                toolbarHeader.setText(grp_name);
                // finish() only schedules closing: execution continues, and the parseInt of a null
                // id below throws, which the outer catch turns into a toast and another finish().
                if (CuurentChatRoomId == null) {
                    finish();
                }
                img_rep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ChatGroupRoomActivity.this, GroupMembersActivity.class);
                        intent.putExtra("grp_id", CuurentChatRoomId);

                        startActivity(intent);
                    }
                });

                // Clears the stored unread count for this group, since the user is now viewing it.
                Settings.resetGroupChatCounter(this, Integer.parseInt(CuurentChatRoomId));
                recyclerView = findViewById(R.id.recycler_view);
                swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

                // If the singleton user has no employee loaded, getId throws here and the activity
                // closes instead of showing a list it could not label by sender.
                try{
                    messageArrayList = new ArrayList<>();
                    pindingArrayList = new ArrayList<>();
                    selfUserId = String.valueOf(UserData.getInstance().employee.getId());
                    Log.i("zzselfUserId", "tt " + selfUserId);
                    mAdapter = new ChatRoomThreadAdapter(this, messageArrayList, selfUserId);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                }catch (Exception e){
                    Log.d(TAG, "onCreate: Exception => " + e. getMessage());
                    finish();
                }

                swipeRefreshLayout.setOnRefreshListener(this);

                // Posting to the view's queue runs this after layout, so the refresh spinner
                // appears while the first history page is fetched.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        fetchChatThread($PageRows);
                    }
                });

                // The receiver is created here but registered only in onResume and unregistered in
                // onPause, so pushes are handled only while the chat is in the foreground.
                mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {

                        if (intent.getAction().equals("pushNotification")) {
                            handlePushNotification(intent);
                        }

                    }
                };
                final Connection connection = new Connection();
                btnSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(inputMessage.getText().toString() == null && txt_doc.getText().toString().length() == 0 ){

                            btnSend.setEnabled(false);
                        }
                        // With a connection the normal send runs. Without one the message is shown
                        // locally with status 0 and stored as a database row holding the group id
                        // and body for a later resend; the attached image is not part of that
                        // path.
                        if(connection.isInternetAvailable(ChatGroupRoomActivity.this) == true){
                            sendMessage();
                        }else {
                            String name= Settings.getFromPreference(ChatGroupRoomActivity.this, "FULLNAME");
                            String avatar= Settings.getFromPreference(ChatGroupRoomActivity.this, "AVATAR");
                            String textbodyy = inputMessage.getText().toString();
                            messagebody = textbodyy;


                            Employee employee = new Employee();
                            employee.setFullName(name);
                            employee.setId(Integer.valueOf(Settings.getFromPreference(ChatGroupRoomActivity.this, "id")));
                            employee.setAvatarMobile(avatar);
                            ChatRoomMessage message = new ChatRoomMessage();
                            message.setBody(textbodyy);
                            message.setEmployee(employee);
                            // Status 0 marks a message that was never sent, against status 1 set
                            // on optimistic sends in sendMessage.
                            message.setStatus(0);

                            messageArrayList.add(message);
                            inputMessage.setText("");
                            mAdapter.notifyDataSetChanged();
                            if (mAdapter.getItemCount() > 1) {
                                recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, mAdapter.getItemCount() - 1);
                            }
                            GroupMessagesDataBase groupMessagesDataBase = new GroupMessagesDataBase();
                            groupMessagesDataBase.setGroupId(CuurentChatRoomId);
                            groupMessagesDataBase.setBody(messagebody);
                            dbHelper.insertGroup(groupMessagesDataBase);

                        }
                    }
                });
            }
            else{
                Log.d(TAG, "onCreate: Exception => intent is null ");

            }
        }
        catch (Exception e){
            Log.d(TAG, "handlePushNotification: Exception => 1 "  + e.getMessage());
            Toast.makeText( this, Settings.getLocal("chat",LabelKeys.chat_something_wrong,getString(R.string.Something_went_wrong)), Toast.LENGTH_LONG ).show();
            finish();
        }

        changeColor();

        img_attach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chooser opens at once when storage permission is held; otherwise the request
                // result comes back through onRequestPermissionsResult and then
                // onPermissionsGranted, which opens the same chooser.
                if (EasyPermissions.hasPermissions(ChatGroupRoomActivity.this, perms)) {
                    // Already have permission, do the thing
                    EasyImage.openChooserWithGallery(ChatGroupRoomActivity.this, "", 102);
                } else {
                    EasyPermissions.requestPermissions(ChatGroupRoomActivity.this, null, RC_CAMERA_AND_FILE, perms);
                }
            }
        });
        Log.e("created", "chat room created");
        // Only one image can be picked from the gallery, and camera photos are also copied into a
        // public gallery folder with this name.
        EasyImage.configuration(this)
                .setImagesFolderName("PB Chat Images")
                .setAllowMultiplePickInGallery(false)
                .setCopyTakenPhotosToPublicGalleryAppFolder(true);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the raw result to EasyPermissions, which in turn calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        Log.e("onPermissionsGranted", requestCode+" .");
        if (requestCode == RC_CAMERA_AND_FILE){

            EasyImage.openChooserWithGallery(this, "", 102);

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.e("onPermissionsDenied", requestCode+" .");
        if (requestCode == RC_CAMERA_AND_FILE) {
            // When the user chose never to be asked again, a normal request cannot show a prompt,
            // so the app settings screen is offered instead.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).build().show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen opened by AppSettingsDialog only shows a toast; every
        // other result is given to EasyImage.
        if(requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE){
            Toast.makeText(this, "permission", Toast.LENGTH_SHORT).show();
        }else {
            EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {

                @Override
                public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                    Log.e("onImagePickerError", e.getMessage()+" .");

                }

                @Override
                public void onImagesPicked(@NonNull List<File> imagesFiles, EasyImage.ImageSource source, int type) {
                    Log.e("onImagesPicked", imagesFiles.get(0).getAbsolutePath()+" .");
                    // Only the first picked file is used, which matches the single-pick setting
                    // made in onCreate.
                    mFile = imagesFiles.get(0);
                    if (mFile != null){
                        txt_doc.setText(mFile.getName());
                        // compressImage rewrites the file in place, so getStringImage in
                        // sendMessage later reads the reduced image.
                        compressImage(mFile);
                    }
                    // The image is sent at once together with any text already typed; txt_doc now
                    // holds the file name, so sendMessage's empty check passes even with no text.
                    sendMessage();
                }

                @Override
                public void onCanceled(EasyImage.ImageSource source, int type) {
                    // remove the taken photo if it was canceled
                    if (source == EasyImage.ImageSource.CAMERA) {
                        // A canceled camera capture can still leave a file behind, which is
                        // deleted here.
                        File photoFile = EasyImage.lastlyTakenButCanceledPhoto(ChatGroupRoomActivity.this);
                        if (photoFile != null) photoFile.delete();
                    }
                }

            });
        }

    }
    /**
     * Scales a picked image so its longer side is near 600 pixels and overwrites the same file as
     * PNG. The first decode reads only the dimensions, and the second decodes pixels with a
     * power-of-two sample size.
     */
    private File compressImage(File f1) {
        //Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight.
        o.inJustDecodeBounds = true;
        o.inPreferredConfig = null;

        int sample = 1;
        try {
            BitmapFactory.decodeFile(f1.getAbsolutePath(), o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("outsize", o.outWidth+" , "+o.outHeight);


        double outwidth = Math.max(o.outHeight,o.outWidth);
        double neww = 600;
        // The sample size is 2 to the power ceil(log2(longest side / 600)). For a 4000-pixel side,
        // log2(6.67) is about 2.74, giving 8 and a 500-pixel result; a 600-pixel side gives 1; a
        // 300-pixel side gives 0.5, cast to 0, which BitmapFactory treats as 1.
        sample =  (int) Math.pow(2d, (int) Math.ceil(Math.log(neww / outwidth) / Math.log(0.5d)));
        //Decode with inSampleSize
        o.inJustDecodeBounds = false;
        // outWidth stays -1 when the bounds decode failed, and the computed sample is then
        // meaningless, so a fixed quarter-scale decode is tried instead.
        if (o.outWidth != -1) {
            o.inSampleSize = sample;
            Log.e("sampling", sample+" sample successfully");
        }else {
            o.inSampleSize = 4;
            Log.e("sampling", sample+" faild");
        }
        Log.e("outsize", sample+" ");

        Bitmap resized_bitmap = BitmapFactory.decodeFile(f1.getAbsolutePath(), o);
        // A file that cannot be decoded is left as it was picked.
        if (resized_bitmap == null) return f1;

        try {
            FileOutputStream out = new FileOutputStream(f1.getAbsoluteFile());
            // PNG is lossless, so the quality argument of 98 has no effect; the bitmap is recycled
            // once written because nothing else holds it.
            resized_bitmap.compress(Bitmap.CompressFormat.PNG, 98, out);
            resized_bitmap.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return f1;
    }
    /**
     * Builds a data URI from the file's bytes, giving a string of the form data:image/png;base64,
     * followed by the encoded content. The buffer is sized from the file length and filled by one
     * read call; null is returned when the file cannot be opened or read.
     */
    public String getStringImage(File file){
        String encodedImage = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);

            int imageInByte = (int) file.length();
            byte[] b = new byte[imageInByte];
            inputStream.read(b);

            // NO_WRAP keeps the Base64 text on one line, so the data URI has no embedded line
            // breaks.
            encodedImage = "data:image/png;base64,"+Base64.encodeToString(b, Base64.NO_WRAP);
            Log.e("size", "Size: " + imageInByte / 1024);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return encodedImage;
    }

    /**
     * Applies per-domain header styling, chosen from the build's constants.type and the stored
     * domain preference, then lets UtilColor's header colors override the background and text
     * color.
     */
    private void changeColor() {
        // The first branch covers builds and stored domains other than one specific branded
        // domain; that domain gets the white header, visible divider and report icon in the else
        // branch below.
        if(constants.type != constants.TYPE.LEONI && !Settings.getFromPreference(getApplicationContext(), "domain").equals("leoni")){
            if(Settings.getFromPreference(this, "domain").equalsIgnoreCase("NAOS")){
                Toolbar.setBackgroundColor(getResources().getColor(R.color.redHeaderFoterColor));
                toolbarHeader.setText(Settings.getLocal( "chat_room", "Chat Room"));
                toolbarHeader.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
                logoHeader.setVisibility(View.GONE);
                view_chat.setVisibility(View.GONE);
                btnSend.setImageResource(R.drawable.ic_send_button);
                img_rep.setVisibility(View.GONE);
                toolbarHeader.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            }else if(constants.type == constants.TYPE.PURPLE || Settings.getFromPreference(getApplicationContext(), "domain").equals("purple")){
                img_rep.setImageResource(R.drawable.purple_report);
            }
        }else {
            Toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view_chat.setVisibility(View.VISIBLE);
            // A stored language id of 4 picks the send icon drawn for right-to-left Arabic.
            if(Settings.getFromPreference(this, "LangId").equals("4")){
                btnSend.setImageResource(R.drawable.ic_send_arabic);
            }else{
                btnSend.setImageResource(R.drawable.ic_send);
            }
            img_rep.setVisibility(View.VISIBLE);
            toolbarHeader.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.leoni_blue));
        }

        // This runs after every branch above, so whenever UtilColor returns colors they replace
        // the toolbar background and header text color set there.
        try {
            Toolbar.setBackgroundColor(UtilColor.getMobileHeaderColor());
            toolbarHeader.setTextColor(UtilColor.getMobileHeaderTextColor());
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // register the push message receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // Tells AppController the group chat is in the foreground; onPause reports the opposite,
        // so other code can tell whether this screen is showing.
        AppController.chatGroupActivityResumed();
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause mirrors the registration in onResume, so no push is
        // delivered to a paused screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        AppController.chatGroupActivityPaused();
        super.onPause();
    }

    /**
     * Joins a date pattern and a time pattern with a literal T, producing text of the form
     * yyyy-MM-ddTHH:mm:ss in the device's time zone. Calendar is read twice, so a call made
     * exactly at midnight can pair one day's date with the next day's time.
     */
    private String getDate(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(Calendar.getInstance().getTime());

        SimpleDateFormat mdformat = new SimpleDateFormat("HH:mm:ss");
        String strDate2 = mdformat.format(Calendar.getInstance().getTime());

        return date + "T" + strDate2;
    }

    /**
     * Set by the first send from this screen and never reset; handlePushNotification uses it to
     * skip pushes of the user's own messages.
     */
    private boolean isUserSend = false;
    /**
     * Sends the typed text and the picked image, if any, as a live message. The message is added
     * to the list and the pending list before the network reply, and the loader later calls
     * onFinishSendingAndFetchingDataLoading with isQueuedResend false.
     */
    private void sendMessage() {
        isUserSend = true;
        messagebody = inputMessage.getText().toString().trim();

        // Nothing is sent when both the trimmed text and the attachment label are empty; an image
        // alone or text alone is enough.
        if (TextUtils.isEmpty(messagebody) && TextUtils.isEmpty(txt_doc.getText().toString()))
            return;

        // Inputs are cleared before the message is built, because messagebody and mFile already
        // hold what is needed.
        inputMessage.setText("");
        txt_doc.setText("");

        String encodedImage = null;
        String imgName = null;
        if (mFile != null){
            encodedImage = getStringImage(mFile);
            // The timestamp in milliseconds makes each image name distinct between sends.
            imgName = "chat_"+ System.currentTimeMillis() +".png" ;

        }

        ChatRoomMessage newMsg = new ChatRoomMessage(Integer.valueOf(Integer.parseInt(CuurentChatRoomId)), messagebody,encodedImage,imgName);
        ChatRoomMessageObject chatRoomMessageObject = new ChatRoomMessageObject(newMsg);
        Employee employee = new Employee();
        // First and middle name are joined with no space between them.
        employee.setFullName(UserData.getInstance().employee.getFirst_name() + UserData.getInstance().employee.getMiddle_name());
        employee.setId(UserData.getInstance().employee.getId());
        employee.setAvatarMobile(UserData.getInstance().employee. getAvatar_mobile());
        employee.setAccessibility_avatar("true");
        newMsg.setEmployee(employee);
        newMsg.setCreatedAt(getDate());
        // Status 1 marks a message sent from this screen and still awaiting confirmation.
        newMsg.setStatus(1);
        messageArrayList.add(newMsg);
        // Adding to both lists lets the server reply find and remove this optimistic copy.
        pindingArrayList.add(newMsg);


        mAdapter.notifyDataSetChanged();
        numberOfSent++;
        senderMessagesIDs.add(messageArrayList.size() - 1);
        if (mAdapter.getItemCount() > 1) {
            // scrolling to bottom of the recycler view
            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView,null, mAdapter.getItemCount() - 1);
        }

        url = Settings.getUrlHeader(this);
        email = Settings.getFromPreference(this, "email");
        token = Settings.getFromPreference(this, "authentication");
        // Clearing the file after it is encoded keeps the next text-only message from carrying
        // this image again.
        mFile=null;


        // The false flag and 0 database id mark a live send rather than a resend of a queued
        // database row.
        new SendGroupMessageDataLoader(this, this, chatRoomMessageObject  , url, token, email, false, 0).execute();
    }

    /**
     * Receives the send loader's result. A non-null output is the server's copy of the message and
     * a null output means the send failed; isQueuedResend tells whether the send came from
     * sendMessageOffline with database row dbId.
     */
    public void onFinishSendingAndFetchingDataLoading(ChatRoomMessage output, boolean isQueuedResend, long dbId  ) {
        try {

            if (output != null) {
                // False with a non-null output means a live send came back: every pending
                // message that matches it is dropped from both lists, and the server copy is
                // appended in their place.
                if (isQueuedResend == false) {
                    Iterator<ChatRoomMessage> pendingIterator = pindingArrayList.iterator();
                    while (pendingIterator.hasNext()) {
                        ChatRoomMessage msg = pendingIterator.next();

                        // Text messages match on an equal body, so two pending messages both
                        // reading the same text are both removed and only one server copy is
                        // appended. Image messages match when the server's medium-image path
                        // contains the pending message's document file name.
                        if (msg.getImage() == null || msg.getImage().equals("")) {
                            if (msg.getBody().equals(output.getBody())){
                                pendingIterator.remove();
                                messageArrayList.remove(msg);
                            }
                        }else {
                            if (output.getImage_medium().contains(msg.getDocument_file_name())){
                                pendingIterator.remove();
                                messageArrayList.remove(msg);
                            }
                        }
                    }
                    messageArrayList.add(output);
                    messagebody = "";
                    mAdapter.notifyDataSetChanged();

                    if (mAdapter.getItemCount() > 1) {
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, mAdapter.getItemCount() - 1);
                    }
                } else {

                    // A queued resend succeeded: the database row with this id is found and
                    // written back with its own body and group id through updateGroups.
                    List<GroupMessagesDataBase> groupMessagesDataBases = new ArrayList<>();
                    groupMessagesDataBases = dbHelper.getAllGroups();

                    Log.i("errrr", "sqliteGroupCheck: d5l");
                    for(int w=0;w<groupMessagesDataBases.size();w++){
                        if(groupMessagesDataBases.get(w).getDataBaseId()==dbId){


                            GroupMessagesDataBase groupMessagesDataBase=new GroupMessagesDataBase();
                            groupMessagesDataBase.setBody(groupMessagesDataBases.get(w).getBody());
                            groupMessagesDataBase.setGroupId(groupMessagesDataBases.get(w).getGroupId());
                            groupMessagesDataBase.setDataBaseId(dbId);
                            dbHelper.updateGroups(groupMessagesDataBase);

                            Log.e("","Messages online   " +groupMessagesDataBases.get(w).getGroupId() + " " +groupMessagesDataBases.get(w).getDataBaseId() +" " +groupMessagesDataBases.get(w).getBody());

                        }
                    }

                }
            } else {
                GroupMessagesDataBase groupMessagesDataBase = new GroupMessagesDataBase();
                // A failed live send is stored as a new row for later resend, using messagebody
                // from the most recent send.
                if (isQueuedResend == false) {
                    groupMessagesDataBase.setGroupId(CuurentChatRoomId);
                    groupMessagesDataBase.setBody(messagebody);
                    dbHelper.insertGroup(groupMessagesDataBase);
                } else {
                    // A failed resend marks its existing row with read flag 1 through
                    // updateReadGroups instead of adding a new row.
                    groupMessagesDataBase.setIsRead("1");
                    groupMessagesDataBase.setDataBaseId(dbId);
                    dbHelper.updateReadGroups(groupMessagesDataBase, "1");
                }
            }
        } catch (Exception ex) {
            // Errors in handling the result show a check-your-internet toast; one specific domain
            // or build type also opens the InternetIssue screen.
            Toast.makeText(this, Settings.getLocal("check_internet", getString(R.string.Check_Your_Internet)), Toast.LENGTH_SHORT).show();
            if(Settings.getFromPreference(this, "domain").equalsIgnoreCase("NAOS") || constants.type == constants.TYPE.NAOS) {
                Intent intent = new Intent(this, InternetIssue.class);
                startActivity(intent);
            }

        }

    }

    /**
     * Starts an asynchronous load of one page of this group's messages; the loader answers through
     * onFinishDataLoading with the list.
     */
    private void fetchChatThread(int pageRows ) {

        url = Settings.getUrlHeader(this);
        email = Settings.getFromPreference(this, "email");
        token = Settings.getFromPreference(this, "authentication");
        handlingNotification = false;

        new FetchChatGroupMessagesDataLoader(this, url, CuurentChatRoomId, String.valueOf(pageRows), email, token).execute();

    }

    /**
     * Handles a local pushNotification broadcast. Type 1 carries a chat message and type 4 carries
     * an alert; other types are ignored.
     */
    private void handlePushNotification(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if(extras.getInt("type") == 1){
                ChatRoomMessage message = (ChatRoomMessage) intent.getSerializableExtra("message");
                String chat_room_id = intent.getStringExtra("chat_room_id");

                // Messages for other groups are dropped, since this screen shows only
                // CuurentChatRoomId.
                if (message != null && chat_room_id != null && chat_room_id.equals(CuurentChatRoomId)) {
                    // Once the user has sent from this screen, pushes of the user's own messages
                    // are not appended, as the server's reply to the send has already added them;
                    // the list still scrolls to the bottom.
                    if(!isUserSend || !String.valueOf(message.getEmployee().getId()).equals(selfUserId)){
                        mAdapter.add(message);
                    }

                    if (mAdapter.getItemCount() > 1) {
                        // scrolling to bottom of the recycler view
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // The layout manager set in onCreate is required here; a missing one
                        // throws at once rather than inside the scroll call.
                        Objects.requireNonNull(layoutManager);
                        layoutManager.smoothScrollToPosition(recyclerView, null, mAdapter.getItemCount() - 1);
                    }

                }

            } else if(extras.getInt("type") == 4){  // alert
                // Each alert field from the broadcast is copied as a string extra into the
                // NotificationAlert screen.
                Intent intent_alert = new Intent(ChatGroupRoomActivity.this, NotificationAlert.class);
                intent_alert.putExtra("message",extras.getString("message"));
                intent_alert.putExtra("alert_id",extras.getString("alert_id"));
                intent_alert.putExtra("severity_id",extras.getString("severity_id"));
                intent_alert.putExtra("is_vibrate",extras.getString("is_vibrate"));
                intent_alert.putExtra("is_sound",extras.getString("is_sound"));
                intent_alert.putExtra("title",extras.getString("title"));
                intent_alert.putExtra("sender_id",extras.getString("sender_id"));
                startActivity(intent_alert);

            }
        }

    }

    public void playNotificationSound() {
        try {
            // Builds an android.resource URI for the raw resource named notification in this app's
            // package and plays it as a ringtone; failures are only printed.
            Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + AppController.getInstance().getApplicationContext().getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(AppController.getInstance().getApplicationContext(), alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, String message,
                                         Intent intent) {
        NotificationUtils notificationUtils = new NotificationUtils(context);
        // CLEAR_TOP makes a tap on the notification reuse an existing instance of the target
        // activity, removing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationUtils.showNotificationMessage(title, message, intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An activity instance reused for a launch arrives here instead of onCreate, so the group
        // id must be checked again.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            String grpId = extras.getString("grp_id");
            if (grpId != null && !grpId.equals(CuurentChatRoomId)) {
                // onNewIntent called for another group
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                setIntent(intent);
                // recreate runs onCreate again with the intent just set, loading the other group
                // from its first page.
                recreate();
            }
        }

    }
    @Override
    public void onRefresh() {
        // A pull to refresh asks for the next older page, because $PageRows has already moved past
        // the pages loaded.
        fetchChatThread($PageRows );

    }

    /**
     * Handles a loaded history page. Older messages go in front of the current ones, and the page
     * counter advances only when the page is not empty, so a refresh past the last page asks for
     * the same page again.
     */
    public void onFinishDataLoading(ArrayList<ChatRoomMessage> output) {
        try{

            if (output.size() != 0){

                mAdapter.notifyItemRemoved(messageArrayList.size());
                // Inserting at index 0 keeps the loaded page ahead of the messages already shown.
                messageArrayList.addAll(0,output);

                $PageRows += 1;
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getItemCount() > 1) {
                    // scrolling to bottom of the recycler view
                    if (($PageRows - 1) == 1){
                        if (($PageRows - 1) == 1){
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView,null, mAdapter.getItemCount() - 1);
                        }else{
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView,null, mAdapter.getItemCount() - (mAdapter.getItemCount() - output.size()) -1);
                        }
                    }
                }
                swipeRefreshLayout.setRefreshing(false);
            }else {
                swipeRefreshLayout.setRefreshing(false);
            }
        }catch (NullPointerException ex){

            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(this, Settings.getLocal("check_internet", getString(R.string.Check_Your_Internet)), Toast.LENGTH_SHORT).show();
            if(Settings.getFromPreference(this, "domain").equalsIgnoreCase("NAOS") || constants.type == constants.TYPE.NAOS) {
                Intent intent = new Intent(this, InternetIssue.class);
                startActivity(intent);
            }
        }

    }
    /**
     * Asks the server to report one message by its id; the result arrives in the String overload
     * of onFinishDataLoading.
     */
    public void reportMessage(ChatRoomMessage msg) {
        String url = Settings.getUrlHeader(this);
        String email = Settings.getFromPreference(this, "email");
        String token = Settings.getFromPreference(this, "authentication");

        Log.e(TAG, "url: " + url);
        Log.e(TAG, "email: " + email);
        new ReportChatGroupMessagesIdDataLoader(this, url, msg.getId(), email, token).execute();
        Log.e(TAG, "reportMessage: " + msg.toString());
    }
    /**
     * Handles the report result: a reply containing reported shows a sent-to-manager toast, a null
     * reply shows a generic error, and any other text shows nothing.
     */
    public void onFinishDataLoading(String msg) {
        try{
            if(msg != null){
                if (msg.contains("reported")){
                    Toast.makeText(getApplicationContext(),Settings.getLocal("report_sent",getString(R.string.The_Report_is_sent_to_Manager)), Toast.LENGTH_LONG).show();
                    Log.e(TAG, "onFinishDataLoading: " + msg  );
                }
            }else{
                Toast.makeText(getApplicationContext(),Settings.getLocal("something_wrong",getString(R.string.Something_went_wrong)), Toast.LENGTH_LONG).show();
            }
        }catch (Exception ex){
            Toast.makeText(this, Settings.getLocal("check_internet",getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();
            if(Settings.getFromPreference(this, "domain").equalsIgnoreCase("NAOS") || constants.type == constants.TYPE.NAOS) {
                Intent intent = new Intent(this, InternetIssue.class);
                startActivity(intent);
            }
        }

    }

    /**
     * Resends one queued database row for a group, using the given context and helper instead of
     * this screen's views. The loader answers through onFinishSendingAndFetchingDataLoading with
     * isQueuedResend true and this dbId.
     */
    public void sendMessageOffline (String groupId, String  messageBody , long dbId, Context context,DBHelper helper){
        String url = Settings.getUrlHeader(context);
        String email = Settings.getFromPreference(context, "email");
        String token = Settings.getFromPreference(context, "authentication");
        // The given helper replaces the field, so the result callback later updates rows through
        // the same DBHelper.
        dbHelper = helper;

        Log.e(TAG, "fetchChatThread: url "  + url);
        Log.e(TAG, "fetchChatThread: email "  + email);


        List<GroupMessagesDataBase> groupMessagesDataBases = new ArrayList<>();
        groupMessagesDataBases = dbHelper.getAllGroups();

        String encodedImage = null;
        String imgName = null;

        // A picked file still held by this instance is attached and then cleared so it travels
        // with only one resend.
        if (mFile != null) {
            encodedImage = getStringImage(mFile);
            mFile = null;

            imgName = "chat_" + System.currentTimeMillis() + ".png";
        }

        ChatRoomMessage newMsg = new ChatRoomMessage(Integer.valueOf(Integer.parseInt(groupId)), messageBody, encodedImage, imgName);

        ChatRoomMessageObject chatRoomMessageObject = new ChatRoomMessageObject(newMsg);


        // Asking twice in a row for the same row id starts only one send; a different id is sent
        // and then becomes the new last id.
        if(dbID != dbId) {
            dbID=dbId;
            new SendGroupMessageDataLoader(context, this, chatRoomMessageObject  , url, token, email, true, dbId).execute();
        }


    }


    @Override
    public void onBackPressed() {
        // The unread counter is cleared again on leaving, in case messages arrived while the chat
        // was open.
        Settings.resetGroupChatCounter(this, Integer.parseInt(CuurentChatRoomId));
        int home_page_theme = Settings.getIntFromPreference(this, "HOME_PAGE_THEME_KEY");

        // When this chat is the only activity in its task, as after opening from a notification,
        // the home screen chosen by the stored theme is started so back does not leave the app.
        if(isTaskRoot()) {
            Intent homeIntent = new Intent(getApplicationContext(), Settings.getHomeClass(home_page_theme));
            startActivity(homeIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
