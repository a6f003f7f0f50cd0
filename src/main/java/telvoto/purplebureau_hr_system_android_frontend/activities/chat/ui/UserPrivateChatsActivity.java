/*
 * Hosts the private chat screen, a two-page ViewPager2 holding a chats list and a contacts list,
 * with its title and tab labels read through Settings.getLocal and its tab colours read from the
 * appearance settings. onCreate creates the push-notification receiver, enables Firebase
 * Analytics, and checks for Google Play services. Only when Play services are available does it
 * start GcmIntentService to register, and it builds the views in every case. The receiver is
 * attached to LocalBroadcastManager in onResume and detached in onPause, so pushes are handled
 * only while this screen is in the foreground. A push of type 4 opens NotificationAlert with the
 * push's fields passed on.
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GcmIntentService;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilViewPagerAdapter;

public class UserPrivateChatsActivity extends Hilt_UserPrivateChatsActivity {

    private String TAG = UserPrivateChatsActivity.class.getSimpleName();
    /**
     * Request code passed to the Play services error dialog in checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    @BindView(R.id.activity_user_private_chats_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.activity_user_private_chats_view_pager)
    ViewPager2 viewPager;

    //BroadCast
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    public int getContentLayout() {
        return R.layout.activity_user_private_chats;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // Returns null, so the base class gets no error callback from this screen.
        return null;
    }

    @Override
    public BaseViewModel getViewModel() {
        // Returns null, so the base class gets no view model from this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //registering on BroadCast for listening to Notification
        registerBroadCastReceiver();
        //registering FireBase Analytics
        registerFirebaseAnalytics();
        //registering GCM
        if (checkPlayServices()) {
            // Runs only when checkPlayServices returned true. On a resolvable error a dialog is
            // shown instead, and on an unsupported device finish() has already been called.
            registerGCM();
        }

        // Still runs when Play services are missing, because finish() does not end onCreate, so
        // the tabs are built even on the path that is closing the activity.
        initViews();

    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    private void initViews() {
        settingObservers();
        // Sets the title from the chat_private_chat label, with "Private Chat" passed as the last
        // argument.
        setTitle(Settings.getLocal("chat",LabelKeys.chat_private_chat,"Private Chat"));
        setupTabLayout();
    }

    private void setupTabLayout() {

        // The array order fixes the page order: position 0 is the chats list and position 1 is the
        // contacts list. This matches the labels array below, index for index.
        Fragment[] fragments = {new UserChatsListFragment(),new UserChatContactsListFragment()};
        String[] strings = new String[]{
                Settings.getLocal("chat",LabelKeys.chat_chats,"Chats"),
                Settings.getLocal("chat",LabelKeys.chat_contacts,"Contacts")
        };
        UtilViewPagerAdapter adapter = new UtilViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPager.setAdapter(adapter);
        // The mediator names each tab from strings[position]. Both arrays must stay the same
        // length, or a label lookup goes out of bounds.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(strings[position])).attach();

        //setTabs Alpha Animation
        viewPager.setCurrentItem(0, false);
        // Unselected tabs use gray_tab and the selected tab uses the mobile tab colour from the
        // appearance settings. Color.parseColor throws IllegalArgumentException if that string is
        // not a valid colour.
        tabLayout.setTabTextColors(getResources().getColor(R.color.gray_tab), Color.parseColor(Settings.getApperance().getMobileTabColor()));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));
        // A tab that becomes selected fades to full opacity over 300 ms, and a tab that loses
        // selection drops to 0.9 alpha over 100 ms. Any exception is only logged, so tab switching
        // carries on.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Tabs built by the mediator have no custom view, so the tab's own view is
                    // faded.
                    tab.view.animate().alpha(1).
                            setDuration(300).setInterpolator(new AccelerateInterpolator(3));
                } catch (Exception e) {
                    Log.e("ChatTabLayout", e.toString());
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    tab.view.animate().alpha(0.9f)
                            .setDuration(100)
                            .setInterpolator(new DecelerateInterpolator(2));
                } catch (Exception e) {
                    Log.e("ChatTabLayout", e.toString());
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void registerBroadCastReceiver() {
        // Created here but not registered: onResume attaches it and onPause detaches it.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Only the pushNotification action is acted on. Broadcasts for the complete action
                // also reach this receiver and are ignored.
                if (intent.getAction().equals("pushNotification")) {
                    handlePushNotification(intent);
                }

            }
        };
    }

    private void handlePushNotification(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the extra is absent, so a bundle without a type takes
            // the logging branch.
            int type = bundle.getInt("type");
            if (type == 4)
            {
                // Each field is read with getString, which yields null for an absent key, so
                // NotificationAlert receives null for any field the push did not carry.
                Intent i = new Intent(UserPrivateChatsActivity.this, NotificationAlert.class);
                i.putExtra("message", bundle.getString("message"));
                i.putExtra("alert_id", bundle.getString("alert_id"));
                i.putExtra("severity_id", bundle.getString("severity_id"));
                i.putExtra("is_vibrate", bundle.getString("is_vibrate"));
                i.putExtra("is_sound", bundle.getString("is_sound"));
                i.putExtra("title", bundle.getString("title"));
                i.putExtra("sender_id", bundle.getString("sender_id"));
                startActivity(i);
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

        // The same receiver is registered under two filters. The single unregisterReceiver call in
        // onPause removes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("complete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, so no broadcast is delivered once the screen begins
        // pausing.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    private void registerGCM() {
        // Starts GcmIntentService with a single extra, key set to "register".
        Intent intent = new Intent(this, GcmIntentService.class);
        intent.putExtra("key", "register");
        startService(intent);
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);

        // Returns true only for SUCCESS. Every other result returns false, either after showing
        // the resolution dialog or, when the error cannot be resolved, after a toast and finish().
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {

                Log.e(TAG, "This device is not supported. Google Play Services not installed!");
                Toast.makeText(getApplicationContext(), "This device is not supported. Google Play Services not installed!", Toast.LENGTH_LONG).show();
                finish();
            }
            return false;
        }
        return true;
    }

    private void registerFirebaseAnalytics() {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Collection is switched on explicitly here, not left to the default setting.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // A session ends after 20000 ms (20 s) of inactivity.
        mFirebaseAnalytics.setSessionTimeoutDuration(20000);
    }
}
