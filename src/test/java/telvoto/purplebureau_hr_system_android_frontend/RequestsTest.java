/*
 * Covers My requests and the request form for the first seeded company against a reset HrServer.
 * Each test signs in and opens My requests from home. It then reads the ListView as text through
 * rows(), or fills the form through newRequest, pickDate and pickTime. Results are checked through
 * the snackbar or toast and the vacation_transactions rows in the store. All dates come from
 * date() relative to today, so the expected values hold on any run day. The seed holds nine
 * transactions, so a new request gets id 10 and any refusal leaves the count at 9.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.LocalDate;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.CreateRequestsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;

/** My requests: the list and its filter and pages, a new request with its rules and refusals, viewing and editing one. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    /**
     * Image handed to the camera step; the relative path resolves against the test run's working
     * directory.
     */
    private static final File PICTURE = new File("stubs/media/news_office.png");
    private HrServer server;
    private Device phone;

    @Before
    public void setUp() {
        server = HrServer.start();
        server.reset();
        phone = new Device();
    }

    private Store.Company acme() {
        return server.store().company("acme");
    }

    private void signIn(String login, String password) {
        Steps.signIn(phone, "acme", login, password);
    }

    private void openMyRequests(String login, String password) {
        signIn(login, password);
        phone.click(Settings.getLocal("home", "Home_requests", "My requests"));
        assertTrue(phone.current() instanceof MyVacationsActivity);
    }

    /** The rows of My requests: "code from status days" each. */
    private String rows() {
        ListView list = (ListView) phone.view("lst_requests");
        StringBuilder out = new StringBuilder();
        // Rows are built from the adapter's getView, so rows off screen are included too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (int id : new int[]{R.id.txt_type, R.id.txt_status, R.id.txt_days}) {
                // Fields are joined by spaces and txt_days ends each row with a newline, giving
                // text such as "AV Pending 3\n".
                out.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.txt_days ? "\n" : " ");
            }
        }
        return out.toString();
    }

    private static String label(String key, String fallback) {
        return Settings.getLocal("requests", key, fallback);
    }

    private static String date(int days) {
        // LocalDate.toString gives ISO yyyy-MM-dd; date(-2) is two days before today.
        return LocalDate.now().plusDays(days).toString();
    }

    /** Opens the new-request form and picks the type at this position, then the dates (days from today). */
    private void newRequest(int type, int from, int to) {
        phone.click("float_create_requests");
        assertTrue(phone.current() instanceof CreateRequestsActivity);
        // type is a spinner position, not a definition id.
        phone.item("spinner_req", type);
        pickDate("txt_date", from);
        pickDate("txt_date1", to);
    }

    private void pickDate(String field, int days) {
        phone.click(field);
        // The ISO date is typed into the picker and confirmed with OK.
        phone.type("datePicker", date(days));
        phone.click("OK");
    }

    private void pickTime(String field, String time) {
        phone.click(field);
        phone.type("timePicker", time);
        phone.click("OK");
    }

    @Test
    public void myRequestsListMyOwnRequestsWithMyCardAndFilterThemByStatus() {
        openMyRequests("omar@acme.example", "Omar#2026");
        assertEquals("Omar Khaled", phone.text("txt_name"));
        assertEquals("Sales Representative", phone.text("txt_job"));
        String pending = label(LabelKeys.Requests_pending, "Pending");
        String accept = label(LabelKeys.Requests_accept, "Accept");
        String reject = label(LabelKeys.Requests_reject, "Reject");
        // Four seeded requests. Days can be fractional, as in 0.25 for a partial day.
        assertEquals("ER " + pending + " 0.25\nAV " + pending + " 3\nCL " + reject + " 1\nSL " + accept + " 2\n", rows());

        // Filter positions 1 to 3 keep pending, accepted and rejected requests. Position 4 selects
        // a status none of them has, so the list is empty.
        phone.item("lin_req_spinner", 1);
        assertEquals("ER " + pending + " 0.25\nAV " + pending + " 3\n", rows());
        phone.item("lin_req_spinner", 2);
        assertEquals("SL " + accept + " 2\n", rows());
        phone.item("lin_req_spinner", 3);
        assertEquals("CL " + reject + " 1\n", rows());
        phone.item("lin_req_spinner", 4);
        assertEquals("", rows());
    }

    @Test
    public void moreOfMyRequestsLoadWhenTheListIsScrolledToItsEnd() {
        // Twelve one-hour requests of definition 4, dated 60 to 71 days ago, raise employee 2's
        // total to 16.
        for (int i = 0; i < 12; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("employee_id", 2);
            t.addProperty("requests_definition_id", 4);
            t.addProperty("date_from", date(-60 - i));
            t.addProperty("date_to", date(-60 - i));
            t.addProperty("start_time", "09:00");
            t.addProperty("end_time", "10:00");
            t.addProperty("number_days", 0.13);
            t.addProperty("status", 1);
            acme().insert("vacation_transactions", t);
        }
        openMyRequests("E101", "Omar#2026");
        // The first page holds 10 rows; scrolling loads the other 6. The last row is the seeded
        // accepted sick leave.
        assertEquals(10, ((ListView) phone.view("lst_requests")).getAdapter().getCount());
        phone.scroll("lst_requests");
        assertEquals(16, ((ListView) phone.view("lst_requests")).getAdapter().getCount());
        assertTrue(rows().endsWith("SL " + label(LabelKeys.Requests_accept, "Accept") + " 2\n"));
    }

    @Test
    public void aNewRequestIsSentAndShowsInMyRequestsAsPending() {
        openMyRequests("lina@acme.example", "Lina#2026");
        // Position 0 from today+30 to today+32 counts both ends, giving 3 days, as the new pending
        // row shows.
        newRequest(0, 30, 32);
        phone.type("et_comment", "Cousin's wedding");
        phone.click("btn_send");

        assertTrue(phone.current() instanceof MyVacationsActivity);
        assertEquals(label(LabelKeys.Requests_success_sent, "Successfully sent request."), phone.toast());
        assertTrue(rows().startsWith("AV " + label(LabelKeys.Requests_pending, "Pending") + " 3\n"));
        // Id 10 follows the nine seeded rows. Status 0 is pending and employee 3 is the signed-in
        // requester.
        JsonObject sent = acme().find("vacation_transactions", 10);
        assertEquals(3, sent.get("employee_id").getAsInt());
        assertEquals(date(30), sent.get("date_from").getAsString());
        assertEquals(date(32), sent.get("date_to").getAsString());
        assertEquals("Cousin's wedding", sent.get("comment").getAsString());
        assertEquals(0, sent.get("status").getAsInt());
    }

    @Test
    public void theServerRefusesOverlappingLinkedAndOverBalanceRequests() {
        openMyRequests("E101", "Omar#2026");
        // A day inside an existing annual vacation spanning today+14 to today+16 overlaps it.
        newRequest(0, 15, 15);
        phone.click("btn_send");
        assertEquals("You already have Annual vacation (AV) from " + date(14) + " to " + date(16), phone.snackbar());

        phone.back();
        // Casual leave, position 2, on the day right after that vacation is refused as linked to
        // it.
        newRequest(2, 17, 17);
        phone.type("et_comment", "Help a friend move");
        phone.click("btn_send");
        assertEquals("Casual leave can't be linked with your Annual vacation (AV) from " + date(14) + " to " + date(16), phone.snackbar());

        phone.back();
        // A span from today+40 to today+61 is 22 days, more than the balance allows.
        newRequest(0, 40, 61);
        phone.click("btn_send");
        // The 3 days planned in 14 days count against the balance of their own year.
        assertEquals("Your Annual vacation balance has " + (Steps.thisYear(14) == Steps.thisYear(40) ? 18 : 21) + " days left",
                phone.snackbar());
        // No refusal stored anything, so the nine seeded rows remain.
        assertEquals(9, acme().all("vacation_transactions").size());
    }

    @Test
    public void theFormAsksForWhatTheTypeNeedsBeforeSending() {
        openMyRequests("E102", "Lina#2026");
        // A one-day request offers a half-day box but no quarter box; stretching it to two days
        // removes the half-day box.
        newRequest(0, 3, 3);
        assertTrue(phone.find("half_check_box").isShown());
        assertNull(phone.find("quarter_check_box"));
        pickDate("txt_date1", 4);
        assertNull(phone.find("half_check_box"));

        // Position 2 needs a comment and position 1 needs a document. Both refusals happen before
        // anything reaches the store.
        phone.item("spinner_req", 2);
        phone.click("btn_send");
        assertEquals(label(LabelKeys.Requests_comment_first, "Please Write a Comment First"), phone.snackbar());

        phone.item("spinner_req", 1);
        phone.click("btn_send");
        assertEquals(label(LabelKeys.Requests_you_must_add_file, "Please Attach a Document First"), phone.snackbar());
        assertEquals(9, acme().all("vacation_transactions").size());
    }

    @Test
    public void aSickLeaveGoesWithAPhotoFromTheCamera() {
        openMyRequests("E102", "Lina#2026");
        // A sick leave, position 1, from two days ago to yesterday counts 2 days.
        newRequest(1, -2, -1);
        phone.click("img_cam");
        phone.click(label(LabelKeys.Requests_take_photo, "Take Photo"));
        phone.photo(PICTURE);
        // The photo taken is named as a .jpeg, while the server stores the document under the
        // request id as uploads/requests/10.png with non-empty document_data.
        assertTrue(phone.text("txt_doc").endsWith(".jpeg"));
        phone.click("btn_send");

        assertTrue(phone.current() instanceof MyVacationsActivity);
        JsonObject sent = acme().find("vacation_transactions", 10);
        assertEquals("uploads/requests/10.png", sent.get("document").getAsString());
        assertFalse(sent.get("document_data").getAsString().isEmpty());
        assertEquals(2, sent.get("number_days").getAsInt());
    }

    @Test
    public void timesOfComeLateAndErrandRequestsAreChecked() {
        openMyRequests("E102", "Lina#2026");
        // Position 3 uses txt_time and txt_time1, position 5 uses startTimeSelected and
        // endTimeSelected. Both refuse an end before the start, each with its own message.
        newRequest(3, 2, 2);
        pickTime("txt_time", "10:00");
        pickTime("txt_time1", "09:30");
        phone.click("btn_send");
        assertEquals("The to time must be after the from time", phone.snackbar());

        phone.back();
        newRequest(5, 2, 2);
        phone.click("startTimeSelected");
        phone.type("timePicker", "14:00");
        phone.click("OK");
        phone.click("endTimeSelected");
        phone.type("timePicker", "13:00");
        phone.click("OK");
        phone.type("et_comment", "Bank");
        phone.click("btn_send");
        assertEquals("End time must be after the start time", phone.snackbar());
    }

    @Test
    public void aPendingRequestOpensForEditingAndTheListShowsTheChange() {
        openMyRequests("E101", "Omar#2026");
        // Row 1 is the pending annual vacation. It opens as Details with its comment and 3 days,
        // and its type spinner is disabled.
        phone.item("lst_requests", 1);
        assertTrue(phone.current() instanceof CreateRequestsActivity);
        assertEquals(label(LabelKeys.Requests_details, "Details"), phone.text("txt_header"));
        assertEquals("Family trip", phone.text("et_comment"));
        assertTrue(phone.text("num_days").contains(" 3 "));
        assertFalse(phone.view("spinner_req").isEnabled());

        // Moving the end to today+17 makes the 14-to-17 span 4 days. The edit updates row 5 in
        // place instead of adding a row.
        pickDate("txt_date1", 17);
        phone.type("et_comment", "Family trip, one day more");
        phone.click("btn_send");
        assertTrue(phone.current() instanceof MyVacationsActivity);
        assertTrue(rows().contains("AV " + label(LabelKeys.Requests_pending, "Pending") + " 4\n"));
        assertEquals("Family trip, one day more", acme().find("vacation_transactions", 5).get("comment").getAsString());

        // Row 3 opens without a send button, so it can't be sent again.
        phone.item("lst_requests", 3);
        assertEquals("Flu", phone.text("et_comment"));
        assertNull(phone.find("btn_send"));
    }
}
