/*
 * Shows the user's chat groups in a list and routes taps to a group room or to the private and
 * public chat screens. onCreate sets the locale, binds views, sets the labels and then calls
 * changeColor, which picks the layout variant from constants.type and the "domain" preference and
 * assigns recyclerView and progressBar. It then wires list taps, registers for GCM when Play
 * Services is available, starts ChatService and starts a fetchChatGroupsDataLoader that is given
 * this activity. onFinishDataLoading receives the loaded groups and fills the list. While the
 * activity is resumed, a local broadcast receiver turns type 4 push notifications into an alert
 * screen.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.ChatRoomsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.SimpleDividerItemDecoration;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.fetchChatGroupsDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GcmIntentService;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ChatService;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatGroup;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilCache;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class ChatGroupsActivity extends AppCompatActivity {
    private String TAG = ChatGroupsActivity.class.getSimpleName();
    private TextView txt_public,txt_private,textView16;
    TextView txt_leoni_header,txt_accessed;
    ImageView imageView,imageView1;
    DrawerLayout mDrawerLayout;
    ImageView img_menu;
    private TextView txt_groups;
    LinearLayout homefoter,lin_grps,lin_leoni,mainmiddle;

    private TextView toolbarHeader;
    private RelativeLayout Toolbar;
    private ImageView logoHeader;
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so it only receives
     * broadcasts while the activity is in the foreground.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Request code passed to the Play Services error dialog in checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Not bound in onCreate directly: changeColor assigns it from recycler_view or rv_leoni,
     * depending on constants.type.
     */
    private RecyclerView recyclerView;
    private ChatRoomsAdapter mAdapter;
    /**
     * Stays null until onFinishDataLoading stores the loaded list; the row click handler indexes
     * into it by adapter position.
     */
    private ArrayList<ChatGroup> chatGroupArrayList;
    /**
     * Assigned in changeColor to prgbar_loadData or prg_load, to match whichever list view is in
     * use.
     */
    LoadingBarView progressBar;
    LinearLayout lin_pub, lin_priv;
    /**
     * Only bound in the NAOS branch of changeColor and stays null in the other branches.
     */
    private RelativeLayout rltv_menu;
    /**
     * Only obtained and configured in the NAOS branch of changeColor.
     */
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is set before setContentView so the inflated layout uses it; lang_id 4
        // selects Arabic and any other stored value selects English.
        if(Settings.getIntFromPreference(this,"lang_id")==4)
            Localization.setLocale(this,"ar");
        else
            Localization.setLocale(this,"en");
        setContentView(R.layout.activity_chat_groups);

        txt_public = findViewById(R.id.txt_public);
        txt_private = findViewById(R.id.txt_private);
        textView16 = findViewById(R.id.textView16);
        txt_leoni_header =findViewById(R.id.txt_leoni_header);
        txt_accessed =findViewById(R.id.txt_accessed);


        mDrawerLayout = findViewById(R.id.drawer_layout);
        Toolbar = findViewById(R.id.maintop);
        toolbarHeader = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        logoHeader = findViewById(R.id.logo_header);
        img_menu = findViewById(R.id.img_menu);
        imageView = findViewById(R.id.imageView);
        imageView1 = findViewById(R.id.imageView1);
        homefoter = findViewById(R.id.homefoter);
        lin_grps = findViewById(R.id.lin_grps);
        txt_groups = findViewById(R.id.txt_groups);
        lin_leoni = findViewById(R.id.lin_leoni);
        mainmiddle = findViewById(R.id.mainmiddle);
        lin_priv = findViewById(R.id.lin_priv);
        lin_pub = findViewById(R.id.lin_pub);

        // Both click handlers go through the same public methods that take a View, so the taps
        // behave like layout onClick targets.
        lin_priv.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClick_Private_Chat(v);
            }
        });

        lin_pub.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClick_Puplic_Chat(v);
            }
        });

        // Labels are applied before changeColor, so in the "naos" domain branches the toolbar text
        // "Chats" is later replaced with "Chat Room".
        putLanguageLabels();

        // Must run before the item touch listener below, because it assigns recyclerView and
        // progressBar; without it recyclerView would still be null when the listener is added.
        changeColor();



        // Only the "pushNotification" action leads to any work; the registration and token actions
        // are accepted and ignored.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                } else if (intent.getAction().equals("sentTokenToServer")) {

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    handlePushNotification(intent);
                }
            }
        };



        // The tapped position indexes chatGroupArrayList, and the group's id (as a string) and
        // name are sent as "grp_id" and "grp_name" to ChatGroupRoomActivity.
        recyclerView.addOnItemTouchListener(new ChatRoomsAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new ChatRoomsAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // when chat is clicked, launch full chat thread activity
                ChatGroup chatGroup = chatGroupArrayList.get(position);
                Log.e(TAG, "onClick: chatGroup"+chatGroup.getName() );
                Intent intent = new Intent(ChatGroupsActivity.this, ChatGroupRoomActivity.class);
                intent.putExtra("grp_id", chatGroup.getId().toString());
                intent.putExtra("grp_name", chatGroup.getName());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // GCM registration starts only when Play Services reports success; otherwise
        // checkPlayServices has already shown a dialog or finished the activity.
        if (checkPlayServices()) {
            registerGCM();
        }
        // Resends the chat messages queued while offline.
        startService(new Intent(this, ChatService.class));

        // Loading starts last, after the list view and progress bar are bound, so the result
        // handler can use them.
        fetchChatGroups();
    }

    private void changeColor() {

        // PURPLE and RSM builds share the main layout, with the private and public chat entries,
        // and hide the Leoni section.
        if (constants.type== constants.TYPE.PURPLE || constants.type== constants.TYPE.RSM) {
            recyclerView = findViewById(R.id.recycler_view);

            mainmiddle.setVisibility(View.VISIBLE);

            if (UtilCache.getFeatureOneToOnePrivateChat(this)) {
                lin_priv.setVisibility(View.VISIBLE);
            } else {
                lin_priv.setVisibility(View.GONE);
                lin_priv.setVisibility(View.VISIBLE);
            }

            if (UtilCache.getFeaturePublicChat(this)) {
                lin_pub.setVisibility(View.VISIBLE);
            } else {
                lin_pub.setVisibility(View.GONE);
                lin_pub.setVisibility(View.VISIBLE);
            }


            lin_leoni.setVisibility(View.GONE);
            progressBar = findViewById(R.id.prgbar_loadData);

            // In the "naos" domain (compared ignoring case), the header turns red, the menu and
            // footer show, the drawer is unlocked and the public chat entry is hidden.
            if (Settings.getFromPreference(this, "domain").equalsIgnoreCase("naos")) {
                Toolbar.setBackgroundColor(getResources().getColor(R.color.redHeaderFoterColor));
                img_menu.setVisibility(View.VISIBLE);
                logoHeader.setVisibility(View.GONE);
                toolbarHeader.setText("Chat Room");
                homefoter.setVisibility(View.VISIBLE);
                toolbarHeader.setGravity(Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                lin_pub.setVisibility(View.GONE);
            } else {
                imageView.setImageResource(R.mipmap.app_launcher);
                imageView1.setImageResource(R.mipmap.app_launcher);
                Toolbar.setBackgroundColor(getResources().getColor(R.color.Purple));
                img_menu.setVisibility(View.GONE);
                if (homefoter != null) {
                    homefoter.setVisibility(View.GONE);
                }
                txt_groups.setTextColor(ContextCompat.getColor(this, R.color.Purple));
                txt_groups.setTypeface(null);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }


        } else if (constants.type == constants.TYPE.NAOS) {
            recyclerView = findViewById(R.id.recycler_view);
            progressBar = findViewById(R.id.prgbar_loadData);
            mainmiddle.setVisibility(View.VISIBLE);
            lin_leoni.setVisibility(View.GONE);


            rltv_menu = findViewById(R.id.rltv_menu);

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

            // The same domain check as above decides between the red header with the side menu
            // visible and the purple header with the logo and no side menu.
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            mFirebaseAnalytics.setSessionTimeoutDuration(20000L);

            if (Settings.getFromPreference(this, "domain").equalsIgnoreCase("naos")) {
                Toolbar.setBackgroundColor(getResources().getColor(R.color.redHeaderFoterColor));
                img_menu.setVisibility(View.VISIBLE);
                logoHeader.setVisibility(View.GONE);
                toolbarHeader.setText("Chat Room");
                homefoter.setVisibility(View.VISIBLE);
                toolbarHeader.setGravity(Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                lin_pub.setVisibility(View.GONE);
                rltv_menu.setVisibility(View.VISIBLE);
            } else {
                Toolbar.setBackgroundColor(getResources().getColor(R.color.Purple));
                img_menu.setVisibility(View.GONE);
                img_menu.setVisibility(View.GONE);
                logoHeader.setVisibility(View.VISIBLE);
                rltv_menu.setVisibility(View.GONE);
            }

        } else {
            recyclerView = findViewById(R.id.rv_leoni);
            progressBar = findViewById(R.id.prg_load);
            mainmiddle.setVisibility(View.GONE);
            lin_leoni.setVisibility(View.VISIBLE);
        }


        // Runs after every branch, so the colors from UtilColor override the backgrounds set
        // above; if any call throws, the trace is printed and the earlier colors stay.
        try{
            Toolbar.setBackgroundColor(UtilColor.getMobileHeaderColor());
            toolbarHeader.setTextColor(UtilColor.getMobileHeaderTextColor());
            lin_priv.setBackgroundColor(UtilColor.getMobileHeaderColor());
        }catch(Exception ex){
            ex.printStackTrace();}



    }

    /**
     * Each label is looked up by key through Settings.getLocal, with the given English text passed
     * as the fallback.
     */
    private void putLanguageLabels() {

        txt_accessed.setText(Settings.getLocal(LabelKeys.accessed_by_hr,"Please note that all chat messages can be accessed by HR backend"));
        txt_groups.setText(Settings.getLocal(LabelKeys.groups,"Groups"));
        textView16.setText(Settings.getLocal(LabelKeys.administrated_by,"Administrated by Community Manager"));
        txt_private.setText(Settings.getLocal(LabelKeys.private_chat,"Private Chat"));
        txt_public.setText(Settings.getLocal(LabelKeys.public_chat,"Public Chat"));
        toolbarHeader.setText(Settings.getLocal(LabelKeys.chats,"Chats"));
        txt_leoni_header.setText(Settings.getLocal(LabelKeys.chatting,"Chatting"));

    }

    /**
     * Handling new push message, opens the alert screen
     * for alert notifications (type 4)
     */
    private void handlePushNotification(Intent intent) {


        // Bundle.getInt returns 0 for a missing key, so a notification without "type" takes the
        // logging branch rather than opening an alert.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {

            int type = bundle.getInt("type");

            // Only type 4 opens NotificationAlert; the message, alert, severity, vibrate, sound,
            // title and sender extras are copied across as strings.
            if (type == 4)
            {
                Intent alertNotificationIntent = new Intent(this, NotificationAlert.class);
                alertNotificationIntent.putExtra("message", bundle.getString("message"));
                alertNotificationIntent.putExtra("alert_id", bundle.getString("alert_id"));
                alertNotificationIntent.putExtra("severity_id", bundle.getString("severity_id"));
                alertNotificationIntent.putExtra("is_vibrate", bundle.getString("is_vibrate"));
                alertNotificationIntent.putExtra("is_sound", bundle.getString("is_sound"));
                alertNotificationIntent.putExtra("title", bundle.getString("title"));
                alertNotificationIntent.putExtra("sender_id", bundle.getString("sender_id"));
                startActivity(alertNotificationIntent);
            }
            else
            {
                Log.v("NotificationLog", "RecievedForNotification  in ChatGroupsActivity ----> Bundle type is not 4   " );
            }
        }
        else
        {
            Log.v("NotificationLog", "RecievedForNotification  in ChatGroupsActivity ----> Bundle is null   " );
        }

    }

    // Registering the receiver
    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver is registered under two filters; the single unregister call in onPause
        // removes it for both.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("complete"));


        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        // Unregistering receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);

        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }


    /**
     * Opens ChatUserActivity; it is called from the private chat row's click listener.
     */
    public void onClick_Private_Chat(View v) {
        startActivity(new Intent(ChatGroupsActivity.this, ChatUserActivity.class));
    }



    /**
     * Reads the base URL and email from Settings and the auth token from the UserData singleton,
     * so a logged-in user must already be set before this runs.
     */
    private void fetchChatGroups() {
        String baseUrl = Settings.getUrlHeader(this);

        String email = Settings.getEmail(this);
        String auth_token = UserData.getInstance().user.getAuthentication_token();
        // If building or executing the loader throws, a long toast asks the user to check the
        // connection and nothing is retried automatically.
        try {
            fetchChatGroupsDataLoader taskLoader = new fetchChatGroupsDataLoader(this, baseUrl, email, auth_token);
            taskLoader.execute();
        } catch (Exception e) {
            Toast.makeText(this, Settings.getLocal(LabelKeys.check_internet,getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();
        }
    }

    // starting the service to register with GCM
    private void registerGCM() {
        Intent intent = new Intent(this, GcmIntentService.class);
        intent.putExtra("key", "register");
        startService(intent);
    }

    /**
     * Returns true only on ConnectionResult.SUCCESS. A user-resolvable error shows the Play
     * Services dialog and returns false; any other error logs and finishes the activity, also
     * returning false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
                        .show();
            } else {
                Log.e(TAG, "This device is not supported. Google Play Services not installed!");
                finish();
            }
            return false;
        }
        return true;
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String value = intent.getExtras().getString("someData");

    }


    /**
     * Hides the progress bar first, so the bar is gone whether the list is built or an error is
     * shown.
     */
    public void onFinishDataLoading(ArrayList<ChatGroup> result) {

        progressBar.setVisibility(View.GONE);
        try{
            System.out.println("test");
            Log.e(TAG, "onFinishDataLoading: " );
            // Each group's fields are logged. A null result throws here, which skips the list
            // setup and leads to the catch block's error dialog.
            for (ChatGroup obj: result) {
                Log.e(TAG, "getId: "+obj.getId() );
                Log.e(TAG, "getName: "+obj.getName() );
                Log.e(TAG, "getCreatedAt: "+obj.getCreatedAt() );
                Log.e(TAG, "getUpdatedAt: "+obj.getUpdatedAt() );
                Log.e(TAG, "getUrl: "+obj.getUrl() );
                Log.e(TAG, "getMembersCount: "+obj.getMembersCount() );

                Log.e(TAG, "--------------------------" );
            }

            // The list is stored before the adapter is attached, so a row tap can never index a
            // list that lags behind what the adapter shows.
            this.chatGroupArrayList = result;
            mAdapter = new ChatRoomsAdapter(this, result);


            // Each call sets a fresh vertical layout manager, adds a divider decoration and the
            // default animator, and then attaches the new adapter.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }catch(Exception e){
            progressBar.setVisibility(View.GONE);
            ErrorView.showInternetErrorDialog(this, () -> fetchChatGroups());
        }
    }


    /**
     * Takes a View, matching the layout onClick signature, and opens the navigation drawer from
     * the left edge.
     */
    public void overflow(View view) {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }


    /**
     * Opens ChatPuplicActivity; it is called from the public chat row's click listener.
     */
    public void onClick_Puplic_Chat(View view) {
        startActivity(new Intent(ChatGroupsActivity.this, ChatPuplicActivity.class));
    }








}
