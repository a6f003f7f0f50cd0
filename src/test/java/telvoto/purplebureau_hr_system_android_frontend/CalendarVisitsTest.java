/*
 * Signs in by employee code on a simulated phone and opens a home tile by its place in the home
 * list. It then works the calendar, meeting, visit and branch screens. Results are checked in the
 * server's stored meetings and planned_visits records, and in the phone's outside log for requests
 * the app sends to other apps. rows, tab and pick hide how lists and dialogs are reached. rows
 * counts either kind of list, tab finds a tab's list by its adapter class, and pick sets a date
 * and a time through two dialogs.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import standin.phone.Device;
import standin.server.HrServer;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AddMeetingActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.CalenderActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MeetingDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyCalenderActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter.HistoryVisitAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter.PlannedVisitsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui.EndVisitActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui.ViewVisit;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui.VisitsHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.our_branches.OurBranchesActivity;

/** Company and personal calendars, sales visits and branches, from the home screen's tiles and the side menu. */
@RunWith(RobolectricTestRunner.class)
public class CalendarVisitsTest {
    /**
     * Both fields are rebuilt before each test, so a test starts with a server that has just been
     * reset and a new phone.
     */
    private HrServer server;
    private Device phone;

    @Before
    public void setUp() {
        server = HrServer.start();
        server.reset();
        phone = new Device();
    }

    /** Signs in and opens the home tile at this position (Sara's home: 6 Visits, 12 Company calendar, 13 My calendar). */
    private void open(String login, String password, int tile) {
        Steps.signIn(phone, "acme", login, password);
        // When sign-in returns before the home list is laid out, one settle lets the list appear
        // before a tile is tapped.
        if (phone.find("recyclerView") == null) phone.settle();
        // A negative tile only signs in and leaves the home screen open.
        if (tile >= 0) phone.item("recyclerView", tile);
    }

    private JsonObject record(String list, long id) {
        return server.store().company("acme").find(list, id);
    }

    private int rows(String id) {
        android.view.View v = phone.view(id);
        // For a RecyclerView the adapter's count is used, which includes rows that are off screen.
        if (!(v instanceof ListView)) return ((RecyclerView) v).getAdapter().getItemCount();
        ListView list = (ListView) v;
        // Header and footer views are part of a ListView's count, so they are subtracted to leave
        // data rows only.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The Planned tab's list or the History tab's (both have the same id). */
    private RecyclerView tab(Class<?> adapter) {
        // The Planned and History pages share the history_items id, so the list is chosen by its
        // adapter class. Only pages the pager currently holds as children are searched.
        android.view.ViewGroup pager = (android.view.ViewGroup) phone.view("viewPager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.history_items);
            if (list != null && adapter.isInstance(list.getAdapter())) return list;
        }
        throw new AssertionError("no list of " + adapter);
    }

    /**
     * Each picker is confirmed with button1, the dialog's positive button: first the date, then
     * the time.
     */
    private void pick(String layout, String date, String time) {
        phone.click(layout);
        phone.type("datePicker", date);
        phone.click("button1");
        phone.type("timePicker", time);
        phone.click("button1");
    }

    @Test
    public void theCompanyCalendarShowsTodaysEventsOpensOneAndAddsItToTheDevice() {
        open("E100", "Sara#2026", 12);
        assertTrue(phone.current() instanceof CalenderActivity);
        assertEquals("Nile Foods portal launch", phone.text("calendar_row_time_title_tv"));
        phone.click("meeting");
        // The last outside request carries the event title, so tapping meeting hands the event to
        // another app with its title.
        assertTrue(phone.outside().get(phone.outside().size() - 1).contains("title=Nile Foods portal launch"));

        phone.item("calendar_events_listview", 0);
        assertTrue(phone.current() instanceof MeetingDetailsActivity);
        assertEquals("Nile Foods portal launch", phone.text("meeting_title"));
        assertEquals("Nile Foods", phone.text("meeting_client_value_tv"));
        assertEquals("Cairo HQ", phone.text("meeting_branch_value_tv"));
        assertEquals("2", phone.text("meeting_room_number_value_tv"));
    }

    @Test
    public void aNewMeetingWithAnAttendeeIsSavedToMyCalendar() {
        open("E100", "Sara#2026", 13);
        assertTrue(phone.current() instanceof MyCalenderActivity);
        // The default day holds two events before the new meeting is added, and three afterwards.
        assertEquals(2, rows("calendar_events_listview"));
        phone.click("fab");
        assertTrue(phone.current() instanceof AddMeetingActivity);
        String day = LocalDate.now().toString();
        phone.type("meeting_title", "Budget check");
        pick("meeting_from_layout", day, "18:00");
        pick("meeting_to_layout", day, "19:00");
        // The branch is taken from position 1 of the spinner. Tapping Select on the location
        // screen stores coordinates, which are checked below as a latitude,longitude string.
        phone.item("todo_branch_spinner", 1);
        phone.type("description_ed", "Numbers for Q1");
        phone.click("meeting_location_layout");
        phone.click("Select");
        phone.click("attendee_img");
        phone.type("edit_Search", "Omar");
        phone.click("btn_search");
        assertEquals("Omar Khaled", phone.text("txt_employee_name"));
        phone.click("selected_employee_chBox");
        phone.click("done_btn");
        phone.click("btn_save");

        assertTrue(phone.current() instanceof MyCalenderActivity);
        JsonObject saved = server.store().company("acme").where("meetings", m -> "Budget check".equals(str(m, "title"))).get(0);
        assertEquals(1, saved.get("employee_id").getAsLong());
        // The start is stored as the picked day followed by the time with milliseconds, so 18:00
        // becomes the day followed by T18:00:00.000.
        assertEquals(day + "T18:00:00.000", saved.get("start").getAsString());
        assertEquals("Numbers for Q1", saved.get("description").getAsString());
        assertEquals("30.0444,31.2357", saved.get("location").getAsString());
        // The only attendee is the employee found by the search, id 2, while the meeting's own
        // employee_id is the creator's, 1.
        assertEquals(2, saved.getAsJsonArray("attendees").get(0).getAsJsonObject().get("employee_id").getAsLong());
        assertEquals(3, rows("calendar_events_listview"));
    }

    /**
     * Returns null for a missing key or a JSON null, because getAsString on a JSON null throws.
     */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    @Test
    public void aMeetingIsEditedThenDeleted() {
        open("E100", "Sara#2026", 13);
        // Position 1 is meeting 2, which opens in the add screen for editing; the title is changed
        // after tapping meeting_done_btn.
        phone.item("calendar_events_listview", 1);
        assertTrue(phone.current() instanceof AddMeetingActivity);
        assertEquals("Pipeline review", phone.text("meeting_title"));
        phone.click("meeting_done_btn");
        phone.type("meeting_title", "Pipeline review (moved)");
        phone.click("btn_save");
        assertTrue(phone.current() instanceof MyCalenderActivity);
        assertEquals("Pipeline review (moved)", record("meetings", 2).get("title").getAsString());
        phone.item("calendar_events_listview", 1);
        assertEquals("Pipeline review (moved)", phone.text("meeting_title"));
        phone.click("delete_tv");
        // button1 confirms the delete dialog; after it, record 2 is gone and one row is left.
        phone.click("button1");
        assertTrue(phone.current() instanceof MyCalenderActivity);
        assertNull(record("meetings", 2));
        assertEquals(1, rows("calendar_events_listview"));
    }

    @Test
    public void myCalendarKeepsTheTappedDayAfterReturningFromAMeetingScreen() {
        open("E100", "Sara#2026", 13);
        // Picks the 28th of this month, or the 27th when today is the 28th, so the tapped day
        // always differs from today and has no events.
        LocalDate day = LocalDate.now().withDayOfMonth(LocalDate.now().getDayOfMonth() == 28 ? 27 : 28);
        phone.click(String.valueOf(day.getDayOfMonth()));
        assertEquals(0, rows("calendar_events_listview"));
        phone.click("fab");
        assertTrue(phone.current() instanceof AddMeetingActivity);
        phone.back();

        assertTrue(phone.current() instanceof MyCalenderActivity);
        // CalendarDay.from here takes a zero-based month, hence the minus one. Coming back from
        // AddMeetingActivity must keep this day selected with its empty list.
        assertEquals(CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()),
                ((MaterialCalendarView) phone.view("calendarView")).getSelectedDate());
        assertEquals(0, rows("calendar_events_listview"));
    }

    @Test
    public void aVisitIsStartedAtAClientAndEndedWithNotesAndTheContactMet() {
        open("E100", "Sara#2026", 6);
        assertTrue(phone.current() instanceof VisitsHomeActivity);
        // The client search matches regardless of case and leaves one client.
        phone.type("edit_Search", "nile");
        assertEquals(1, rows("list_AllClients"));
        phone.item("list_AllClients", 0);
        phone.click("btn_start_visit");
        assertTrue(phone.current() instanceof EndVisitActivity);
        assertEquals("Nile Foods", phone.text("client_name"));
        phone.type("editText2", "Signed the order");
        phone.item("contactsList", 0);
        phone.click("endVisit");

        assertTrue(phone.current() instanceof VisitsHomeActivity);
        JsonObject visit = server.store().company("acme").where("planned_visits", v -> v.has("ended_at")).stream()
                .filter(v -> "Signed the order".equals(str(v, "notes"))).findFirst().get();
        assertEquals(1, visit.get("contact_ids").getAsJsonArray().get(0).getAsLong());
        // The first coordinate of the start position is a double, so it is compared within 1e-6.
        assertEquals(30.0444, visit.getAsJsonArray("start_position").get(0).getAsDouble(), 1e-6);
        phone.click(Settings.getLocal("visit", LabelKeys.visit_history, "History"));
        // The History tab then lists 3 visits, counting the one just ended.
        assertEquals(3, tab(HistoryVisitAdapter.class).getAdapter().getItemCount());
    }

    @Test
    public void anOpenVisitLeadsStraightToItsEnd() {
        // Planned visit 2 is marked as started today at 09:00 with no end, which makes it an open
        // visit. The Visits tile then goes straight to EndVisitActivity for its client instead of
        // VisitsHomeActivity.
        server.store().company("acme").find("planned_visits", 2).addProperty("started_at", LocalDate.now() + "T09:00:00.000");
        open("E100", "Sara#2026", 6);
        assertTrue(phone.current() instanceof EndVisitActivity);
        assertEquals("Delta Pharma", phone.text("client_name"));
    }

    @Test
    public void thePlannedVisitsAreDeletedOrEditedWithinOneDay() {
        open("E100", "Sara#2026", 6);
        phone.click(Settings.getLocal("visit", LabelKeys.visit_planned_visit, "Planned Visits"));
        assertEquals(2, tab(PlannedVisitsAdapter.class).getAdapter().getItemCount());
        // The first planned row's arrow shows its actions. Deleting and confirming removes visit 1
        // and leaves one row.
        phone.click("arrow_down_img");
        phone.click("delete_lin");
        phone.click("button1");
        assertNull(record("planned_visits", 1));
        assertEquals(1, tab(PlannedVisitsAdapter.class).getAdapter().getItemCount());

        phone.click("arrow_down_img");
        phone.click("edit_lin");
        assertTrue(phone.current() instanceof ViewVisit);
        phone.type("comment", "Bring samples");
        // The 5th of next month is set as the end date only, which leaves start and end on
        // different days. The edit is refused with a toast and the notes are not saved.
        String later = LocalDate.now().plusMonths(1).withDayOfMonth(5).toString();
        phone.click("end_date");
        phone.type("datePicker", later);
        phone.click("button1");
        phone.click("editVisit");
        assertEquals(Settings.getLocal(LabelKeys.the_visit_should_be_in_the_same_day, "the visit should be in the same day"), phone.toast());
        assertFalse(record("planned_visits", 2).has("notes"));

        // With the start moved to the same day, the edit is saved and the screen closes. The times
        // 13:30 and 14:30 were not entered here, so they come from the stored visit.
        phone.click("start_date");
        phone.type("datePicker", later);
        phone.click("button1");
        phone.click("editVisit");
        assertFalse(phone.current() instanceof ViewVisit);
        assertEquals("Bring samples", record("planned_visits", 2).get("notes").getAsString());
        assertEquals(later + "T13:30:00.000", record("planned_visits", 2).get("planned_start_date").getAsString());
        assertEquals(later + "T14:30:00.000", record("planned_visits", 2).get("planned_end_date").getAsString());
    }

    @Test
    public void aPlannedVisitIsStarted() {
        open("E100", "Sara#2026", 6);
        phone.click(Settings.getLocal("visit", LabelKeys.visit_planned_visit, "Planned Visits"));
        phone.click("arrow_down_img");
        // The first tap only asks for the location permission (the app drops it); the second starts the visit.
        phone.click("start_visit_img");
        phone.click("start_visit_img");
        assertTrue(phone.current() instanceof EndVisitActivity);
        assertEquals("Nile Foods", phone.text("client_name"));
        // Starting the visit records started_at on visit 1 in the store.
        assertTrue(record("planned_visits", 1).has("started_at"));
    }

    @Test
    public void anAttendeeSeesTheMeetingReadOnlyAndPicksOnlyFromTheirTeam() {
        // E101 is an attendee of meeting 2 rather than its creator, so the meeting opens without
        // meeting_done_btn.
        open("E101", "Omar#2026", 13);
        phone.item("calendar_events_listview", 0);
        assertEquals("Pipeline review", phone.text("meeting_title"));
        assertNull(phone.find("meeting_done_btn"));
        phone.back();

        phone.click("calendar_employee_layout_inner");
        // The employee picker lists only the two members of this employee's team. Choosing a
        // teammate shows that teammate's calendar, which has no events.
        assertEquals(2, rows("all_employees_fragment_listview"));
        phone.click("Nour Adel");
        assertEquals("Nour Adel", phone.text("calendar_employee_name_tv"));
        assertEquals(0, rows("calendar_events_listview"));
    }

    @Test
    public void theSideMenusContactEntryListsTheBranches() {
        open("E100", "Sara#2026", -1);
        // The menu is opened by its content description, and two scrolls bring the contact entry
        // near the end of the drawer into view.
        phone.click("Open menu");
        phone.scroll("drawer_menu_list");
        phone.scroll("drawer_menu_list");
        phone.click(Settings.getLocal(LabelKeys.HomeAndMenu_contact_us, "Contact Us"));
        assertTrue(phone.current() instanceof OurBranchesActivity);
        assertEquals(2, rows("activity_our_branches_recycler_view"));
        assertEquals("Cairo HQ", phone.text("txt_locationName"));
        // View on map sends a geo: URI to another app, which shows up as the last entry in the
        // outside log.
        phone.click("txt_viewOnMap");
        assertTrue(phone.outside().get(phone.outside().size() - 1).contains("geo:"));
    }
}
