/*
 * Copies the user, employee, appearance and company fields of a LoginResponse into preferences
 * through Settings after login, and keeps the employee's permission list in a static field for the
 * running process. All writes happen in one try block, so the first exception stops the remaining
 * writes while those already made stay stored. The feature getters read back the booleans written
 * here, defaulting to false when a key was never written, so they only reflect a login once
 * setlogincache has run.
 */
package telvoto.purplebureau_hr_system_android_frontend.utils;

import android.app.Activity;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.LoginResponse;

public class UtilCache {

    /**
     * Held only in memory: it is null until setlogincache or setPermissionsIds assigns it, and it
     * is not restored from preferences.
     */
    public static List<LoginResponse.PermissionsId> permissionsIds;

    public static void setlogincache(Activity activity,LoginResponse loginResponse){

        // A null user, employee, appearances or company object throws a NullPointerException at
        // its first use; the catch below absorbs it, so keys written earlier in the block keep
        // their new values and later keys keep whatever they held before.
        try {
            Settings.saveInPreference(activity, "authentication",loginResponse.getUser().getAuthentication_token());
            // The employee id is written under three keys, "id" here, "login_user_id" next and
            // "EMPID" further down, so code reading any of them gets the same value.
            Settings.saveInPreference(activity, "id",loginResponse.getEmployee().getId());
            Settings.saveInPreference(activity, "login_user_id",loginResponse.getEmployee().getId());
            // Built by string concatenation, so a missing name part appears as the text "null": a
            // first name "Sam" with no family name is stored as "Sam null".
            Settings.saveInPreference(activity, "FULLNAME",loginResponse.getEmployee().getFirst_name() + " " + loginResponse.getEmployee().getFamily_name());
            Settings.saveInPreference(activity, "AVATAR",loginResponse.getEmployee().getAvatar_mobile());
            Settings.saveInPreference(activity, "User_Email",loginResponse.getUser().getEmail());

            // With no job a single space is stored rather than nothing, so "job" holds a value
            // after any login that reaches this point.
            if (loginResponse.getEmployee().getJob_job() != null) {
                Settings.saveInPreference(activity, "job", loginResponse.getEmployee().getJob_job().getName());
            } else {
                Settings.saveInPreference(activity, "job", " ");
            }

            // There is no else branch: without a branch the key is not written, so a value saved
            // by an earlier login stays in place.
            if (loginResponse.getEmployee().getJob_branch() != null) {
                Settings.saveInPreference(activity, "employee_branch", loginResponse.getEmployee().getJob_branch().getName());
            }


            Settings.saveInPreference(activity, "moblie",loginResponse.getEmployee().getContact_work_mobile());
            Settings.saveInPreference(activity, "EMPID",loginResponse.getEmployee().getId());

            Settings.saveInPreference(activity, "NATID",loginResponse.getEmployee().getHr_national_id());

            Settings.saveInPreference(activity, "mobile_header_color",loginResponse.getAppearances().getMobileHeaderColor());
            Settings.saveInPreference(activity, "mobile_header_text_color",loginResponse.getAppearances().getMobileHeaderTextColor());
            Settings.saveInPreference(activity, "mobile_side_menu_background",loginResponse.getAppearances().getMobileSideMenuBackground());
            Settings.saveInPreference(activity, "mobile_side_menu_font_color",loginResponse.getAppearances().getMobileSideMenuFontColor());
            Settings.saveInPreference(activity, "mobile_side_menu_icon_color",loginResponse.getAppearances().getMobileSideMenuIconColor());
            Settings.saveInPreference(activity, "mobile_button_color",loginResponse.getAppearances().getMobileButtonColor());
            Settings.saveInPreference(activity, "mobile_button_color",loginResponse.getAppearances().getMobileButtonColor());
            Settings.saveInPreference(activity, "mobile_button_text_color",loginResponse.getAppearances().getMobileButtonTextColor());

            Settings.saveInPreference(activity, "mobile_text_color_primary",loginResponse.getAppearances().getMobileTextColorPrimary());

            // Company data

            Settings.saveInPreference(activity, "banner_image",loginResponse.getCompany().getBannerImage());
            Settings.saveInPreference(activity, "header_logo",loginResponse.getCompany().getHeaderLogo());
            // Feature flags go through saveBooleanInPreference and are read back by the getFeature
            // methods below, which default to false.
            Settings.saveBooleanInPreference(activity, "feature_one_to_one_private_chat",loginResponse.getCompany().getFeatureOneToOnePrivateChat());
            Settings.saveBooleanInPreference(activity, "feature_public_chat",loginResponse.getCompany().getFeaturePublicChat());
            Settings.saveBooleanInPreference(activity, "feature_alerts",loginResponse.getCompany().getFeatureAlerts());
            Settings.saveBooleanInPreference(activity, "feature_salaries",loginResponse.getCompany().getFeatureSalaries());
            Settings.saveBooleanInPreference(activity, "feature_vacations",loginResponse.getCompany().getFeatureVacations());


            Settings.saveInPreference(activity, "mobile_tab_color",loginResponse.getAppearances().getMobileTabColor());
            Settings.saveInPreference(activity, "mobile_tab_text_color",loginResponse.getAppearances().getMobileTabTextColor());
            Settings.saveInPreference(activity, "mobile_text_color_primary",loginResponse.getAppearances().getMobileTextColorPrimary());
            Settings.saveInPreference(activity, "mobile_text_color_secondary",loginResponse.getAppearances().getMobileTextColorSecondary());


            Settings.saveInPreference(activity, "mobile_list_color1",loginResponse.getAppearances().getMobileListColor1());
            Settings.saveInPreference(activity, "mobile_list_color2",loginResponse.getAppearances().getMobileListColor2());
            Settings.saveInPreference(activity, "mobile_list_color3",loginResponse.getAppearances().getMobileListColor3());
            Settings.saveInPreference(activity, "mobile_list_color4",loginResponse.getAppearances().getMobileListColor4());

            Settings.saveInPreference(activity, "mobile_side_menu_background",loginResponse.getAppearances().getMobileSideMenuBackground());
            Settings.saveInPreference(activity, "mobile_side_menu_font_color",loginResponse.getAppearances().getMobileSideMenuFontColor());
            Settings.saveInPreference(activity, "mobile_side_menu_icon_color",loginResponse.getAppearances().getMobileSideMenuIconColor());

            // permissions Ids

            permissionsIds = loginResponse.getEmployee().getPermissionsIds();

            // device data
            if (loginResponse.getDevice() != null) {
                // Like the branch, deviceId is only overwritten when the response includes a
                // device.
                Settings.saveInPreference(activity, "deviceId", loginResponse.getDevice().getId());
            }


            // store the language settings only when the version or language changed
            if (loginResponse.getEmployee().getMobile_lang_ver() != null) {
                // The stored version defaults to "0" and the language id to "1" when nothing was
                // saved yet. Example: stored version "3" and server version "4" differ, so IsRtl,
                // LangVersion and LangId are all rewritten; when both version and id match,
                // nothing is written. A version that is not an integer makes parseInt throw, which
                // the outer catch absorbs.
                String version = Settings.getLocal( "LangVersion", "0");
                String langId = Settings.getLocal( "LangId" , "1");
                if (Integer.parseInt(version) != Integer.parseInt(loginResponse.getEmployee().getMobile_lang_ver()) || !langId
                        .equals(loginResponse.getEmployee().getMobile_language().getId())) {
                    Settings.saveInPreference(activity, "IsRtl", loginResponse.getEmployee().getMobile_language().getIs_rtl());
                    Settings.saveInPreference(activity, "LangVersion", loginResponse.getEmployee().getMobile_lang_ver());
                    Settings.saveInPreference(activity, "LangId", loginResponse.getEmployee().getMobile_language().getId());
                }
            }


        }catch (Exception e){
            // The failure is only printed; the caller gets no signal that the stored values are
            // incomplete.
            e.printStackTrace();
        }

    }

    /**
     * Returns false both when salaries are disabled and when no login has stored the flag yet.
     */
    public static Boolean getFeatureSalaries(Activity activity) {
        return Settings.getBoolFromPreference(activity,"feature_salaries",false);
    }

    public static Boolean getFeatureOneToOnePrivateChat(Activity activity) {
        return Settings.getBoolFromPreference(activity,"feature_one_to_one_private_chat",false);
    }

    public static Boolean getFeaturePublicChat(Activity activity) {
        return Settings.getBoolFromPreference(activity,"feature_public_chat",false);
    }

    public static Boolean getFeatureAlerts(Activity activity) {
        return Settings.getBoolFromPreference(activity,"feature_alerts",false);
    }

    /**
     * Returns null before any login in this process.
     */
    public static List<LoginResponse.PermissionsId> getPermissionsIds() {
        return permissionsIds;
    }

    /**
     * Replaces the in-memory permission list without a full login; the preferences are not
     * touched.
     */
    public static void setPermissionsIds(List<LoginResponse.PermissionsId> permissionsIds) {
        UtilCache.permissionsIds = permissionsIds;
    }
}
