/*
 * Covers my timesheet, an entry's details, the HR view of a team's timesheets and the employee
 * directory, all driven through a Device against an HrServer reset before each test. Sara's
 * timesheet, at home position 5, loads ten entries a page. Helpers read entries back from the
 * store by id, so each test checks both screen and storage. cell and rowAction work on
 * RecyclerView rows by adapter position; rowAction opens a row's action panel before tapping an
 * action in it.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeesHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI.EmployeeTimeSheetActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI.EmployeesActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI.MyTimeSheetActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TimeSheet.UI.TaskDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.send_notifications.SendNotificationActivity;

/** My timesheet, an entry's details, the employees' timesheets and the employee directory, from the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class TimeSheetEmployeesTest {
    private HrServer server;
    private Device phone;

    @Before
    public void setUp() {
        // The reset restores the 15 seeded timesheet entries that the add, edit and delete tests
        // change.
        server = HrServer.start();
        server.reset();
        phone = new Device();
    }

    private void signIn(String login, String password) {
        Steps.signIn(phone, "acme", login, password);
    }

    /** Sara's timesheet: home tile 6. */
    private void openMyTimeSheet() {
        signIn("E100", "Sara#2026");
        // Position 5 is the timesheet tile. The assertion stops a wrong position from surfacing
        // later as a missing view.
        phone.item("recyclerView", 5);
        assertTrue(phone.current() instanceof MyTimeSheetActivity);
    }

    private Store.Company acme() {
        return server.store().company("acme");
    }

    private JsonObject entry(long id) {
        // Returns null once the entry is deleted, which the delete test relies on.
        return acme().find("time_sheets", id);
    }

    private String time(long id, String key) {
        JsonObject e = entry(id);
        // Null when the time is absent or JSON null, so "not started" and "not ended" read the
        // same.
        return e.has(key) && !e.get(key).isJsonNull() ? e.get(key).getAsString() : null;
    }

    private RecyclerView list(String id) {
        return (RecyclerView) phone.view(id);
    }

    /** The text of a view in row `row` of a list. */
    private String cell(String list, int row, int id) {
        // Only rows currently laid out have a holder, so the row must be on screen.
        RecyclerView.ViewHolder h = list(list).findViewHolderForAdapterPosition(row);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    private void rowAction(int row, int id) {
        // The arrow opens the row's action panel; the action view is then found in the same row.
        list("items").findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.IM_arrow_down).performClick();
        list("items").findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        // Settling lets the dialog or screen opened by the action appear before the test goes on.
        phone.settle();
    }

    private static String label(String screen, String key, String fallback) {
        return Settings.getLocal(screen, key, fallback);
    }

    @Test
    public void myTimeSheetPagesEntriesAndAddsOneByTaskType() {
        openMyTimeSheet();
        // The first page holds 10 of Sara's 12 entries. Scrolling to the end loads the remaining
        // two.
        assertEquals(10, list("items").getAdapter().getItemCount());
        assertEquals("Landing page", cell("items", 0, R.id.TV_description));
        list("items").scrollBy(0, 100000);
        phone.settle();
        assertEquals(12, list("items").getAdapter().getItemCount());

        phone.click("ic_add");
        phone.type("et_search", "meet");
        // "meet" matches one task type, and picking it fills the new entry.
        assertEquals(1, list("rc_task_type").getAdapter().getItemCount());
        phone.item("rc_task_type", 0);
        phone.click("btn_add");
        List<JsonObject> mine = acme().where("time_sheets", t -> t.get("employee_id").getAsLong() == 1);
        // The store appends new rows, so Sara's last row is the one just added: task type 2, dated
        // today, and shown first in the list.
        JsonObject added = mine.get(mine.size() - 1);
        assertEquals(2, added.get("def_task_id").getAsInt());
        assertEquals(LocalDate.now().toString(), added.get("date").getAsString());
        assertEquals("Meeting", cell("items", 0, R.id.TV_task_type));
    }

    @Test
    public void aSearchAfterTheLastPageStillLoadsItsNextPage() {
        openMyTimeSheet();
        // Scrolls until nothing is left to load, so both pages, 12 rows, are present.
        do phone.scroll("items"); while (list("items").canScrollVertically(1));
        assertEquals(12, list("items").getAdapter().getItemCount());
        phone.click("ic_search");
        phone.type("et_search", "sara");
        // In the search panel, btn_add runs the search; the results restart from a first page of
        // 10, and their own next page loads on scroll.
        phone.click("btn_add");
        assertEquals(10, list("items").getAdapter().getItemCount());
        phone.scroll("items");
        assertEquals(12, list("items").getAdapter().getItemCount());
    }

    @Test
    public void aTaskIsStartedAndEndedAndItsDurationFollows() {
        openMyTimeSheet();
        // The top row is entry 2; starting it stores time_from, and the row shows a time instead
        // of the Start label.
        phone.click("lin_start_task");
        assertNotNull(time(2, "time_from"));
        assertFalse(cell("items", 0, R.id.txt_start).equals(label("timesheet", LabelKeys.timesheet_start, "Start")));

        phone.click("lin_end_task");
        assertNotNull(time(2, "time_to"));
        // Ending right after starting gives a duration near zero; 0.02 allows for elapsed test
        // time.
        assertEquals(0.0, entry(2).get("duration").getAsDouble(), 0.02);
        assertFalse(cell("items", 0, R.id.txt_end).equals(label("timesheet", LabelKeys.timesheet_end, "End")));
    }

    @Test
    public void anEntryIsDeletedAfterConfirmation() {
        openMyTimeSheet();
        rowAction(0, R.id.lin_delete_task);
        phone.click(label("timesheet", LabelKeys.timesheet_yes, "Yes"));
        // After "Yes" the entry leaves the store, and entry 1 moves to the top.
        assertNull(entry(2));
        assertEquals("Sprint planning", cell("items", 0, R.id.TV_description));
    }

    @Test
    public void entriesAreSearchedByTextAndByDate() {
        openMyTimeSheet();
        phone.click("ic_search");
        phone.click("img_calendar");
        // Two days back matches exactly one entry.
        phone.type("datePicker", LocalDate.now().minusDays(2).toString());
        phone.click("OK");
        phone.click("btn_add");
        assertEquals(1, list("items").getAdapter().getItemCount());
        assertEquals("Team weekly", cell("items", 0, R.id.TV_description));

        phone.click("ic_add");
        // ic_add leaves the search, and the list returns to its first page of 10.
        assertEquals(10, list("items").getAdapter().getItemCount());
        phone.click("ic_search");
        phone.type("et_search", "delta");
        phone.click("btn_add");
        // "delta" matches three descriptions.
        assertEquals(3, list("items").getAdapter().getItemCount());
        assertEquals("Delta kickoff", cell("items", 0, R.id.TV_description));
    }

    @Test
    public void anEntryIsViewedThenEditedAndTheListShowsTheChange() {
        openMyTimeSheet();
        rowAction(1, R.id.lin_view_task);
        assertTrue(phone.current() instanceof TaskDetailsActivity);
        assertEquals("Meeting", phone.text("TV_task_type"));
        assertEquals("Website relaunch", phone.text("TV_project_name"));
        // The details screen opens read-only; btn_edit first makes it editable, then saves.
        assertFalse(phone.view("et_description").isEnabled());

        phone.click("btn_edit");
        phone.click("TV_date");
        phone.type("datePicker", LocalDate.now().minusDays(1).toString());
        phone.click("OK");
        phone.type("et_description", "Sprint planning and review");
        phone.click("btn_plus");
        phone.click("btn_edit");
        JsonObject e = entry(1);
        assertEquals("Sprint planning and review", e.get("description").getAsString());
        // One press of the plus button, saved, leaves the stored duration at 2.0 hours.
        assertEquals(2.0, e.get("duration").getAsDouble(), 0.001);
        assertEquals(LocalDate.now().minusDays(1).toString(), e.get("date").getAsString());
        assertTrue(phone.current() instanceof MyTimeSheetActivity);
        assertEquals("Sprint planning and review", cell("items", 1, R.id.TV_description));
    }

    @Test
    public void anEditNeedsATaskTypePickedFromTheList() {
        openMyTimeSheet();
        rowAction(1, R.id.lin_edit_task);
        // A typed task type that is not picked from the list is refused. The screen stays and the
        // description is unchanged.
        phone.type("TV_task_type", "Something else");
        phone.click("btn_edit");
        assertTrue(phone.current() instanceof TaskDetailsActivity);
        assertNotNull(phone.findText(label("timesheet", LabelKeys.timesheet_please_select_task_type, "Please select task type")));
        assertEquals("Sprint planning", entry(1).get("description").getAsString());

        phone.back();
        phone.click("ic_add");
        phone.type("et_search", "Lunch");
        phone.click("btn_add");
        // Adding with no task type picked shows the same prompt. The key decides the text, so the
        // differing fallback matters only without labels. The count stays at the 15 seeded
        // entries.
        assertNotNull(phone.findText(label("timesheet", LabelKeys.timesheet_please_select_task_type, "please select task Type")));
        assertEquals(15, acme().list("time_sheets").size());
    }

    @Test
    public void restartingAStartedTaskAsksFirst() {
        openMyTimeSheet();
        rowAction(0, R.id.lin_start_task);
        String started = time(2, "time_from");
        phone.click("lin_start_task");
        // A second start on a started task asks first; "NO" keeps the first start time.
        assertNotNull(phone.dialog());
        phone.click(label("timesheet", LabelKeys.timesheet_no, "NO"));
        assertEquals(started, time(2, "time_from"));
    }

    @Test
    public void aManagerSeesTheTimeSheetsOfHisTeamByDate() {
        signIn("E101", "Omar#2026");
        // Omar adds a Documentation entry for today, which Sara later sees first in his timesheet.
        phone.item("recyclerView", 5);
        phone.click("ic_add");
        phone.type("et_search", "Doc");
        phone.item("rc_task_type", 0);
        phone.click("btn_add");

        phone = new Device();
        signIn("E100", "Sara#2026");
        phone.click("Open menu");
        ExpandableListView menu = (ExpandableListView) phone.view("drawer_menu_list");
        String hr = Settings.getLocal(LabelKeys.HomeAndMenu_hr_time_sheet, "HR TimeSheet");
        // getChildAt indexes visible rows only, so the matched index is offset by the first
        // visible position to get the list position.
        int row = 0;
        while (!hr.equals(((TextView) menu.getChildAt(row).findViewById(R.id.title)).getText().toString())) row++;
        phone.item("drawer_menu_list", menu.getFirstVisiblePosition() + row);
        assertTrue(phone.current() instanceof EmployeesActivity);
        // Sara's team has three timesheets; searching "omar" leaves one.
        assertEquals(3, list("recycler_view").getAdapter().getItemCount());
        phone.type("et_search", "omar");
        phone.click("tv_search");
        assertEquals(1, list("recycler_view").getAdapter().getItemCount());
        phone.item("recycler_view", 0);
        assertTrue(phone.current() instanceof EmployeeTimeSheetActivity);
        assertEquals(3, list("recycler_view").getAdapter().getItemCount());
        assertEquals("Documentation", cell("recycler_view", 0, R.id.TV_task_type));

        phone.click("rltv_calender");
        // Yesterday's date narrows Omar's entries to a single one.
        phone.type("datePicker", LocalDate.now().minusDays(1).toString());
        phone.click("OK");
        assertEquals(1, list("recycler_view").getAdapter().getItemCount());
        assertEquals("Checkout flow", cell("recycler_view", 0, R.id.TV_description));
    }

    @Test
    public void theDirectoryListsSearchesAndOpensAProfile() {
        signIn("E100", "Sara#2026");
        phone.item("recyclerView", 1);
        assertTrue(phone.current() instanceof EmployeesHomeActivity);
        // The directory lists four employees.
        assertEquals(4, list("employeesFragmentRecyclerView").getAdapter().getItemCount());
        phone.type("ET_employees_search", "lina");
        phone.click("IM_search_btn");
        assertEquals(1, list("employeesFragmentRecyclerView").getAdapter().getItemCount());

        phone.item("employeesFragmentRecyclerView", 0);
        assertTrue(phone.current() instanceof EmployeeActivity);
        assertEquals("Lina Hassan", phone.text("TV_user_name"));
        assertEquals("Sara Ahmed", phone.text("TV_direct_manager_data"));
        // Lina's profile hides her mobile and Facebook but shows LinkedIn.
        assertNull(phone.find("lin_mobile"));
        assertEquals(View.VISIBLE, phone.view("IM_linked_in").getVisibility());
        assertNull(phone.find("IM_face_book"));
    }

    @Test
    public void aRowCallsTextsMailsOrNotifiesAsPrivacyAllows() {
        signIn("E100", "Sara#2026");
        phone.item("recyclerView", 1);
        phone.type("ET_employees_search", "lina");
        phone.click("IM_search_btn");
        phone.click("LN_mobile");
        // Lina's mobile gives a toast naming her rather than leaving the app.
        assertTrue(phone.toast().contains("Lina Hassan"));
        phone.click("LN_email");
        // Intents leaving the app are recorded by phone.outside(); e-mail goes through a chooser.
        assertTrue(phone.outside().get(phone.outside().size() - 1).contains("android.intent.action.CHOOSER"));
        phone.click("LN_notification");
        assertTrue(phone.current() instanceof SendNotificationActivity);
        phone.back();

        // Cancelling the search clears it before Omar is searched; his row sends an sms: intent.
        phone.click("IM_cancel_btn");
        phone.type("ET_employees_search", "omar");
        phone.click("IM_search_btn");
        phone.click("LN_sms");
        assertTrue(phone.outside().get(phone.outside().size() - 1).contains("sms:"));
    }

    @Test
    public void theSubordinatesTabListsOnlyMyTeam() {
        signIn("E100", "Sara#2026");
        phone.item("recyclerView", 1);
        phone.click(label("employees", LabelKeys.Employees_subordinates, "Subordinates"));
        ViewPager2 tabs = (ViewPager2) phone.view("viewPager");
        // Tapping the Subordinates label moves the pager to page 1.
        assertEquals(1, tabs.getCurrentItem());
        // ViewPager2 tags its fragments "f" plus the item id, so "f1" is the subordinates page.
        RecyclerView team = ((AppCompatActivity) phone.current()).getSupportFragmentManager().findFragmentByTag("f1")
                .requireView().findViewById(R.id.employeesFragmentRecyclerView);
        assertEquals(3, team.getAdapter().getItemCount());
    }
}
