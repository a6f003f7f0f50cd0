/*
 * Feeds push messages to the app through PlayServices while a user is signed in, or while none is.
 * Checks the status-bar notifications, the screens they open, the answers stored on HrServer, and
 * the entries left in the app's SharedPreferences file. PlayServices.notifications() gives one
 * line per notification as "index: title | body", newest at index 0. Tests and shown() parse this
 * text, so indices shift as new messages arrive. Each test starts from a reset server and a fresh
 * Device, set up in setUp.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.phone.Device;
import standin.phone.PlayServices;
import standin.server.HrServer;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.UI.NotificationDetails;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GcmIntentService;

/** Push messaging: the token, messages turned into notifications, a request decided from its notification, alarms. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private HrServer server;
    private Device phone;
    /**
     * The same Application the activities run in, so the preferences and system services read here
     * see what the app wrote.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = HrServer.start();
        server.reset();
        phone = new Device();
    }

    private void signIn(String company, String login, String password) {
        Steps.signIn(phone, company, login, password);
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; this named file is where the token and the snoozed
        // alerts are read from below.
        return app.getSharedPreferences("purple_bureau_shared_file", 0);
    }

    /**
     * Rows of the given table in the first seeded company for one employee_id, in store order.
     */
    private List<JsonObject> records(String list, long employee) {
        return server.store().company("acme").where(list, o -> o.get("employee_id").getAsLong() == employee);
    }

    private static JsonObject last(List<JsonObject> records) {
        return records.get(records.size() - 1);
    }

    @Test
    public void signingInSendsTheFetchedTokenAndANewTokenIsKept() {
        signIn("acme", "sara@acme.example", "Sara#2026");
        // Sign-in registers a device row for employee 1 whose registration_id is the token
        // PlayServices hands out.
        assertEquals(PlayServices.token(), records("devices", 1).get(0).get("registration_id").getAsString());

        // A renewed token is written to device_token without signing in again.
        PlayServices.newToken(phone, "fcm-renewed");
        assertEquals("fcm-renewed", prefs().getString("device_token", null));
    }

    @Test
    public void theLegacyTokenServiceKeepsTheTokenWhereTheLoginReadsIt() {
        signIn("blue", "B1", "Hana#2026");
        // The token saved at sign-in is removed, so the wait below can only pass if the service
        // writes it again.
        prefs().edit().remove("device_token").commit();
        Intent started;
        // Robolectric records started services without running them. The loop skips the others
        // until it reaches the GcmIntentService intent that sign-in started.
        do started = shadowOf(app).getNextStartedService();
        while (!started.getComponent().getClassName().equals(GcmIntentService.class.getName()));
        // The service is created and started with the captured intent so it runs as if the system
        // had started it.
        Robolectric.buildService(GcmIntentService.class, started).create().startCommand(0, 1);
        // Polls up to 50 times 100 ms, about 5 seconds, because the token is written after the
        // service returns.
        for (int i = 0; i < 50 && !prefs().contains("device_token"); i++) phone.waitFor(100);
        assertEquals(PlayServices.token(), prefs().getString("device_token", null));
    }

    /** The phone's notification settings list the app's to-do channel, in its own group. */
    @Test
    public void theAppSetsUpItsTodoNotificationChannel() {
        // Checked without any sign-in: channel "11" exists from app start and sits in group "11".
        NotificationChannel todo = app.getSystemService(NotificationManager.class).getNotificationChannel("11");
        assertNotNull(todo);
        assertEquals("Todo", todo.getName().toString());
        assertEquals("11", todo.getGroup());
    }

    @Test
    public void messagesBecomeNotificationsThatOpenTheirScreen() {
        signIn("acme", "omar@acme.example", "Omar#2026");
        // A type "1" message uses the sender_full_name from its JSON sender field as the
        // notification title.
        PlayServices.push(phone, Map.of("message_id", "31", "type", "1", "counter", "2", "notification.body", "Lunch?",
                "sender", "{\"sender_id\":1,\"sender_full_name\":\"Sara Ahmed\",\"sender_avatar\":\"\"}"));
        assertTrue(PlayServices.notifications(), PlayServices.notifications().startsWith("0: Sara Ahmed | Lunch?"));
        PlayServices.push(phone, Map.of("title", "Payslip", "body", "Your March payslip is out", "model_id", "12", "model_type", "3"));
        assertTrue(PlayServices.notifications(), PlayServices.notifications().startsWith("0: Payslip | Your March payslip is out\n1: Sara Ahmed"));

        PlayServices.tap(phone, 0, null);
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof NotificationDetails);
        assertEquals(12, phone.current().getIntent().getIntExtra("notification_du_informer_details_key", -1));
    }

    @Test
    public void aRequestNotificationApprovesOrRejectsFromItsActions() {
        signIn("acme", "sara@acme.example", "Sara#2026");
        // Two model_type "1" messages, each shown with Approve and Reject action buttons.
        PlayServices.push(phone, Map.of("title", "Omar asks for leave", "body", "Annual leave", "model_id", "5", "model_type", "1"));
        PlayServices.push(phone, Map.of("title", "Omar asks again", "body", "Sick leave", "model_id", "6", "model_type", "1"));
        String approve = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_approve, "Approve");
        String reject = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_reject, "Reject");
        assertTrue(PlayServices.notifications(), PlayServices.notifications().contains("Omar asks for leave | Annual leave [" + approve + "] [" + reject + "]"));

        // The line index comes from shown() because the order of the two notifications depends on
        // arrival.
        PlayServices.tap(phone, shown("Omar asks for leave"), approve);
        assertEquals("request is approved", phone.toast());
        PlayServices.tap(phone, shown("Omar asks again"), reject);
        assertEquals("request is rejected", phone.toast());
        // Transactions 5 and 6 match the model_id values; approve stores status 1 and reject
        // stores 2. Both notifications are cleared afterwards.
        assertEquals(1, server.store().company("acme").find("vacation_transactions", 5).get("status").getAsInt());
        assertEquals(2, server.store().company("acme").find("vacation_transactions", 6).get("status").getAsInt());
        assertEquals("", PlayServices.notifications());

        phone = new Device();
        signIn("acme", "omar@acme.example", "Omar#2026");
        phone.click(Settings.getLocal("home", "Home_requests", "My requests"));
        ListView list = (ListView) phone.view("lst_requests");
        List<String> statuses = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            statuses.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txt_status)).getText().toString());
        }
        // The requester sees two of each status because the list also holds one seeded accepted
        // and one seeded rejected request.
        assertEquals(2, Collections.frequency(statuses, Settings.getLocal("requests", LabelKeys.Requests_accept, "Accept")));
        assertEquals(2, Collections.frequency(statuses, Settings.getLocal("requests", LabelKeys.Requests_reject, "Reject")));
    }

    /** The number of the notification of this title in the status bar. */
    private static int shown(String title) {
        // Line i must start with "i: title |". The index check ties the match to its own line, and
        // " |" stops a short title such as "Pay" from matching "Payslip |".
        List<String> lines = List.of(PlayServices.notifications().split("\n"));
        for (int i = 0; i < lines.size(); i++) if (lines.get(i).startsWith(i + ": " + title + " |")) return i;
        throw new AssertionError(title + " not in " + lines);
    }

    /**
     * Type "4" is an alarm. alert_id, severity, the vibrate and sound flags and sender_id 1 all
     * travel as strings.
     */
    private void alarm(String severity) {
        PlayServices.push(phone, Map.of("type", "4", "title", "Leave the building", "message", "Use the stairs",
                "alert_id", "1", "severity_id", severity, "is_vibrate", "true", "is_sound", "true", "sender_id", "1"));
    }

    @Test
    public void anAlarmOpensTheAlertAndConfirmingAnswersTheSender() throws Exception {
        signIn("acme", "omar@acme.example", "Omar#2026");
        // With a user signed in, the alarm opens NotificationAlert full screen.
        alarm("2");
        assertTrue(phone.current() instanceof NotificationAlert);
        assertEquals("Fire drill", phone.text("txt_alert"));
        assertEquals("Leave the building", phone.text("txt_title"));
        // The background colour for severity "2" is checked as an exact ARGB value.
        assertEquals(0xFFD32F2F, ((ColorDrawable) phone.view("rltv_alert").getBackground()).getColor());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // The MediaPlayer sits in a private field, read by reflection, to prove the sound flag
        // started playback.
        java.lang.reflect.Field player = NotificationAlert.class.getDeclaredField("player");
        player.setAccessible(true);
        assertTrue(((android.media.MediaPlayer) player.get(phone.current())).isPlaying());

        // Confirming posts an answer to the alarm's sender, employee 1. It is sent from the
        // signed-in employee 2, with message "Confirmed" and the alert name as title, and then
        // returns to Main4Activity.
        phone.click("btn_acc");
        JsonObject answer = last(records("notifications", 1));
        assertEquals("Confirmed", answer.get("message").getAsString());
        assertEquals("Fire drill", answer.get("title").getAsString());
        assertEquals(2, answer.get("sender_id").getAsLong());
        assertTrue(phone.current() instanceof telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity);
    }

    @Test
    public void anAlarmCanBeDeclinedOrSnoozedAndWithNoScreenItIsANotification() {
        // With nobody signed in, the alarm only becomes a status-bar notification.
        alarm("1");
        assertTrue(PlayServices.notifications(), PlayServices.notifications().startsWith("0: Leave the building"));

        signIn("acme", "omar@acme.example", "Omar#2026");
        alarm("1");
        phone.click("btn_decline");
        assertEquals("Declined", last(records("notifications", 1)).get("message").getAsString());
        // The answer count taken here lets the snooze check show that snoozing posts nothing.
        int answers = records("notifications", 1).size();

        alarm("1");
        phone.click("btn_snooze");
        assertEquals(answers, records("notifications", 1).size());
        // A snoozed alarm is queued in the preferences under "AlertArrayList" as JSON, keeping its
        // sender_id and is_snoozed true.
        String queued = prefs().getString("AlertArrayList", "");
        assertTrue(queued, queued.contains("\"sender_id\":\"1\"") && queued.contains("\"is_snoozed\":true"));
    }
}
