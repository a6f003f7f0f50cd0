package standin.phone;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the phone's Google Play services as far as push messaging goes (Firebase's own client code,
 * firebase-messaging and firebase-iid, runs as served). They are installed, so the app's availability checks pass,
 * and have registered the app with Firebase Cloud Messaging: its token sits where firebase-iid keeps it, so
 * FirebaseMessaging.getToken() finds it without Google's servers. They hand a new token and each message to the
 * app's messaging service (its FirebaseMessagingService, as the manifest declares it), as FCM does, and the status bar
 * holds the notifications the app posts, which a person taps (the notification or one of its actions).
 */
public final class PlayServices {
    private static String token;

    private PlayServices() {
    }

    /** The token Firebase Cloud Messaging gave this app on this phone. */
    public static String token() {
        return token;
    }

    /** Play services are installed, and register the app (a new phone gets a new token). */
    static void register(Application app) {
        install(app);
        keep(app, "fcm-" + UUID.randomUUID());
    }

    /** FCM gives the app a new token: Play services keep it and tell the app's messaging service. */
    public static void newToken(Device device, String newToken) {
        keep(RuntimeEnvironment.getApplication(), newToken);
        service().onNewToken(newToken);
        device.settle();
    }

    /**
     * A message arrives for the app: its data keys and values, and its notification part as keys
     * "notification.title" / "notification.body"; the work the app starts for it is waited for.
     */
    public static void push(Device device, Map<String, String> data) {
        Bundle message = new Bundle();
        message.putString("from", FirebaseApp.getInstance().getOptions().getGcmSenderId());
        for (Map.Entry<String, String> e : data.entrySet()) {
            boolean notification = e.getKey().startsWith("notification.");
            if (notification) message.putString("gcm.n.e", "1");
            message.putString(notification ? "gcm.n." + e.getKey().substring(13) : e.getKey(), e.getValue());
        }
        service().onMessageReceived(new RemoteMessage(message));
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        WorkQuery pending = WorkQuery.Builder.fromStates(Arrays.asList(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).build();
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end && !work.getWorkInfos(pending).get().isEmpty()) device.waitFor(100);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        device.settle();
    }

    /** The notifications in the status bar, newest first: number, title, text, [actions]. */
    public static String notifications() {
        StringBuilder out = new StringBuilder();
        List<StatusBarNotification> shown = shown();
        for (int i = 0; i < shown.size(); i++) {
            Notification n = shown.get(i).getNotification();
            out.append(i).append(": ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT));
            if (n.actions != null) for (Notification.Action a : n.actions) out.append(" [").append(a.title).append("]");
            out.append('\n');
        }
        return out.toString();
    }

    /** Taps notification number n of notifications(), or its action of that title when action isn't null. */
    public static void tap(Device device, int n, String action) {
        StatusBarNotification s = shown().get(n);
        Notification notification = s.getNotification();
        PendingIntent target = notification.contentIntent;
        if (action != null) {
            target = null;
            if (notification.actions != null) for (Notification.Action a : notification.actions) {
                if (action.contentEquals(a.title)) target = a.actionIntent;
            }
            if (target == null) throw new IllegalArgumentException("no action " + action);
        } else if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            manager().cancel(s.getTag(), s.getId());
        }
        try {
            if (target != null) target.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        device.settle();
    }

    private static List<StatusBarNotification> shown() {
        List<StatusBarNotification> shown = new ArrayList<>(Arrays.asList(manager().getActiveNotifications()));
        // As Android does, a group's notifications go with its summary.
        Set<String> summed = new HashSet<>();
        for (StatusBarNotification s : shown) if (summary(s)) summed.add(s.getNotification().getGroup());
        shown.removeIf(s -> {
            String group = s.getNotification().getGroup();
            boolean orphan = group != null && !summary(s) && !summed.contains(group);
            if (orphan) manager().cancel(s.getTag(), s.getId());
            return orphan;
        });
        shown.sort(Comparator.comparingLong((StatusBarNotification s) -> s.getNotification().when).reversed());
        return shown;
    }

    private static boolean summary(StatusBarNotification s) {
        return (s.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0;
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The app's messaging service, created as Android creates a service. */
    @SuppressWarnings("unchecked")
    private static FirebaseMessagingService service() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            for (ServiceInfo s : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
                Class<?> c = Class.forName(s.name);
                if (FirebaseMessagingService.class.isAssignableFrom(c)) {
                    return Robolectric.buildService((Class<? extends FirebaseMessagingService>) c).create().get();
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("the app has no messaging service");
    }

    /**
     * Installs Play services and the Play Store, as a phone has them: enabled, at the version the app's Play services
     * library asks for, signed with the certificate that library (play-services-basement) accepts for them.
     */
    private static void install(Application app) {
        try {
            Field certificates = Class.forName("com.google.android.gms.common.zzi").getDeclaredField("zza");
            certificates.setAccessible(true);
            Method bytes = certificates.getType().getComponentType().getDeclaredMethod("zza");
            bytes.setAccessible(true);
            Signature google = new Signature((byte[]) bytes.invoke(((Object[]) certificates.get(null))[0]));
            for (String name : new String[] {GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, GoogleApiAvailability.GOOGLE_PLAY_STORE_PACKAGE}) {
                PackageInfo p = new PackageInfo();
                p.packageName = name;
                p.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                p.signatures = new Signature[] {google};
                p.applicationInfo = new ApplicationInfo();
                p.applicationInfo.packageName = name;
                shadowOf(app.getPackageManager()).installPackage(p);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the token in the store firebase-iid reads (FirebaseInstanceId's; for the default app: no subtype, scope "*"). */
    private static void keep(Application app, String newToken) {
        token = newToken;
        try {
            String sender = FirebaseApp.getInstance().getOptions().getGcmSenderId();
            String version = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
            FirebaseInstanceId.getInstance();
            Field store = FirebaseInstanceId.class.getDeclaredField("store");
            store.setAccessible(true);
            Method save = store.getType().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class, String.class);
            save.setAccessible(true);
            save.invoke(store.get(null), "", sender, "*", newToken, version);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
