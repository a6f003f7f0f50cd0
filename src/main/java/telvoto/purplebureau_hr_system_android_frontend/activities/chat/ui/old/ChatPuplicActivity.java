/*
 * Shows the public chat room and sends and receives its messages. Pages of history are fetched
 * from the server when the screen opens and on each swipe to refresh, and each page is put in
 * front of the list the adapter displays. New messages from other employees arrive as local
 * broadcasts while the screen is in the foreground. A message typed while offline, or one whose
 * send comes back empty, is stored in the local database under the group id "public".
 * sendMessageOffline later resends it, and the loader callbacks update or mark the stored row.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.DBHelper;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.Connection;
import telvoto.purplebureau_hr_system_android_frontend.activities.InternetIssue;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.LinearLayoutThatDetectsSoftKeyboard;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.PublicRoomThreadAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.FetchChatpublicMessagesDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.ReportChatPublicMessagesIdDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.SendPublicMessageDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.models.Employee;
import telvoto.purplebureau_hr_system_android_frontend.models.GroupMessagesDataBase;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatPublicRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class ChatPuplicActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private final String TAG = ChatGroupRoomActivity.class.getSimpleName();
    /**
     * Not read or written anywhere else in this class.
     */
    protected static boolean isVisible = false;
    private String chatRoomId;
    private EditText inputMessage;
    private ImageView btnSend;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Built over messageArrayList, so every change to that list below is followed by a notify call
     * to redraw it.
     */
    private PublicRoomThreadAdapter mAdapter;
    /**
     * Shared with the adapter. History pages are inserted at index 0, and sent, offline and pushed
     * messages are appended at the end.
     */
    private ArrayList<ChatRoomMessage> messageArrayList;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Next page to request. It starts at 1 and grows by one only after a non-empty page arrives,
     * so an empty or failed response makes the next refresh ask for the same page again.
     */
    public int $PageRows = 1;
    private TextView toolbarHeader;
    private RelativeLayout Toolbar;
    private ImageView logoHeader;
    /**
     * Created in onCreate and replaced by the helper passed to sendMessageOffline.
     */
    DBHelper dbHelper;
    /**
     * Database id of the last stored message handed to the send loader. It starts at -1, so the
     * first real row id differs and is sent.
     */
    long dbID=-1;
    /**
     * Holds the text of the message being sent, so the failure callback can store it in the
     * database. It is cleared after a successful send.
     */
    String messagebody;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is chosen before the layout is inflated. A language id of 4 selects Arabic
        // and any other value selects English.
        if (Settings.getIntFromPreference(this, "lang_id") == 4)
            Localization.setLocale(this, "ar");
        else
            Localization.setLocale(this, "en");

        setContentView(R.layout.activity_chat_puplic);

        dbHelper = new DBHelper(getApplicationContext());

        Toolbar = (RelativeLayout) findViewById(R.id.maintop);
        toolbarHeader = (TextView) findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        logoHeader = (ImageView) findViewById(R.id.logo_header);
        toolbarHeader.setText(Settings.getLocal("chat", LabelKeys.chat_public_chat, "Public Chat"));
        LinearLayoutThatDetectsSoftKeyboard relativeLayout = (LinearLayoutThatDetectsSoftKeyboard) findViewById(R.id.linear_keyboard1);

        inputMessage = (EditText) findViewById(R.id.message);
        inputMessage.setHint(Settings.getLocal("chat", LabelKeys.chat_enter_message, "Enter Message"));
        btnSend = (ImageView) findViewById(R.id.btn_send);

        // Needs Toolbar, toolbarHeader and logoHeader, so it must run after the views above are
        // looked up.
        changeColor();

        try {
            toolbarHeader.setText(Settings.getLocal("chat", LabelKeys.chat_public_chat, "Public Chat"));


            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
            try {
                messageArrayList = new ArrayList<>();
                String userId = Settings.getEmployeeId();
                // The employee id lets the adapter tell the user's own messages from other
                // people's.
                mAdapter = new PublicRoomThreadAdapter(this, messageArrayList, userId);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
            } catch (Exception e) {
                // Without a working adapter the screen cannot show messages, so it closes.
                finish();
            }


            swipeRefreshLayout.setOnRefreshListener(this);

            // Posting defers the first fetch until the view is attached, so the refresh spinner
            // shows while page 1 loads. onFinishDataLoading hides it again.
            swipeRefreshLayout.post(() -> {
                                swipeRefreshLayout.setRefreshing(true);
                                fetchChatThread($PageRows);
                            }
            );

            // Created here but only registered between onResume and onPause, so pushes are handled
            // only while the screen is in the foreground.
            mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // checking for type of notification broadcast
                    if (intent.getAction().equals("pushNotification")) {
                        // new push message is received
                        handlePushNotification(intent);
                    }
                }
            };
            final Connection connection = new Connection();

            btnSend.setOnClickListener(view -> {
                if (inputMessage.getText().toString() == null) {
                    btnSend.setEnabled(false);
                }
                // With a connection the text goes to the server. Without one, the offline branch
                // shows it locally and queues it.
                if (connection.isInternetAvailable(this)) {

                    sendMessage();
                } else {
                    if (inputMessage.getText() != null && !inputMessage.getText().toString().equals("")) {
                        // offline: show the message locally and keep it in the database for later sending
                        String employee_name = UserData.getInstance().employee.getFirst_name() + " " + UserData.getInstance().employee.getFamily_name();
                        String avatar = UserData.getInstance().employee.getAvatar_mobile();

                        String message = inputMessage.getText().toString();
                        messagebody = message;
                        // The local copy is given the current user's name, id and avatar so the
                        // adapter draws it like the user's own sent messages.
                        Employee employee = new Employee();
                        employee.setFullName(employee_name);
                        employee.setId(Integer.parseInt(Settings.getEmployeeId()));
                        employee.setAvatarMobile(avatar);
                        ChatRoomMessage message2 = new ChatRoomMessage();
                        message2.setBody(message);
                        message2.setEmployee(employee);
                        messageArrayList.add(message2);

                        inputMessage.setText("");

                        mAdapter.notifyDataSetChanged();

                        // Scrolls only when there is more than one item. The scroll target is the
                        // newest message at the end of the list.
                        if (mAdapter.getItemCount() > 1) {
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, mAdapter.getItemCount() - 1);
                        }

                        // The stored row gets no database id here. The later resend path receives
                        // the id from its caller.
                        GroupMessagesDataBase groupMessagesDataBase = new GroupMessagesDataBase();
                        groupMessagesDataBase.setGroupId("public");
                        groupMessagesDataBase.setBody(messagebody);
                        dbHelper.insertGroup(groupMessagesDataBase);
                    }
                }
            });

        } catch (Exception e) {
            Toast.makeText(this, Settings.getLocal("chat", LabelKeys.chat_something_wrong, "Something went wrong,Please try again."), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void changeColor() {

        // Only the NAOS domain gets the red header, the "Chat Room" title and a hidden logo.
        if (Settings.getFromPreference(this, "domain").equalsIgnoreCase("NAOS")) {
            Toolbar.setBackgroundColor(getResources().getColor(R.color.redHeaderFoterColor));
            toolbarHeader.setText(Settings.getLocal("chat", LabelKeys.chat_chat_room, "Chat Room"));
            toolbarHeader.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            logoHeader.setVisibility(View.GONE);
        }
        // The red background set above stays only if the UtilColor calls throw. Otherwise the
        // configured header colors replace it.
        try {
            Toolbar.setBackgroundColor(UtilColor.getMobileHeaderColor());
            toolbarHeader.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {

        super.onResume();
        // Must stay paired with the unregister in onPause. The filter action has to match the
        // action checked in onReceive.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Sending the message to the server
     */
    private void sendMessage() {
        // The text is trimmed, so a message of only spaces counts as empty and is not sent.
        final String messageBody = inputMessage.getText().toString().trim();
        // Stored before the empty check, so a send that fails later can still store this text
        // offline.
        messagebody = messageBody;
        if (TextUtils.isEmpty(messageBody)) {
            return;
        }
        // The input is cleared at once. The message appears in the list only when
        // onFinishSendingAndFetchingDataLoading receives the server's copy.
        inputMessage.setText("");
        ChatRoomMessage message = new ChatRoomMessage(messageBody);

        ChatPublicRequest sendMessageRequest = new ChatPublicRequest(message);

        final String chat_service_url = Settings.getUrlHeader(this);
        final String email = Settings.getEmail(this);
        String authenticationToken = UserData.getInstance().user.getAuthentication_token();
        // false and 0 mark this as a fresh send, so the callback appends the reply instead of
        // updating a stored row.
        SendPublicMessageDataLoader loader = new SendPublicMessageDataLoader(this, this, sendMessageRequest, chat_service_url, authenticationToken, email, false, 0);
        loader.execute();

    }

    /**
     * fetch the chat thread by id
     *
     * @param page number
     */

    private void fetchChatThread(int page) {
        final String chat_service_url = Settings.getUrlHeader(this);
        final String email = Settings.getEmail(this);
        String authenticationToken = UserData.getInstance().user.getAuthentication_token();
        // The page number is passed as text. The result arrives in onFinishDataLoading(ArrayList).
        FetchChatpublicMessagesDataLoader loader = new FetchChatpublicMessagesDataLoader(this, chat_service_url, chatRoomId, String.valueOf(page), email, authenticationToken);
        loader.execute();
    }

    /**
     * Handling new push message, will add the message to
     * recycler view and scroll it to bottom
     */
    private void handlePushNotification(Intent intent) {
        Bundle extras = intent.getExtras();
        // Type 3 carries a chat message to show. Type 4 carries an alert that opens a separate
        // screen.
        int type = extras.getInt("type");
        if (type == 3) {
            ChatRoomMessage message = (ChatRoomMessage) intent.getSerializableExtra("message");
            if (message != null) {
                // skip messages without a sender and messages sent by the current employee
                int senderId = message.getEmployee().getId();
                // -1 is the sender id that marks a message without an employee.
                int noSenderId = -1;
                if (senderId != noSenderId && senderId != UserData.getInstance().employee.getId()) {
                    messageArrayList.add(message);
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getItemCount() > 1) {
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, mAdapter.getItemCount() - 1);
                    }

                }

            }
        } else if (type == 4) {
            // Every alert extra is copied across as a string into the NotificationAlert screen.
            Intent popupAlertIntent = new Intent(this, NotificationAlert.class);
            popupAlertIntent.putExtra("message", extras.getString("message"));
            popupAlertIntent.putExtra("alert_id", extras.getString("alert_id"));
            popupAlertIntent.putExtra("severity_id", extras.getString("severity_id"));
            popupAlertIntent.putExtra("is_vibrate", extras.getString("is_vibrate"));
            popupAlertIntent.putExtra("is_sound", extras.getString("is_sound"));
            popupAlertIntent.putExtra("title", extras.getString("title"));
            popupAlertIntent.putExtra("sender_id", extras.getString("sender_id"));
            startActivity(popupAlertIntent);
        }
    }


    /**
     * Fetching the next page of messages
     */
    @Override
    public void onRefresh() {
        // Reuses the current page counter. For example, after pages 1 and 2 have loaded, $PageRows
        // is 3, so this requests page 3.
        fetchChatThread($PageRows);

    }

    /**
     * Callback for a history page. A null response makes size() throw, and that is handled below
     * as a connection problem.
     */
    public void onFinishDataLoading(ArrayList<ChatRoomMessage> serverResponse) {
        try {
            if (serverResponse.size() != 0) {
                mAdapter.notifyItemRemoved(messageArrayList.size());

                // Older messages are placed before everything already shown, keeping the list in
                // time order.
                messageArrayList.addAll(0, serverResponse);
                $PageRows++;
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getItemCount() > 1) {
                    // After the increment, page is the number of the page just loaded. Page 1 is
                    // the first load, so the view jumps to the newest message.
                    int page = $PageRows - 1;
                    if (page == 1) {
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, mAdapter.getItemCount() - 1);
                    } else {
                        // The target reduces to serverResponse.size() - 1, the last of the newly
                        // added older messages. For example, with 20 messages shown and 10 loaded,
                        // the count is 30 and 30 - 20 - 1 = 9.
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, mAdapter.getItemCount() - (mAdapter.getItemCount() - serverResponse.size()) - 1);
                    }

                }
            }
            swipeRefreshLayout.setRefreshing(false);
        } catch (NullPointerException e) {
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(this, Settings.getLocal("chat", LabelKeys.chat_check_internet, getString(R.string.Check_Your_Internet)), Toast.LENGTH_SHORT).show();
            if (Settings.getFromPreference(this, "domain").equalsIgnoreCase("NAOS")
                    || constants.type == constants.TYPE.NAOS) {
                Intent i;
                i = new Intent(this, InternetIssue.class);
                startActivity(i);
            }
        }
    }

    /**
     * Callback of SendPublicMessageDataLoader. isQueuedResend and dataBaseId are the flag and id
     * given to the loader, so the callback can tell a fresh send from a resend of a stored row.
     */
    public void onFinishSendingAndFetchingDataLoading(ChatRoomMessage chatRoomMessage, boolean isQueuedResend, long dataBaseId) {

        try {
            if (chatRoomMessage != null) {
                // A fresh send that succeeded: the server's copy is appended, and messagebody is
                // cleared so it is not stored later.
                if (!isQueuedResend) {

                    messageArrayList.add(chatRoomMessage);
                    messagebody = "";

                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getItemCount() > 1) {
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, mAdapter.getItemCount() - 1);
                    }
                } else {
                    List<GroupMessagesDataBase> groupMessagesDataBaseArrayList = new ArrayList<>();

                    // The row with the matching id is rewritten through updateGroups with its own
                    // stored body and group id. No other rows change.
                    groupMessagesDataBaseArrayList = dbHelper.getAllGroups();

                    for (int i = 0; i < groupMessagesDataBaseArrayList.size(); i++) {
                        if (groupMessagesDataBaseArrayList.get(i).getDataBaseId() == dataBaseId) {
                            GroupMessagesDataBase groupMessagesDataBase = new GroupMessagesDataBase();
                            groupMessagesDataBase.setBody(groupMessagesDataBaseArrayList.get(i).getBody());
                            groupMessagesDataBase.setGroupId(groupMessagesDataBaseArrayList.get(i).getGroupId());
                            groupMessagesDataBase.setDataBaseId(dataBaseId);
                            dbHelper.updateGroups(groupMessagesDataBase);

                        }

                    }
                }
            } else {
                GroupMessagesDataBase groupMessagesDataBase = new GroupMessagesDataBase();

                // A fresh send returned nothing, so the text kept in messagebody is queued under
                // "public" for a later resend.
                if (!isQueuedResend) {
                    groupMessagesDataBase.setGroupId("public");
                    groupMessagesDataBase.setBody(messagebody);
                    dbHelper.insertGroup(groupMessagesDataBase);

                } else {
                    // A resend returned nothing, and the stored row is updated through
                    // updateReadGroups with the value "1".
                    groupMessagesDataBase.setIsRead("1");
                    groupMessagesDataBase.setDataBaseId(dataBaseId);

                    dbHelper.updateReadGroups(groupMessagesDataBase, "1");
                }
            }

        } catch (Exception e) {
            Toast.makeText(this, Settings.getLocal("chat", LabelKeys.chat_check_internet, getString(R.string.Check_Your_Internet)), Toast.LENGTH_SHORT).show();
            if (Settings.getFromPreference(this, "domain").equalsIgnoreCase("NAOS")
                    || constants.type == constants.TYPE.NAOS) {
                Intent i;
                i = new Intent(this, InternetIssue.class);
                startActivity(i);
            }
        }
    }

    /**
     * Reporting a message of the public chat to the server
     */
    public void reportMessage(ChatRoomMessage message) {
        // Sends only the message id. The answer comes back through onFinishDataLoading(String).
        final String url = Settings.getUrlHeader(this);
        final String email = Settings.getEmail(this);
        String authenticationToken = UserData.getInstance().user.getAuthentication_token();
        ReportChatPublicMessagesIdDataLoader sendMessageReportDataLoader = new ReportChatPublicMessagesIdDataLoader(this, url, message.getId(), email, authenticationToken);
        sendMessageReportDataLoader.execute();
    }

    public void onFinishDataLoading(String serverResponse) {
        try {
            if (serverResponse != null) {
                // A confirmation toast appears only when the response contains "reported". Other
                // non-null responses show nothing.
                if (serverResponse.contains("reported")) {
                    Toast.makeText(getApplicationContext(), Settings.getLocal("chat", LabelKeys.chat_report_sent, "Your report was sent"), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), Settings.getLocal("chat", LabelKeys.chat_something_wrong, "Something went wrong,Please try again."), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(ChatPuplicActivity.this, Settings.getLocal("chat", LabelKeys.chat_check_internet, "Please, Check Your Internet Connection"), Toast.LENGTH_LONG).show();
            if (Settings.getFromPreference(ChatPuplicActivity.this, "domain").equalsIgnoreCase("NAOS")
                    || constants.type == constants.TYPE.NAOS) {
                Intent i;
                i = new Intent(ChatPuplicActivity.this, InternetIssue.class);
                startActivity(i);
            }
        }
    }

    /**
     * Resends one stored message using the given context and helper. The helper replaces this
     * activity's dbHelper, so later callbacks use the same database.
     */
    public void sendMessageOffline(String groupId, String body, long dataBaseId, Context context, DBHelper dbHelper1) {
        final String url = Settings.getUrlHeader(context);
        final String email = Settings.getEmail(context);
        String authenticationToken = UserData.getInstance().user.getAuthentication_token();

        this.dbHelper = dbHelper1;
        ChatRoomMessage message = new ChatRoomMessage(body);
        ChatPublicRequest sendMessageRequest = new ChatPublicRequest(message);

        dbHelper.getAllGroups();
        // send each stored message only once
        if (dbID != dataBaseId) {
            dbID = dataBaseId;
            // true and the row id route the result to the resend branches of
            // onFinishSendingAndFetchingDataLoading.
            SendPublicMessageDataLoader loader = new SendPublicMessageDataLoader(context, this, sendMessageRequest, url, authenticationToken, email, true, dataBaseId);
            loader.execute();
        }
    }

    @Override
    public void onBackPressed() {
        int theme = Settings.getIntFromPreference(ChatPuplicActivity.this,
                "HOME_PAGE_THEME_KEY");
        // When this is the only activity in the task, going back would leave the app. Instead it
        // opens the home screen class chosen by the theme preference and then closes this one.
        if (isTaskRoot()) {
            startActivity(new Intent(getApplicationContext(), Settings
                    .getHomeClass(theme)));
            finish();
        } else {
            super.onBackPressed();
        }

    }
}
