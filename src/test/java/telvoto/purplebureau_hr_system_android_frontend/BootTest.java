package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.phone.Device;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.AppDatabase;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.SplashScreenActivity;
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.NotificationsChannelsHelper;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

    @Test
    public void appBootsAndTheLauncherShowsTheSplashCopyright() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppController);
        assertTrue(AppDatabase.getInstance(app).getOpenHelper().getReadableDatabase().isOpen());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Comparing with the map's size means a group added to the map without a channel being
        // created at start-up fails this assertion.
        assertEquals(new NotificationsChannelsHelper().getNOTIFICATIONS_CHANNEL_GROUP_MAP().size(),
                notifications.getNotificationChannels().size());

        Activity launcher = new Device().launch();

        assertTrue(launcher instanceof SplashScreenActivity);
        assertEquals(Settings.getLocal("splash", LabelKeys.Splash_copyrights, "Copyrights 2022Acme, All Rights Reserved"),
                ((TextView) launcher.findViewById(R.id.splash_alright)).getText().toString());
    }
}
