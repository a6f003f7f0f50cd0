/*
 * Robolectric tests for the travel screens, signed in as E100 and reached through home item 17,
 * against a reset HrServer. all() and texts() collect the visible views for a resource id in
 * layout order, and worked() computes the expected working-day counts. Saved data is checked in
 * the "travel_times" and "travel_days" records. The tests cover the list, new and edited travels
 * with confirmation, refusals from the app and the server, per-day statuses, deletion, statistics,
 * and a save that cannot reach the server.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.NewTravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelGraphActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelStatusesActivity;

/** Travel, from the home's Travel tile: the list, new and edited travels, delete, day statuses, statistics. */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {
    /**
     * Fixed when the class loads; every expected date is derived from it.
     */
    static final LocalDate TODAY = LocalDate.now();
    private HrServer server;
    private Device phone;

    @Before
    public void setUp() {
        server = HrServer.start();
        server.reset();
        phone = new Device();
    }

    private void openTravel() {
        Steps.signIn(phone, "acme", "E100", "Sara#2026");
        // Item 17 of the home list is the Travel tile. The screen is checked with instanceof
        // instead of being awaited.
        phone.item("recyclerView", 17);
        assertTrue(phone.current() instanceof TravelActivity);
    }

    private Store.Company acme() {
        return server.store().company("acme");
    }

    /** The shown views with this id, in screen order. */
    static List<View> all(Device phone, String id) {
        // Resolves the id name to its resource int through the application's resources, then walks
        // the current window's view tree depth-first, so the views come back in layout order.
        List<View> out = new ArrayList<>();
        collect(phone.current().getWindow().getDecorView(), RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName()), out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        // isShown() is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /**
     * Casts each view to TextView, so the id must name TextViews.
     */
    static List<String> texts(Device phone, String id) {
        List<String> out = new ArrayList<>();
        for (View v : all(phone, id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    private void date(String field, LocalDate day) {
        phone.click(field);
        phone.type("datePicker", day.toString());
        phone.click("OK");
    }

    /**
     * Opens the searchable picker, searches, and takes the first result.
     */
    private void pick(String field, String search) {
        phone.click(field);
        phone.type("edit_Search", search);
        phone.click("btn_search");
        phone.item("all_employees_fragment_listview", 0);
    }

    /** Worked days from..to: neither Friday nor Saturday (acme's weekend) nor one of the days off given. */
    static long worked(LocalDate from, LocalDate to, LocalDate... off) {
        // to.plusDays(1) makes the end day inclusive. Example: Monday to Sunday with Wednesday off
        // gives 7 days minus Friday, Saturday and Wednesday, so 4.
        return from.datesUntil(to.plusDays(1)).filter(d -> d.getDayOfWeek() != DayOfWeek.FRIDAY
                && d.getDayOfWeek() != DayOfWeek.SATURDAY && !Arrays.asList(off).contains(d)).count();
    }

    private static String label(String key, String fallback) {
        return Settings.getLocal("travel", key, fallback);
    }

    @Test
    public void theListShowsMyTravelsWithTheirDaysAndDrivesToOne() {
        openTravel();
        assertEquals(Arrays.asList("France", "United Arab Emirates"), texts(phone, "txt_travel_country"));
        assertEquals(Arrays.asList("Duration: 5", "Duration: 7"), texts(phone, "txt_total_days"));
        // The UAE travel runs from 30 to 24 days ago (7 days), and the day 28 days ago is also
        // left out of the worked count.
        long uae = worked(TODAY.minusDays(30), TODAY.minusDays(24), TODAY.minusDays(28));
        assertEquals(Arrays.asList("WD: " + worked(TODAY.plusDays(10), TODAY.plusDays(14)), "WD: " + uae), texts(phone, "txt_working"));
        // Non-working days are the 7 total days minus the worked ones, for the second row.
        assertEquals("NWD: " + (7 - uae), texts(phone, "txt_non_working").get(1));

        phone.click("lin_travel_row");
        phone.click("cl_drive_me");
        // The intent's description includes "dat=geo:", which shows a map location was sent out.
        assertTrue(phone.outside().get(phone.outside().size() - 1).contains("dat=geo:"));
    }

    @Test
    public void aNewTravelIsSavedWithItsCountryPurposePlaceAndNextDestination() {
        openTravel();
        phone.click("fab_new_travel");
        LocalDate from = TODAY.plusDays(60);
        date("txt_from_value", from);
        date("txt_to_value", from.plusDays(4));
        phone.click("spin_countries");
        ListView countries = (ListView) phone.view("all_employees_fragment_listview");
        // Unwrapping the HeaderViewListAdapter counts only the countries (25), not any header.
        // Back then closes the picker.
        assertEquals(25, ((HeaderViewListAdapter) countries.getAdapter()).getWrappedAdapter().getCount());
        phone.back();
        pick("spin_countries", "ital");
        pick("spin_purpose_of_travel_value", "train");
        phone.type("txt_residence_city_value", "Rome");
        phone.type("txt_residence_address_value", "Via Roma 1");
        pick("spin_next_destination_value", "spa");
        // Select in the map picker stores the phone's position, which is checked as pos_lat
        // 30.0444.
        phone.click("img_residence_location_value");
        phone.click("Select");
        phone.click("btn_save");

        assertTrue(phone.current() instanceof TravelActivity);
        assertEquals("Italy", texts(phone, "txt_travel_country").get(0));
        assertEquals("WD: " + worked(from, from.plusDays(4)), texts(phone, "txt_working").get(0));
        JsonObject saved = acme().find("travel_times", 4);
        assertEquals(from.toString(), saved.get("date_from").getAsString());
        assertEquals(4, saved.get("def_country_id").getAsInt());
        assertEquals(3, saved.get("def_travel_purpose_id").getAsInt());
        assertEquals(5, saved.get("next_destination_id").getAsInt());
        assertEquals("Rome", saved.get("residence_city").getAsString());
        assertEquals("the place picked is where the phone is", 30.0444, saved.get("pos_lat").getAsDouble(), 0);
    }

    @Test
    public void thePlaceCanAlsoBePickedFromTheResidenceLocationLabel() {
        openTravel();
        phone.click("fab_new_travel");
        phone.click("txt_residence_location");
        phone.click("Select");
        assertTrue(phone.current() instanceof NewTravelActivity);
        assertTrue(phone.view("txt_residence_location_value").isShown());
        assertTrue(phone.view("img_residence_location_value").isEnabled());
    }

    @Test
    public void theFormShowsTheAppsAndTheServersRefusals() {
        openTravel();
        phone.click("fab_new_travel");
        // An empty save is stopped by the app itself, and the country is the first field it
        // checks.
        phone.click("btn_save");
        assertEquals(label(LabelKeys.travel_must_select_country, "Please, Select a County"), phone.snackbar());

        pick("spin_countries", "egy");
        pick("spin_purpose_of_travel_value", "client");
        date("txt_from_value", TODAY.plusDays(12));
        date("txt_to_value", TODAY.plusDays(20));
        // 12 to 20 days ahead overlaps the France travel from 10 to 14 days ahead, so the server's
        // refusal text is shown. The form stays open and no record is added.
        phone.click("btn_save");
        assertEquals("You already travel from " + TODAY.plusDays(10) + " to " + TODAY.plusDays(14) + " on some of these days",
                phone.snackbar());
        assertTrue(phone.current() instanceof NewTravelActivity);
        assertEquals(3, acme().all("travel_times").size());
    }

    @Test
    public void changedDatesAreConfirmedAndStartTheDaysOverPagedByTen() {
        openTravel();
        // Both rows share one id, so the second row (UAE) is clicked directly.
        all(phone, "lin_travel_row").get(1).performClick();
        phone.click("cl_edit");
        // Ending 19 days ago instead of 24 lengthens the travel to 12 days.
        date("txt_to_value", TODAY.minusDays(19));
        phone.type("txt_residence_city_value", "Abu Dhabi");
        phone.click("btn_save");
        assertTrue(phone.current() instanceof NewTravelActivity);
        // button1 is the dialog's positive button, which confirms the changed dates.
        phone.click("button1");

        assertTrue(phone.current() instanceof TravelActivity);
        assertEquals(label(LabelKeys.travel_saved, "Saved"), phone.toast());
        JsonObject uae = acme().find("travel_times", 2);
        assertEquals(TODAY.minusDays(19).toString(), uae.get("date_to").getAsString());
        assertEquals("Abu Dhabi", uae.get("residence_city").getAsString());
        assertEquals("WD: " + worked(TODAY.minusDays(30), TODAY.minusDays(19)), texts(phone, "txt_working").get(1));

        all(phone, "lin_travel_row").get(1).performClick();
        phone.click("cl_statuses");
        ListView days = (ListView) phone.view("list_status");
        // Scrolling by a full height loads the next page, since 12 days is more than a page of 10.
        days.scrollListBy(days.getHeight());
        phone.settle();
        assertEquals(12, ((HeaderViewListAdapter) days.getAdapter()).getWrappedAdapter().getCount());
        assertTrue(acme().where("travel_days", d -> d.get("travel_time_id").getAsInt() == 2
                && !d.get("travel_status_id").isJsonNull()).isEmpty());
    }

    @Test
    public void aDayStatusIsSavedOnTheSpotAndShownInTheDetails() {
        openTravel();
        phone.click("lin_travel_row");
        phone.click("cl_statuses");
        assertEquals(5, texts(phone, "txt_date").size());
        // Picking index 3 saves status 3 at once, without leaving the screen.
        phone.item("spin_status", 3);
        assertTrue(phone.current() instanceof TravelStatusesActivity);
        assertEquals(Settings.getLocal("status_saved", "Status saved successfully"), phone.toast());
        LocalDate first = TODAY.plusDays(10);
        assertEquals(3, acme().where("travel_days", d -> d.get("travel_day").getAsString().equals(first.toString())).get(0)
                .get("travel_status_id").getAsInt());

        phone.back();
        // Back on the list, the first day, now a public holiday, is no longer worked.
        assertEquals("WD: " + worked(first, first.plusDays(4), first), texts(phone, "txt_working").get(0));
        phone.click("lin_travel_row");
        phone.click("cl_view");
        assertTrue(phone.current() instanceof TravelDetailsActivity);
        assertEquals("Germany", phone.text("txt_next_destination_value"));
        Spinner day = (Spinner) phone.view("spin_status");
        // In the details screen the status is shown read-only.
        assertFalse(day.isEnabled());
        assertEquals("Public holiday", ((TextView) day.getSelectedView()).getText().toString());
    }

    @Test
    public void aDeletedTravelLeavesTheListWithItsDays() {
        openTravel();
        phone.click("lin_travel_row");
        phone.click("cl_delete");
        phone.click("button1");
        assertEquals(Settings.getLocal("deleted", "Deleted"), phone.snackbar());
        assertEquals(Arrays.asList("United Arab Emirates"), texts(phone, "txt_travel_country"));
        assertNull(acme().find("travel_times", 1));
        assertTrue(acme().where("travel_days", d -> d.get("travel_time_id").getAsInt() == 1).isEmpty());
    }

    @Test
    public void statisticsShowWorkedDaysPerCountryOfMeOrMySubordinate() {
        openTravel();
        phone.click("txt_statistic");
        assertTrue(phone.current() instanceof TravelGraphActivity);
        List<String> countries = texts(phone, "txt_country");
        long france = worked(TODAY.plusDays(10), TODAY.plusDays(14));
        // The France count is read at the same index as "France" in the parallel country list.
        assertEquals(france + " Days", texts(phone, "txt_days").get(countries.indexOf("France")));

        phone.click("spin_employee_name");
        // The list holds one more entry than the four employees counted.
        assertEquals(4, ((ListView) phone.view("searchable_spinner_list")).getAdapter().getCount() - 1);
        // Searching picks the subordinate, whose only country and days then replace the list.
        phone.type("searchable_spinner_search", "omar");
        phone.item("searchable_spinner_list", 0);
        assertEquals(Arrays.asList("Saudi Arabia"), texts(phone, "txt_country"));
        assertEquals(worked(TODAY.minusDays(20), TODAY.minusDays(17)) + " Days", phone.text("txt_days"));
    }

    @Test
    public void aSaveThatCannotReachTheServerLeavesTheFormUsable() {
        openTravel();
        phone.click("lin_travel_row");
        // Pointing the "domain" preference at "offline" before editing means the save cannot reach
        // the server.
        Settings.saveInPreference(phone.current(), "domain", "offline");
        phone.click("cl_edit");
        phone.type("txt_residence_city_value", "Lyon");
        phone.click("btn_save");
        assertTrue(phone.current() instanceof NewTravelActivity);
        // No dialog is left open, the form stays usable, and the stored city is unchanged.
        assertNull(phone.dialog());
        assertEquals("Paris", acme().find("travel_times", 1).get("residence_city").getAsString());
    }
}
