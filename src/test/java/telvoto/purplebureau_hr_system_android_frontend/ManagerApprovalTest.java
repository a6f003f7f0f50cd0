/*
 * Exercises a manager deciding subordinates' vacation requests on the two approval screens a home
 * theme selects, plus request details and subordinate balances. signIn writes home_page_theme into
 * the company row before signing in, so the value used here, 0 or 3, picks the home and its
 * approval screen. Assertions compare list counts and labels on screen with vacation_transactions
 * rows in the store, whose status records each decision. Labels are resolved through
 * Settings.getLocal with a section, a key and an English fallback.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.ManagerApprovalDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.ManagerBoardActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.NewVacationRequests;
import telvoto.purplebureau_hr_system_android_frontend.activities.SubordinatesVacationActivity;
import telvoto.purplebureau_hr_system_android_frontend.fragments.VacationHistoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.activities.NewManagerApprovalActivity;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate;

/** The manager decides the subordinates' requests (Main4's Kotlin screen, the themes' tabbed screen), details, balances. */
@RunWith(RobolectricTestRunner.class)
public class ManagerApprovalTest {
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

    private void signIn(String login, String password, int theme) {
        // Written before signing in so the home opened at sign-in reflects this theme.
        acme().object("company").addProperty("home_page_theme", theme);
        Steps.signIn(phone, "acme", login, password);
    }

    private void openManagerApproval() {
        // Manager E100 under theme 0; the tile must open the Kotlin NewManagerApprovalActivity or
        // the test fails.
        signIn("E100", "Sara#2026", 0);
        phone.click(Settings.getLocal("home", LabelKeys.Home_manager_approval, "Manager Approval"));
        assertTrue(phone.current() instanceof NewManagerApprovalActivity);
    }

    private RecyclerView.Adapter<?> rows(String list) {
        return ((RecyclerView) phone.view(list)).getAdapter();
    }

    /**
     * Reads a request's stored status; in these tests an approval leaves 1 and a rejection 2.
     */
    private int status(int id) {
        return acme().find("vacation_transactions", id).get("status").getAsInt();
    }

    @Test
    public void theManagerApprovesASubordinatesRequestAndItMovesToHistory() {
        openManagerApproval();
        // Four pending and three decided requests are seeded; the first pending row is request 8.
        assertEquals(4, rows("fragment_pending_recycler_view").getItemCount());
        assertEquals(3, rows("fragment_history_recycler_view").getItemCount());
        assertEquals("Lina Hassan", phone.text("item_request_pending_username"));

        phone.click("item_request_pending_approve");
        phone.click(Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_yes, "YES"));
        // Approving stores status 1 and decided_by 1 on request 8, and the pending list drops from
        // 4 to 3.
        assertEquals(1, status(8));
        assertEquals(1, acme().find("vacation_transactions", 8).get("decided_by").getAsInt());
        assertEquals(3, rows("fragment_pending_recycler_view").getItemCount());

        // History is checked only after leaving and reopening the screen, where it has grown from
        // 3 to 4.
        phone.back();
        phone.click(Settings.getLocal("home", LabelKeys.Home_manager_approval, "Manager Approval"));
        assertEquals(4, rows("fragment_history_recycler_view").getItemCount());

        // Lina, on the same phone, sees her request accepted in My requests
        phone = new Device();
        // A new Device takes over for the subordinate E102, whose first request row shows type LT
        // with the Accept label.
        signIn("E102", "Lina#2026", 0);
        phone.click(Settings.getLocal("home", LabelKeys.Home_requests, "Requests"));
        ListView mine = (ListView) phone.view("lst_requests");
        View first = mine.getAdapter().getView(0, null, mine);
        assertEquals("LT", ((TextView) first.findViewById(R.id.txt_type)).getText().toString());
        assertEquals(Settings.getLocal("requests", LabelKeys.Requests_accept, "Accept"),
                ((TextView) first.findViewById(R.id.txt_status)).getText().toString());
    }

    @Test
    public void anEmployeeWithoutSubordinatesHasNoApprovals() {
        signIn("E102", "Lina#2026", 3);
        phone.click("req");
        // Theme 3 home; the expected toast falls back to the app's own R.string.sub text.
        assertEquals(Settings.getLocal(LabelKeys.have_subordinate, RuntimeEnvironment.getApplication().getString(R.string.sub)), phone.toast());
        assertFalse(phone.current() instanceof NewVacationRequests);
    }

    @Test
    public void aRequestDecidedMeanwhileIsRefusedAndStaysAsDecided() {
        openManagerApproval();
        // Request 8 is rejected in the store after the list loaded; approving it then shows the
        // timeout snackbar and leaves status 2 with no decided_by.
        acme().find("vacation_transactions", 8).addProperty("status", 2);
        phone.click("item_request_pending_approve");
        phone.click(Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_yes, "YES"));
        assertEquals(Settings.getLocal(LabelKeys.request_timeout_please_contact_hr, "Request has timed out, Please contact HR"),
                phone.snackbar());
        assertEquals(2, status(8));
        assertFalse(acme().find("vacation_transactions", 8).has("decided_by"));
    }

    @Test
    public void aRowOpensTheRequestsDetails() {
        openManagerApproval();
        // Position 1 opens its details; the spaces around 5 keep 15 or 25 from matching, and the
        // date is today plus 5 days at midnight through UtilDate's device format.
        phone.item("fragment_pending_recycler_view", 1);
        assertTrue(phone.current() instanceof ManagerApprovalDetailsActivity);
        assertEquals("Summer holiday", phone.text("et_comment"));
        assertTrue(phone.text("num_days").contains(" 5 "));
        assertEquals(new UtilDate().getDateInDeviceFormat(LocalDate.now().plusDays(5) + "T00:00:00.000"), phone.text("txt_date"));
    }

    @Test
    public void theThemesApprovalsRejectFromThePendingPageAndListTheHistory() {
        signIn("E100", "Sara#2026", 3);
        phone.click("req");
        assertTrue(phone.current() instanceof NewVacationRequests);
        assertEquals(4, ((ListView) phone.view("lst_vacation_requests")).getAdapter().getCount());

        // rej then YES rejects request 8 (status 2) without leaving the screen; pending falls from
        // 4 to 3.
        phone.click("rej");
        phone.click(Settings.getLocal(LabelKeys.yes, "YES"));
        assertEquals(2, status(8));
        assertTrue(phone.current() instanceof NewVacationRequests);
        assertEquals(3, ((ListView) phone.view("lst_vacation_requests")).getAdapter().getCount());

        ListView history = null;
        // The history list is taken from the VacationHistoryFragment's own view because the
        // pending page uses the same id lst_vacation_requests; it then holds 4 rows with the
        // rejection first.
        for (Fragment f : ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof VacationHistoryFragment) history = f.getView().findViewById(R.id.lst_vacation_requests);
        }
        assertEquals(4, history.getAdapter().getCount());
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("Lina Hassan", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(Settings.getLocal(LabelKeys.rejected, "Rejected"), ((TextView) row.findViewById(R.id.v_status)).getText().toString());
    }

    @Test
    public void subordinatesBalancesAndTheManagerBoardComeFromTheRequests() {
        signIn("E100", "Sara#2026", 3);
        phone.click("txt_vac");
        assertTrue(phone.current() instanceof SubordinatesVacationActivity);
        ListView list = (ListView) phone.view("list_vacationmanager");
        // Omar: 21 days, 2 sick taken 20 days ago, 3 days planned in 14 days; Lina: 21 days, 5 taken 30 days ago, 5 planned
        View omar = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Omar Khaled", ((TextView) omar.findViewById(R.id.txt_employeename)).getText().toString());
        assertEquals(Steps.thisYear(14) ? "3" : "0", ((TextView) omar.findViewById(R.id.txt_plannedvacation)).getText().toString());
        assertEquals(Steps.thisYear(-20) ? "2" : "0", ((TextView) omar.findViewById(R.id.txt_sickleave)).getText().toString());
        View lina = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals(Steps.thisYear(-30) ? "5" : "0", ((TextView) lina.findViewById(R.id.txt_vacationtaken)).getText().toString());
        assertEquals(Steps.thisYear(-30) ? "16" : "21", ((TextView) lina.findViewById(R.id.txt_remainingvacation)).getText().toString());

        phone.click("txt_managerboard");
        assertTrue(phone.current() instanceof ManagerBoardActivity);
        // Spinner position 2 on the manager board leaves 2 data rows once headers are subtracted.
        phone.item("spn_type", 2);
        ListView bars = (ListView) phone.view("list_vacationmanager");
        assertEquals(2, bars.getAdapter().getCount() - bars.getHeaderViewsCount());
    }
}
