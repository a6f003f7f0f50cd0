/*
 * Runs end-to-end Robolectric tests that sign an employee in through a Device and then walk
 * through several areas: HR requests, the HR officer page, salary history and slips, outings, and
 * employee actions. Each test checks both what the screens show and what the company store
 * records. setUp resets the server, fetches the company store and builds a fresh Device before
 * every test, so the row counts and amounts asserted below rely on the store's contents right
 * after reset. Helpers read list sizes from RecyclerView adapters, read bound rows after idling
 * the main looper, and scroll lists until they stop to pull in later pages. Expected labels are
 * built with Settings.getLocal and a default, so the assertions follow whatever label text is
 * configured.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.HRInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.ui.HrDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Outing.OutingDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryInfoActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.send_notifications.SendNotificationActivity;

/** My HR, the HR officer, salary history and slip, outings and employee actions, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MyHrSalaryOutingTest {
    private Device phone;
    private Store.Company acme;

    @Before
    public void setUp() {
        // Reset must come before the store is read and the Device is built, so every test starts
        // from the same records whatever an earlier test added, deleted or changed.
        HrServer.start().reset();
        // Kept so tests can change company or employee records and inspect stored mails and
        // answers without going through the app.
        acme = HrServer.start().store().company("acme");
        phone = new Device();
    }

    private void signIn(String login, String password) {
        Steps.signIn(phone, "acme", login, password);
    }

    /** Opens a side menu entry, scrolling the menu to it. */
    private void menu(String entry) {
        Steps.menu(phone, entry);
    }

    /**
     * Counts what the adapter holds, including rows not laid out yet, which is what the paging
     * assertions need.
     */
    private int rows(String list) {
        return ((RecyclerView) phone.view(list)).getAdapter().getItemCount();
    }

    private String rowText(String list, int row, int id) {
        // Idling lets pending layout and binding finish first. Otherwise
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // next call throws.
        shadowOf(Looper.getMainLooper()).idle();
        View item = ((RecyclerView) phone.view(list)).findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Swipes a list on until it can go no further (loading the pages that follow on the way). */
    private void scrollToEnd(String list) {
        // The do-while scrolls at least once, then keeps going while canScrollVertically(1)
        // reports the list can still move down. A list that loads a page on scroll therefore grows
        // until nothing more arrives.
        do phone.scroll(list); while (phone.view(list).canScrollVertically(1));
    }

    @Test
    public void anHrRequestIsSentFilledWithTheEmployeesDetails() {
        signIn("E100", "Sara#2026");
        menu("My HR");
        phone.click("Salary certificate");
        assertTrue(phone.current() instanceof HrDetailsActivity);
        assertEquals("Sara Ahmed", phone.text("activity_hr_details_employee_name"));
        assertEquals("+20100000001", phone.text("activity_hr_details_employee_phone"));
        assertEquals("28001011234567", phone.text("activity_hr_details_national_id"));
        assertEquals("E100", phone.text("activity_hr_details_employee_id"));

        phone.click("activity_hr_details_send_button");
        // The toast text and the stored mail are both checked, so the request must reach the
        // server's mail table as well as show feedback.
        assertEquals("Your request \"Salary certificate\" was sent to letters@acme.example", phone.toast());
        JsonObject mail = acme.all("hr_request_mails").get(0);
        assertEquals("letters@acme.example", mail.get("to").getAsString());
        // Only the tail of the body is compared, so whatever precedes the national ID and employee
        // ID lines is free to change.
        assertTrue(mail.get("body").getAsString().endsWith("National ID: 28001011234567\nEmployee ID: E100"));
    }

    @Test
    public void hrCategoriesPageOnScrollAndARemovedRequestIsRefused() {
        signIn("E101", "Omar#2026");
        menu("My HR");
        // The first page holds 5 categories and reaching the end loads the sixth, giving the 5 → 6
        // step asserted next.
        assertEquals(5, rows("myHrRecyclerView"));
        scrollToEnd("myHrRecyclerView");
        assertEquals(6, rows("myHrRecyclerView"));

        phone.click("New laptop");
        // The record is deleted after its details screen is open and before sending. The send
        // therefore targets an id the server no longer has, and the test expects a snackbar and no
        // stored mail.
        acme.delete("hr_requests", 9);
        phone.click("activity_hr_details_send_button");
        assertEquals("This HR request no longer exists", phone.snackbar());
        assertTrue(acme.all("hr_request_mails").isEmpty());
    }

    @Test
    public void theHrOfficerPageShowsTheOfficerFromTheSignInData() {
        signIn("E101", "Omar#2026");
        menu("My HR Officer");
        assertTrue(phone.current() instanceof HRInformationActivity);
        assertEquals("Lina Hassan", phone.text("txt_name"));
        assertTrue(phone.text("txt_html").startsWith("Your HR officer answers questions"));
        phone.click("txt_email");
        // The mail link carries empty subject and body parameters; endsWith checks only the mailto
        // part of the last outside entry.
        assertTrue(last(phone.outside()).endsWith("mailto:lina@acme.example?subject=&body="));
        phone.click("img_chat");
        assertTrue(phone.current() instanceof ChatUserRoomActivity);
        // The chat screen's receiverId is 3, the same employee id the next test edits to remove
        // the officer flag.
        assertEquals(3, phone.current().getIntent().getIntExtra("receiverId", 0));
    }

    @Test
    public void withoutAnHrOfficerThePageSaysSo() {
        // Clearing hr_officer on employee 3 before sign-in leaves the employee with no officer.
        // The page then shows the No_Hr_Officer_found string as a toast and has no chat icon.
        acme.employee(3).addProperty("hr_officer", false);
        signIn("E101", "Omar#2026");
        menu("My HR Officer");
        assertEquals(phone.current().getString(R.string.No_Hr_Officer_found), phone.toast());
        assertNull(phone.find("img_chat"));
    }

    @Test
    public void theSalaryHistoryListsTheEmployeesSlipsAndARowOpensItsLines() {
        signIn("E100", "Sara#2026");
        // Position 4 of the home grid is the tile that opens SalaryInfoActivity for this employee.
        phone.item("recyclerView", 4);
        assertTrue(phone.current() instanceof SalaryInfoActivity);
        assertEquals(2, rows("rec_salary_info"));
        // Row 0 is read for net pay and row 1 for deductions, so the order of slips in the list
        // matters here.
        assertEquals("39350.00", rowText("rec_salary_info", 0, R.id.salary_net));
        assertEquals("6300.00", rowText("rec_salary_info", 1, R.id.salary_deduction));

        phone.item("rec_salary_info", 1);
        assertTrue(phone.current() instanceof SalaryDetailsActivity);
        assertEquals("300.00", phone.text("txt_rent_parking_space"));
        assertEquals("1200.00", phone.text("txt_commission"));
        // A salary line the slip does not carry is expected to be absent from the screen, not
        // shown as zero.
        assertNull(phone.find("txt_transportation_expenses"));
        assertEquals("36900.00", phone.text("txt_net_data"));
        assertEquals("EG38 0019 0005 0000 0000 2631 8000", phone.text("employeeBankAccountNumber"));
    }

    @Test
    public void theHomeSalaryCardOpensTheLastSlipAndItsLinkTheHistory() {
        signIn("E101", "Omar#2026");
        // The switcher is clicked before the card's clickable view. The card is then expected to
        // open the latest slip, and the see-more link the history, which for E101 has a single
        // row.
        phone.click("salary_slip_switcher");
        phone.click("salary_slip_clickable_view");
        assertTrue(phone.current() instanceof SalaryDetailsActivity);
        assertEquals("2400.00", phone.text("txt_commission"));
        assertEquals("17750.00", phone.text("txt_net_data"));
        // Going back returns to the home screen, where the see-more link is clicked.
        phone.back();
        phone.click("salary_slip_see_more");
        assertTrue(phone.current() instanceof SalaryInfoActivity);
        assertEquals(1, rows("rec_salary_info"));
    }

    @Test
    public void anOutingIsAnsweredOnceAndTheCountsChangeForEveryone() {
        signIn("E100", "Sara#2026");
        // Outings sit at home position 11 for E100 but at 10 for E102, so the tile index depends
        // on who signs in.
        phone.item("recyclerView", 11);
        // The expected count text joins a number and the configured going label, so the test does
        // not rely on a fixed wording.
        String going = Settings.getLocal("outing", LabelKeys.outing_going, "GOING");
        assertEquals("1 " + going, rowText("items", 0, R.id.tv_going));
        phone.click("btn_going");
        phone.click(Settings.getLocal("outing", LabelKeys.outing_yes, "YES"));
        // Answering going and confirming raises the first outing's count from 1 to 2.
        assertEquals("2 " + going, rowText("items", 0, R.id.tv_going));
        phone.click("btn_maybe");
        // A second answer from the same user is refused with a snackbar. The store then holds 4
        // answers: the ones present after reset plus this user's single answer.
        assertEquals(Settings.getLocal("outing", LabelKeys.outing_already_answered, "You have already answered"), phone.snackbar());
        assertEquals(4, acme.all("outing_answers").size());

        phone.click("LN_event_details");
        assertTrue(phone.current() instanceof OutingDetailsActivity);
        assertEquals("Nile cruise", phone.text("outing_details_title"));
        // The details screen shows the same going count as the list row.
        assertEquals("2 " + Settings.getLocal("outing", LabelKeys.outing_going, "Going"), phone.text("outing_details_going"));

        phone.back();
        phone.back();
        // Logging out and signing in as E102 on the same Device shows that the count of 2 comes
        // from the server, not from local state on the first user's screen.
        menu(Settings.getLocal(LabelKeys.HomeAndMenu_logout, "Logout"));
        phone.type("edit_Email", "E102");
        phone.type("edit_password", "Lina#2026");
        // The terms checkbox is ticked before the sign-in button is pressed.
        phone.click("cb_txt_terms");
        phone.click("btn_signin");
        phone.item("recyclerView", 10);
        assertEquals("2 " + going, rowText("items", 0, R.id.tv_going));
    }

    @Test
    public void aSecondAnswerFromAnotherDeviceIsRefusedByTheServer() {
        signIn("E100", "Sara#2026");
        phone.item("recyclerView", 11);
        JsonObject earlier = new JsonObject();
        earlier.addProperty("outing_id", 1);
        // Employee id 1 is the employee E100 signs in as. This record stands for an answer already
        // given elsewhere while the list still offers the buttons.
        earlier.addProperty("employee_id", 1);
        earlier.addProperty("answer", "maybe");
        acme.insert("outing_answers", earlier);
        phone.click("btn_going");
        phone.click(Settings.getLocal("outing", LabelKeys.outing_yes, "YES"));
        // The store keeps 4 answers, the inserted one included. The app's own answer therefore
        // added nothing: the server refused it and the app showed the server's message.
        assertEquals("You have already answered this outing", phone.snackbar());
        assertEquals(4, acme.all("outing_answers").size());
    }

    @Test
    public void outingsPageOnScrollAndDriveMeOpensTheMapOnceLocationIsAllowed() {
        signIn("E100", "Sara#2026");
        phone.item("recyclerView", 11);
        // Outings page by five as well: 5 rows at first, 6 once the list is scrolled to its end.
        assertEquals(5, rows("items"));
        scrollToEnd("items");
        assertEquals(6, rows("items"));

        ((RecyclerView) phone.view("items")).scrollToPosition(0);
        // After jumping back to row 0 the Device settles, so the first row is laid out before its
        // drive-me view is clicked.
        phone.settle();
        phone.click("LN_drive_me");
        // The map request carries the coordinates as a q parameter, with the comma URL-encoded as
        // %2C.
        assertTrue(last(phone.outside()).contains("?q=29.9602%2C31.2569"));
    }

    @Test
    public void employeeActionsMailTheChosenSubordinates() {
        signIn("E100", "Sara#2026");
        menu(Settings.getLocal(LabelKeys.HomeAndMenu_employee_action, "Employee Actions"));
        // E100 has 3 subordinates, and this screen hides the included toolbar.
        assertEquals(3, rows("activity_employee_actions_employees_recycler_view"));
        assertEquals(View.GONE, phone.current().findViewById(R.id.included_toolbar).getVisibility());
        // Row 1 is tapped once and row 0 twice. The second tap on row 0 unselects it, so the mail
        // goes to row 1's employee alone.
        phone.item("activity_employee_actions_employees_recycler_view", 1);
        phone.item("activity_employee_actions_employees_recycler_view", 0);
        phone.item("activity_employee_actions_employees_recycler_view", 0);
        phone.click("emailAlert");
        // Only the EMAIL extra at the end of the last outside entry is checked, and it lists
        // exactly one address.
        assertTrue(last(phone.outside()).endsWith("android.intent.extra.EMAIL=[omar@acme.example]"));
    }

    @Test
    public void selectAllPicksTheSubordinatesOrEveryEmployeeForANotification() {
        signIn("E101", "Omar#2026");
        menu(Settings.getLocal(LabelKeys.HomeAndMenu_employee_action, "Employee Actions"));
        phone.click("activity_employee_actions_select_all_btn");
        // Select all for E101 picks that employee's subordinates, ids 2 and 4. The ids are sorted
        // because the order in the extra is not what is under test.
        assertEquals(Arrays.asList("2", "4"), sorted(notified()));
        phone.back();

        phone.click("activity_employee_actions_selection_spinner");
        // Switching the spinner to the all-employees choice widens the list to 4 rows, and select
        // all then yields ids 1 to 4.
        phone.click(Settings.getLocal("employees", LabelKeys.employees_all, "All"));
        assertEquals(4, rows("activity_employee_actions_employees_recycler_view"));
        phone.click("activity_employee_actions_select_all_btn");
        assertEquals(Arrays.asList("1", "2", "3", "4"), sorted(notified()));
    }

    /** Asks for a notification to the selected employees and returns the ids the notification screen gets. */
    private String[] notified() {
        phone.click("notificationAlert");
        assertTrue(phone.current() instanceof SendNotificationActivity);
        Intent intent = phone.current().getIntent();
        // The noti extra is the string "true", not a boolean, so getStringExtra is used.
        assertEquals("true", intent.getStringExtra("noti"));
        return intent.getStringArrayExtra("empId");
    }

    private static List<String> sorted(String[] ids) {
        // Sorts the caller's array in place; Arrays.asList then wraps that same array.
        Arrays.sort(ids);
        return Arrays.asList(ids);
    }

    private static String last(List<String> list) {
        // Returns the newest entry. An empty list makes get(-1) throw, which fails the test.
        return list.get(list.size() - 1);
    }
}
