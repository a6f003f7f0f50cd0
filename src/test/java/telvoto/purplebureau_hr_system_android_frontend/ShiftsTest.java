/*
 * Drives the Shifts screens through a Device against an HrServer whose store is reset before each
 * test, then checks both what the screens show and the rows the server stored. Expected counts are
 * computed from TravelTest's TODAY and a Friday–Saturday weekend, so they follow the date the
 * tests run on rather than fixed numbers. Each test signs in through Steps.signIn and opens the
 * home tile at position 9. The swap test then replaces the Device to act as the colleague who
 * answers.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static telvoto.purplebureau_hr_system_android_frontend.TravelTest.TODAY;
import static telvoto.purplebureau_hr_system_android_frontend.TravelTest.all;
import static telvoto.purplebureau_hr_system_android_frontend.TravelTest.texts;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyShiftsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SwapShiftActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SwapShiftsRequestActivity;

/** Shifts, from the home's Shifts tile: my week, asking a colleague to swap, answering swap requests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ShiftsTest {
    private HrServer server;
    private Device phone;

    @Before
    public void setUp() {
        // Reset after start so each test sees the seeded rows, not the swap requests or
        // reassignments an earlier test stored.
        server = HrServer.start();
        server.reset();
        phone = new Device();
    }

    private void openShifts(String login, String password) {
        Steps.signIn(phone, "acme", login, password);
        phone.item("recyclerView", 9);
        // Checked here so a wrong tile position fails at once, not as a missing view later.
        assertTrue(phone.current() instanceof MyShiftsActivity);
    }

    private Store.Company acme() {
        return server.store().company("acme");
    }

    private static boolean weekend(LocalDate d) {
        // Friday and Saturday are the days off. A Monday-to-Sunday week therefore has five working
        // days: Monday to Thursday, plus Sunday.
        return d.getDayOfWeek() == DayOfWeek.FRIDAY || d.getDayOfWeek() == DayOfWeek.SATURDAY;
    }

    /** Sara's shifts in the week of this Monday: her rota's working days, and the seeded shift a week from now. */
    private static long saraDays(LocalDate monday) {
        // datesUntil excludes its end, so this walks Monday to Sunday. The seeded shift a week
        // from today adds a sixth row only when it falls on that week's Friday or Saturday;
        // otherwise the count is 5.
        return monday.datesUntil(monday.plusDays(7)).filter(d -> !weekend(d) || d.equals(TODAY.plusDays(7))).count();
    }

    /** The first day of this week Sara can offer: not past, not a weekend day (Sunday, at the latest). */
    private static LocalDate firstSwappable() {
        // with(SUNDAY) gives the Sunday closing this Monday-based week, and plusDays(1) makes it
        // inclusive. Sunday is never a weekend day, so get() always finds a day. For example, a
        // Wednesday yields itself, and a Friday skips Saturday and yields Sunday.
        return TODAY.datesUntil(TODAY.with(DayOfWeek.SUNDAY).plusDays(1)).filter(d -> !weekend(d)).findFirst().get();
    }

    /** Brings the row of the first day that can be offered into view: a Sunday is the week's last row, which shows
     * once the person scrolls to it. */
    private void showFirstSwappable(String list) {
        // Only a Sunday needs the scroll. Any earlier day's row is already on screen.
        if (firstSwappable().getDayOfWeek() == DayOfWeek.SUNDAY) phone.scroll(list);
    }

    private int rows(String list) {
        // Counts adapter items, so rows scrolled off screen are included.
        return ((ListView) phone.view(list)).getAdapter().getCount();
    }

    private JsonObject assigned(int employee, LocalDate day) {
        // get(0) takes the first match and throws if the employee has no shift that day.
        return acme().where("assigned_shifts", a -> a.get("employee_id").getAsInt() == employee
                && a.get("date").getAsString().equals(day.toString())).get(0);
    }

    @Test
    public void myWeekShowsMyShiftsAndTheArrowsMoveAWeek() {
        openShifts("E100", "Sara#2026");
        LocalDate monday = TODAY.with(DayOfWeek.MONDAY);
        // Counts for two different weeks differ only when the seeded shift next week falls on a
        // weekend day.
        assertEquals(saraDays(monday), rows("lst_shifts"));
        String thisWeek = phone.text("txt_date");

        phone.click("img_fore");
        assertEquals(saraDays(monday.plusWeeks(1)), rows("lst_shifts"));
        assertNotEquals(thisWeek, phone.text("txt_date"));
        // The week starts on Monday, so the first row's day name is the English "Monday".
        assertTrue(texts(phone, "txt_date_name").get(0).startsWith(monday.plusWeeks(1).getDayOfWeek().getDisplayName(
                java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH)));

        // Two steps back from next week land on last week, where every shift is past: five rows
        // and no swap buttons.
        phone.click("img_back");
        phone.click("img_back");
        assertEquals(5, rows("lst_shifts"));
        assertTrue(all(phone, "btn_swap").isEmpty());
    }

    @Test
    public void aSwapRequestReachesTheColleagueWhoAcceptsIt() {
        openShifts("E100", "Sara#2026");
        LocalDate day = firstSwappable();
        showFirstSwappable("lst_shifts");
        phone.click("btn_swap");
        assertTrue(phone.current() instanceof SwapShiftActivity);
        phone.click("btn_date");
        phone.type("datePicker", day.toString());
        phone.click("OK");
        // Choosing a date narrows the list to colleagues working that day. Only two of the three
        // rows offer a swap button.
        assertEquals(Arrays.asList("Omar Khaled", "Lina Hassan", "Nour Adel"), texts(phone, "txt_date_name"));
        assertEquals(2, all(phone, "btn_swap").size());
        phone.click("btn_swap");
        // The body formats dates with the default locale's "MMM dd", so the expectation is built
        // the same way.
        String on = day.format(java.time.format.DateTimeFormatter.ofPattern("MMM dd", java.util.Locale.getDefault()));
        assertEquals("you will swap 08:00 shift on " + on + " with 16:00 shift on " + on + " with Omar Khaled",
                phone.text("txt_body"));
        phone.click("btn_confirm");

        assertTrue(phone.current() instanceof MyShiftsActivity);
        assertEquals("Your swap request was sent to Omar Khaled", phone.toast());
        // The request just sent is swap row 2 and stays pending until the colleague answers.
        JsonObject asked = acme().find("swap_shifts", 2);
        assertEquals("pending", asked.get("status").getAsString());

        // A new Device signs in as Omar, employee 2, to answer Sara's request.
        phone = new Device();
        openShifts("E101", "Omar#2026");
        phone.click("btn_requests");
        phone.click("other_req");
        assertTrue(phone.current() instanceof SwapShiftsRequestActivity);
        assertEquals("Sara Ahmed", phone.text("txt_name"));
        phone.click("btn_acc");
        assertEquals("Swap request accepted", phone.toast());
        // Accepting exchanges the shift ids of the two assigned rows for that day: Omar now holds
        // 1 and Sara holds 2.
        assertEquals(1, assigned(2, day).get("shift_id").getAsInt());
        assertEquals(2, assigned(1, day).get("shift_id").getAsInt());
        assertEquals("Swap accepted", texts(phone, "txt_status").get(0));
    }

    @Test
    public void clearingTheChosenDateListsTheWholeWeekAgain() {
        openShifts("E100", "Sara#2026");
        showFirstSwappable("lst_shifts");
        phone.click("btn_swap");
        // Row count before a date is chosen, so it can be compared once the date is cleared.
        int week = rows("lst_swap");
        phone.click("btn_date");
        phone.type("datePicker", firstSwappable().toString());
        phone.click("OK");
        assertEquals(3, rows("lst_swap"));

        // Tapping the date control while a date is set clears it instead of opening the picker.
        phone.click("btn_date");
        assertEquals(week, rows("lst_swap"));
    }

    @Test
    public void aDeclinedRequestKeepsTheShiftsAndATakenShiftIsRefused() {
        openShifts("E100", "Sara#2026");
        phone.click("btn_requests");
        phone.click("other_req");
        // Declining the seeded request leaves both assigned rows with their original employees.
        phone.click("btn_dec");
        assertEquals("Swap request declined", phone.toast());
        assertEquals("Swap declined", phone.text("txt_status"));
        assertEquals(2, acme().find("assigned_shifts", 1).get("employee_id").getAsInt());
        assertEquals(1, acme().find("assigned_shifts", 2).get("employee_id").getAsInt());

        phone.back();
        LocalDate day = firstSwappable();
        showFirstSwappable("lst_shifts");
        phone.click("btn_swap");
        phone.type("etxt_search", "nour");
        phone.item("lst_emp", 0);
        // The person closes the on-screen keyboard to see the whole list.
        ((InputMethodManager) phone.current().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(phone.view("etxt_search").getWindowToken(), 0);
        // Lets the layout catch up after the keyboard closes, so the filtered rows are laid out
        // before they are read.
        phone.settle();
        assertEquals("Nour Adel", texts(phone, "txt_date_name").get(0));
        showFirstSwappable("lst_swap");
        assertEquals(1, all(phone, "btn_swap").size());
        // Stores a pending Omar–Nour request for the same day after the screen has loaded. The
        // button still shows, but the server must refuse Sara's request because Nour's shift is
        // already taken.
        JsonObject other = new JsonObject();
        other.addProperty("requester_id", 2);
        other.addProperty("responder_id", 4);
        other.add("request_assign_id", assigned(2, day).get("id"));
        other.add("response_assign_id", assigned(4, day).get("id"));
        other.addProperty("status", "pending");
        acme().insert("swap_shifts", other);
        phone.click("btn_swap");
        phone.click("btn_confirm");
        assertEquals("One of these shifts already has a swap request waiting", phone.toast());
        assertTrue(phone.current() instanceof SwapShiftActivity);
        // Only the seeded request and the inserted one exist; Sara's refused request added no row.
        assertEquals(2, acme().all("swap_shifts").size());
    }
}
