package telvoto.purplebureau_hr_system_android_frontend;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonElement;

import standin.phone.Device;
import standin.server.Store;
import telvoto.purplebureau_hr_system_android_frontend.activities.LoginActivity;

/** The steps every area's test takes through the app: signing in from the launcher, waiting for a screen, a home tile, the side menu. */
final class Steps {
    private Steps() {
    }

    /** Whether the day this many days from today is in this year: the server counts requests and balances per year. */
    static boolean thisYear(int days) {
        return java.time.LocalDate.now().plusDays(days).getYear() == java.time.LocalDate.now().getYear();
    }

    /** Launches the app and signs in: the company when the app asks for it, then login, password and the terms. */
    static void signIn(Device phone, String company, String login, String password) {
        phone.launch();
        phone.settle();
        if (phone.find("prelogin_com_name") != null) {
            phone.type("prelogin_com_name", company);
            phone.click("next_btn");
            // A run's first call to the server (the company's labels and appearance) can outlast one settle.
            await(phone, LoginActivity.class);
        }
        phone.type("edit_Email", login);
        phone.type("edit_password", password);
        phone.click("cb_txt_terms");
        phone.click("btn_signin");
        // The sign-in request leaves once the push token's fetch (on Firebase's own threads) has ended.
        for (int i = 0; i < 20 && phone.current() instanceof LoginActivity; i++) phone.waitFor(250);
    }

    /** Lets time run until this screen shows (a first request of a cold, busy phone can outlast settle), and checks it does. */
    static void await(Device phone, Class<? extends Activity> screen) {
        for (int i = 0; i < 40 && !screen.isInstance(phone.current()); i++) phone.waitFor(500);
        assertTrue(screen.getSimpleName(), screen.isInstance(phone.current()));
    }

    /** Opens the home tile of this feature id (its place in the company's home buttons). */
    static void tile(Device phone, Store.Company company, int feature) {
        int position = 0;
        for (JsonElement id : company.list("home_buttons")) {
            if (id.getAsInt() == feature) break;
            position++;
        }
        phone.item("recyclerView", position);
    }

    /** Opens a side menu entry, scrolling the menu to it. */
    static void menu(Device phone, String entry) {
        phone.click("Open menu");
        while (phone.findText(entry) == null) phone.scroll("drawer_menu_list");
        phone.click(entry);
    }
}
