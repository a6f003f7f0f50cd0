/*
 * Exercises the My Information screen end to end: the dashboard tabs and buttons, leave balances
 * and the feel-sick switch, the last-salary tab, weekly attendance, check-in/break/check-out, the
 * profile, and documents. It also asserts the records each action leaves in the company store.
 * Every test resets the server and builds a new Device, and myInformation signs in and opens home
 * tile 0 before any check. Tab pages share view ids, so page finds the fragment of a given class
 * first and reads ids inside its view. row binds a list row into a fresh view holder, so any row
 * can be read without scrolling. Several tests sign in again on a new Device to show that a saved
 * change comes back from the server.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyCalenderActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.AttachmentsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.AttendanceFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.CheckInOutActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.LastSalaryFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.MyInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.ProfileActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.UI.NotificationListActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryInfoActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.image_cash.ZoomImageActivity;

/** My Information (Main4's first tile): dashboard, balances and feel-sick, last salary, attendance, check-in/out, profile, documents. */
@RunWith(RobolectricTestRunner.class)
public class MyInformationTest {
    private Device phone;
    private Store.Company acme;

    @Before
    public void setUp() {
        HrServer.start().reset();
        acme = HrServer.start().store().company("acme");
        phone = new Device();
    }

    private void signIn(String login, String password) {
        Steps.signIn(phone, "acme", login, password);
    }

    private void myInformation(String login, String password) {
        // Home tile 0 leads to MyInformationActivity for every user these tests sign in; the
        // assertion stops the test early if it does not.
        signIn(login, password);
        phone.item("recyclerView", 0);
        assertTrue(phone.current() instanceof MyInformationActivity);
    }

    private int tabs() {
        // The tab count reflects what the signed-in user may see: 3 tabs for E100 and 2 for E101.
        return ((TabLayout) phone.view("tabLayout")).getTabCount();
    }

    /** One tab's page (the pages share ids); the first page for null. */
    private View page(Class<? extends Fragment> tab) {
        // Idling first lets fragment transactions and view creation finish. Otherwise getFragments
        // may not yet list the tab, or requireView throws IllegalStateException for a fragment
        // with no view.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            // For null the first fragment in the manager's list wins; for a class, the first
            // instance of it does.
            if (tab == null || tab.isInstance(f)) return f.requireView();
        }
        throw new IllegalArgumentException("no tab " + tab);
    }

    private String page(Class<? extends Fragment> tab, int id) {
        return ((TextView) page(tab).findViewById(id)).getText().toString();
    }

    private RecyclerView list(Class<? extends Fragment> tab) {
        return page(tab).findViewById(R.id.recycler_view);
    }

    /** A row's text as the list's adapter binds it. */
    @SuppressWarnings("unchecked")
    private String row(Class<? extends Fragment> tab, int row, int id) {
        RecyclerView list = list(tab);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A new holder is created and bound for the row, bypassing layout. This works for rows
        // that were never laid out on screen, and the raw adapter type is cast unchecked to reach
        // bindViewHolder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private String last(List<String> sent) {
        return sent.get(sent.size() - 1);
    }

    @Test
    public void theDashboardShowsTabsAndButtonsByPermissionAndOpensCalendarAndNotifications() {
        myInformation("E100", "Sara#2026");
        assertEquals("Sara Ahmed", phone.text("TV_username"));
        assertEquals("Cairo HQ", phone.text("TV_branch"));
        assertEquals(3, tabs());
        phone.click("Btn_my_calendar");
        assertTrue(phone.current() instanceof MyCalenderActivity);
        // Finishing the calendar and settling returns to the dashboard, which still shows 3 tabs
        // afterwards.
        phone.current().finish();
        phone.settle();
        assertEquals(3, tabs());
        phone.click("Btn_my_notification");
        assertTrue(phone.current() instanceof NotificationListActivity);

        // A fresh Device drops the earlier session so E101 signs in from scratch; that user sees 2
        // tabs and no calendar button.
        phone = new Device();
        myInformation("E101", "Omar#2026");
        assertEquals(2, tabs());
        assertNull(phone.find("Btn_my_calendar"));
    }

    @Test
    public void balancesAreCountedFromTheRequestsAndFeelingSickIsKept() {
        myInformation("E101", "Omar#2026");
        // Omar's requests are 20 and 8 days ago, in 3 and in 14 days; the one 8 days ago was refused, the sick leave 20
        // days ago took 2 of his 10 days.
        assertEquals(String.valueOf(java.util.stream.IntStream.of(-20, -8, 3, 14).filter(Steps::thisYear).count()),
                phone.text("TV_total_value"));
        // The refused request counts only when its offset of -8 days falls in this year by
        // Steps.thisYear. The same test decides the 8.0 or 10.0 remaining below.
        assertEquals(Steps.thisYear(-8) ? "1" : "0", phone.text("TV_refused_value"));
        // Row 1 of the first page's list is the sick-leave balance.
        assertEquals("SL", row(null, 1, R.id.TV_vac_type));
        assertEquals(Steps.thisYear(-20) ? "8.0" : "10.0", row(null, 1, R.id.TV_vac_remaining));
        phone.click("feel_sick_switch");
        assertEquals(Settings.getLocal("vacation", LabelKeys.Vacation_notification_has_been_sent, "Notification has been sent"), phone.toast());
        // Employee 2 is the record E101 signs in as; the switch sets its is_sick flag on the
        // server.
        assertTrue(acme.employee(2).get("is_sick").getAsBoolean());
        phone.click("Btn_all_requests");
        assertTrue(phone.current() instanceof MyVacationsActivity);

        phone = new Device();
        myInformation("E101", "Omar#2026");
        // A new Device and sign-in show the switch checked, so its state is read back from the
        // stored flag.
        assertTrue(((Switch) phone.view("feel_sick_switch")).isChecked());
    }

    @Test
    public void aRefusedFeelSickReportPutsTheSwitchBack() {
        myInformation("E101", "Omar#2026");
        // The company setting is turned off after the screen has loaded. The switch is still
        // visible but the report is refused, is_sick stays false and the switch returns to
        // unchecked.
        acme.object("company").addProperty("enable_feel_sick", false);
        phone.click("feel_sick_switch");
        assertFalse(acme.employee(2).get("is_sick").getAsBoolean());
        assertFalse(((Switch) phone.view("feel_sick_switch")).isChecked());
    }

    @Test
    public void feelSickIsHiddenWhenTheCompanyDoesNotOfferIt() {
        // Set before sign-in, the same setting removes the switch from the screen entirely.
        acme.object("company").addProperty("enable_feel_sick", false);
        myInformation("E101", "Omar#2026");
        assertNull(phone.find("feel_sick_switch"));
    }

    @Test
    public void theLastSalaryTabShowsTheNewestSlipAndOpensTheHistory() {
        myInformation("E100", "Sara#2026");
        // The last-salary tab shows net and deductions for E100's newest slip.
        assertEquals("39350.00", page(LastSalaryFragment.class, R.id.TV_total_value));
        assertEquals("6150.00", page(LastSalaryFragment.class, R.id.TV_deduction_value));
        phone.click("Btn_details");
        assertTrue(phone.current() instanceof SalaryInfoActivity);
    }

    @Test
    public void attendanceShowsAWeekOfCheckInsAndGoesBackAWeek() {
        myInformation("E101", "Omar#2026");
        // getValue gives Monday 1 to Sunday 7, and % 7 turns Sunday into 0, giving a Sunday-first
        // index. On a Wednesday, for example, weekday is 3, so row 3 of last week is read and the
        // current week list should hold 4 rows.
        int weekday = LocalDate.now().getDayOfWeek().getValue() % 7;
        phone.click("image_prev_week");
        assertEquals("09:00AM", row(AttendanceFragment.class, weekday, R.id.TV_sign_in));
        assertEquals("07:45", row(AttendanceFragment.class, weekday, R.id.TV_duration));
        phone.click("IM_next_week");
        // A pause between the two forward clicks. The second click, past the current week, is
        // expected to show the no-data toast and leave this week's rows in place.
        phone.waitFor(1000);
        phone.click("IM_next_week");
        assertEquals(Settings.getLocal("attendance", LabelKeys.Attendance_no_data, "No Data"), phone.toast());
        assertEquals(weekday + 1, list(AttendanceFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void checkInBreakAndCheckOutAreLoggedWithThePositionAndFollowTheDay() {
        myInformation("E101", "Omar#2026");
        phone.click("Btn_check_txt");
        assertTrue(phone.current() instanceof CheckInOutActivity);
        phone.click("check_in_out_btn");
        // The newest tracking log is this check-in, and it carries the Device's latitude.
        JsonObject in = acme.all("tracking_logs").get(acme.all("tracking_logs").size() - 1);
        assertEquals("check_in", in.get("action").getAsString());
        assertEquals(30.0444, in.get("pos_lat").getAsDouble(), 1e-6);
        assertEquals(Settings.getLocal("myinformation", LabelKeys.info_check_out, "Check out"), phone.text("check_in_out_btn"));

        phone.click("break_in_out_btn");
        phone.click("check_in_out_btn");
        // Checking out during a break is refused with a snackbar.
        assertEquals("End your break before checking out", phone.snackbar());
        phone.click("break_in_out_btn");
        phone.click("check_in_out_btn");
        List<JsonObject> omar = acme.where("tracking_logs", l -> l.get("employee_id").getAsLong() == 2);
        // E101 ends with 8 logs in the store, the last being check_out. The button then offers
        // check-in again.
        assertEquals(8, omar.size());
        assertEquals("check_out", omar.get(7).get("action").getAsString());
        assertEquals(Settings.getLocal("myinformation", LabelKeys.info_check_in, "Check in"), phone.text("check_in_out_btn"));
        // Backs out at most three times, stopping as soon as the check screen is gone, so the
        // dashboard button can be read.
        for (int i = 0; i < 3 && phone.current() instanceof CheckInOutActivity; i++) phone.back();
        assertEquals(Settings.getLocal("myinformation", LabelKeys.info_check_in, "Check in"), phone.text("Btn_check_txt"));
    }

    @Test
    public void aRunningBreakShowsTheTimeTakenSoFar() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        // The server counts today's log only: shortly after midnight the break is shorter.
        int sinceMidnight = now.getHour() * 60 + now.getMinute();
        // The break length is capped by the minutes since midnight, and check-in by min(45,
        // sinceMidnight). At 00:10, for example, both logs fall at 00:00 and "00:10" is expected;
        // later in the day "00:30" is expected.
        int breakMinutes = Math.min(30, sinceMidnight);
        for (String action : new String[]{"check_in", "break_in"}) {
            JsonObject log = new JsonObject();
            log.addProperty("employee_id", 2);
            log.addProperty("action", action);
            // withNano(0) above makes the SSS part of the timestamp always 000.
            log.addProperty("at", now.minusMinutes(action.equals("check_in") ? Math.min(45, sinceMidnight) : breakMinutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")));
            acme.insert("tracking_logs", log);
        }
        myInformation("E101", "Omar#2026");
        phone.click("Btn_check_txt");
        // The wait lets the break timer show a value; only the HH:MM part, the first five
        // characters, is compared.
        phone.waitFor(1500);
        assertEquals(String.format("00:%02d", breakMinutes), phone.text("break_duration_value").substring(0, 5));
    }

    @Test
    public void checkInIsOffWhenTheCompanyDoesNotUseIt() {
        // Here the setting is the string "no", not a boolean, and it leaves the check button
        // disabled.
        acme.object("company").addProperty("enable_finger_print", "no");
        myInformation("E101", "Omar#2026");
        assertFalse(phone.view("Btn_check").isEnabled());
    }

    @Test
    public void theProfileSavesWhatTheCompanyLetsEmployeesEditAndContactsHrAndManager() {
        myInformation("E101", "Omar#2026");
        phone.click("Btn_my_profile");
        assertTrue(phone.current() instanceof ProfileActivity);
        phone.click("IM_edit_info");
        // The face field is absent in edit mode, so the company does not let employees edit it.
        assertNull(phone.find("ET_face"));
        phone.type("et_mobile", "+20111222333");
        phone.type("ET_email", "omar.khaled@acme.example");
        phone.click("IM_save_info");
        // The first address is rejected: the field shows the invalid-email error and nothing is
        // asserted as saved. The address typed next is accepted.
        assertEquals(Settings.getLocal("myprofile", LabelKeys.Profile_invalid_email_format, "Invalid Email"),
                String.valueOf(((TextView) phone.view("ET_email")).getError()));
        phone.type("ET_email", "omar.khaled@acme.com");
        phone.click("img_upload");
        phone.click(Settings.getLocal("myprofile", LabelKeys.Profile_choose_from_gallery, "Choose From Gallery"));
        // The photo file is handed to the gallery picker opened by the previous click.
        phone.photo(new File("stubs/media/news_office.png"));
        phone.click("IM_save_info");
        assertEquals("+20111222333", acme.employee(2).get("mobile").getAsString());
        // The stored avatar path starts with the employee id 2 followed by an underscore.
        assertTrue(acme.employee(2).get("avatar").getAsString().startsWith("/avatars/2_"));
        assertEquals("omar.khaled@acme.com", phone.text("txt_email_data"));

        phone.back();
        phone.click("Btn_my_profile");
        // Reopening the profile shows the saved mobile, which proves it came back from the server.
        assertEquals("+20111222333", phone.text("txt_mobile_data"));
        phone.click("callHrIcon");
        assertTrue(last(phone.outside()).endsWith("tel:+20100000003"));
        phone.click("emailManagerIcon");
        assertTrue(last(phone.outside()).endsWith("mailto:sara@acme.example?subject=&body="));
        phone.waitFor(1000);
        phone.click("chatHrIcon");
        assertTrue(phone.current() instanceof ChatUserRoomActivity);
        // The HR chat opens with receiverId 3, the same receiver the My HR officer page uses.
        assertEquals(3, phone.current().getIntent().getIntExtra("receiverId", 0));
    }

    @Test
    public void withoutAManagerTheProfileSaysSo() {
        myInformation("E100", "Sara#2026");
        phone.click("Btn_my_profile");
        phone.click("callManagerIcon");
        // E100 has no direct manager, so the call icon shows a snackbar and starts no call.
        assertEquals(Settings.getLocal("myprofile", LabelKeys.Profile_no_direct_manager, "No Direct Manager"), phone.snackbar());
    }

    @Test
    public void aDocumentAndTheHomeBannerOpenFullScreen() {
        myInformation("E101", "Omar#2026");
        phone.click("Btn_my_profile");
        phone.click("IM_attach");
        assertTrue(phone.current() instanceof AttachmentsActivity);
        assertEquals("Contract", phone.text("txt_document_type"));
        phone.item("recycler_view", 0);
        assertTrue(phone.current() instanceof ZoomImageActivity);
        // Tapping the document opens the zoom screen with the file's full URL.
        assertEquals("https://acme.hrportal.example/uploads/doc_contract.png", phone.current().getIntent().getStringExtra("url"));
        // Four backs leave the zoom, attachment, profile and information screens to reach home,
        // where the banner is tapped.
        for (int i = 0; i < 4; i++) phone.back();
        phone.click("banner");
        assertTrue(phone.current() instanceof ZoomImageActivity);
        assertTrue(phone.current().getIntent().getStringExtra("url").endsWith("/uploads/acme_banner.png"));
    }
}
