/*
 * Robolectric tests that drive a simulated phone from the home screen's CRM tile through clients
 * and opportunities, against the in-process HrServer, which is reset before each test. They check
 * both the screens and the rows the server stores. The helpers open the CRM for a given login and
 * tile position, and read client or opportunity names from a ListView's adapter. They tap a view
 * inside a visible list row, recording any activity intent it starts. They also fill the app's
 * pickers, which show their choices in a shared list with the id in PICKER. The seeded data has 3
 * clients (ids 1 to 3: Nile Foods, Delta Pharma, Sinai Tours) and 3 opportunities. Lists show the
 * newest first.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.CRM.addNewClient.AddClientCRMActivity;
import telvoto.purplebureau_hr_system_android_frontend.CRM.clientsView.CRMClientVisitsActivity;
import telvoto.purplebureau_hr_system_android_frontend.CRM.contactsView.CRMClientContactsActivity;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.CRMOpportunityDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.CRMParentActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseCRMOpportunitiesModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.clients_pileline_models.PipelineClientResponseModel;

/** CRM from the home's CRM tile: clients (list, search, add, edit, contacts, meetings) and opportunities. */
@RunWith(RobolectricTestRunner.class)
public class CrmTest {
    /**
     * Every picker in the CRM forms shows its choices in this list view, so pick() and searches
     * select from it.
     */
    private static final String PICKER = "all_employees_fragment_listview";
    /**
     * Kept as a field so that acme() can reach the store after setUp has reset it.
     */
    private HrServer server;
    private Device phone;

    @Before
    public void setUp() {
        server = HrServer.start();
        server.reset();
        phone = new Device();
    }

    private Store.Company acme() {
        // Company handle for reading back and seeding clients and opportunities.
        return server.store().company("acme");
    }

    /** Signs in from the launcher and taps the CRM tile (its place among the employee's home tiles). */
    private void openCrm(Device device, String login, String password, int tile) {
        // Signs in, waits for the home tile list, then taps the CRM tile. Its position differs per
        // employee, for example 14 for Sara and 13 for Lina.
        Steps.signIn(device, "acme", login, password);
        await(device, "recyclerView");
        device.item("recyclerView", tile);
        assertTrue(device.current() instanceof CRMParentActivity);
    }

    /** Lets time pass until this view shows (a first request of a cold, busy phone can outlast settle). */
    private static void await(Device device, String id) {
        // Polls up to 100 times in steps of 200 ms, which is about 20 seconds of time. If the view
        // never shows, it returns silently and the next step fails instead.
        for (int i = 0; i < 100 && device.find(id) == null; i++) device.waitFor(200);
    }

    private void openCrm() {
        // Sara signs in by email here, and the CRM is her 14th home tile (index 14).
        openCrm(phone, "sara@acme.example", "Sara#2026", 14);
    }

    private static String label(String key, String fallback) {
        // Reads a label of the "crm" section, falling back to the given English text.
        return Settings.getLocal("crm", key, fallback);
    }

    /** The names the clients or opportunities list holds, in order. */
    private List<String> names(Device device, String list) {
        ListView view = (ListView) device.view(list);
        List<String> out = new ArrayList<>();
        // Reads the adapter's items rather than its rows, so off-screen entries count. Items of
        // any other type, such as the list's extra trailing item, are skipped.
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            Object item = view.getAdapter().getItem(i);
            if (item instanceof PipelineClientResponseModel.Datum) out.add(((PipelineClientResponseModel.Datum) item).getName());
            if (item instanceof ResponseCRMOpportunitiesModel.Datum) {
                out.add(((ResponseCRMOpportunitiesModel.Datum) item).getAttributes().getOpportunityName());
            }
        }
        return out;
    }

    /** Taps a view of row `position` of a list (the row's arrow, its actions, its phone numbers). */
    private View tap(Device device, String list, int position, int id) {
        ListView view = (ListView) device.view(list);
        // ListView children are only the laid-out rows, so the child index is the position minus
        // the first visible position. The row must be on screen.
        View row = view.getChildAt(position - view.getFirstVisiblePosition());
        row.findViewById(id).performClick();
        // Takes the started-activity intent right after the click and before settle, so
        // lastStarted() reflects this tap.
        started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        device.settle();
        // Returns the row view, which can still be read after settle. For example, the fields the
        // arrow expands can be read from it.
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The activity intent the last tap sent (the dialer's, the map's). */
    private Intent started;

    /**
     * Used after tapping a phone number or a "drive me" link, to inspect the dial or map intent.
     */
    private Intent lastStarted() {
        return started;
    }

    private void pick(String picker, int position) {
        // Opens the picker, then chooses the entry at this position in the shared picker list.
        phone.click(picker);
        phone.item(PICKER, position);
    }

    private void pickDate(String field, String date) {
        phone.click(field);
        // Types the date as yyyy-MM-dd into the date picker and confirms it with OK.
        phone.type("datePicker", date);
        phone.click("OK");
    }

    @Test
    public void theClientsTabListsThePipelineClientsAndARowDialsAndDrives() {
        openCrm();
        // Newest first: client 3 (Sinai Tours) is at the top and client 1 (Nile Foods) is at row
        // 2.
        assertEquals(List.of("Sinai Tours", "Delta Pharma", "Nile Foods"), names(phone, "crm_client_recycler"));

        // The arrow expands row 2, which shows the salesperson and source fields and the actions
        // tapped next.
        View row = tap(phone, "crm_client_recycler", 2, R.id.arrow_down_img);
        assertEquals("Sara Ahmed", text(row, R.id.sales_person_text));
        assertEquals("Referral", text(row, R.id.client_source_text));
        tap(phone, "crm_client_recycler", 2, R.id.client_mobile_text);
        Intent dial = lastStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+201011112222", dial.getDataString());
        tap(phone, "crm_client_recycler", 2, R.id.drive_me_lin);
        // The map intent queries the client's coordinates, URL-encoded, with the client name as
        // label, at zoom 12.
        assertEquals("geo:0,0?q=29.9602%2C31.2569(Nile%20Foods)&z=12", lastStarted().getDataString());
    }

    @Test
    public void aSearchReachesTheServerAndPickingOrAMeetingsClientFiltersTheList() {
        openCrm();
        phone.click("edit_Search");
        phone.type("edit_Search", "omar");
        phone.click("btn_search");
        // One of the picker's items is not a result, so one is subtracted: the search "omar" finds
        // a single client.
        assertEquals(1, ((ListView) phone.view(PICKER)).getAdapter().getCount() - 1);
        phone.item(PICKER, 0);
        // Picking the result copies its name into the search box and filters the list to that
        // client.
        assertEquals("Sinai Tours", phone.text("edit_Search"));
        assertEquals(List.of("Sinai Tours"), names(phone, "crm_client_recycler"));

        // A meeting's client row opens the CRM with the client's name to filter by.
        phone.current().startActivity(new Intent(phone.current(), CRMParentActivity.class).putExtra("NameForFiltering", "Delta Pharma"));
        phone.settle();
        assertEquals(List.of("Delta Pharma"), names(phone, "crm_client_recycler"));
    }

    @Test
    public void aMeetingsClientFilterHoldsWhenTheListLoadsMore() {
        // Nine extra clients make 12 in all, more than one page, so the scroll below asks for a
        // further page.
        for (int i = 1; i <= 9; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("name", "Client " + i);
            acme().insert("clients", c);
        }
        openCrm();
        phone.current().startActivity(new Intent(phone.current(), CRMParentActivity.class).putExtra("NameForFiltering", "Nile Foods"));
        phone.settle();
        phone.scroll("crm_client_recycler");
        // After loading more, the filter still leaves only Nile Foods.
        assertEquals(List.of("Nile Foods"), names(phone, "crm_client_recycler"));
    }

    @Test
    public void theClientsListPagesAndPullingRefreshesIt() {
        for (int i = 1; i <= 9; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("name", "Client " + i);
            // All inserted clients belong to employee 2, yet Sara still sees them in her pipeline
            // list.
            c.addProperty("employee_id", 2);
            acme().insert("clients", c);
        }
        openCrm();
        // The first page holds 10 clients, newest first, so the last inserted, "Client 9", is on
        // top.
        assertEquals(10, names(phone, "crm_client_recycler").size());
        assertEquals("Client 9", names(phone, "crm_client_recycler").get(0));

        ListView list = (ListView) phone.view("crm_client_recycler");
        // Scrolling four list heights down reaches the end and loads the last 2. Nile Foods,
        // client 1, is then the last at index 11.
        for (int i = 0; i < 4; i++) list.scrollListBy(list.getHeight());
        phone.settle();
        assertEquals(12, names(phone, "crm_client_recycler").size());
        assertEquals("Nile Foods", names(phone, "crm_client_recycler").get(11));

        JsonObject added = new JsonObject();
        added.addProperty("name", "Added Elsewhere");
        acme().insert("clients", added);
        // Scrolls back six heights to the top, where pulling refreshes the list and brings the
        // newly stored client to row 0.
        for (int i = 0; i < 6; i++) list.scrollListBy(-list.getHeight());
        phone.pull("crm_client_recycler");
        assertEquals("Added Elsewhere", names(phone, "crm_client_recycler").get(0));
    }

    @Test
    public void addingAClientPostsItAndTheListShowsIt() {
        openCrm();
        phone.click("fab");
        assertTrue(phone.current() instanceof AddClientCRMActivity);
        phone.type("name_edit_text", "Pyramids Trading");
        phone.type("email_edit_text", "info@pyramids.example");
        phone.type("phone_edit_text", "+20225550000");
        phone.type("mobile_edit_text", "+201055550000");
        phone.type("number_empolyee_edit_text", "80");
        // Picker positions map to stored ids one higher here: city position 2 is Giza with city_id
        // 3, and source position 1 is client_source_id 2.
        pick("city_spinner", 2);
        pick("client_source_spinner", 1);
        assertEquals("Giza", phone.text("city_spinner"));
        phone.click("location_linear");
        // The location dialog's fields have no ids used here. Children 2 and 3 of its form are
        // taken as the latitude and longitude inputs.
        ViewGroup form = (ViewGroup) ((ViewGroup) phone.current().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(2)).setText("30.05");
        ((EditText) form.getChildAt(3)).setText("31.24");
        phone.click("Select");
        phone.click("save_btn");

        assertTrue(phone.current() instanceof CRMParentActivity);
        assertEquals(label(LabelKeys.crm_client_has_been_successfully_added, "Client has been successfully added"), phone.toast());
        assertEquals("Pyramids Trading", names(phone, "crm_client_recycler").get(0));
        // The new client gets id 4, after the 3 seeded ones, and belongs to the signed-in
        // employee, Sara (id 1).
        JsonObject client = acme().find("clients", 4);
        assertEquals("Pyramids Trading", client.get("name").getAsString());
        assertEquals(3, client.get("city_id").getAsInt());
        assertEquals(2, client.get("client_source_id").getAsInt());
        assertEquals(1, client.get("employee_id").getAsInt());
        assertEquals(80, client.get("number_of_employees").getAsInt());
        assertEquals(30.05, client.get("pos_lat").getAsDouble(), 1e-9);
        // The address stored for the client is the coordinates written as "lat, lng".
        assertEquals("30.05, 31.24", client.get("address").getAsString());
    }

    @Test
    public void editingAClientPatchesItAndAnotherEmployeeSeesTheChange() {
        openCrm();
        // Row 2 is Nile Foods, client 1. The form opens prefilled with its saved values.
        tap(phone, "crm_client_recycler", 2, R.id.arrow_down_img);
        tap(phone, "crm_client_recycler", 2, R.id.edit_lin);
        assertTrue(phone.current() instanceof AddClientCRMActivity);
        assertEquals("Nile Foods", phone.text("name_edit_text"));
        assertEquals("Cairo", phone.text("city_spinner"));
        assertEquals("Referral", phone.text("client_source_spinner"));
        assertEquals("120", phone.text("number_empolyee_edit_text"));
        phone.type("mobile_edit_text", "+201099990000");
        // Source position 2 is stored as client_source_id 3, which Lina later sees as
        // "Exhibition".
        pick("client_source_spinner", 2);
        phone.click("save_btn");
        assertEquals(label(LabelKeys.crm_client_has_been_successfully_updated, "Client has been successfully updated"), phone.toast());
        // Still 3 clients: the edit updated client 1 rather than adding one.
        assertEquals(3, acme().all("clients").size());
        assertEquals("+201099990000", acme().find("clients", 1).get("mobile").getAsString());
        assertEquals(3, acme().find("clients", 1).get("client_source_id").getAsInt());

        Device lina = new Device();
        openCrm(lina, "lina@acme.example", "Lina#2026", 13);
        View row = tap(lina, "crm_client_recycler", 2, R.id.arrow_down_img);
        assertEquals("+201099990000", text(row, R.id.client_mobile_text));
        assertEquals("Exhibition", text(row, R.id.client_source_text));
    }

    @Test
    public void theAppAndTheServerRefuseABadClient() {
        openCrm();
        phone.click("fab");
        // Saving an empty form first fails the app's name check.
        phone.click("save_btn");
        assertEquals(label(LabelKeys.crm_Please_enter_name, "Please enter a name"),
                String.valueOf(((TextView) phone.view("name_edit_text")).getError()));
        phone.type("name_edit_text", "delta pharma");
        phone.type("email_edit_text", "sales@delta.example");
        phone.type("phone_edit_text", "+20220000000");
        phone.type("mobile_edit_text", "+201000000000");
        phone.type("number_empolyee_edit_text", "0");
        phone.click("save_btn");
        assertEquals(label(LabelKeys.crm_number_of_employees_must_be_greater_than_0, "Number of employees must be greater than 0"),
                String.valueOf(((TextView) phone.view("number_empolyee_edit_text")).getError()));

        // A number beyond the int range gets the same "greater than 0" error as 0.
        phone.type("number_empolyee_edit_text", "99999999999");
        phone.click("save_btn");
        assertEquals(label(LabelKeys.crm_number_of_employees_must_be_greater_than_0, "Number of employees must be greater than 0"),
                String.valueOf(((TextView) phone.view("number_empolyee_edit_text")).getError()));

        phone.type("number_empolyee_edit_text", "12");
        // These values pass the app's checks. The server then refuses "delta pharma" as a taken
        // name, although its case differs from the stored "Delta Pharma".
        phone.click("save_btn");
        assertTrue(phone.current() instanceof AddClientCRMActivity);
        assertEquals("Name has already been taken", phone.snackbar().trim());
        assertEquals(3, acme().all("clients").size());
        // Nothing was added: the count stays 3 and there is no client with id 0.
        assertNull(acme().find("clients", 0));
    }

    @Test
    public void aClientWithOnlyAnEmailIsAdded() {
        openCrm();
        phone.click("fab");
        phone.type("name_edit_text", "Luxor Crafts");
        phone.type("email_edit_text", "hello@luxor.example");
        phone.type("number_empolyee_edit_text", "15");
        // With only an email and no phone numbers, the client is still accepted and stored as
        // client 4.
        phone.click("save_btn");
        assertTrue(phone.current() instanceof CRMParentActivity);
        assertEquals("Luxor Crafts", names(phone, "crm_client_recycler").get(0));
        assertEquals("hello@luxor.example", acme().find("clients", 4).get("email").getAsString());
    }

    @Test
    public void aClientsContactsAreListedAndDialled() {
        openCrm();
        tap(phone, "crm_client_recycler", 1, R.id.arrow_down_img);
        // Row 1 is Delta Pharma, and its contacts action opens the contacts screen for it.
        tap(phone, "crm_client_recycler", 1, R.id.contacts_linear);
        assertTrue(phone.current() instanceof CRMClientContactsActivity);
        assertEquals("Delta Pharma", phone.text("title_txt"));
        assertEquals("Mona Fathy", phone.text("tv_value_header"));
        assertEquals("IT director", phone.text("tv_value_position"));
        // Tapping the first number starts a dial intent for it.
        phone.view("tv_value_frst_number").performClick();
        assertEquals("tel:+201033334445", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getDataString());
    }

    @Test
    public void theMeetingsOfAClientAndOfAnOpportunityShowTheirNotes() {
        openCrm();
        tap(phone, "crm_client_recycler", 2, R.id.arrow_down_img);
        tap(phone, "crm_client_recycler", 2, R.id.meetings_lin);
        assertTrue(phone.current() instanceof CRMClientVisitsActivity);
        ListView meetings = (ListView) phone.view("crm_visits_recycler");
        // Nile Foods has 2 meetings, once the list's extra item is subtracted.
        assertEquals(2, meetings.getAdapter().getCount() - 1);
        View row = tap(phone, "crm_visits_recycler", 0, R.id.arrow_down_img);
        assertEquals("Demo", text(row, R.id.visit_activity_text));
        assertEquals("HR portal for Nile Foods", text(row, R.id.opportunnity_text));
        tap(phone, "crm_visits_recycler", 0, R.id.view_note_lin);
        // The note shows in an alert dialog whose message view has the id "message", and "button1"
        // closes it.
        assertEquals("Showed the portal to the purchasing team", ((TextView) phone.view("message")).getText().toString());
        phone.click("button1");
        phone.back();

        phone.click("Opportunities");
        tap(phone, "crm_opportunites_recycler", 1, R.id.arrow_down_img);
        tap(phone, "crm_opportunites_recycler", 1, R.id.meetings_lin);
        row = tap(phone, "crm_visits_recycler", 0, R.id.arrow_down_img);
        // The opportunity in row 1 has a single meeting, a kick-off.
        assertEquals(1, ((ListView) phone.view("crm_visits_recycler")).getAdapter().getCount() - 1);
        assertEquals("Kick-off", text(row, R.id.visit_activity_text));
    }

    @Test
    public void theOpportunitiesTabListsAndSearchesOpportunities() {
        openCrm();
        phone.click("Opportunities");
        // Newest first: opportunity 3, "Booking app", is on top and "HR portal for Nile Foods" is
        // at row 2.
        assertEquals(List.of("Booking app", "Payroll audit 2026", "HR portal for Nile Foods"), names(phone, "crm_opportunites_recycler"));
        View row = tap(phone, "crm_opportunites_recycler", 2, R.id.arrow_down_img);
        assertEquals("Proposal", text(row, R.id.opportunity_stage_text));
        assertEquals("250000", text(row, R.id.estimated_value_text));

        phone.type("edit_Search", "omar");
        // In this tab the search runs on enter and filters the opportunities in place. "omar"
        // keeps two of them and "closed" keeps only "Booking app".
        phone.enter("edit_Search");
        assertEquals(List.of("Booking app", "Payroll audit 2026"), names(phone, "crm_opportunites_recycler"));
        phone.type("edit_Search", "closed");
        phone.enter("edit_Search");
        assertEquals(List.of("Booking app"), names(phone, "crm_opportunites_recycler"));
    }

    @Test
    public void addingAnOpportunitySendsThePickedValuesAndBothDates() {
        openCrm();
        phone.click("Opportunities");
        phone.click("fab");
        assertTrue(phone.current() instanceof CRMOpportunityDetailsActivity);
        phone.type("opportunity_name_edit_text", "Mobile app for Delta");
        phone.click("clients_spinner");
        // The client picker has its own search; "delta" finds Delta Pharma, client 2.
        phone.type("edit_Search", "delta");
        phone.click("btn_search");
        phone.item(PICKER, 0);
        pick("currency_spinner", 1);
        pick("products_services_groups_spinner", 0);
        // The service picker depends on the product group chosen just before it.
        pick("product_service_spinner", 1);
        pick("opportunity_stage_spinner", 1);
        pick("opportunity_stage_results_spinner", 0);
        pick("client_source_spinner", 2);
        // Both dates reach the server as yyyy-MM-dd.
        pickDate("estimated_start_date_edit_text", "2027-03-01");
        pickDate("estimated_close_date_edit_text", "2027-06-30");
        phone.type("estimated_value_edit_text", "75000");
        phone.click("save_btn");

        assertEquals(label(LabelKeys.crm_added_successfully, "Added Successfully"), phone.toast());
        assertEquals("Mobile app for Delta", names(phone, "crm_opportunites_recycler").get(0));
        // The new opportunity gets id 4. Each picked position is stored as an id one higher, for
        // example currency position 1 as currency_id 2 and source position 2 as client_source_id
        // 3.
        JsonObject o = acme().find("opportunities", 4);
        assertEquals(2, o.get("client_id").getAsInt());
        assertEquals(2, o.get("currency_id").getAsInt());
        assertEquals(2, o.get("service_id").getAsInt());
        assertEquals(1, o.get("stage_result_id").getAsInt());
        assertEquals(3, o.get("client_source_id").getAsInt());
        assertEquals("2027-03-01", o.get("start_date").getAsString());
        assertEquals("2027-06-30", o.get("estimated_close_date").getAsString());
        assertEquals(1, o.get("employee_id").getAsInt());
    }

    @Test
    public void aRefusedOpportunityShowsTheServersReasonAndPickersNeedTheirParentFirst() {
        openCrm();
        phone.click("Opportunities");
        phone.click("fab");
        // Pickers that depend on another choice refuse to open until it is made. The service
        // picker answers with a snackbar, the stage-result picker with a toast.
        phone.click("product_service_spinner");
        assertEquals(label(LabelKeys.crm_please_select_product_services_first, "Please select product services first"),
                phone.snackbar());
        phone.click("opportunity_stage_results_spinner");
        assertEquals(label(LabelKeys.crm_please_select_opportunity_stage_first, "Please select opportunity stage first"), phone.toast());

        phone.type("opportunity_name_edit_text", "HR portal for Nile Foods");
        pick("clients_spinner", 2);
        pick("currency_spinner", 0);
        pickDate("estimated_start_date_edit_text", "2027-03-01");
        pickDate("estimated_close_date_edit_text", "2027-02-01");
        phone.type("estimated_value_edit_text", "1000");
        phone.click("save_btn");
        assertTrue(phone.current() instanceof CRMOpportunityDetailsActivity);
        // The server refuses a close date before the start date, and the screen stays open to show
        // its reason.
        assertEquals("Estimated close date can't be before the start date", phone.toast());

        pickDate("estimated_close_date_edit_text", "2027-04-01");
        phone.click("save_btn");
        // With the dates fixed, the server refuses the name as already used for this client, and
        // the count stays 3.
        assertEquals("Opportunity name has already been taken for this client", phone.toast());
        assertEquals(3, acme().all("opportunities").size());
    }

    @Test
    public void anOpportunityOpensReadOnlyToViewAndIsPatchedWhenEdited() {
        openCrm();
        phone.click("Opportunities");
        tap(phone, "crm_opportunites_recycler", 0, R.id.arrow_down_img);
        tap(phone, "crm_opportunites_recycler", 0, R.id.view_lin);
        assertEquals("Booking app", phone.text("opportunity_name_edit_text"));
        assertEquals("Won", phone.text("opportunity_stage_results_spinner"));
        // Viewing shows the saved values with disabled pickers and no save button.
        assertFalse(phone.view("currency_spinner").isEnabled());
        assertNull(phone.find("save_btn"));
        phone.back();

        tap(phone, "crm_opportunites_recycler", 0, R.id.arrow_down_img);
        tap(phone, "crm_opportunites_recycler", 0, R.id.edit_lin);
        phone.type("estimated_value_edit_text", "45000");
        // Stage position 1 is stored as stage_id 2. Changing the stage leaves no stage_result_id
        // on opportunity 3, as the assert below shows.
        pick("opportunity_stage_spinner", 1);
        phone.click("save_btn");
        assertEquals(label(LabelKeys.crm_updated_successfully, "Updated Successfully"), phone.toast());
        JsonObject o = acme().find("opportunities", 3);
        assertEquals(45000, o.get("estimated_value").getAsInt());
        assertEquals(2, o.get("stage_id").getAsInt());
        assertFalse(o.has("stage_result_id"));
        // The list row shows the patched estimated value.
        View row = tap(phone, "crm_opportunites_recycler", 0, R.id.arrow_down_img);
        assertEquals("45000", text(row, R.id.estimated_value_text));
    }
}
