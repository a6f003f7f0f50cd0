package telvoto.purplebureau_hr_system_android_frontend;

import android.app.Activity;

import standin.phone.Device;
import telvoto.purplebureau_hr_system_android_frontend.activities.LoginActivity;

/** The steps every area's test takes through the app: signing in from the launcher, waiting for a screen, the side menu. */
final class Steps {
    private Steps() {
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

    /** Lets time run until this screen shows (a first request of a cold, busy phone can outlast settle). */
    static void await(Device phone, Class<? extends Activity> screen) {
        for (int i = 0; i < 40 && !screen.isInstance(phone.current()); i++) phone.waitFor(500);
    }

    /** Opens a side menu entry, scrolling the menu to it. */
    static void menu(Device phone, String entry) {
        phone.click("Open menu");
        while (phone.findText(entry) == null) phone.scroll("drawer_menu_list");
        phone.click(entry);
    }
}
