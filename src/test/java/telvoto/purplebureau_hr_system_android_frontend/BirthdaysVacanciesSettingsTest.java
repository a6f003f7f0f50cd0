/*
 * Drives the app on a simulated phone by view id names, signing in as an employee of the test
 * company. Each test checks both what the screens show and the records the server's store holds
 * afterwards. Every test starts from a server that has just been started and reset, and from a new
 * phone. Helpers wrap the shared sign-in, home-tile and side-menu steps, while row and text read
 * cells of the birthday list.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import standin.phone.Device;
import standin.server.HrServer;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.AboutActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.BirthDay.HoroscopeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.LoginActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.ui.MyHRActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.VacanciesDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatGroupsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.naos_home_activities.HRCustomerServicesActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.naos_home_activities.RequestReferFriendActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Setting.UI.SettingActivity;

/** Birthdays and horoscopes, vacancies and referrals, and the settings (language, privacy, password). */
@RunWith(RobolectricTestRunner.class)
public class BirthdaysVacanciesSettingsTest {
    /**
     * The server, its test company's record store and the phone are all rebuilt by setUp before
     * each test.
     */
    private HrServer server;
    private Store.Company acme;
    private Device phone;

    @Before
    public void setUp() {
        server = HrServer.start();
        server.reset();
        acme = server.store().company("acme");
        phone = new Device();
    }

    /**
     * Signs in to the test company; the three-argument form takes a different company id.
     */
    private void signIn(String login, String password) {
        signIn("acme", login, password);
    }

    private void signIn(String company, String login, String password) {
        Steps.signIn(phone, company, login, password);
    }

    /**
     * Fills in and submits the login form directly, without the shared sign-in step, so a failed
     * login can be checked by the app staying on LoginActivity. The terms box is ticked before
     * sign-in is tapped.
     */
    private void enter(String login, String password) {
        phone.type("edit_Email", login);
        phone.type("edit_password", password);
        phone.click("cb_txt_terms");
        phone.click("btn_signin");
    }

    /** Opens the home tile of this feature id (its place in the company's home buttons). */
    private void tile(int feature) {
        Steps.tile(phone, acme, feature);
    }

    /** Opens a side menu entry. */
    private void menu(String entry) {
        Steps.menu(phone, entry);
    }

    /**
     * Signs in as employee 1 and opens the side menu entry whose text is the label
     * Settings.getLocal gives for the settings key, then asserts that the settings screen is
     * showing.
     */
    private void openSettings() {
        signIn("sara@acme.example", "Sara#2026");
        menu(Settings.getLocal(LabelKeys.HomeAndMenu_settings, "Settings"));
        assertTrue(phone.current() instanceof SettingActivity);
    }

    /** The birthday row that shows this colleague. */
    private View row(String name) {
        // Only rows that are currently laid out are children of the list, so a colleague scrolled
        // out of view is not found and the AssertionError is thrown.
        RecyclerView list = (RecyclerView) phone.view("items");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.TV_title)).getText().toString())) return row;
        }
        throw new AssertionError("no row for " + name);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The stored record of the employee that openSettings signs in as; tests change it before
     * sign-in and read it after the app saves.
     */
    private JsonObject sara() {
        return acme.employee(1);
    }

    @Test
    public void birthdaysListColleaguesByComingBirthdayAndOpenTheirSigns() {
        // Employee 2's birth date becomes today's date thirty years back, so that birthday is
        // today. Their row therefore sorts first and shows the birthday icon, while employee 1's
        // row hides the icon.
        acme.employee(2).addProperty("birth_date", LocalDate.now().minusYears(30).toString());
        signIn("sara@acme.example", "Sara#2026");
        tile(10);

        RecyclerView list = (RecyclerView) phone.view("items");
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Omar Khaled", text(first, R.id.TV_title));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ic_birth_day).getVisibility());
        View sara = row("Sara Ahmed");
        assertEquals(View.GONE, sara.findViewById(R.id.ic_birth_day).getVisibility());
        assertEquals("1 January", text(sara, R.id.TV_date));
        assertEquals("Monkey", text(sara, R.id.TV_chainese_text));
        assertEquals("Capricorn", text(sara, R.id.TV_international_text));

        // Tapping the western sign opens HoroscopeActivity with that sign's date range, weekday
        // and personality text.
        sara.findViewById(R.id.CS_international_layout).performClick();
        phone.settle();
        assertTrue(phone.current() instanceof HoroscopeActivity);
        assertEquals("Capricorn", phone.text("TV_horoscope_text"));
        assertEquals("December 22 - January 19", phone.text("TV_date"));
        assertTrue(phone.text("TV_Day").endsWith("Saturday"));
        assertEquals("Disciplined, practical and ambitious.", phone.text("TV_personality"));

        phone.back();
        // The row is looked up again after going back instead of reusing the earlier view, which
        // may have been rebound in the meantime.
        row("Sara Ahmed").findViewById(R.id.CS_chainese).performClick();
        phone.settle();
        assertEquals("Monkey", phone.text("TV_horoscope_text"));
        // The Chinese sign screen shows the sign but has no date-range view.
        assertNull(phone.find("TV_date"));
    }

    @Test
    public void birthdaysPageOnUntilAnEmptyPage() {
        // Nine copies of employee 4 bring the list to 13 employees, more than the first page of 10
        // that is asserted below.
        for (int i = 0; i < 9; i++) {
            JsonObject copy = acme.employee(4).deepCopy();
            copy.addProperty("first_name", "Guest" + i);
            acme.insert("employees", copy);
        }
        signIn("sara@acme.example", "Sara#2026");
        tile(10);
        RecyclerView list = (RecyclerView) phone.view("items");
        assertEquals(10, list.getAdapter().getItemCount());

        // Two scrolls to the bottom load the remaining 3 rows. A third scroll leaves the count at
        // 13, so nothing more arrives once the list is complete.
        phone.scroll("items");
        phone.scroll("items");
        assertEquals(13, list.getAdapter().getItemCount());
        phone.scroll("items");
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void aVacancyFromTheHomeReferAFriendWhomTheFormChecks() {
        signIn("sara@acme.example", "Sara#2026");
        // Feature 21 opens the vacancy list, which shows open vacancies only, so the closed one is
        // absent.
        tile(21);
        assertNotNull(phone.findText("HR Specialist"));
        assertNull("a closed vacancy is not listed", phone.findText("Accountant"));

        phone.click("Sales Representative");
        assertTrue(phone.current() instanceof VacanciesDetailsActivity);
        assertTrue(phone.text("txt_vacanceyDetails").contains("Visit clients in Alexandria"));
        phone.click("btn_refer_friend");
        assertTrue(phone.current() instanceof RequestReferFriendActivity);
        phone.type("myFriendNameEditText", "Karim Adel");
        // This address has no domain ending, so it is refused with an error on the email field and
        // nothing is sent.
        phone.type("emailEditText", "karim@mail");
        phone.type("phoneEditText", "01012345678");
        phone.type("qualificationsEditText", "Five years in sales");
        phone.click("submitFriendButton");
        assertNotNull(((TextInputLayout) phone.view("emailInputLayout")).getError());
        phone.type("emailEditText", "karim@mail.example");
        // With the plus sign and country code this number is 14 characters long. The form stays
        // unsent, so the store still holds no referral.
        phone.type("phoneEditText", "+2001012345678");
        phone.click("submitFriendButton");
        assertNotNull("a phone longer than 11 characters is refused", ((TextInputLayout) phone.view("phoneInputLayout")).getError());
        assertTrue(acme.all("refer_friends").isEmpty());

        // The 11-digit local number passes, so the referral is sent and the app returns to the
        // vacancy details.
        phone.type("phoneEditText", "01012345678");
        phone.click("submitFriendButton");
        assertTrue(phone.current() instanceof VacanciesDetailsActivity);
        List<JsonObject> referrals = acme.all("refer_friends");
        assertEquals(1, referrals.size());
        assertEquals("Karim Adel", referrals.get(0).get("name").getAsString());
        // The referral carries the id of the opened vacancy and the id of the signed-in employee,
        // both 1 here.
        assertEquals(1, referrals.get(0).get("vacancy_id").getAsInt());
        assertEquals(1, referrals.get(0).get("employee_id").getAsInt());
    }

    @Test
    public void referAFriendFromTheSideMenu() {
        // A second employee signs in here, which is why the stored referral below has employee id
        // 2.
        signIn("omar@acme.example", "Omar#2026");
        menu(Settings.getLocal(LabelKeys.HomeAndMenu_refer_friend, "Refer a Friend"));
        // Position 1 in this list is the vacancy with id 2, as the stored referral shows.
        phone.item("vacanciesRecyclerView", 1);
        assertTrue(phone.current() instanceof HRCustomerServicesActivity);
        assertEquals("HR Specialist", phone.text("referTitle"));

        phone.click("referFriendButton");
        phone.type("myFriendNameEditText", "Mona Said");
        phone.type("emailEditText", "mona@mail.example");
        phone.type("phoneEditText", "01112345678");
        phone.type("qualificationsEditText", "Recruiter");
        phone.click("submitFriendButton");
        assertTrue(phone.current() instanceof HRCustomerServicesActivity);
        JsonObject referral = acme.all("refer_friends").get(0);
        assertEquals(2, referral.get("vacancy_id").getAsInt());
        assertEquals(2, referral.get("employee_id").getAsInt());
    }

    @Test
    public void arabicReopensTheHomeRightToLeftWithItsLabels() {
        openSettings();
        phone.click("lin_language_settings");
        // Position 1 in the language list is stored as language id 4. Saving writes the choice to
        // the server and reopens the home screen.
        phone.item("RC_items", 1);
        phone.click("btn_save");

        assertEquals(4, sara().get("language_id").getAsInt());
        assertTrue(phone.current() instanceof Main4Activity);
        assertEquals("أخبار الشركة", phone.text("news_text"));
        // Both the configuration and a laid-out home view are checked, because a view can carry
        // its own layout direction.
        assertEquals(View.LAYOUT_DIRECTION_RTL, phone.current().getResources().getConfiguration().getLayoutDirection());
        assertEquals(View.LAYOUT_DIRECTION_RTL, phone.view("news_text").getLayoutDirection());
    }

    @Test
    public void privacyChoicesShowWhatIsStoredAndSaveWhatIsTicked() {
        // Only facebook is stored, set to false. Choices missing from the stored object show as
        // ticked, as chk_mobile does.
        JsonObject privacy = new JsonObject();
        privacy.addProperty("facebook", false);
        sara().add("privacy", privacy);
        openSettings();
        assertEquals("Privacy", phone.text("privacy_settings"));
        phone.click("lin_privacy_settings");
        assertFalse(((CheckBox) phone.view("chk_fb")).isChecked());
        assertTrue(((CheckBox) phone.view("chk_mobile")).isChecked());

        // Unticking mobile and saving writes every choice. Facebook, left untouched, stays false,
        // and twitter, never stored before, is saved as true.
        phone.click("chk_mobile");
        phone.click("btn_save_privacy");
        assertTrue(phone.current() instanceof SettingActivity);
        assertFalse(sara().getAsJsonObject("privacy").get("contact_work_mobile").getAsBoolean());
        assertFalse(sara().getAsJsonObject("privacy").get("facebook").getAsBoolean());
        assertTrue(sara().getAsJsonObject("privacy").get("twitter").getAsBoolean());
    }

    @Test
    public void aNewPasswordIsCheckedThenSignsIn() {
        openSettings();
        phone.click("lin_change_password_settings");
        // Each of the next three tries is refused on a different field, and none of them changes
        // the stored password. The first fails on a five-character new password, the second on a
        // confirmation that differs, and the third on a wrong current password. The new and
        // confirm fields keep their values between tries, so the last attempt changes only the
        // current password.
        phone.type("edt_recent_password", "Sara#2026");
        phone.type("edt_new_password", "abc12");
        phone.type("edt_confirm_password", "abc12");
        phone.click("btn_change_password");
        assertNotNull(((EditText) phone.view("edt_new_password")).getError());
        phone.type("edt_new_password", "Sara#2027");
        phone.type("edt_confirm_password", "Sara#2028");
        phone.click("btn_change_password");
        assertNotNull(((EditText) phone.view("edt_confirm_password")).getError());
        phone.type("edt_recent_password", "Sara#2025");
        phone.type("edt_confirm_password", "Sara#2027");
        phone.click("btn_change_password");
        assertNotNull(((EditText) phone.view("edt_recent_password")).getError());
        assertEquals("Sara#2026", sara().get("password").getAsString());

        phone.type("edt_recent_password", "Sara#2026");
        phone.click("btn_change_password");
        // A successful change signs the user out to LoginActivity. The old password then fails to
        // sign in, and the new one reaches the home screen.
        assertTrue(phone.current() instanceof LoginActivity);
        assertEquals("Sara#2027", sara().get("password").getAsString());
        enter("sara@acme.example", "Sara#2026");
        assertTrue(phone.current() instanceof LoginActivity);
        phone.type("edit_password", "Sara#2027");
        phone.click("btn_signin");
        assertTrue(phone.current() instanceof Main4Activity);
    }

    @Test
    public void aboutOpensFromTheSideMenuAndLinksToMyHrAndChat() {
        signIn("sara@acme.example", "Sara#2026");
        menu("About");
        assertTrue(phone.current() instanceof AboutActivity);
        // The About screen's entries are found by their text, which is the app's own string for My
        // HR and for the chat groups.
        phone.click(phone.current().getString(R.string.f_my_hr));
        assertTrue(phone.current() instanceof MyHRActivity);
        phone.back();
        phone.click(phone.current().getString(R.string.f_chat_groups));
        assertTrue(phone.current() instanceof ChatGroupsActivity);
    }
}
