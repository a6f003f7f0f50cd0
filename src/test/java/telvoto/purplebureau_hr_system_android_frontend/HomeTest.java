/*
 * Checks each home theme a company can use, reached by signing in with that company's key,
 * together with the side drawer, the dynamic page categories, back from a task root and the
 * connection-issue screen. Tests seed or edit the HrServer store, act through Device clicks and
 * list picks, then assert on the front activity, view texts, toasts and the app's shared
 * preferences. Expected labels go through Settings.getLocal, so they follow the loaded labels and
 * fall back to the English given. The menu and openFromMenu helpers turn drawer titles into flat
 * list positions, which is how drawer rows are clicked.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.phone.Device;
import standin.server.HrServer;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesApprovalActivity;
import telvoto.purplebureau_hr_system_android_frontend.MagnomMainActivity.MainMagnomActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.MainBluePage.MainBlueActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainPurpleTreePage.MainPurpleTreeActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainTreePage.MainTreeActivity;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AmadeusMainActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeesHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.InternetIssue;
import telvoto.purplebureau_hr_system_android_frontend.activities.LoginActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.NewVacationRequests;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui.VisitsHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.dynamic_pages.CategoryPagesActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.dynamic_pages.SubPagesDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.naos_home_activities.ReferFriendActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.news.ui.NewsDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.image_cash.ZoomImageActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.our_branches.OurBranchesActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo.NewToDoActivity;
import telvoto.purplebureau_hr_system_android_frontend.main2.Main2Activity;
import telvoto.purplebureau_hr_system_android_frontend.main6.Main6Activity;

/** The home of each theme, the side menu, the dynamic pages, back at the task root and the connection-issue screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Kept as a field so tests can edit the store in the middle of a test.
     */
    private HrServer server;
    private Device phone;

    @Before
    public void setUp() {
        server = HrServer.start();
        server.reset();
        phone = new Device();
    }

    private SharedPreferences prefs() {
        // Mode 0 is private mode; tests read with a default of -1 so a missing key is told apart
        // from a stored 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences("purple_bureau_shared_file", 0);
    }

    private void signIn(String company, String login, String password) {
        Steps.signIn(phone, company, login, password);
    }

    private static String label(String key, String fallback) {
        // Gives the loaded text for the key, or fallback when none is loaded, matching what the
        // screens show.
        return Settings.getLocal(key, fallback);
    }

    /** Opens the side menu (unless it is open) and returns its rows' titles. */
    private List<String> menu() {
        // Guarded so that a second call does not click the toggle again while the start drawer is
        // already showing.
        if (!((DrawerLayout) phone.view("drawer_layout")).isDrawerVisible(GravityCompat.START)) phone.click("Open menu");
        ExpandableListView list = (ExpandableListView) phone.view("drawer_menu_list");
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> rows = new ArrayList<>();
        // getCount counts only visible flat rows, groups plus the children of expanded groups, so
        // children of collapsed groups are not listed.
        for (int i = 0; i < list.getCount(); i++) {
            // The flat index is turned into a packed position to learn whether the row is a group
            // or a child and which group owns it.
            long p = list.getExpandableListPosition(i);
            int group = ExpandableListView.getPackedPositionGroup(p);
            // A fresh row view is built from the adapter with no recycled view, and its R.id.title
            // text is read.
            View row = ExpandableListView.getPackedPositionType(p) == ExpandableListView.PACKED_POSITION_TYPE_CHILD
                    ? adapter.getChildView(group, ExpandableListView.getPackedPositionChild(p), false, null, list)
                    : adapter.getGroupView(group, false, null, list);
            rows.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        // Each title's index equals its flat position, which openFromMenu passes to phone.item.
        return rows;
    }

    /** Opens the side menu and picks the row with this title. */
    private void openFromMenu(String title) {
        // indexOf takes the first match, so with duplicate titles the top one is picked; the
        // assert names the title when it is absent.
        int row = menu().indexOf(title);
        assertTrue(title + " is not in the menu", row >= 0);
        phone.item("drawer_menu_list", row);
    }

    /** The titles the rows of a list show. */
    private List<String> titles(String listId, int titleId) {
        List<String> out = new ArrayList<>();
        ViewGroup list = (ViewGroup) phone.view(listId);
        // Only child views currently laid out are read, so for a recycler or list these are the
        // visible rows, not the adapter's full count; children without titleId are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(titleId);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    @Test
    public void theBlueHomeShowsTheLatestTwoNewsItsTilesAndBanner() {
        signIn("blue", "hana@blue.example", "Hana#2026");
        assertTrue(phone.current() instanceof MainBlueActivity);
        // The blue home lists exactly these two news titles, in this order.
        assertEquals(List.of("Aswan branch renovated", "Ramadan hours"), titles("list_top_news", R.id.news_title));

        // Position 1 opens the second item's details; back returns to the home for the banner and
        // employees tiles.
        phone.item("list_top_news", 1);
        assertTrue(phone.current() instanceof NewsDetailsActivity);
        assertEquals("Ramadan hours", phone.text("news_details_title"));
        phone.back();
        phone.click("image_banner");
        assertTrue(phone.current() instanceof ZoomImageActivity);
        // The banner opens the zoom screen with the image address in its url extra.
        assertEquals("https://blue.hrportal.example/uploads/acme_banner.png", phone.current().getIntent().getStringExtra("url"));
        phone.back();
        phone.click("linEmp");
        assertTrue(phone.current() instanceof EmployeesHomeActivity);
    }

    @Test
    public void theSecondHomesTilesOpenTheirScreens() {
        signIn("duo", "D2", "Tarek#2026");
        assertTrue(phone.current() instanceof Main2Activity);
        phone.click("lin_leave_request");
        assertTrue(phone.current() instanceof MyVacationsActivity);
        phone.back();
        phone.click("linEmp");
        assertTrue(phone.current() instanceof EmployeesHomeActivity);
        phone.back();
        phone.click("lin_calender");
        // The calendar tile leaves the app; the last outside launch the device recorded must
        // contain the company's portal host.
        assertTrue(phone.outside().get(phone.outside().size() - 1).contains("duo.hrportal.example"));
    }

    @Test
    public void thePurpleTreeOpensApprovalsOnlyForManagers() {
        signIn("cedar", "ali@cedar.example", "Ali#2026");
        assertTrue(phone.current() instanceof MainPurpleTreeActivity);
        // A non-manager stores a subordinate count of 0, so the req tile shows a toast and the
        // home stays in front.
        assertEquals(0, prefs().getInt("sub_ordinates_count", -1));
        phone.click("req");
        assertEquals(label(LabelKeys.have_subordinate, "You don't have subordinates"), phone.toast());
        assertTrue(phone.current() instanceof MainPurpleTreeActivity);

        openFromMenu(label(LabelKeys.HomeAndMenu_logout, "Logout"));
        assertTrue(phone.current() instanceof LoginActivity);
        // After logout from the drawer, no device row of this company keeps a registration_id.
        assertTrue(server.store().company("cedar").where("devices", d -> d.has("registration_id")).isEmpty());
        // The second sign-in goes through the login form with the terms box checked; login C1
        // stores a count of 1, and the same req tile then opens NewVacationRequests.
        phone.type("edit_Email", "C1");
        phone.type("edit_password", "Mariam#2026");
        phone.click("cb_txt_terms");
        phone.click("btn_signin");
        assertEquals(1, prefs().getInt("sub_ordinates_count", -1));
        phone.click("req");
        assertTrue(phone.current() instanceof NewVacationRequests);
    }

    @Test
    public void theTreeTwinOpensInTheDevicesLanguage() {
        signIn("cedar", "C1", "Mariam#2026");
        // LangId is written before MainTreeActivity starts, so the new activity sees it when
        // created; the first locale of its resource configuration is then checked.
        prefs().edit().putString("LangId", "4").apply();
        phone.current().startActivity(new Intent(phone.current(), MainTreeActivity.class));
        phone.settle();
        assertTrue(phone.current() instanceof MainTreeActivity);
        assertEquals("ar", phone.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
        phone.click("txt_emp");
        assertTrue(phone.current() instanceof EmployeesHomeActivity);
    }

    @Test
    public void theMagnomHomeShowsNewsCountsSubordinatesAndAsksBeforeLeaving() {
        signIn("naos", "M1", "Salma#2026");
        assertTrue(phone.current() instanceof MainMagnomActivity);
        assertEquals(List.of("New compound launched"), titles("list_top_news", R.id.news_title));
        // This manager has one subordinate, counted into the preferences at sign-in.
        assertEquals(1, prefs().getInt("sub_ordinates_count", -1));

        // The first back only raises a confirm dialog, and Cancel keeps the home.
        phone.back();
        assertTrue(phone.dialog() != null);
        phone.click(label(LabelKeys.cancel, "Cancel"));
        assertTrue(phone.current() instanceof MainMagnomActivity);
        phone.back();
        // button1 is the platform id of a dialog's positive button; once confirmed, no activity
        // may be left in front, or at least not this home.
        phone.click("button1");
        assertTrue(phone.current() == null || !(phone.current() instanceof MainMagnomActivity));
    }

    @Test
    public void theTiledHomeShowsUpToSixAllowedTilesThatOpenTheirScreens() {
        signIn("vega", "dina@vega.example", "Dina#2026");
        assertTrue(phone.current() instanceof Main6Activity);
        // The tile slots show manager approval in 2, the Handbook dynamic page in 3 and birthdays
        // in 6, and the news recycler holds 4 items.
        assertEquals(label(LabelKeys.HomeAndMenu_manager_approval, "Manager Approval"), phone.text("textView2"));
        assertEquals("Handbook", phone.text("textView3"));
        assertEquals(label(LabelKeys.HomeAndMenu_birthdays, "Birthdays"), phone.text("textView6"));
        assertEquals(4, ((RecyclerView) phone.view("newsRecyclerView")).getAdapter().getItemCount());

        // image4 opens MyVacationsActivity; image3 opens the Handbook category page.
        phone.click("image4");
        assertTrue(phone.current() instanceof MyVacationsActivity);
        phone.back();
        phone.click("image3");
        assertTrue(phone.current() instanceof CategoryPagesActivity);
        assertEquals("Handbook", phone.text("title_txt"));
    }

    @Test
    public void aTileOrEntryTheEmployeeMayNotUseIsLeftOutOrRefused() {
        signIn("vega", "N2", "Sherif#2026");
        // For login N2, Handbook is in slot 2 rather than 3, so a tile the employee may not use is
        // dropped and later ones move up.
        assertEquals("Handbook", phone.text("textView2"));
        List<String> menu = menu();
        assertFalse(menu.contains(label(LabelKeys.HomeAndMenu_salary, "Salary")));
        assertFalse(menu.contains(label(LabelKeys.HomeAndMenu_action_board, "Action Board")));
        // menu() leaves the drawer open; back is pressed before openFromMenu opens it again.
        phone.back();
        // Expenses Approval is listed for this employee but refused with the no-subordinate toast,
        // and the home stays in front.
        openFromMenu(label(LabelKeys.HomeAndMenu_expenses_approval, "Expenses Approval"));
        assertEquals(label(LabelKeys.HomeAndMenu_have_subordinate, "you don't have subordinate"), phone.toast());
        assertTrue(phone.current() instanceof Main6Activity);
        openFromMenu(label(LabelKeys.HomeAndMenu_refer_friend, "Refer a Friend"));
        assertTrue(phone.current() instanceof ReferFriendActivity);
    }

    @Test
    public void aPageCategoryListsItsPagesWhichShowTheirBodyOrTheirSubPages() {
        signIn("acme", "E102", "Lina#2026");
        openFromMenu(label(LabelKeys.HomeAndMenu_More, "More"));
        // Clicking the More group expands it, so this second call reads the menu again and finds
        // Policies among the children now visible.
        openFromMenu("Policies");
        assertTrue(phone.current() instanceof CategoryPagesActivity);
        assertEquals(List.of("Leave policy", "Code of conduct"), titles("pagesRecyclerView", R.id.pageTitle));

        // Position 1 is a page with sub-pages instead of a body; its second sub-page loads its
        // HTML body into a WebView.
        phone.item("pagesRecyclerView", 1);
        assertEquals(List.of("Dress code", "Remote work"), titles("subPagesRecycler", R.id.subPagesTitle));
        phone.item("subPagesRecycler", 1);
        assertTrue(phone.current() instanceof SubPagesDetailsActivity);
        assertEquals("Remote work", phone.text("title"));
        assertTrue(shadowOf((WebView) phone.view("subPageBodyWeb")).getLastLoadDataWithBaseURL().data.contains("Two remote days"));

        // Page 4's body is edited in the store after it was shown; reopening the same sub-page
        // must show the new text, so the body is fetched again on each open.
        server.store().company("acme").find("pages", 4).addProperty("body", "<p>Three remote days.</p>");
        phone.back();
        phone.item("subPagesRecycler", 1);
        assertTrue(shadowOf((WebView) phone.view("subPageBodyWeb")).getLastLoadDataWithBaseURL().data.contains("Three remote days"));
    }

    @Test
    public void theSideMenuListsTheCompanysFeaturesAndOpensTheirScreens() {
        signIn("acme", "sara@acme.example", "Sara#2026");
        List<String> menu = menu();
        assertTrue(menu.contains(label(LabelKeys.HomeAndMenu_salary, "Salary")));
        assertTrue(menu.contains(label(LabelKeys.HomeAndMenu_action_board, "Action Board")));
        // Logout is expected as the very last drawer row.
        assertEquals(label(LabelKeys.HomeAndMenu_logout, "Logout"), menu.get(menu.size() - 1));
        phone.back();

        openFromMenu(label(LabelKeys.HomeAndMenu_expenses_approval, "Expenses Approval"));
        assertTrue(phone.current() instanceof ExpensesApprovalActivity);
        phone.back();
        openFromMenu(label(LabelKeys.HomeAndMenu_todo, "To Do"));
        assertTrue(phone.current() instanceof NewToDoActivity);
        phone.back();
        openFromMenu(label(LabelKeys.HomeAndMenu_contact_us, "Contact Us"));
        assertTrue(phone.current() instanceof OurBranchesActivity);
    }

    @Test
    public void backOnAScreenAloneInItsTaskOpensTheCompanysHome() {
        signIn("duo", "D1", "Yara#2026");
        // NEW_TASK with CLEAR_TASK leaves MyVacationsActivity alone in a fresh task; back there
        // must open this company's home instead of leaving the app.
        phone.current().startActivity(new Intent(phone.current(), MyVacationsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        phone.settle();
        phone.back();
        assertTrue(phone.current() instanceof Main2Activity);
    }

    @Test
    public void theAmadeusHomeOpensForItsCompanyWithItsTilesAndMenu() {
        signIn("amadeus", "A1", "Rana#2026");
        // Sign-in lands on Main4Activity, but back from a lone screen opens AmadeusMainActivity,
        // so the home opened at the task root differs from the one opened at sign-in.
        assertTrue(phone.current() instanceof Main4Activity);
        phone.current().startActivity(new Intent(phone.current(), MyVacationsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        phone.settle();
        phone.back();
        assertTrue(phone.current() instanceof AmadeusMainActivity);
        assertEquals("Rana Maher", phone.text("txt_name"));

        // The menu button and the Visits entry are clicked by their string resources; the drawer
        // list holds 8 entries.
        phone.click(phone.current().getString(R.string.b_menu));
        assertTrue(((DrawerLayout) phone.view("drawer_layout")).isDrawerVisible(GravityCompat.START));
        assertEquals(8, ((ListView) phone.view("lst_main")).getCount());
        phone.click(phone.current().getString(R.string.visits));
        assertTrue(phone.current() instanceof VisitsHomeActivity);
    }

    @Test
    public void aLoadThatFailsShowsTheConnectionScreenWhoseOkGoesHome() {
        signIn("naos", "karim@naos.example", "Karim#2026");
        // Another token is issued on the server for employee 2 before the notifications tile is
        // clicked; that load is expected to fail and open InternetIssue.
        server.store().company("naos").issueToken(server.store().company("naos").employee(2));
        phone.click("lin_notification");
        assertTrue(phone.current() instanceof InternetIssue);
        // OK leads to MainBlueActivity, and back from there must leave that home rather than
        // return to it.
        phone.click("btn_ok");
        assertTrue(phone.current() instanceof MainBlueActivity);
        phone.back();
        assertFalse(phone.current() instanceof MainBlueActivity);
    }
}
