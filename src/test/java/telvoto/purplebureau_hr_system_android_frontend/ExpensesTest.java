/*
 * Robolectric tests for the expenses feature, driven through a simulated phone against an
 * in-process HR server. Each test signs in, walks the screens by view ids and visible text, and
 * then checks both what the screens show and what the server's store holds. The `tab` helper
 * reduces each grouped tab to one comparable string, so whole groupings can be asserted at once.
 * `setUp` gives every test freshly reset server data and a new device, so the expected ids, counts
 * and totals below all rest on that seeded data.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesApprovalActivity;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ui.expensesapproval.ExpensesHistoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.image_cash.ZoomImageActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities.ExpensesActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities.NewExpensesCreationActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments.ExpensesGroupedByCategoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments.ExpensesGroupedByDateFragment;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments.ExpensesGroupedByPaymentFragment;
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesModel;

/** Expenses from the home tile (list by date / category / payment, new, edit, delete) and their approval. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {
    /**
     * Image file fed to the picker whenever a test attaches a receipt.
     */
    private static final File RECEIPT = new File("stubs/media/news_office.png");
    private HrServer server;
    private Device phone;

    @Before
    public void setUp() {
        // `reset` after `start` restores the seeded rows, so each test sees six expenses and the
        // same totals whatever earlier tests saved or deleted.
        server = HrServer.start();
        server.reset();
        // A new device per test means no screen, session or saved file carries over between tests.
        phone = new Device();
    }

    /**
     * Store holding this company's rows; tests read it to check what the app sent and write to it
     * to change the server's data.
     */
    private Store.Company acme() {
        return server.store().company("acme");
    }

    private void signIn(String login, String password) {
        Steps.signIn(phone, "acme", login, password);
        // Sign-in only counts as done once the home screen is up.
        await(Main4Activity.class);
    }

    /** Lets time run until this screen shows: a run's first call to the server is slow to set out. */
    private void await(Class<? extends Activity> screen) {
        Steps.await(phone, screen);
    }

    /** Omar's home tile 19 (Expenses). */
    private void openMyExpenses() {
        signIn("E101", "Omar#2026");
        // Opens the home grid item at position 16, which is expected to lead straight to the
        // expenses list.
        phone.item("recyclerView", 16);
        assertTrue(phone.current() instanceof ExpensesActivity);
    }

    /** The side menu's "Expenses approval" entry. */
    private void openExpensesApproval() {
        phone.click("Open menu");
        ExpandableListView menu = (ExpandableListView) phone.view("drawer_menu_list");
        String title = Settings.getLocal(LabelKeys.HomeAndMenu_expenses_approval, "Expenses Approval");
        // Scans the drawer's group rows from the top until one's title matches the localized
        // label; the entry must be present for the loop to stop.
        int row = 0;
        // Each header view is inflated by the adapter itself, so the text read is exactly what the
        // drawer would draw.
        while (!title.equals(((TextView) menu.getExpandableListAdapter().getGroupView(row, false, null, menu)
                .findViewById(R.id.title)).getText().toString())) row++;
        phone.item("drawer_menu_list", row);
        assertTrue(phone.current() instanceof ExpensesApprovalActivity);
    }

    /** True once this text shows (a message bar slides in after the one before it has left). */
    private boolean shows(String text) {
        // Polls up to 20 times with a 300 wait between tries, then checks once more, so a message
        // that appears late in the window still counts.
        for (int i = 0; i < 20 && phone.findText(text) == null; i++) phone.waitFor(300);
        return phone.findText(text) != null;
    }

    private static String label(String key, String fallback) {
        // Expense labels are looked up in the "expenses" section, falling back to the English text
        // when no local label exists.
        return Settings.getLocal("expenses", key, fallback);
    }

    /** A view of one tab (a fragment of the current screen's pager). */
    private <T extends View> T inTab(Class<? extends Fragment> page, int id) {
        // Returns the view from the first attached fragment of the wanted class; an
        // `AssertionError` names the tab when none is attached.
        for (Fragment f : ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(id);
        }
        throw new AssertionError("no tab " + page.getSimpleName());
    }

    /** One tab's list as "group total: payee amount, ...; ...". */
    private String tab(Class<? extends Fragment> page) {
        ExpandableListView list = inTab(page, R.id.my_expandable_list_view);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> groups = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            TextView header = adapter.getGroupView(g, true, null, list).findViewById(R.id.txt_header);
            // Date groups contribute only their total, while category and payment groups are
            // prefixed with their header name.
            StringBuilder s = new StringBuilder(page == ExpensesGroupedByDateFragment.class ? "" : header.getText() + " ");
            // A fresh group view is inflated again here, just to read the total field.
            s.append(((TextView) adapter.getGroupView(g, true, null, list).findViewById(R.id.txt_total)).getText()).append(":");
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                ExpensesModel.Grouping row = (ExpensesModel.Grouping) adapter.getChild(g, c);
                // Children are read from the adapter's data rather than from views, giving payee
                // and amount as stored in each row's currency, e.g. "95.00 USD".
                s.append(c == 0 ? " " : ", ").append(row.getPayee()).append(' ').append(row.getAmount());
            }
            groups.add(s.toString());
        }
        // Example: two groups become "570.00 EGP: A 420.00 EGP, B 150.00 EGP; 80.00 EGP: C 80.00
        // EGP".
        return String.join("; ", groups);
    }

    private void pick(String list, int row) {
        phone.item(list, row);
    }

    @Test
    public void myExpensesAreListedByDateCategoryAndPaymentWithTheirTotals() {
        openMyExpenses();

        // The three date groups add up to this total: 570.00 + 4607.50 + 80.00 = 5257.50, and the
        // other tabs also sum to it.
        assertEquals("5257.50 EGP", phone.text("txt_total_expenses"));
        // A foreign-currency row is listed in its own currency, but its group total is in EGP:
        // 95.00 USD counts as 4607.50, which is 48.50 per dollar.
        assertEquals("570.00 EGP: Nile Grill 420.00 EGP, Cairo Taxi 150.00 EGP; 4607.50 EGP: Sea View Hotel 95.00 USD; "
                + "80.00 EGP: Fuel station 80.00 EGP", tab(ExpensesGroupedByDateFragment.class));
        assertEquals("Accommodation 4607.50 EGP: Sea View Hotel 95.00 USD; Meals 420.00 EGP: Nile Grill 420.00 EGP; "
                + "Transport 230.00 EGP: Cairo Taxi 150.00 EGP, Fuel station 80.00 EGP", tab(ExpensesGroupedByCategoryFragment.class));
        assertEquals("Cash 230.00 EGP: Cairo Taxi 150.00 EGP, Fuel station 80.00 EGP; "
                + "Visa 5027.50 EGP: Nile Grill 420.00 EGP, Sea View Hotel 95.00 USD", tab(ExpensesGroupedByPaymentFragment.class));
    }

    @Test
    public void aNewExpenseWithAReceiptIsSavedAndShownInEveryGrouping() throws Exception {
        openMyExpenses();
        phone.click("fab_new_expenses");
        // A new form starts in the default currency.
        assertEquals("EGP", phone.text("txt_currency_value"));

        phone.click("txt_photo");
        // Takes the dialog's second option to add the receipt; `allow` then grants the permission
        // it asks for.
        pick("select_dialog_listview", 1);
        phone.allow();
        phone.pick(RECEIPT);
        phone.click("ln_currency_value");
        // Searching "us" and taking the first hit sets the currency whose id 2 is asserted later.
        phone.type("edit_Search", "us");
        phone.click("btn_search");
        pick("all_employees_fragment_listview", 0);
        phone.click("ln_category_value");
        pick("all_employees_fragment_listview", 1);
        phone.click("ln_payment_value");
        pick("all_employees_fragment_listview", 1);
        phone.click("ln_client_value");
        phone.type("edit_Search", "delta");
        phone.click("btn_search");
        pick("all_employees_fragment_listview", 0);
        phone.type("txt_amount_value", "20");
        phone.type("txt_merchant_value", "Office Depot");
        phone.click("btn_save");

        assertEquals(label(LabelKeys.Expenses_saved, "Saved"), phone.toast());
        assertTrue(phone.current() instanceof ExpensesActivity);
        // The seeded data holds six expenses, so the first new one gets id 7.
        JsonObject saved = acme().find("expenses", 7);
        assertEquals("20.00", saved.get("amount").getAsString());
        assertEquals(2, saved.get("def_currency_id").getAsInt());
        assertEquals(2, saved.get("expenses_category_id").getAsInt());
        assertEquals(2, saved.get("contractor_client_id").getAsInt());
        assertEquals(2, saved.get("payment").getAsInt());
        assertTrue(saved.get("photo").getAsString().startsWith("/expenses/receipts/7/"));
        // At the rate implied above, 20 USD adds 970.00 EGP: 5257.50 + 970.00 = 6227.50.
        assertEquals("6227.50 EGP", phone.text("txt_total_expenses"));
        // The new row opens the date tab, as its own 970.00 group, so the list puts it first.
        assertTrue(tab(ExpensesGroupedByDateFragment.class).startsWith("970.00 EGP: Office Depot 20.00 USD;"));
        // Meals grows from 420.00 to 1390.00, and the new row sorts before the existing one.
        assertTrue(tab(ExpensesGroupedByCategoryFragment.class).contains("Meals 1390.00 EGP: Office Depot 20.00 USD, Nile Grill 420.00 EGP"));
        // Visa grows by the same 970.00: 5027.50 + 970.00.
        assertTrue(tab(ExpensesGroupedByPaymentFragment.class).contains("Visa 5997.50 EGP:"));
    }

    @Test
    public void theNewExpenseFormRefusesWhatIsMissing() {
        openMyExpenses();
        phone.click("fab_new_expenses");
        // Saving an empty form has to stop at the amount check first.
        phone.click("btn_save");
        assertTrue(shows(label(LabelKeys.Expenses_please_enter_an_amount, "You must enter amount")));
        phone.type("txt_amount_value", "0");
        phone.click("btn_save");
        // Zero passes the "entered" check but fails the greater-than-zero check.
        assertTrue(shows(label(LabelKeys.Expenses_you_must_enter_amount_greater_than_0, "The amount data must be greater than 0")));
        phone.type("txt_amount_value", "12");
        phone.type("txt_merchant_value", "Kiosk");
        phone.click("ln_category_value");
        pick("all_employees_fragment_listview", 0);
        phone.click("btn_save");
        // Amount, merchant and category are now set, yet the form still refuses because no client
        // has been chosen.
        assertTrue(shows(label(LabelKeys.Expenses_you_must_enter_client, "Please, Select a Client")));

        assertTrue(phone.current() instanceof NewExpensesCreationActivity);
        // None of the refused saves reached the server; the seeded count of six is unchanged.
        assertEquals(6, acme().all("expenses").size());
    }

    @Test
    public void anExpenseIsEditedFromTheFormTheServerFilled() {
        openMyExpenses();
        // Clicking a listed row opens its edit form, filled from the server's copy of that
        // expense.
        phone.click("Cairo Taxi");
        assertEquals("150.00", phone.text("txt_amount_value"));
        assertEquals("Transport", phone.text("txt_category_value"));
        assertEquals("Cash", phone.text("txt_payment_value"));
        assertEquals("Nile Foods", phone.text("txt_client_value"));

        phone.type("txt_amount_value", "175");
        phone.type("txt_merchant_value", "Cairo Cabs");
        phone.click("btn_save");

        assertTrue(phone.current() instanceof ExpensesActivity);
        assertEquals("175.00", acme().find("expenses", 1).get("amount").getAsString());
        // The Cash group goes from 230.00 to 255.00 (230 − 150 + 175), and the renamed row leads
        // it.
        assertTrue(tab(ExpensesGroupedByPaymentFragment.class).startsWith("Cash 255.00 EGP: Cairo Cabs 175.00 EGP"));
    }

    @Test
    public void anExpenseIsDeletedButAPaidOneCanNeitherBeDeletedNorChanged() {
        openMyExpenses();
        phone.click("Fuel station");
        phone.click("btn_delete");
        // Expense 4 is seeded as paid, so the server refuses both deleting it and saving a change
        // to it.
        assertTrue(shows(label(LabelKeys.Expenses_can_not_delete_expense_after_paid, "Can Not Delete Expense After Paid!")));
        phone.type("txt_amount_value", "90");
        phone.click("btn_save");
        assertTrue(shows(label(LabelKeys.Expenses_can_not_update_expense_after_paid, "Can Not Update Expense After Paid!")));
        assertEquals("80.00", acme().find("expenses", 4).get("amount").getAsString());
        phone.back();
        // Leaving the edited form asks for confirmation before returning to the list.
        phone.click("YES");

        phone.click("Nile Grill");
        phone.click("btn_delete");
        assertTrue(phone.current() instanceof ExpensesActivity);
        assertNull(acme().find("expenses", 2));
        assertFalse(tab(ExpensesGroupedByDateFragment.class).contains("Nile Grill"));
        // Removing the 420.00 row leaves 5257.50 − 420.00 = 4837.50.
        assertEquals("4837.50 EGP", phone.text("txt_total_expenses"));
    }

    @Test
    public void theReceiptOfAnExpenseCanBeViewedSavedAndRemovedFromTheForm() throws Exception {
        openMyExpenses();
        phone.click("fab_new_expenses");
        phone.click("txt_photo");
        // Uses the dialog's first option here, as opposed to the second used in the earlier save
        // test.
        pick("select_dialog_listview", 0);
        phone.allow();
        phone.pick(RECEIPT);
        phone.click("ln_category_value");
        pick("all_employees_fragment_listview", 0);
        phone.click("ln_payment_value");
        pick("all_employees_fragment_listview", 0);
        phone.click("ln_client_value");
        pick("all_employees_fragment_listview", 0);
        phone.type("txt_amount_value", "35");
        phone.type("txt_merchant_value", "Metro");
        phone.click("btn_save");

        phone.click("Metro");
        // Once saved, the receipt field shows the jpg-extension string instead of a file name.
        assertEquals(phone.current().getString(R.string.photo_extension_jpg), phone.text("txt_photo_value"));
        phone.click("txt_photo");
        // On a form that already has a receipt, the first dialog option opens the image full
        // screen.
        pick("select_dialog_listview", 0);
        assertTrue(phone.current() instanceof ZoomImageActivity);
        phone.back();
        phone.click("btn_download");
        assertEquals(label(LabelKeys.Expenses_saved_successfully, "Expenses saved successfully"), phone.toast());
        // The download must leave exactly one non-empty "IMG_" file in the app's external Pictures
        // folder.
        File[] saved = phone.current().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.startsWith("IMG_"));
        assertTrue(saved.length == 1 && saved[0].length() > 0);
        phone.click("btn_remove");
        // Removing clears only the form's field; the check makes no claim about the server row.
        assertEquals("", phone.text("txt_photo_value"));
    }

    @Test
    public void aGalleryReceiptChosenAfterACameraPhotoIsTheOneShown() throws Exception {
        openMyExpenses();
        phone.click("fab_new_expenses");
        phone.click("txt_photo");
        pick("select_dialog_listview", 0);
        phone.allow();
        phone.pick(new File("stubs/media/acme_logo.png"));
        phone.click("txt_photo");
        // The second choice uses the dialog's third option, giving a different file than the first
        // choice.
        pick("select_dialog_listview", 2);
        phone.allow();
        phone.pick(RECEIPT);

        ImageView shown = (ImageView) phone.view("img_receipt_loaded");
        // The shown bitmap must be 160 wide, which the test treats as the later-picked file's
        // image.
        assertEquals(160, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aManagerApprovesASubordinatesExpenseWhichThenShowsInTheHistory() {
        signIn("E100", "Sara#2026");
        openExpensesApproval();
        RecyclerView pending = (RecyclerView) phone.view("recycler_view");
        // User E100's team has three expenses awaiting a decision in the seeded data.
        assertEquals(3, pending.getAdapter().getItemCount());

        // With no index given, the click hits the first row's accept button, which is expense 1 as
        // the store check shows.
        phone.click("btn_expense_accept");

        assertEquals(2, pending.getAdapter().getItemCount());
        JsonObject taxi = acme().find("expenses", 1);
        assertEquals("approved", taxi.get("approval_status").getAsString());
        // The decision is recorded against the approving user, whose id in the store is 1.
        assertEquals(1, taxi.get("decided_by").getAsInt());
        phone.back();
        // Reopening the screen reloads it, so the history tab reflects the decision just made.
        openExpensesApproval();
        phone.click(Settings.getLocal("expensesapproval", LabelKeys.ExpensesApproval_history, "History"));
        RecyclerView history = inTab(ExpensesHistoryFragment.class, R.id.recycler_view);
        assertEquals(3, history.getAdapter().getItemCount());
        // The newest decision is listed first, with its merchant shown under a "Merchant:" prefix.
        assertEquals("Merchant: Cairo Taxi", ((TextView) history.getChildAt(0).findViewById(R.id.txt_expense_payee)).getText().toString());
        assertEquals(Settings.getLocal("expensesapproval", LabelKeys.ExpensesApproval_approved, "Approved"),
                ((TextView) history.getChildAt(0).findViewById(R.id.txt_expense_status)).getText().toString());
    }

    @Test
    public void eachManagerDecidesOnlyTheirOwnTeamsExpensesAndADecidedOneIsRefused() {
        signIn("E101", "Omar#2026");
        openExpensesApproval();
        RecyclerView pending = (RecyclerView) phone.view("recycler_view");
        // User E101 sees only the one pending expense from their own team.
        assertEquals(1, pending.getAdapter().getItemCount());
        assertEquals("Nour Adel", phone.text("txt_expense_employee"));

        // Expense 6 is marked rejected directly in the store, so the app's pending list is now out
        // of date and the server refuses the reject.
        acme().find("expenses", 6).addProperty("approval_status", "rejected");
        phone.click("btn_expense_reject");
        assertTrue(shows(Settings.getLocal("expensesapproval",
                LabelKeys.ExpensesApproval_error_communicating_with_server, "Error In Communicating With Server")));
        // A refused decision keeps the row in the list.
        assertEquals(1, pending.getAdapter().getItemCount());
    }

    @Test
    public void theApprovalListLoadsTheNextPageAtItsEnd() {
        for (int i = 0; i < 12; i++) {
            // Twelve copies of pending expense 5 bring the list to 3 + 12 = 15 items.
            JsonObject e = acme().find("expenses", 5).deepCopy();
            e.addProperty("payee", "Shop " + i);
            acme().insert("expenses", e);
        }
        signIn("E100", "Sara#2026");
        openExpensesApproval();
        RecyclerView pending = (RecyclerView) phone.view("recycler_view");
        // The first load shows ten items, so the remaining five must come from a second page.
        assertEquals(10, pending.getAdapter().getItemCount());

        // A scroll far past the end triggers the next-page load, and `settle` lets that request
        // finish.
        pending.scrollBy(0, 100000);
        phone.settle();

        // The second page adds the remaining five: 10 + 5 = 15.
        assertEquals(15, pending.getAdapter().getItemCount());
    }
}
