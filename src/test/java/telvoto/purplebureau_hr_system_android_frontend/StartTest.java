/*
 * Walks the start path with a Device against an HrServer reset before each test: splash, company
 * screen, sign-in, terms, both password-reset routes and the default home. Expected messages come
 * from label(), so assertions follow the company's loaded wording. The app's preferences file is
 * read from the Robolectric application to check what sign-in stored. A second Device shares that
 * application state, which lets one test show a remembered session surviving a restart.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.phone.Device;
import standin.server.HrServer;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.ForgotPasswordActivity;
import telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity.Main4Activity;
import telvoto.purplebureau_hr_system_android_frontend.activities.LoginActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.PreLoginActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.Setting.UI.ChangePasswordActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SplashScreenActivity;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.terms_and_conditions.TermsAndConditionsActivity;

/** The start path, from the launcher: splash, company, sign-in, terms, forgotten password, the default home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private HrServer server;
    private Device phone;

    @Before
    public void setUp() {
        // Each test starts from the seeded store, so password changes and reset codes do not leak
        // between tests.
        server = HrServer.start();
        server.reset();
        phone = new Device();
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. This is the same file the app writes its session into.
        return RuntimeEnvironment.getApplication().getSharedPreferences("purple_bureau_shared_file", 0);
    }

    private void openCompany(String company) {
        phone.launch();
        // Settling lets the splash screen hand over to the company screen before anything is
        // typed.
        phone.settle();
        phone.type("prelogin_com_name", company);
        phone.click("next_btn");
    }

    private void signIn(String login, String password, boolean remember) {
        openCompany("acme");
        phone.type("edit_Email", login);
        phone.type("edit_password", password);
        // The terms box is ticked on every sign-in; "remember me" only when asked, since that
        // decides whether the next launch skips sign-in.
        if (remember) phone.click("cb_remember_me");
        phone.click("cb_txt_terms");
        phone.click("btn_signin");
    }

    /** The text the app shows for this label: the company's wording once its labels are loaded, else the default. */
    private static String label(String screen, String key, String fallback) {
        // getLocal returns the fallback when no labels are loaded, so the expectation matches
        // either way.
        return Settings.getLocal(screen, key, fallback);
    }

    private CharSequence error(String layoutId) {
        // The error lives on the TextInputLayout wrapping the field, not on the EditText itself.
        return ((TextInputLayout) phone.view(layoutId)).getError();
    }

    @Test
    public void theFirstStartShowsTheSplashThenTheCompanyScreen() {
        // launch() returns the first activity, which must be the splash even before settling.
        assertTrue(phone.launch() instanceof SplashScreenActivity);
        phone.settle();
        assertTrue(phone.current() instanceof PreLoginActivity);
    }

    @Test
    public void theCompanyScreenRefusesAnEmptyOrUnknownCompanyAndOpensSignInForAKnownOne() {
        // An empty name gets the same message as an unknown one.
        openCompany("");
        assertEquals(label("companyname", LabelKeys.CompanyName_invalid_company, "Invalid Company Name"),
                String.valueOf(error("com_name_text_input")));

        phone.type("prelogin_com_name", "Nosuch");
        phone.click("next_btn");
        assertTrue(phone.current() instanceof PreLoginActivity);
        assertEquals(label("companyname", LabelKeys.CompanyName_invalid_company, "Invalid Company Name"),
                String.valueOf(error("com_name_text_input")));

        // Upper case and a trailing space are accepted, and the stored domain is "acme", so the
        // name is trimmed and lower-cased before use.
        phone.type("prelogin_com_name", "ACME ");
        phone.click("next_btn");
        assertTrue(phone.current() instanceof LoginActivity);
        assertEquals("acme", prefs().getString("domain", null));
        ColorStateList tint = ((MaterialButton) phone.view("btn_signin")).getBackgroundTintList();
        // The sign-in button takes its tint from the company's appearance loaded with the company.
        assertEquals(Color.parseColor("#5E35B1"), tint.getDefaultColor());
    }

    @Test
    public void signingInOpensTheThemesHomeAndKeepsTheSession() {
        signIn("sara@acme.example", "Sara#2026", true);

        assertTrue(phone.current() instanceof Main4Activity);
        assertEquals("Company news", phone.text("news_text"));
        // Remember-me stores the flag and the e-mail as typed. The employee id is kept as the
        // string "1".
        assertTrue(prefs().getBoolean("isChecked", false));
        assertEquals("sara@acme.example", prefs().getString("email", null));
        assertEquals("1", prefs().getString("id", null));
        assertNotEquals("", prefs().getString("deviceId", ""));
        // Theme 0 is the home this company uses, and Sara has two subordinates.
        assertEquals(0, prefs().getInt("HOME_PAGE_THEME_KEY", -1));
        assertEquals(2, prefs().getInt("sub_ordinates_count", -1));
    }

    @Test
    public void aWrongPasswordOrUntickedTermsAreRefused() {
        openCompany("acme");
        phone.type("edit_Email", "E100");
        phone.type("edit_password", "wrong");
        // The terms are checked before the credentials, so the wrong password is not reported yet.
        phone.click("btn_signin");
        assertEquals(label("signin", LabelKeys.signin_accept_terms_and_conditions, "Please, Accept Terms and Conditions"),
                String.valueOf(((TextView) phone.view("cb_txt_terms")).getError()));

        phone.click("cb_txt_terms");
        phone.click("btn_signin");
        assertTrue(phone.current() instanceof LoginActivity);
        // With the terms ticked, bad credentials keep the login screen and the error shows on the
        // e-mail layout.
        assertEquals(label("signin", LabelKeys.SignIn_invalid_email_password, "Invalid Email or Password"),
                String.valueOf(error("edit_Email_text_input_layout")));
    }

    @Test
    public void aRememberedUserIsSignedInAgainOnTheNextStart() {
        signIn("E101", "Omar#2026", true);

        // A new Device shares the stored preferences, so its launch goes from the splash straight
        // to the home.
        Device again = new Device();
        assertTrue(again.launch() instanceof SplashScreenActivity);
        again.settle();
        assertTrue(again.current() instanceof Main4Activity);
        again.back();
        // Back from the home leaves no activity, so neither the splash nor the login screen stays
        // beneath it.
        assertNull(again.current());
    }

    @Test
    public void aFirstSignInWhereTheCompanyForcesItOpensChangePassword() {
        // Nour's seeded account requires a password change on first sign-in; remember-me is off so
        // nothing is stored.
        signIn("nour@acme.example", "Welcome1", false);
        assertTrue(phone.current() instanceof ChangePasswordActivity);
    }

    @Test
    public void theTermsLinkShowsTheCompanysTerms() {
        openCompany("acme");
        phone.click("txt_terms");
        assertTrue(phone.current() instanceof TermsAndConditionsActivity);
        WebView web = (WebView) phone.view("terms_web_view");
        // The terms are loaded as HTML data, read back through Robolectric's WebView shadow.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Terms of use"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentByEmail() {
        openCompany("acme");
        phone.click("txt_forgot");
        assertTrue(phone.current() instanceof ForgotPasswordActivity);
        phone.type("ET_Forgot_Password_email", "nobody@acme.example");
        phone.click("Btn_forget_password_reset_email");
        assertEquals("No employee has the e-mail nobody@acme.example", phone.toast());

        phone.type("ET_Forgot_Password_email", "omar@acme.example");
        phone.click("Btn_forget_password_reset_email");
        String code = server.store().company("acme").employee(2).get("reset_code").getAsString();
        // Picks a code guaranteed to differ from the real one: "2222" if the real code is "1111",
        // otherwise "1111".
        String wrong = code.equals("1111") ? "2222" : "1111";
        // The code is typed one digit per box into four boxes. A four-character code is assumed
        // here.
        for (int i = 0; i < 4; i++) phone.type("TV_confirmation_Code_char" + (i + 1), wrong.substring(i, i + 1));
        phone.click("Btn_forget_password_reset_email");
        // A wrong code keeps the reset screen; the new-password fields never appear.
        assertTrue(phone.find("ET_change_password_new") == null);
        for (int i = 0; i < 4; i++) phone.type("TV_confirmation_Code_char" + (i + 1), code.substring(i, i + 1));
        phone.click("Btn_forget_password_reset_email");

        phone.type("ET_change_password_new", "NewPass#1");
        phone.type("ET_change_password_confirm", "NewPass#1");
        phone.click("Btn_change_password_confirm");
        // After the reset, the login screen opens directly, without asking for the company again.
        assertTrue(phone.current() instanceof LoginActivity);

        phone.type("edit_Email", "omar@acme.example");
        phone.type("edit_password", "NewPass#1");
        phone.click("cb_txt_terms");
        phone.click("btn_signin");
        assertTrue(phone.current() instanceof Main4Activity);
    }

    @Test
    public void aForgottenPasswordIsResetWithEmployeeIdNationalIdAndBirthDate() {
        openCompany("acme");
        phone.click("txt_forgot");
        phone.type("ET_Forgot_Password_id", "E101");
        phone.type("ET_Forgot_Password_national_id", "4567");
        phone.click("ET_Forgot_Password_birth_date");
        // The birth date does not match Omar's record, so the reset is refused.
        phone.type("datePicker", "1990-03-04");
        phone.click("OK");
        phone.click("Btn_forget_password_reset_national");
        assertTrue(phone.find("ET_change_password_new") == null);

        phone.click("ET_Forgot_Password_birth_date");
        phone.type("datePicker", "1990-03-03");
        phone.click("OK");
        phone.click("Btn_forget_password_reset_national");
        phone.type("ET_change_password_new", "Second#2");
        phone.type("ET_change_password_confirm", "Second#2");
        phone.click("Btn_change_password_confirm");
        assertTrue(phone.current() instanceof LoginActivity);
        // The store keeps exactly the typed string as Omar's new password.
        assertEquals("Second#2", server.store().company("acme").employee(2).get("password").getAsString());
    }

    @Test
    public void theDefaultHomeShowsTheServersRecordsForTheEmployee() {
        signIn("E100", "Sara#2026", false);
        RecyclerView buttons = (RecyclerView) phone.view("recyclerView");
        // The home has 24 buttons. Position 3 depends on the employee: Sara sees Manager Approval,
        // while Lina sees Salary.
        assertEquals(24, buttons.getAdapter().getItemCount());
        assertEquals("Manager Approval", ((TextView) buttons.getChildAt(3).findViewById(R.id.tvName)).getText().toString());
        assertEquals("New Alexandria office opens", ((TextView) ((RecyclerView) phone.view("news_recyclerView"))
                .getChildAt(0).findViewById(R.id.news_title)).getText().toString());
        // The net salary is masked until the switcher is tapped.
        assertEquals("************", phone.text("salary_slip_net_value"));
        phone.click("salary_slip_switcher");
        assertEquals("EGP 39350.00", phone.text("salary_slip_net_value"));

        // "Open menu" is the toolbar button's description; the drawer opens from the start edge.
        phone.click("Open menu");
        assertTrue(((DrawerLayout) phone.view("drawer_layout")).isDrawerVisible(androidx.core.view.GravityCompat.START));
    }

    @Test
    public void theHomeOfAnEmployeeWithoutSubordinatesOrSalaryShowsTodaysMeetings() {
        signIn("E102", "Lina#2026", false);
        RecyclerView buttons = (RecyclerView) phone.view("recyclerView");
        assertEquals(24, buttons.getAdapter().getItemCount());
        assertEquals("Salary", ((TextView) buttons.getChildAt(3).findViewById(R.id.tvName)).getText().toString());
        // Lina has no salary slip, so the slip's content view is absent, and today's list shows
        // her meetings instead.
        assertNull(phone.find("salary_slip_content"));
        RecyclerView today = (RecyclerView) phone.view("bottomlist_recyclerView");
        assertEquals("Interviews", ((TextView) today.getChildAt(0).findViewById(R.id.title_of_item)).getText().toString());
    }
}
