/*
 * Robolectric tests that drive a simulated phone (Device) through the chat screens against the
 * in-process HrServer, then check both what the screens show and what the company's Store holds.
 * Every test starts from the server's seeded data, which holds 18 chat messages, groups such as
 * "Sales team" and "Managers", and employees Sara (id 1, login E100), Omar (id 2) and Lina. The
 * helpers sign in and open the hub through the home tile labelled Chat. They read RecyclerView
 * rows by scrolling them into view first, and send text in the open room. The report helper
 * reports a row's message and asserts it is the only stored report.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.Settings.DBHelper;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.GroupMembersActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.NewChatGroupsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GcmIntentService;
import telvoto.purplebureau_hr_system_android_frontend.models.Employee;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatRoomMessage;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ChatService;

/** Chat: the hub, group, public and one-to-one rooms, private chats and contacts, reports, the old twins. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Handle on the "acme" company in the server store, used to read back and change the rows the
     * app sends or shows.
     */
    private Store.Company acme;
    /**
     * Main device; most tests sign it in as Sara (E100), whose employee id is 1.
     */
    private Device phone;

    @Before
    public void setUp() {
        // The reset below makes the seeded counts and ids asserted in each test (such as 18
        // messages or message 14) hold for every test.
        HrServer server = HrServer.start();
        server.reset();
        acme = server.store().company("acme");
        phone = new Device();
    }

    private void signIn(Device d, String login, String password) {
        // Every sign-in in these tests is into the "acme" company.
        Steps.signIn(d, "acme", login, password);
    }

    /** Signs in and opens the chat hub (the home tile "Chat"). */
    private void hub(Device d, String login, String password) {
        signIn(d, login, password);
        // Scans the home tiles from the first one until its name equals the localized Chat label.
        // The loop has no upper bound, so if no tile matches, row() eventually gets no view holder
        // and throws.
        int position = 0;
        while (!text(d, "recyclerView", position, R.id.tvName).equals(Settings.getLocal("home", LabelKeys.Home_chat, "Chat"))) position++;
        d.item("recyclerView", position);
        assertTrue(d.current() instanceof NewChatGroupsActivity);
    }

    private static int rows(Device d, String list) {
        // Counts adapter items, not laid-out children, so rows scrolled off screen are included.
        return ((RecyclerView) d.view(list)).getAdapter().getItemCount();
    }

    private static View row(Device d, String list, int position, int id) {
        RecyclerView r = (RecyclerView) d.view(list);
        // findViewHolderForAdapterPosition only finds holders that are laid out, so the row is
        // scrolled to and the layout settled before the lookup.
        r.scrollToPosition(position);
        d.settle();
        return r.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(Device d, String list, int position, int id) {
        return ((TextView) row(d, list, position, id)).getText().toString();
    }

    private JsonObject lastMessage() {
        // Treats the last stored row as the newest message; an empty table would throw here.
        List<JsonObject> all = acme.all("chat_messages");
        return all.get(all.size() - 1);
    }

    /** Sends a text in the open room. */
    private void send(Device d, String message) {
        d.type("message", message);
        d.click("btn_send");
    }

    /** Reports the message of this row and returns the id of the reported message. */
    private long report(int position) {
        // The report button shows a confirmation dialog; after settle, "button1" is the dialog's
        // positive button, which sends the report.
        row(phone, "recycler_view", position, R.id.btn_report).performClick();
        phone.settle();
        phone.click("button1");
        List<JsonObject> reports = acme.all("chat_reports");
        // Exactly one report is expected, so each test can call this helper only once. Employee id
        // 1 is Sara, the reporter.
        assertEquals(1, reports.size());
        assertEquals(1, reports.get(0).get("employee_id").getAsInt());
        return reports.get(0).get("message_id").getAsLong();
    }

    @Test
    public void theHubShowsMyGroupsAndAGroupRoomPagesBackAndListsItsMembers() {
        hub(phone, "E100", "Sara#2026");
        assertEquals(View.VISIBLE, phone.view("activity_chat_groups_private_chat_layout").getVisibility());
        assertEquals(View.VISIBLE, phone.view("activity_chat_groups_public_chat_layout").getVisibility());
        // Sara belongs to two groups. The counter "4" is the number of unread messages in Sales
        // team.
        assertEquals(2, rows(phone, "activity_chat_group_recycler_view"));
        assertEquals("Sales team", text(phone, "activity_chat_group_recycler_view", 0, R.id.name));
        assertEquals("4", text(phone, "activity_chat_group_recycler_view", 0, R.id.chat_group_counter_label));
        phone.item("activity_chat_group_recycler_view", 0);
        assertTrue(phone.current() instanceof ChatGroupRoomActivity);
        assertEquals("Sales team", phone.text("txt_header"));
        // The room opens on a first page of 10 messages. Pulling loads the older ones, giving 12,
        // and the oldest, "Q3 targets are out", moves to the top.
        assertEquals(10, rows(phone, "recycler_view"));
        assertEquals("Payroll closes Friday", text(phone, "recycler_view", 0, R.id.message));
        phone.pull("recycler_view");
        assertEquals(12, rows(phone, "recycler_view"));
        assertEquals("Q3 targets are out", text(phone, "recycler_view", 0, R.id.message));
        // The group's "seen" map, keyed by employee id ("1" for Sara), now records all 12 messages
        // as seen.
        assertEquals(12, acme.find("chat_groups", 1).getAsJsonObject("seen").get("1").getAsInt());

        phone.click("img_rep");
        assertTrue(phone.current() instanceof GroupMembersActivity);
        assertTrue(phone.findText("Omar Khaled") != null && phone.findText("Lina Hassan") != null);
        // Nour Adel exists but is not a member of this group, so the members screen must not list
        // her.
        assertTrue(phone.findText("Nour Adel") == null);
        phone.back();
        phone.back();
        assertTrue(phone.current() instanceof NewChatGroupsActivity);
        // Having read everything, Sara comes back to a hub whose unread counter for the group is
        // hidden.
        assertEquals(View.GONE, row(phone, "activity_chat_group_recycler_view", 0, R.id.chat_group_counter_label).getVisibility());
    }

    @Test
    public void aGroupMessageAndPictureAreSentReportedAndSeenByAnotherMember() throws Exception {
        hub(phone, "E100", "Sara#2026");
        phone.item("activity_chat_group_recycler_view", 0);
        send(phone, "Hello team");
        JsonObject sent = lastMessage();
        assertEquals("Hello team", sent.get("body").getAsString());
        assertEquals(1, sent.get("group_id").getAsInt());
        // The sent message is appended below the 10 loaded rows, at index 10.
        assertEquals(11, rows(phone, "recycler_view"));
        assertEquals("Hello team", text(phone, "recycler_view", 10, R.id.message));
        // Row 0 holds the oldest message on the first page, message id 3.
        assertEquals(3, report(0));
        // The group room's toast uses the "report_sent" label, with the string resource as its
        // fallback. This differs from the key that the public and private rooms use.
        assertEquals(Settings.getLocal("report_sent", phone.current().getString(R.string.The_Report_is_sent_to_Manager)), phone.toast());

        phone.click("img_attach");
        // Allows the media permission prompt before the picker returns the file.
        phone.allow();
        phone.pick(new File("stubs/media/news_office.png"));
        assertTrue(lastMessage().get("image").getAsString().startsWith("/uploads/chat/"));
        assertEquals(12, rows(phone, "recycler_view"));

        Device omar = new Device();
        hub(omar, "E101", "Omar#2026");
        omar.item("activity_chat_group_recycler_view", 0);
        // The room now holds 12 messages and Omar sees the last 10 of them. Those are messages 3
        // to 12, so "Hello team" (the 11th) is at index 8 and the picture (the 12th) is at index
        // 9.
        assertEquals("Hello team", text(omar, "recycler_view", 8, R.id.message));
        assertEquals(View.VISIBLE, row(omar, "recycler_view", 9, R.id.img_msg).getVisibility());
    }

    @Test
    public void aGroupRoomShowsAnotherMembersPushedMessageAfterMyOwnSend() {
        hub(phone, "E100", "Sara#2026");
        phone.item("activity_chat_group_recycler_view", 0);
        send(phone, "Hello team");
        Employee omar = new Employee();
        omar.setId(2);
        omar.setFullName("Omar Khaled");
        ChatRoomMessage reply = new ChatRoomMessage("Hi Sara");
        reply.setEmployee(omar);
        // Simulates an incoming push with a local broadcast. Type 1 and a chat_room_id of "1" (a
        // string) address it to the open Sales team room.
        LocalBroadcastManager.getInstance(phone.current()).sendBroadcast(new Intent("pushNotification")
                .putExtra("type", 1).putExtra("message", reply).putExtra("chat_room_id", "1"));
        phone.settle();
        // 10 loaded rows plus Sara's send make 11, and the pushed reply is appended at index 11.
        assertEquals(12, rows(phone, "recycler_view"));
        assertEquals("Hi Sara", text(phone, "recycler_view", 11, R.id.message));
    }

    @Test
    public void reportingAGroupMessageTheServerNoLongerHasSaysSomethingWentWrong() {
        hub(phone, "E100", "Sara#2026");
        phone.item("activity_chat_group_recycler_view", 0);
        // Message 3 is the one shown in row 0, so the report below targets a message the server no
        // longer stores.
        acme.delete("chat_messages", 3);
        row(phone, "recycler_view", 0, R.id.btn_report).performClick();
        phone.settle();
        phone.click("button1");
        assertEquals(Settings.getLocal("something_wrong", phone.current().getString(R.string.Something_went_wrong)), phone.toast());
    }

    @Test
    public void thePublicRoomSendsReportsAndShowsOthersTheMessage() {
        hub(phone, "E100", "Sara#2026");
        phone.click("activity_chat_groups_public_chat_layout");
        // The public room starts with 2 messages; after the send there are 3, and the stored row
        // is marked with kind "public".
        assertEquals(2, rows(phone, "recycler_view"));
        send(phone, "Hi all");
        assertEquals("public", lastMessage().get("kind").getAsString());
        assertEquals(3, rows(phone, "recycler_view"));
        // Row 0 of the public room is message 14.
        assertEquals(14, report(0));
        assertEquals(Settings.getLocal("chat", LabelKeys.chat_report_sent, "Your report was sent"), phone.toast());

        Device lina = new Device();
        hub(lina, "E102", "Lina#2026");
        lina.click("activity_chat_groups_public_chat_layout");
        assertEquals("Hi all", text(lina, "recycler_view", 2, R.id.message));
    }

    @Test
    public void reportingAPublicMessageTheServerNoLongerHasSaysSomethingWentWrong() {
        hub(phone, "E100", "Sara#2026");
        phone.click("activity_chat_groups_public_chat_layout");
        // Removes message 14, the one in row 0, before it is reported.
        acme.delete("chat_messages", 14);
        row(phone, "recycler_view", 0, R.id.btn_report).performClick();
        phone.settle();
        phone.click("button1");
        assertEquals(Settings.getLocal("chat", LabelKeys.chat_something_wrong, "Something went wrong,Please try again."), phone.toast());
    }

    @Test
    public void privateChatsShowUnreadCountsAndTheRoomSendsAndReports() {
        hub(phone, "E100", "Sara#2026");
        phone.click("activity_chat_groups_private_chat_layout");
        assertEquals(2, rows(phone, "fragment_user_chats_recycler"));
        assertEquals("Omar Khaled", text(phone, "fragment_user_chats_recycler", 0, R.id.item_user_private_chat_username));
        // Omar's conversation comes first with 2 unread messages.
        assertEquals("2", text(phone, "fragment_user_chats_recycler", 0, R.id.chat_counter_label));
        phone.item("fragment_user_chats_recycler", 0);
        assertTrue(phone.current() instanceof ChatUserRoomActivity);
        assertEquals("Omar Khaled", phone.text("txt_header"));
        assertEquals("About the offer", text(phone, "recycler_view", 1, R.id.message));
        // Opening the room marks Omar's message 17 as read on the server.
        assertTrue(acme.find("chat_messages", 17).get("read").getAsBoolean());
        send(phone, "Yes, at 2");
        // Private sends carry the receiver's employee id, which is 2 for Omar.
        assertEquals(2, lastMessage().get("receiver_id").getAsInt());
        assertEquals(3, rows(phone, "recycler_view"));
        // Row 0 of this room is message 16.
        assertEquals(16, report(0));
        assertEquals(Settings.getLocal("chat", LabelKeys.chat_report_sent, "Your report was sent"), phone.toast());

        // Omar writes to his manager from his profile and sees the answer.
        Device omar = new Device();
        signIn(omar, "E101", "Omar#2026");
        // Omar's first home tile leads to his profile, where the manager-chat icon opens his room
        // with Sara.
        omar.item("recyclerView", 0);
        omar.click("Btn_my_profile");
        omar.click("chatManagerIcon");
        assertTrue(omar.current() instanceof ChatUserRoomActivity);
        // Omar's room shows the two earlier messages, then Sara's reply at index 2.
        assertEquals("Yes, at 2", text(omar, "recycler_view", 2, R.id.message));
    }

    @Test
    public void privateChatsLoadTheNextPageBelowTheFirst() {
        // Ten new colleagues each write to Sara, so her chats fill two pages.
        for (int i = 1; i <= 10; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("first_name", "Colleague");
            e.addProperty("family_name", "No " + i);
            JsonObject m = new JsonObject();
            m.addProperty("kind", "private");
            // Each colleague is inserted first, and the id the store assigns becomes the sender of
            // a message to Sara (receiver 1).
            m.add("employee_id", acme.insert("employees", e).get("id"));
            m.addProperty("receiver_id", 1);
            m.addProperty("body", "Hello");
            m.addProperty("created_at", "2026-01-10T09:00:00.000");
            m.addProperty("read", true);
            acme.insert("chat_messages", m);
        }
        hub(phone, "E100", "Sara#2026");
        phone.click("activity_chat_groups_private_chat_layout");
        // Sara's 2 seeded chats plus these 10 make 12. The first page shows 10, and scrolling to
        // the bottom loads the other 2.
        assertEquals(10, rows(phone, "fragment_user_chats_recycler"));
        phone.scroll("fragment_user_chats_recycler");
        assertEquals(12, rows(phone, "fragment_user_chats_recycler"));
    }

    @Test
    public void contactsAreColleaguesWithAPhoneFoundByNameAndOpenTheRoom() {
        hub(phone, "E100", "Sara#2026");
        phone.click("activity_chat_groups_private_chat_layout");
        phone.click(Settings.getLocal("chat", LabelKeys.chat_contacts, "Contacts"));
        // Two colleagues have a phone and appear as contacts. The search "lin", submitted with
        // enter, narrows them to Lina, whose job is HR Officer.
        assertEquals(2, rows(phone, "fragment_user_chat_contacts_recycler"));
        phone.type("fragment_user_chat_contacts_search_edit_text", "lin");
        phone.enter("fragment_user_chat_contacts_search_edit_text");
        assertEquals(1, rows(phone, "fragment_user_chat_contacts_recycler"));
        assertEquals("HR Officer", text(phone, "fragment_user_chat_contacts_recycler", 0, R.id.item_user_private_chat_job));
        phone.click("fragment_user_chat_contacts_cancel_btn");
        // Cancelling the search brings back the full list of 2.
        assertEquals(2, rows(phone, "fragment_user_chat_contacts_recycler"));
        phone.item("fragment_user_chat_contacts_recycler", 0);
        assertEquals("Lina Hassan", phone.text("txt_header"));
        assertEquals("Please send the contract", text(phone, "recycler_view", 0, R.id.message));
    }

    @Test
    public void theHubShowsOnlyWhatTheCompanyAllows() {
        JsonObject company = acme.object("company");
        // Turns off public chat, one-to-one chat and groups before sign-in. The hub should then
        // show none of the three sections.
        for (String flag : new String[]{"feature_public_chat", "feature_one_to_one_private_chat", "feature_groups"}) {
            company.addProperty(flag, false);
        }
        hub(phone, "E100", "Sara#2026");
        assertTrue(phone.find("activity_chat_groups_private_chat_layout") == null);
        assertTrue(phone.find("activity_chat_groups_public_chat_layout") == null);
        assertTrue(phone.find("activity_chat_group_recycler_view") == null);
    }

    @Test
    public void theOldScreensOpenTheSameGroupsChatsAndContacts() {
        signIn(phone, "E100", "Sara#2026");
        // The old chat screens are reached from the About entry of the menu rather than from the
        // hub.
        Steps.menu(phone, "About");
        phone.click(phone.current().getString(R.string.f_chat_groups));
        assertTrue(phone.current() instanceof ChatGroupsActivity);
        // Play services are there, so the screen registers for push messages.
        List<String> started = new ArrayList<>();
        // Drains Robolectric's queue of started services and records each class name. Each call to
        // getNextStartedService removes an entry, so the loop ends once the queue is empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.contains(GcmIntentService.class.getName()));
        assertEquals(2, rows(phone, "recycler_view"));
        // Row 1 of the old groups list is the "Managers" group.
        phone.item("recycler_view", 1);
        assertEquals("Managers", phone.text("txt_header"));
        assertEquals("Budget review at 3", text(phone, "recycler_view", 0, R.id.message));
        phone.back();
        phone.click("lin_priv");
        assertTrue(phone.current() instanceof ChatUserActivity);
        // The old private chat screen lists the same 2 contacts. Its "btn_chats" tab shows the
        // chats, with the same unread count of 2 for Omar.
        assertEquals(2, rows(phone, "recycler_view"));
        phone.click("btn_chats");
        assertEquals("2", text(phone, "recycler_view_chats", 0, R.id.chat_counter_label));
        phone.item("recycler_view_chats", 0);
        assertEquals("Omar Khaled", phone.text("txt_header"));
    }

    @Test
    public void theServerRefusesAMessageToOneselfAndTheRoomShowsWhy() {
        // Lina is the company's HR officer: her profile's HR chat opens a room with herself.
        signIn(phone, "E102", "Lina#2026");
        phone.item("recyclerView", 0);
        phone.click("Btn_my_profile");
        // The HR-chat icon on Lina's own profile opens a room whose receiver is Lina herself.
        phone.click("chatHrIcon");
        send(phone, "Note to self");
        assertEquals("Receiver is not valid", phone.toast());
        // The store still holds its 18 seeded messages, so the refused message was not stored.
        assertEquals(18, acme.all("chat_messages").size());
    }

    @Test
    public void messagesSentOfflineAreKeptAndResentWhenTheConnectionReturns() {
        hub(phone, "E100", "Sara#2026");
        List<String> started = new ArrayList<>();
        // Opening the hub starts ChatService, which later resends queued private messages.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.contains(ChatService.class.getName()));
        // Row 1 of the hub is the group with id 2.
        phone.item("activity_chat_group_recycler_view", 1);
        phone.network(false);
        send(phone, "Sent offline");
        // While offline, nothing reaches the server and the store stays at 18 messages.
        assertEquals(18, acme.all("chat_messages").size());
        DBHelper queue = new DBHelper(phone.current());
        // The message waits in the local DBHelper table. Its flag is "1" while unsent and becomes
        // "2" once delivered, as the asserts after reconnecting show.
        assertEquals("1", queue.getAllGroups().get(0).getIsRead());
        phone.network(true);
        assertEquals("Sent offline", lastMessage().get("body").getAsString());
        assertEquals(2, lastMessage().get("group_id").getAsInt());
        assertEquals("2", queue.getAllGroups().get(0).getIsRead());

        // A private message waits for the chat service, which finds the connection back on its next round.
        phone.back();
        phone.click("activity_chat_groups_private_chat_layout");
        // Row 1 of the private chats is the colleague with employee id 3, as the receiver assert
        // below shows.
        phone.item("fragment_user_chats_recycler", 1);
        phone.network(false);
        send(phone, "Private offline");
        ConnectivityManager cm = (ConnectivityManager) phone.current().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the connection as up through the shadow ConnectivityManager only, without the
        // device's own network switch. Delivery must then come from ChatService's check rather
        // than from the room.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Starts the chat service directly and lets 7 seconds of time pass, so that it runs a
        // round and finds the connection again.
        Robolectric.buildService(ChatService.class).create().startCommand(0, 1);
        phone.waitFor(7000);
        assertEquals("Private offline", lastMessage().get("body").getAsString());
        assertEquals(3, lastMessage().get("receiver_id").getAsInt());
        assertEquals("2", queue.getAllIndividual().get(0).getIsRead());
    }

    @Test
    public void aGroupMessageWhoseSendGetsNoAnswerIsQueuedWithItsText() {
        hub(phone, "E100", "Sara#2026");
        phone.item("activity_chat_group_recycler_view", 0);
        // The phone still shows a connection, but the server is no longer reached.
        HrServer.start().reachableWhile(() -> false);
        send(phone, "Lost on the way");
        assertEquals("Lost on the way", new DBHelper(phone.current()).getAllGroups().get(0).getBody());
    }
}
