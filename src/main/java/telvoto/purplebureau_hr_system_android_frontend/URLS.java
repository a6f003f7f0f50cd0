/*
 * A singleton that builds the app's web endpoints. Most of them come from the company subdomain
 * stored under the "domain" preference. Each call to with() reloads that preference and rebuilds
 * every URL, so the getters return values from the latest with() call.
 */
package telvoto.purplebureau_hr_system_android_frontend;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

public class URLS {
    private static URLS instant;
    private static String company;
    private static String DOMAIN;
    private static String HEADER;
    private static String FORGOT_PASSWORD;
    private static String ACTION_BOARD_CALENDAR = "";

    private URLS() {
    }

    public static URLS with(Context context) {
        if (instant == null)
            instant = new URLS();
        // Read on every call, so a changed domain takes effect the next time with() runs.
        company = Settings.getFromPreference(context, "domain");
        // The accounts endpoint is the same for every company and does not use the subdomain.
        DOMAIN = "https://public" + ".hrportal.example" + "/api/accounts/";
        HEADER = "https://" + company + ".hrportal.example";
        FORGOT_PASSWORD = "https://" + company + ".hrportal.example" + "/users/password/new/";
        ACTION_BOARD_CALENDAR = "https://" + company + ".hrportal.example" + "/calendar_web_view/actionboard";
        return instant;
    }

    public String getDOMAIN() {
        return DOMAIN;
    }

    public String getHEADER() {
        return HEADER;
    }

    public String getFORGOT_PASSWORD() {
        return FORGOT_PASSWORD;
    }

    /**
     * This getter is static. It returns "" until with() has run at least once.
     */
    public static String getActionBoardCalendar() {
        return ACTION_BOARD_CALENDAR;
    }
}
