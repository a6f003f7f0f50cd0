/*
 * Chat hub screen that shows private and public chat tiles and a list of chat groups, each part
 * shown or hidden by company feature flags, and opens the matching chat activity on tap. onCreate
 * feeds the ViewModel's group LiveData into the RecyclerView adapter and reloads groups whenever
 * the shared group-chat notification flag emits true. It also starts the chat and GCM services.
 * onResume requests groups again and registers a local broadcast receiver, which onPause
 * unregisters. While the screen is resumed, a push broadcast of type 4 opens NotificationAlert
 * with the alert's fields.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.URLS;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.adapters.ChatGroupAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatPuplicActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GcmIntentService;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ChatService;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatGroup;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class NewChatGroupsActivity extends BSActivity<ChatGroupsViewModel>
        implements ChatGroupAdapter.AdapterItemsListener {
    /**
     * Request code handed to the Play Services resolution dialog shown by checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private final String TAG = NewChatGroupsActivity.class.getSimpleName();
    @BindView(R.id.activity_chat_groups_private_chat_layout)
    LinearLayout privateChatLayout;
    @BindView(R.id.activity_chat_groups_private_text)
    PurpleTextView privateChatTextView;
    @BindView(R.id.activity_chat_groups_public_text)
    PurpleTextView publicChatTextView;
    @BindView(R.id.activity_chat_groups_private_chat_img)
    ImageView privateChatImg;
    @BindView(R.id.activity_chat_groups_public_chat_layout)
    LinearLayout publicChatLayout;
    @BindView(R.id.activity_chat_groups_public_chat_img)
    ImageView publicChatImg;
    @BindView(R.id.activity_chat_groups)
    TextView groupsLabel;
    @BindView(R.id.activity_chat_group_recycler_view)
    RecyclerView groupsRecycler;
    @BindView(R.id.activity_chat_divider)
    View activity_chat_divider;
    private ChatGroupAdapter chatGroupAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    private BroadcastReceiver mRegistrationBroadcastReceiver;


    @Override
    public int getContentLayout() {
        return R.layout.activity_new_chat_groups;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    /**
     * ViewModelProvider returns the same ChatGroupsViewModel across configuration changes. The
     * result is also stored in the inherited viewModel field that the rest of this class reads.
     */
    @Override
    public ChatGroupsViewModel getViewModel() {
        viewModel = new ViewModelProvider(this).get(ChatGroupsViewModel.class);
        return viewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // On an error, the retry action is simply to request the chat groups again.
        return this::retrieveChatGroups;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setTitle(Settings.getLocal("chat", LabelKeys.chat_chat, "Chats"));

        settingObservers();
        applyCompanyTheme();
        registerBroadCastReceiver();
        registerFirebaseAnalytics();

        // If Play Services is unavailable, checkPlayServices shows a dialog or finishes the
        // activity and GCM registration is skipped, but the rest of onCreate still runs.
        if (checkPlayServices())
            registerGCM();
        // Resends the chat messages queued while offline.
        startService(new Intent(this, ChatService.class));

        // The adapter must exist before the observer below is attached, because a value already
        // held by the LiveData is delivered to a new observer right away.
        setupRecycler();


        viewModel.getChatGroupsMutableList().observe(this, groups -> {
            isLoading = false;
            // Null and empty results both mark the last page; the adapter keeps its old items only
            // for a null result.
            isLastPage = groups == null || groups.size() == 0;
            // For example, a list of three groups sets isLastPage to false, clears the loading
            // flag and replaces the adapter's items with those three.
            viewModel.getLoading().setValue(false);
            if (groups != null)
                chatGroupAdapter.setItems(groups);
        });

        // Only true emissions trigger a reload; false is ignored.
        Settings.groupChatNotificationLiveObservable.observe(this, aBoolean -> {
            if (aBoolean) {
                retrieveChatGroups();
            }
        });

    }


    /**
     * Each chat tile is shown only when its company feature flag is true. A visible tile gets the
     * appearance button color and the company header logo, loaded from the HEADER base plus the
     * logo path. Color.parseColor throws IllegalArgumentException if the configured color is not a
     * valid color string.
     */
    private void applyCompanyTheme() {

        privateChatTextView.setText(Settings.getLocal("chat", LabelKeys.chat_private_chat, "Private Chat"));
        publicChatTextView.setText(Settings.getLocal("chat", LabelKeys.chat_public_chat, "Public Chat"));
        if (!UserData.getInstance().company.getFeaturePublicChat()) {
            publicChatLayout.setVisibility(View.GONE);
        } else {
            publicChatLayout.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
            Settings.getInstance(this).load(URLS.with(this).getHEADER() + UserData.getInstance().company.getHeaderLogo()).into(publicChatImg);
        }

        if (!UserData.getInstance().company.getFeatureOneToOnePrivateChat()) {
            privateChatLayout.setVisibility(View.GONE);
        } else {
            privateChatLayout.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
            Settings.getInstance(this).load(URLS.with(this).getHEADER() + UserData.getInstance().company.getHeaderLogo()).into(privateChatImg);
        }

        // When the chat-groups flag is null, none of the three views are touched, so they keep
        // their layout visibility.
        if (UserData.getInstance().company.getFeatureChatGroups() != null) {
            if (UserData.getInstance().company.getFeatureChatGroups()) {
                groupsLabel.setVisibility(View.VISIBLE);
                groupsRecycler.setVisibility(View.VISIBLE);
                activity_chat_divider.setVisibility(View.VISIBLE);

                groupsLabel.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
            } else {
                groupsLabel.setVisibility(View.GONE);
                groupsRecycler.setVisibility(View.GONE);
                activity_chat_divider.setVisibility(View.GONE);

            }
        }


    }

    /**
     * The receiver is only created here; onResume registers it and onPause removes it. It reacts
     * only to the "pushNotification" action, so "complete" broadcasts reach it but do nothing.
     */
    private void registerBroadCastReceiver() {
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("pushNotification"))
                    handlePushNotification(intent);


            }
        };
    }

    private void handlePushNotification(Intent intent) {
        Bundle data = intent.getExtras();
        if (data != null) {
            // getInt returns 0 when "type" is absent, so such bundles take the logging branch.
            int type = data.getInt("type");
            if (type == 4) {
                // Alert fields are copied as strings. getString returns null for a missing key, so
                // NotificationAlert may receive null extras.
                Intent notificationAlertIntent = new Intent(this, NotificationAlert.class);
                notificationAlertIntent.putExtra("message", data.getString("message"));
                notificationAlertIntent.putExtra("alert_id", data.getString("alert_id"));
                notificationAlertIntent.putExtra("severity_id", data.getString("severity_id"));
                notificationAlertIntent.putExtra("is_vibrate", data.getString("is_vibrate"));
                notificationAlertIntent.putExtra("is_sound", data.getString("is_sound"));
                notificationAlertIntent.putExtra("title", data.getString("title"));
                notificationAlertIntent.putExtra("sender_id", data.getString("sender_id"));

                startActivity(notificationAlertIntent);


            } else {
                Log.v(TAG, "RecievedForNotification  in ChatGroupsActivity ----> Bundle type is not 4   ");
            }
        } else {
            Log.v(TAG, "RecievedForNotification  in ChatGroupsActivity ----> Bundle is null   ");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();


        // Groups are fetched again on every resume, not only on first creation.
        retrieveChatGroups();
        // The same receiver is registered under two filters; the single unregisterReceiver call in
        // onPause removes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("complete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }


    private void registerGCM() {
        Intent gcm = new Intent(this, GcmIntentService.class);
        gcm.putExtra("key", "register");
        startService(gcm);

    }


    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS returns false, whether or not the user can resolve it.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.e(TAG,
                        "This device is not supported. Google Play Services not installed!");
                Toast.makeText(getApplicationContext(),
                        "This device is not supported. Google Play Services not installed!",
                        Toast.LENGTH_LONG).show();
                // The activity is finished when the error cannot be resolved, and false is still
                // returned so the caller skips GCM registration.
                finish();
            }
            return false;
        }
        return true;
    }

    private void registerFirebaseAnalytics() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Session timeout is given in milliseconds: 20 * 1000 = 20000, i.e. 20 seconds.
        mFirebaseAnalytics.setSessionTimeoutDuration(20 * 1000);


    }

    private void setupRecycler() {
        // The adapter starts empty and receives items from the LiveData observer. The activity is
        // passed as the listener, so taps arrive in onItemClicked.
        chatGroupAdapter = new ChatGroupAdapter(new ArrayList<>(), this);
        groupsRecycler.setLayoutManager(new LinearLayoutManager(this));
        groupsRecycler.setAdapter(chatGroupAdapter);
    }

    private void retrieveChatGroups() {
        // No value is returned here; the result arrives later through the chat groups LiveData
        // observed in onCreate.
        viewModel.getChatGroups();
    }


    @OnClick(R.id.activity_chat_groups_private_chat_layout)
    void goToPrivateChat() {

        startActivity(new Intent(this, UserPrivateChatsActivity.class));

    }

    @OnClick(R.id.activity_chat_groups_public_chat_layout)
    void goToPublicChat() {

        startActivity(new Intent(this, ChatPuplicActivity.class));

    }

    @Override
    public void onItemClicked(ChatGroup chatGroup) {

        Intent intent = new Intent(this, ChatGroupRoomActivity.class);
        // The room screen receives the group id as a string under "grp_id" and the name under
        // "grp_name".
        intent.putExtra("grp_id", chatGroup.getId().toString());
        intent.putExtra("grp_name", chatGroup.getName());
        startActivity(intent);


    }
}
