/*
 * Application subclass that sets up process-wide state before any screen runs. It loads the
 * signed-in user's stored data into the UserData singleton, starts the image loader and analytics,
 * builds the shared image display options and registers notification channels. Static fields hold
 * the application context, the instance and the display options so other classes can reach them
 * without a Context. They are set only once onCreate has run, so reading them earlier yields null.
 * Three static flags record whether each chat screen is in the foreground: activities flip them
 * from their resume and pause callbacks, and other code reads them through the query methods.
 */
package telvoto.purplebureau_hr_system_android_frontend.fcm;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.net.http.RequestQueue;
import android.os.Build;
import android.provider.Settings;

import androidx.multidex.MultiDex;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dagger.hilt.android.HiltAndroidApp;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.AppDatabase;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.labels_repositories.LabelRepository;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.service.fcm.NotificationChannelGroupModel;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.NotificationsChannelsHelper;

@HiltAndroidApp
public class AppController extends Hilt_AppController {

    public static final String TAG = AppController.class
            .getSimpleName();
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Shared display options for image loading, built in onCreate and null until then.
     */
    public static DisplayImageOptions options;
    /**
     * Application context, assigned at the start of onCreate before the database reads that use
     * it.
     */
    public static Context context;
    /******* Chat service/module  *********/
    /**
     * To check chat groups activity is in foreground or not
     */
    private static boolean chatGroupActivityVisible;
    /**
     * To check chat indevidual activity is in foreground or not
     */
    private static boolean chatIndevedualActivityVisible;
    /**
     * To check chat public activity is in foreground or not
     */
    private static boolean chatPublicActivityVisible;

    /**
     * Assigned in onCreate after the image loader is initialised, so getInstance returns null
     * before that point.
     */
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * The visibility flags are plain statics shared by the whole process; a screen that calls its
     * resumed method without a later paused call leaves its flag true.
     */
    public static boolean chatGroupIsActivityVisible() {
        return chatGroupActivityVisible;
    }

    public static void chatGroupActivityResumed() {
        chatGroupActivityVisible = true;
    }

    public static void chatGroupActivityPaused() {
        chatGroupActivityVisible = false;
    }

    /******
     * Chat Indevidual
     *******/

    public static boolean chatIndevedualIsActivityVisible() {
        return chatIndevedualActivityVisible;
    }

    public static void chatIndevedualActivityResumed() {
        chatIndevedualActivityVisible = true;
    }

    public static void chatIndevedualActivityPaused() {
        chatIndevedualActivityVisible = false;
    }

    /******
     * Chat Public
     *******/

    public static boolean chatPublicIsActivityVisible() {
        return chatPublicActivityVisible;
    }

    public static void chatPublicActivityResumed() {
        chatPublicActivityVisible = true;
    }

    public static void chatPublicActivityPaused() {
        chatPublicActivityVisible = false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached so classes in secondary dex files can
        // load before onCreate uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because each database lookup below passes this static context.
        AppController.context = getApplicationContext();
        // Fills the UserData singleton synchronously from the local database on the main thread,
        // so data cached by an earlier login is ready for the first screen.
        UserData.getInstance().appearance = AppDatabase.getInstance(context).authDao().fetchAppearance();
        UserData.getInstance().company = AppDatabase.getInstance(context).authDao().fetchComapy();
        UserData.getInstance().employee = AppDatabase.getInstance(context).authDao().fetchEmployee();
        UserData.getInstance().user = AppDatabase.getInstance(context).authDao().fetchUser();
        // Labels come from a repository rather than from the auth DAO used above.
        UserData.getInstance().labels = new LabelRepository().fetchLabels();

        // setting up image loader library
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        // ImageLoader has to be initialised once, with a default configuration built from this
        // context, before any display call.
        ImageLoader.getInstance().init(config);
        mInstance = this;

        // The app tracker is fetched once right after initialisation, the same lookup
        // getGoogleAnalyticsTracker repeats later.
        AnalyticsTrackers.initialize(this);
        AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);

        // One placeholder drawable covers loading, empty URI and failed loads. Images are cached
        // in memory only, not on disk, and the view is not cleared before a new load starts.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.anon).showImageForEmptyUri(R.drawable.anon)
                .showImageOnFail(R.drawable.anon).resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(false).build();

        // Runs at every start; on API 26 and above a notification can only be shown on a channel
        // that already exists.
        createNotificationChannels();
    }

    public synchronized Tracker getGoogleAnalyticsTracker() {
        return AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
    }

    /***
     * Tracking screen view
     *
     * @param screenName screen name to be displayed on GA dashboard
     */
    public void trackScreenView(String screenName) {
        // Each call looks the tracker up again rather than caching it.
        Tracker t = getGoogleAnalyticsTracker();

        // Set screen name.
        t.setScreenName(screenName);

        // Send a screen view.
        t.enableAdvertisingIdCollection(true);
        // The screen name set on the tracker stays in place, so this hit and any later hits carry
        // it until it is changed.
        t.send(new HitBuilders.ScreenViewBuilder().build());

        // Pushes queued hits out now instead of waiting for the periodic dispatch.
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

    private void createNotificationChannels() {
        NotificationsChannelsHelper notificationsChannelsHelper = new NotificationsChannelsHelper();
        // Each map entry gives one group and one channel. The API check sits inside the loop, so
        // on older versions the loop runs but creates nothing.
        for (NotificationChannelGroupModel obj : notificationsChannelsHelper.getNOTIFICATIONS_CHANNEL_GROUP_MAP().values()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                NotificationChannelGroup adminChannelGroup = new NotificationChannelGroup(obj.getGroupId(), obj.getGroupName());
                // High importance lets the notification make a sound and pop up on screen.
                NotificationChannel adminChannel = new NotificationChannel(obj.getChannelId(), obj.getChannelName(), NotificationManager.IMPORTANCE_HIGH);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                adminChannel.setDescription(obj.getGroupDesc());
                adminChannel.setGroup(obj.getGroupId());
                // Uses the default notification sound with notification usage attributes; creating
                // an existing channel again does not change its sound or importance.
                adminChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);

                // The group is registered before the channel that refers to its ID.
                notificationManager.createNotificationChannelGroup(adminChannelGroup);
                notificationManager.createNotificationChannel(adminChannel);
            }
        }
    }

    private Uri getNotificationSound() {
        Uri insistentSound = Settings.System.DEFAULT_NOTIFICATION_URI;
        if (insistentSound != null) {
            return insistentSound;
        } else {
            return Settings.System.DEFAULT_NOTIFICATION_URI;
        }
    }
}
