/*
 * Exercises the notification screens end to end on a Robolectric phone against an HrServer reset
 * before each test. Tests insert extra rows into the server store, sign in through Steps.signIn,
 * and move by drawer menu, clicks or a direct intent. Assertions then check both what the screens
 * show and what the store holds afterwards. All helpers share the server and phone fields set in
 * setUp. A test that switches user replaces phone with a new Device before signing in again, so
 * the second user starts with an empty activity stack. The class-level qualifiers give every
 * RecyclerView a known screen size to lay out rows on.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyNotificationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationDetailsActivty;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotifyEmployeeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.UI.NotificationDetails;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.informer_feature.InformerNotificationDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.send_notifications.SendNotificationActivity;

/** Notifications: the inbox (new and old), sending from the directory (and the old twin), the informer history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class NotificationsTest {
    private HrServer server;
    private Device phone;

    @Before
    public void setUp() {
        // The server is reset right after start so each test sees only the seeded data, not rows
        // inserted by an earlier test.
        server = HrServer.start();
        server.reset();
        // A fresh Device per test means no activity or sign-in carries over between tests.
        phone = new Device();
    }

    private void signIn(String company, String login, String password) {
        Steps.signIn(phone, company, login, password);
    }

    /**
     * Resolves the drawer label for key (fallback when Settings.getLocal has none), opens the
     * drawer and clicks the matching group. Group views come straight from the adapter, so a group
     * that is not laid out can still be matched. The group index is converted to a flat list
     * position because an ExpandableListView's rows mix groups and expanded children. If no group
     * title equals the label, the test fails with an AssertionError naming it.
     */
    private void menu(String key, String fallback) {
        String entry = Settings.getLocal(key, fallback);
        phone.click("Open menu");
        ExpandableListView list = (ExpandableListView) phone.view("drawer_menu_list");
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            View row = list.getExpandableListAdapter().getGroupView(g, false, null, list);
            if (entry.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                phone.item("drawer_menu_list", list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)));
                return;
            }
        }
        throw new AssertionError(entry + " is not in the menu");
    }

    private Store.Company acme() {
        return server.store().company("acme");
    }

    /**
     * Counts adapter items rather than laid-out children, so rows scrolled off screen are
     * included.
     */
    private int rows(String list) {
        return ((RecyclerView) phone.view(list)).getAdapter().getItemCount();
    }

    private String text(String list, int row, int id) {
        RecyclerView r = (RecyclerView) phone.view(list);
        // Scrolling and settling first is needed because findViewHolderForAdapterPosition only
        // returns a holder for a bound row; a far row would otherwise give null.
        r.scrollToPosition(row);
        phone.settle();
        return ((TextView) r.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Notifications in the store addressed to this employee, in store order; callers index into
     * it, so the order matters.
     */
    private List<JsonObject> to(long employee) {
        return acme().where("notifications", n -> n.get("employee_id").getAsLong() == employee);
    }

    @Test
    public void theInboxPagesMyNotificationsAndOpensOne() {
        // Ten extra notifications for employee 1 with day parts 11 through 20, so "Old note 1" is
        // the oldest and the inbox needs a second page.
        for (int i = 1; i <= 10; i++) {
            acme().insert("notifications", com.google.gson.JsonParser.parseString("{\"employee_id\": 1, \"sender_id\": 2, \"title\": \"Old note "
                    + i + "\", \"message\": \"m\", \"created_at\": \"2026-01-" + (10 + i) + "T09:00:00.000\"}").getAsJsonObject());
        }
        signIn("acme", "E100", "Sara#2026");
        menu(LabelKeys.HomeAndMenu_notifications, "Notifications");
        assertEquals("Sara Ahmed", phone.text("TV_user_name"));
        assertEquals("Cairo HQ", phone.text("TV_user_branch"));
        // The first page holds 10 rows; the scroll loads the remaining 3, giving 13. Row 12, the
        // last, is "Old note 1", so the list runs newest first.
        assertEquals(10, rows("recycler_view"));
        phone.scroll("recycler_view");
        assertEquals(13, rows("recycler_view"));
        assertEquals("Old note 1", text("recycler_view", 12, purple.purplebureau_hr_system_android_frontend.R.id.TV_notification_title));

        // Row 1 is a seeded notification whose sender line shows the automatic-message label
        // instead of a person's name.
        phone.item("recycler_view", 1);
        assertTrue(phone.current() instanceof NotificationDetails);
        assertEquals("Payslip ready", phone.text("TV_title"));
        assertEquals(Settings.getLocal("notifications", LabelKeys.Notifications_automatic_message, "Automatic Message"), phone.text("TV_user_name"));
        phone.back();
        // The class name is passed as the failure message so a wrong screen after back is named in
        // the report.
        assertTrue(phone.current().getClass().getSimpleName(), phone.current() instanceof
                telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.UI.NotificationListActivity);
    }

    @Test
    public void theOldInboxOpensANotificationWhichIsThenRead() {
        // Uses the second seeded company, whose home screen has the older notification entry
        // point.
        signIn("naos", "M1", "Salma#2026");
        phone.click("lin_notification");
        assertTrue(phone.current() instanceof MyNotificationActivity);
        phone.item("list_mynotifications", 0);
        assertTrue(phone.current() instanceof NotificationDetailsActivty);
        assertEquals("Site visit done", phone.text("txt_notifications_title"));
        assertEquals("New compound visit is done.", phone.text("txt_notifications_message"));
        assertEquals("Karim Wael", phone.text("sender_name"));
        // Opening notification 1 must mark it read and stamp seen_at on the server, while
        // notification 2, never opened, stays without a read field.
        JsonObject n = server.store().company("naos").find("notifications", 1);
        assertTrue(n.get("read").getAsBoolean() && n.has("seen_at"));
        assertFalse(server.store().company("naos").find("notifications", 2).has("read"));
    }

    @Test
    public void theOldInboxAddsTheNextPageBelowTheFirst() {
        // The same ten-row paging setup, this time for the ListView inbox of the second company.
        for (int i = 1; i <= 10; i++) {
            server.store().company("naos").insert("notifications", com.google.gson.JsonParser.parseString("{\"employee_id\": 1, \"sender_id\": 2, \"title\": \"Old note "
                    + i + "\", \"message\": \"m\", \"created_at\": \"2026-01-" + (10 + i) + "T09:00:00.000\"}").getAsJsonObject());
        }
        signIn("naos", "M1", "Salma#2026");
        phone.click("lin_notification");
        ListView list = (ListView) phone.view("list_mynotifications");
        // ListView.getCount includes footer views, so footers are subtracted to count
        // notifications only. The scroll grows the count from 10 to 12, with the next page
        // appended below the first.
        assertEquals(10, list.getCount() - list.getFooterViewsCount());
        phone.scroll("list_mynotifications");
        assertEquals(12, list.getCount() - list.getFooterViewsCount());
    }

    @Test
    public void aNotificationSentFromTheDirectoryReachesTheEmployee() {
        sendToLinaFromTheDirectory();
        assertTrue(phone.current() instanceof SendNotificationActivity);
        // Nothing is ticked yet: at least one of the channel check boxes picks a receiver, so
        // sending is refused. Employee 3's single seeded notification stays the only one.
        phone.click("activity_send_notification_send_button");
        assertEquals(Settings.getLocal("notificationsaction", LabelKeys.notificationsaction_no_receiver_selected, "No Receiver Selected"), phone.toast());
        assertEquals(1, to(3).size());

        phone.type("activity_send_notification_title", "Budget review");
        phone.type("activity_send_notification_message", "Send your Q4 numbers by Sunday.");
        // Ticking both channel boxes lets the send go through.
        phone.click("activity_send_notification_pb_check_box");
        phone.click("activity_send_notification_informer_mobile_check_box");
        phone.click("activity_send_notification_send_button");
        assertEquals(Settings.getLocal("notificationsaction", LabelKeys.notificationsaction_notification_sent, "Notification Sent Successfully"), phone.toast());
        assertFalse(phone.current() instanceof SendNotificationActivity);
        // Index 1 is the new notification after the seeded one. sender_id 1 is the signed-in
        // sender.
        JsonObject sent = to(3).get(1);
        assertEquals("Budget review", sent.get("title").getAsString());
        assertEquals(1, sent.get("sender_id").getAsInt());

        // The recipient signs in on a new Device so the inbox is read from the receiving side.
        phone = new Device();
        signIn("acme", "E102", "Lina#2026");
        menu(LabelKeys.HomeAndMenu_notifications, "Notifications");
        assertEquals(1, rows("recycler_view"));
        // The sender line carries the sender's name after ": ".
        assertTrue(text("recycler_view", 0, purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name).endsWith(": Sara Ahmed"));
        assertEquals("Send your Q4 numbers by Sunday.", text("recycler_view", 0, purple.purplebureau_hr_system_android_frontend.R.id.TV_notification_description));
    }

    /**
     * Signs in, opens the second home tile, searches the directory for the recipient and taps the
     * notification action of the result.
     */
    private void sendToLinaFromTheDirectory() {
        signIn("acme", "E100", "Sara#2026");
        phone.item("recyclerView", 1);
        phone.type("ET_employees_search", "lina");
        phone.click("IM_search_btn");
        phone.click("LN_notification");
    }

    @Test
    public void aSendWithoutNetworkShowsAnError() {
        sendToLinaFromTheDirectory();
        phone.type("activity_send_notification_title", "Budget review");
        phone.click("activity_send_notification_pb_check_box");
        // The network is cut only after the form is filled, so only the send request fails. The
        // screen stays open with a snackbar and the store count is unchanged.
        phone.network(false);
        phone.click("activity_send_notification_send_button");
        assertNotNull(phone.snackbar());
        assertTrue(phone.current() instanceof SendNotificationActivity);
        assertEquals(1, to(3).size());
    }

    @Test
    public void theOldSenderPostsToMySubordinatesWithAlarmTypeAndSeverity() {
        signIn("acme", "E100", "Sara#2026");
        // The older sender is opened by intent with an empId array holding "all_subordinates" as
        // its only entry.
        phone.current().startActivity(new Intent(phone.current(), NotifyEmployeeActivity.class).putExtra("empId", new String[]{"all_subordinates"}));
        phone.settle();
        // Spinner positions 1 and 2 end up stored as alarm type "1" and severity "2", as the loop
        // below checks.
        phone.item("sp_notif", 1);
        phone.item("sp_sev", 2);
        phone.click("img_send");
        // A send without a title sets an error on the title field instead of posting.
        assertEquals(Settings.getLocal("title_first", "Please, write title first."), ((TextView) phone.view("etxt_title")).getError().toString());
        phone.type("etxt_title", "Fire drill at noon");
        phone.click("chbx_sound");
        phone.click("img_send");
        assertFalse(phone.current() instanceof NotifyEmployeeActivity);
        // Employees 2 and 3 each get the notification as their newest row, with the ids and the
        // sound flag stored as strings. Employee 4 gets nothing, so only subordinates are reached.
        for (long e : new long[]{2, 3}) {
            JsonObject n = to(e).get(to(e).size() - 1);
            assertEquals("Fire drill at noon", n.get("title").getAsString());
            assertEquals("1", n.get("notification_alarm_types_id").getAsString());
            assertEquals("2", n.get("notification_alarm_severities_id").getAsString());
            assertEquals("true", n.get("is_sound").getAsString());
        }
        assertEquals(0, to(4).size());
    }

    @Test
    public void theInformerHistoryShowsReceivedAndSentAndWhoHasSeenThem() {
        signIn("acme", "E101", "Omar#2026");
        menu(LabelKeys.HomeAndMenu_informer_history, "Informer History");
        // The received tab lists one notification. Opening it shows no receivers list, because
        // that list belongs to sent notifications.
        assertEquals(1, rows("fragment_notification_history_recycler_view"));
        phone.item("fragment_notification_history_recycler_view", 0);
        assertTrue(phone.current() instanceof InformerNotificationDetailsActivity);
        assertEquals("Team meeting at 3", phone.text("activity_informer_notification_details_title"));
        assertNull(phone.find("activity_informer_notification_details_receivers_recycler"));
        // Opening it also updated notification 3 on the server: receiver_os becomes 7 and both
        // received_at and seen_at are set.
        JsonObject omars = acme().find("notifications", 3);
        assertEquals(7, omars.get("receiver_os").getAsInt());
        assertTrue(omars.has("received_at") && omars.has("seen_at"));

        // The sender signs in on a new device. The received tab starts with a different
        // notification, and the Sent tab lists the one just read.
        phone = new Device();
        signIn("acme", "E100", "Sara#2026");
        menu(LabelKeys.HomeAndMenu_informer_history, "Informer History");
        assertEquals("Policy reminder", text("fragment_notification_history_recycler_view", 0, purple.purplebureau_hr_system_android_frontend.R.id.TV_notification_title));
        phone.click(Settings.getLocal("informer", LabelKeys.informer_sent, "Sent"));
        phone.item("fragment_notification_history_recycler_view", 0);
        assertEquals("Team meeting at 3", phone.text("activity_informer_notification_details_title"));
        String r = "activity_informer_notification_details_receivers_recycler";
        // The sent notification has two receivers. The first row shows the channel it arrived on
        // and a seen time prefixed by the "Seen at:" label.
        assertEquals(2, rows(r));
        assertEquals("Omar Khaled", text(r, 0, R.id.item_informer_receiver_user_name));
        assertEquals("Informer Mobile", text(r, 0, R.id.item_informer_receiver_received_on));
        assertTrue(text(r, 0, R.id.item_informer_receiver_seen_at).startsWith(Settings.getLocal("informer", LabelKeys.informer_seen_at, "Seen at:")));
    }
}
