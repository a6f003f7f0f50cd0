/*
 * Shows a one-to-one chat thread with the employee whose id is taken from the launching intent,
 * and lets the user send text and images to them. onCreate builds a RecyclerView over
 * messageArrayList and posts the first page fetch; FetchIndividualMessagesDataLoader reports back
 * to onFinishMessagesDataLoading, which prepends each page and advances $PageRows, and each
 * swipe-to-refresh asks for the next page. Sends go from sendMessage through
 * SendIndividualMessageDataLoader to onFinishSending, which appends the server's copy or stores
 * the body through DBHelper when delivery fails. When there is no connection, the send button
 * shows the message at once and stores it through DBHelper. sendMessageOffline resends a stored
 * body by its database id, and push broadcasts received while resumed append incoming messages
 * from the open partner.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import androidx.appcompat.app.AppCompatActivity;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.DBHelper;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.Connection;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.ChatRoomIndividualThreadAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.FetchIndividualMessagesDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.FetchIndividualMessagesDataLoaderToRefreshCounter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.ReportChatIndividualMessageDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.SendIndividualMessageDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.models.Employee;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualMessagesDataBase;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatMessage;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomIndMessageRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ChatService;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ChatUserRoomActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, EasyPermissions.PermissionCallbacks {

    private final String TAG = ChatUserRoomActivity.class.getSimpleName();
    /**
     * Built in onCreate, registered in onResume and unregistered in onPause, so push messages
     * reach handlePushNotification only while this screen is in the foreground.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private RecyclerView recyclerView;
    /**
     * Backing list shared with mAdapter: older pages are inserted at index 0, while sent and
     * pushed messages are appended at the end, and every change is followed by an adapter notify
     * call.
     */
    private ArrayList<ChatRoomMessage> messageArrayList;
    private ChatRoomIndividualThreadAdapter mAdapter;
    private EditText inputMessage;
    private ImageView img_attach;
    private TextView txt_doc;
    /**
     * Employee id of the other party, used as the receiver of every send, as the filter for
     * incoming pushes and as the chat id for fetches; it stays 0 when the intent has no extras.
     */
    private int receiverId;
    private ImageView btnSend;
    /**
     * Image picked in onImagesPicked and waiting to be sent; sendMessage and sendMessageOffline
     * encode it and then clear it, so an image goes out with only one message.
     */
    private File mFile;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Request code passed to EasyPermissions; onPermissionsGranted and onPermissionsDenied act
     * only on results carrying it.
     */
    private final int RC_CAMERA_AND_FILE = 101;
    ChatService service;
    /**
     * Number of the next page to fetch: it starts at 1 and is raised by one after each non-null
     * page result, so after the first load it reads 2.
     */
    public int $PageRows = 1;
    protected static boolean isVisible;
    private TextView toolbarHeader;
    private RelativeLayout Toolbar;
    private ImageView logoHeader;
    FirebaseAnalytics mFirebaseAnalytics;
    FetchIndividualMessagesDataLoaderToRefreshCounter fetchIndividualMessagesDataLoaderToRefreshCounter;
    DBHelper dbHelper;
    /**
     * Database id of the last row handed to sendMessageOffline; the start value of -1 lets the
     * first call with any other id through.
     */
    long dbID = -1;
    /**
     * Body of the latest outgoing message, set by sendMessage and by the offline click path, and
     * read by onFinishSending to store a failed live send locally; it is cleared after a delivered
     * live send.
     */
    String messagebody;
    /**
     * Sets the locale, inflates the layout, resolves the chat partner from the extras, wires the
     * list, the send button and the attach button, and starts the first fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int lang_id = Settings.getIntFromPreference(this,"lang_id");
        // A stored lang_id of 4 selects Arabic; any other value selects English. Both run before
        // setContentView, so the locale is chosen before the layout is inflated.
        if (lang_id == 4)
        Localization.setLocale(this,"ar");
        else
            Localization.setLocale(this, "en");

        setContentView(R.layout.activity_chat_user_room);
        Toolbar = findViewById(R.id.maintop);
        toolbarHeader = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        logoHeader = findViewById(R.id.logo_header);
        Context context=getApplicationContext();
        dbHelper = new DBHelper(context);
        img_attach = findViewById(R.id.img_attach);
        txt_doc = findViewById(R.id.txt_doc);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Firebase takes this timeout in milliseconds, so an analytics session ends after 20
        // seconds of inactivity.
        mFirebaseAnalytics.setSessionTimeoutDuration(20000);

        // changeColor dereferences Toolbar, toolbarHeader and logoHeader, so it must run after
        // those three views are found above.
        changeColor();

        inputMessage = findViewById(R.id.message);
        inputMessage.setHint(Settings.getLocal("chat", LabelKeys.chat_enter_message, "Enter Message"));
        btnSend = findViewById(R.id.btn_send);

        // Extras are checked in a fixed order: a notificationReceiverId key wins, then a JSON
        // "sender" string, then receiverId. The last two branches read the same keys. Without
        // extras, receiverId stays 0 and the name stays empty.
        Bundle extras = getIntent().getExtras();
        String receiverName = "";
        if (extras != null) {
            if (extras.containsKey("notificationReceiverId")) { // from notification
                receiverId = extras.getInt("notificationReceiverId");
                receiverName = extras.getString("notificationReceiverName");
            } else if (extras.containsKey("sender") && extras.getString("sender") != null) { // from notification
                // The sender extra is a JSON object holding sender_id and sender_full_name; on a
                // parse error the name is blanked, and receiverId keeps whatever was set before
                // the failing key.
                try {
                    String sender = extras.getString("sender");
                    Objects.requireNonNull(sender);
                    JSONObject object = new JSONObject(sender);
                    receiverId = object.getInt("sender_id");
                    receiverName = object.getString("sender_full_name");
                } catch (JSONException e) {
                    e.printStackTrace();
                    receiverName = "";
                }
            } else if (extras.getInt("receiverId") > 0) {
                receiverId = extras.getInt("receiverId");
                receiverName = extras.getString("receiverName");
            } else { // opened normally
                receiverId = extras.getInt("receiverId");
                receiverName = extras.getString("receiverName");
            }
        }
        // Runs after changeColor, so it replaces the "Chat Room" title that changeColor sets for
        // the NAOS domain with the partner's name.
        toolbarHeader.setText(receiverName);

        // Only an explicit -1 closes the screen, because Bundle.getInt returns 0 for a missing
        // key; the return skips the rest of the setup.
        if (receiverId == -1) {
            Toast.makeText(getApplicationContext(), Settings.getLocal("chat", LabelKeys.chat_Chat_room_not_found, "chat Chat room not found!"), Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {

            recyclerView = findViewById(R.id.recycler_view);
            swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

            // The adapter needs the signed-in employee's id from UserData to tell own messages
            // from received ones; an exception here is shown as toasts and setup continues.
            try {
                messageArrayList = new ArrayList<>();
                int currentEmployeeId = UserData.getInstance().employee.getId();
                mAdapter = new ChatRoomIndividualThreadAdapter(this, messageArrayList, currentEmployeeId);

                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
                swipeRefreshLayout.setOnRefreshListener(this);
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d(TAG, "handlePushNotification: Exception => 1 " + e.getMessage());
                Toast.makeText(this, Settings.getLocal("chat", LabelKeys.chat_something_wrong, "Something went wrong,Please try again."), Toast.LENGTH_SHORT).show();
            }
        }
        // make api call to fetch all messages

        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posting to the view's queue defers this until after onCreate returns, so the
                // refresh spinner shows while the first page loads; the result arrives in
                // onFinishMessagesDataLoading.
                swipeRefreshLayout.setRefreshing(true);
                fetchChatThread($PageRows);
            }
        });
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the "pushNotification" action is handled, which is the same action used in
                // the IntentFilter registered in onResume.
                if (intent.getAction().equals("pushNotification")) {
                    handlePushNotification(intent);
                }
            }
        };
        Connection connection=new Connection();
        // send button click listener: sends online, or stores the message locally when offline.
        btnSend.setOnClickListener(view -> {

            // Online, the text goes through sendMessage. Offline, the untrimmed text is shown at
            // once under an Employee built from UserData, the input is cleared and the body is
            // inserted for receiverId with DBHelper. An image waiting in mFile is not included.
            try {
                if (inputMessage.getText() == null) {
                    btnSend.setEnabled(false);
                }

                if (connection.isInternetAvailable(ChatUserRoomActivity.this)) {
                    sendMessage();
                } else {
                    // The shown name is first name, a space, then family name; a non-numeric
                    // stored employee id makes Integer.valueOf throw, and the catch below shows
                    // the error toast.
                    String name = UserData.getInstance().employee.getFirst_name() + " " + UserData.getInstance().employee.getFamily_name();
                    String photo = UserData.getInstance().employee.getAvatar_mobile();
                    messagebody = inputMessage.getText().toString();
                    Employee fakeEmployee = new Employee();
                    fakeEmployee.setFullName(name);
                    fakeEmployee.setId(Integer.valueOf(Settings.getEmployeeId()));
                    fakeEmployee.setAvatarMobile(photo);
                    ChatRoomMessage offlineChat = new ChatRoomMessage();
                    offlineChat.setBody(messagebody);
                    offlineChat.setEmployee(fakeEmployee);
                    messageArrayList.add(offlineChat);

                    inputMessage.setText("");
                    mAdapter.notifyDataSetChanged();
                    // The list is scrolled only when it holds more than one item; scrolling goes
                    // to the last index.
                    if (mAdapter.getItemCount() > 1) {
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, mAdapter.getItemCount() - 1);
                    }
                    // The stored row carries only the receiver and the body, the same two fields
                    // sendMessageOffline later sends.
                    IndividualMessagesDataBase individualMessagesDataBase = new IndividualMessagesDataBase();
                    individualMessagesDataBase.setReceiverId(receiverId);
                    individualMessagesDataBase.setBody(messagebody);
                    dbHelper.insertIndividual(individualMessagesDataBase);
                }
            } catch (Exception e) {
                Toast.makeText(this, Settings.getLocal("chat", LabelKeys.chat_something_wrong, "Something went wrong,Please try again."), Toast.LENGTH_LONG).show();
            }

        });
        // With storage permission, the gallery/camera chooser opens directly; otherwise permission
        // is requested and onPermissionsGranted opens the same chooser with the same type 102.
        img_attach.setOnClickListener(v -> {
            if (EasyPermissions.hasPermissions(ChatUserRoomActivity.this, perms)) {
                EasyImage.openChooserWithGallery(this, "", 102);

            } else {
                EasyPermissions.requestPermissions(this, null, RC_CAMERA_AND_FILE, perms);
            }

        });
        Log.e("created", "chat room created");
        // The EasyImage setup runs when the screen is created: picks go to a single-image gallery
        // choice, and camera shots are also copied into the app's public gallery folder.
        EasyImage.configuration(this).setImagesFolderName("PB Chat Images").setAllowMultiplePickInGallery(false).setCopyTakenPhotosToPublicGalleryAppFolder(true);

    }

    /**
     * Field initializers run before onCreate, so this array is ready when the attach listener and
     * the permission request read it.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Passes the framework result on to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.e("onPermissionsGranted", requestCode + " .");
        if (RC_CAMERA_AND_FILE == requestCode) {
            EasyImage.openChooserWithGallery(this, "", 102);
        }
    }

    /**
     * When storage permission is permanently denied, a dialog pointing to the app settings is
     * shown; its return comes back through onActivityResult with DEFAULT_SETTINGS_REQ_CODE.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.e("onPermissionsDenied", requestCode + " .");
        if (requestCode == RC_CAMERA_AND_FILE && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * The settings dialog's return only shows a toast; every other result is handed to EasyImage,
     * which handles the image chooser results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(this, "permission", Toast.LENGTH_SHORT).show();
        } else {
            EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
                @Override
                public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                    Log.e("onImagePickerError", e.getMessage() + " .");
                }

                @Override
                public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                    // Only the first file is used, matching the single-pick setting configured at
                    // the end of onCreate.
                    Log.e("onImagesPicked", imageFiles.get(0).getAbsolutePath() + " .");

                    mFile = imageFiles.get(0);
                    if (mFile != null) {
                        // Setting txt_doc also lets sendMessage proceed when no text is typed,
                        // since it returns only when both the text and this label are empty.
                        txt_doc.setText(mFile.getName());
                        mFile = compressImage(mFile);
                    }
                    // Sends at once, together with whatever text is currently in the input field.
                    sendMessage();

                }

                @Override
                public void onCanceled(EasyImage.ImageSource source, int type) {
                    // A cancelled camera capture can leave its photo file behind, so that file is
                    // deleted; gallery cancels need no cleanup.
                    if (source == EasyImage.ImageSource.CAMERA) {
                        File photoFile = EasyImage.lastlyTakenButCanceledPhoto(ChatUserRoomActivity.this);
                        if (photoFile != null) photoFile.delete();
                    }
                }
            });

        }
    }

    /**
     * Rewrites the picked image in place as a downsampled PNG, unless it cannot be decoded, and
     * returns the same File. The first decode reads only the dimensions.
     */
    private File compressImage(File f) {

        BitmapFactory.Options o = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        o.inJustDecodeBounds = true;
        // Find the correct scale value. It should be the power of 2.
        int WIDTH = 600;
        // A null config lets BitmapFactory pick its default pixel format.
        o.inPreferredConfig = null;
        Bitmap bitmap = null;

        try {
            BitmapFactory.decodeFile(f.getAbsolutePath(), o);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Log.e("outsize", o.outWidth + " , " + o.outHeight);
        int scale;
        double maxWH = Math.max(o.outHeight, o.outWidth);
        // scale is 2 raised to ceil(log base 0.5 of 600/longest side). Longest 2400: 600/2400 =
        // 0.25, exponent 2, scale 4, giving 600 px. Longest 1000: 0.6, exponent 1, scale 2, giving
        // 500 px. Longest 500: exponent 0, scale 1.
        scale = (int) Math.pow(2, (int) Math.ceil(Math.log(WIDTH / maxWH) / Math.log(0.5)));
        o.inJustDecodeBounds = false;

        // BitmapFactory leaves outWidth at -1 when the bounds decode fails; the computed scale is
        // then 1, so a fixed sample size of 4 is used instead.
        if (o.outWidth != -1) {
            o.inSampleSize = scale;
            Log.e("sampling", scale + " sample successfully");
        } else {
            o.inSampleSize = 4;
            Log.e("sampling", scale + " faild");
        }
        Log.e("outsize", scale + " ");

        bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), o);
        // A file that cannot be decoded is left as it was picked.
        if (bitmap == null) return f;
        // Overwrite the picked file with the downsampled image

        FileOutputStream out;

        try {
            out = new FileOutputStream(f.getAbsoluteFile());
            // PNG is lossless, so Android ignores the quality value 98 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 98, out);
            out.close();
            bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;

    }

    /**
     * Reads the whole file into an array sized by file.length() and returns it as a base64 data
     * URI with the PNG prefix and no line breaks, or null when the file cannot be opened or read.
     */
    public String getStringImage(File file) {
        String encodedImage = null;
        try (FileInputStream fis = new FileInputStream(file)) {
            int size = (int) file.length();

            byte[] b = new byte[size];

            fis.read(b);

            // The data URI says PNG because compressImage rewrites every decodable file as PNG.
            encodedImage = "data:image/png;base64," + Base64.encodeToString(b, Base64.NO_WRAP);


            // Logs the size in whole kilobytes; integer division drops the remainder.
            Log.e("size", "Size: " + size / 1024);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return encodedImage;
    }

    /**
     * Trims the typed text and stores it in messagebody. When an image is pending, it is encoded
     * and mFile is cleared. The request is sent with the false, 0 flags that mark a live send, and
     * the result returns to onFinishSending.
     */
    private void sendMessage() {
        String message = inputMessage.getText().toString().trim();
        messagebody=message;

        // An image-only message passes this check because onImagesPicked put the file name in
        // txt_doc.
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(txt_doc.getText().toString())) {
            return;
        } else {
            // The input and label are cleared before the request runs, so messagebody is the only
            // place the text survives for onFinishSending to store on failure.
            inputMessage.setText("");
            txt_doc.setText("");
            String base64 = null;
            String fileName = null;
            if (mFile != null) {
                base64 = getStringImage(mFile);
                mFile = null;
                // The server receives a fresh name built from the current time in milliseconds,
                // not the picked file's name.
                fileName = "chat_" + System.currentTimeMillis() + ".png";

            }
            ChatMessage chatMessage = new ChatMessage(receiverId, message);
            chatMessage.setImage(base64);
            chatMessage.setDocument_file_name(fileName);
            ChatRoomIndMessageRequest chatRoomMessageRequest = new ChatRoomIndMessageRequest(chatMessage);
            String base_url = Settings.getUrlHeader(this);
            String email = Settings.getEmail(this);
            String authentication_token =  UserData.getInstance().user.getAuthentication_token();

            Log.e(TAG, "fetchChatThread: url " + base_url);
            Log.e(TAG, "fetchChatThread: email " + email);
            new SendIndividualMessageDataLoader(service, this,
                    chatRoomMessageRequest,
                    base_url,
                    authentication_token, email,
                    false, 0).execute();
        }
    }

    /**
     * The loader receives the field $PageRows, not the parameter, which is only logged; every
     * caller in this class passes $PageRows, so the two agree.
     */
    private void fetchChatThread(int pageRows) {
        String base_url = Settings.getUrlHeader(this);
        String email = Settings.getEmail(this);
        String authentication_token = UserData.getInstance().user.getAuthentication_token();
        String employee_id = Settings.getEmployeeId();
        Log.e(TAG, "fetchChatThread: url " + base_url);
        Log.e(TAG, "fetchChatThread: email " + email);
        Log.e(TAG, "fetchChatThread: chatRoomId " + receiverId);
        Log.e(TAG, "fetchChatThread: String.valueOf(PageRows) " + pageRows);
        FetchIndividualMessagesDataLoader fetchIndividualMessagesDataLoader = new FetchIndividualMessagesDataLoader(this, email,
                authentication_token, base_url, employee_id, receiverId, $PageRows);
        fetchIndividualMessagesDataLoader.execute();
    }

    /**
     * Handling new push message received while the chat room is open.
     */
    private void handlePushNotification(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Bundle.getInt returns 0 for a missing key, so a broadcast without "type" does nothing.
        int type = bundle.getInt("type"); //  private message = 2
        if (type == 2) { // private message
            try {
                ChatRoomMessage message = (ChatRoomMessage) intent.getSerializableExtra("message");
                //  get user id of user who send the message
                int senderId = message.getEmployee().getId();
                //   check if the message is belong to this chat room or not.
                if (senderId != -1) {
                    // Messages from other senders are dropped here, so one partner's thread never
                    // shows another's messages.
                    if (senderId == receiverId) {
                        messageArrayList.add(message);
                        mAdapter.notifyDataSetChanged();
                        if (mAdapter.getItemCount() > 1) {
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, mAdapter.getItemCount() - 1);
                            // Also requests page $PageRows; its result is prepended by
                            // onFinishMessagesDataLoading like any other page.
                            fetchChatThread($PageRows);

                        }
                    }
                }

            } catch (Exception e) {
                Log.d(TAG, "handlePushNotification: Exception => 2 " + e.getMessage());
                Toast.makeText(this, Settings.getLocal("chat", LabelKeys.chat_something_wrong, "Something went wrong,Please try again."), Toast.LENGTH_LONG).show();
            }
        } else if (type == 4) { // show alert message from notifications
            Intent alertIntent = new Intent(this, NotificationAlert.class);
            alertIntent.putExtra("message", bundle.getString("message"));
            alertIntent.putExtra("alert_id", bundle.getString("alert_id"));
            alertIntent.putExtra("severity_id", bundle.getString("severity_id"));
            alertIntent.putExtra("is_vibrate", bundle.getString("is_vibrate"));
            alertIntent.putExtra("is_sound", bundle.getString("is_sound"));
            alertIntent.putExtra("title", bundle.getString("title"));
            alertIntent.putExtra("sender_id", bundle.getInt("sender_id"));
            startActivity(alertIntent);
        }

    }

    /**
     * Each pull asks for the next page, because $PageRows was raised after the previous load.
     */
    @Override
    public void onRefresh() {
        fetchChatThread($PageRows);
    }

    /**
     * A null response only stops the spinner. Otherwise the page is inserted at the front and
     * $PageRows advances. Any exception also just stops the spinner.
     */
    public void onFinishMessagesDataLoading(ArrayList<ChatRoomMessage> response) {
        try {
            if (response == null) {
                swipeRefreshLayout.setRefreshing(false);

            } else {
                mAdapter.notifyItemRemoved(messageArrayList.size());
                messageArrayList.addAll(0, response);
                $PageRows++;
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getItemCount() > 1) {
                    // After the first page ($PageRows was 1) the view jumps to the newest message
                    // at the end. Later pages scroll to index response.size() - 1, the newest item
                    // of the inserted page: 20 shown plus 10 loaded gives 30 - 20 - 1 = 9.
                    if ($PageRows - 1 == 1) {
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, mAdapter.getItemCount() - 1);
                    } else {
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, mAdapter.getItemCount() - (mAdapter.getItemCount() - response.size())-1);
                    }

                }
                swipeRefreshLayout.setRefreshing(false);

            }
        } catch (Exception e) {

            swipeRefreshLayout.setRefreshing(false);
        }

    }


    /**
     * Registers for local "pushNotification" broadcasts for as long as the screen stays resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
    }

    /**
     * Unregistering before super.onPause pairs with the onResume registration, so the same
     * receiver is never registered twice.
     */
    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Sends the message's id to be reported; the loader's answer comes back through
     * onFinishDataLoading.
     */
    public void reportMessage(ChatRoomMessage message) {
        String base_url = Settings.getUrlHeader(this);
        String Email = Settings.getEmail(this);
        String Token = UserData.getInstance().user.getAuthentication_token();
        int messageId = message.getId();

        ReportChatIndividualMessageDataLoader reportMessageDataLoader = new ReportChatIndividualMessageDataLoader(this, base_url, messageId, Email, Token);
        reportMessageDataLoader.execute();

    }

    public void onFinishDataLoading(String response) {
        try {
            if (response != null) {
                // Only a response containing "reported" confirms the report; any other non-null
                // response is silently ignored, and null shows the generic error.
                if (response.contains("reported")) {
                    Toast.makeText(getApplicationContext(), Settings.getLocal("chat", LabelKeys.chat_report_sent, "Your report was sent"), Toast.LENGTH_LONG).show();
                    Log.e(TAG, "onFinishDataLoading: " + response);
                }
            } else {
                Toast.makeText(getApplicationContext(), Settings.getLocal("chat", LabelKeys.chat_something_wrong, "Something went wrong,Please try again."), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * sqLiteCheckbool false means a live send from this screen; true means a resend of stored row
     * dataBaseId. A response with an employee counts as delivered. A null response, or one without an
     * employee, stores a live send locally and marks a resent row's read flag with "1". Server
     * errors show only the first message.
     */
    public void onFinishSending(ChatRoomMessage response, boolean sqLiteCheckbool, long dataBaseId) {

        try {

            if (response != null) {
                if (response.getErrors() == null) {

                    if (response.getEmployee() != null) {
                        // A delivered live send appends the server's copy of the message. The
                        // counter refresh runs only inside the branch for more than one item,
                        // together with the scroll.
                        if (sqLiteCheckbool == false) {
                            Log.e(TAG, "onFinishSendingAndFetchingDataLoading: " +response.toString());
                            messageArrayList.add(response);
                            messagebody = "";
                            mAdapter.notifyDataSetChanged();
                            if (mAdapter.getItemCount() > 1) {

                                recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, mAdapter.getItemCount() - 1);
                                fetchChatThreadToRefreshCounter();
                            }
                        } else {
                            // message stored offline was sent: update its local record
                            List<IndividualMessagesDataBase> ListDataIndividual = new ArrayList<>();
                            // Every stored row is scanned and the one whose id equals dataBaseId
                            // is rewritten with its own body and receiver through
                            // updateIndividual.
                            ListDataIndividual = dbHelper.getAllIndividual();
                            Log.i("errrr", "sqliteGroupCheck: d5l");

                            for (int k = 0; k < ListDataIndividual.size(); k++) {
                                if (ListDataIndividual.get(k).getDataBaseId() == dataBaseId) {
                                    IndividualMessagesDataBase individualMessagesDataBase = new IndividualMessagesDataBase();
                                    individualMessagesDataBase.setBody(ListDataIndividual.get(k).getBody());
                                    individualMessagesDataBase.setReceiverId(ListDataIndividual.get(k).getReceiverId());
                                    individualMessagesDataBase.setDataBaseId(dataBaseId);

                                    dbHelper.updateIndividual(individualMessagesDataBase);
                                    Log.e("", "Messages online   " + ListDataIndividual.get(k).getReceiverId() + " " + ListDataIndividual.get(k).getDataBaseId() + " " + ListDataIndividual.get(k).getBody());

                                }
                            }

                        }
                    } else {
                        // Without an employee the message counts as not delivered: a live send
                        // stores messagebody for receiverId, and a resend marks its row's read
                        // flag with "1".
                        if (sqLiteCheckbool == false) {
                            IndividualMessagesDataBase individualMessagesDataBase = new IndividualMessagesDataBase();
                            individualMessagesDataBase.setReceiverId(receiverId);
                            individualMessagesDataBase.setBody(messagebody);
                            dbHelper.insertIndividual(individualMessagesDataBase);

                        } else {

                            IndividualMessagesDataBase individualMessagesDataBase = new IndividualMessagesDataBase();
                            individualMessagesDataBase.setIsRead("1");
                            individualMessagesDataBase.setDataBaseId(dataBaseId);

                            dbHelper.updateIsReadInd(individualMessagesDataBase, "1");

                        }


                    }
                } else {
                    // Only the first server error is shown.
                    Toast.makeText(getApplicationContext(), response.getErrors().get(0), Toast.LENGTH_SHORT).show();
                }
            } else {
                // A null response is handled the same way as a response without an employee.
                if (sqLiteCheckbool == false) {
                    IndividualMessagesDataBase individualMessagesDataBase = new IndividualMessagesDataBase();
                    individualMessagesDataBase.setReceiverId(receiverId);
                    individualMessagesDataBase.setBody(messagebody);
                    dbHelper.insertIndividual(individualMessagesDataBase);

                } else {

                    IndividualMessagesDataBase individualMessagesDataBase = new IndividualMessagesDataBase();
                    individualMessagesDataBase.setIsRead("1");
                    individualMessagesDataBase.setDataBaseId(dataBaseId);

                    dbHelper.updateIsReadInd(individualMessagesDataBase, "1");

                }

            }

        } catch (Exception e) {
            // Any exception while handling the result shows the check-internet message and stops
            // the spinner.
            Toast.makeText(this,
                    Settings.getLocal("check_internet",getString(R.string.Check_Your_Internet)),Toast.LENGTH_LONG).show();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sends a stored body to the given receiver and replaces this screen's DBHelper with the one
     * passed in. The request carries true and dbID, so onFinishSending updates that row. Only a
     * dbID different from the previous call starts a send: ids 5, 5, 7 send 5 then 7, while ids 5,
     * 7, 5 send all three.
     */
    public void sendMessageOffline(int receiverId, String messagebody, long dbID, Context context, DBHelper dbHelper) {

        try {
            String base_url = Settings.getUrlHeader(context);
            String email = Settings.getEmail(context);
            String authentication_token =  UserData.getInstance().user.getAuthentication_token();
            this.dbHelper = dbHelper;
            Log.e(TAG, "fetchChatThread: url " + base_url);
            Log.e(TAG, "fetchChatThread: email " + email);
            String base64 = null;
            String fileName = null;
            // An image still waiting in mFile is attached to this send and cleared, as in
            // sendMessage.
            if (mFile != null) {
                base64 = getStringImage(mFile);
                mFile = null;
                fileName = "chat_" + System.currentTimeMillis() + ".png";

            }
            ChatMessage chatMessage = new ChatMessage(receiverId, messagebody);
            chatMessage.setImage(base64);
            chatMessage.setDocument_file_name(fileName);
            ChatRoomIndMessageRequest chatRoomMessageRequest = new ChatRoomIndMessageRequest(chatMessage);

            List<IndividualMessagesDataBase> ListDataIndividual = new ArrayList<>();
            ListDataIndividual = dbHelper.getAllIndividual();

            // send each stored message only once
            if (this.dbID != dbID) {
                this.dbID = dbID;
                new SendIndividualMessageDataLoader(context, this,
                        chatRoomMessageRequest,
                        base_url,
                        authentication_token, email,
                        true, dbID).execute();
            }

        }  catch (Exception e) {
            Toast.makeText(this,
                    Settings.getLocal("check_internet",getString(R.string.Check_Your_Internet)),Toast.LENGTH_LONG).show();
        }

    }

    /**
     * For the NAOS domain, the header turns red with a bottom-centred "Chat Room" title and the
     * logo is hidden. The UtilColor header colours are then applied for every domain, replacing
     * that background; if they throw, the earlier colours stay.
     */
    private void changeColor() {

        String domain = Settings.getFromPreference(ChatUserRoomActivity.this, "domain");
        if (domain.equalsIgnoreCase("NAOS")) {
            Toolbar.setBackgroundColor(getResources().getColor(R.color.redHeaderFoterColor));
            toolbarHeader.setText("Chat Room");
            toolbarHeader.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            logoHeader.setVisibility(View.GONE);

        }
        try {
            Toolbar.setBackgroundColor(UtilColor.getMobileHeaderColor());
            toolbarHeader.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When this screen is the only activity in its task, back opens the home screen for the stored
     * HOME_PAGE_THEME_KEY theme instead of leaving the app; otherwise normal back navigation
     * applies.
     */
    @Override
    public void onBackPressed() {
        int theme = Settings.getIntFromPreference(this, "HOME_PAGE_THEME_KEY");
        if (isTaskRoot()) {
            Intent homeIntent = new Intent(getApplicationContext(), Settings.getHomeClass(theme));
            startActivity(homeIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Starts a second loader with the same credentials, partner and current $PageRows as
     * fetchChatThread and keeps it in a field; it runs after a delivered live send.
     */
    private void fetchChatThreadToRefreshCounter() {
        String base_url = Settings.getUrlHeader(this);
        String email = Settings.getEmail(this);
        String authentication_token =  UserData.getInstance().user.getAuthentication_token();
        String employee_id = Settings.getEmployeeId();
        fetchIndividualMessagesDataLoaderToRefreshCounter = new FetchIndividualMessagesDataLoaderToRefreshCounter(this, email,
                authentication_token, base_url, employee_id, receiverId, $PageRows);
        fetchIndividualMessagesDataLoaderToRefreshCounter.execute();
    }




}
