/*
 * Holds the company-wide settings and feature switches as a single Room row in the setting table,
 * filled by Gson from JSON keys named in @SerializedName. Every field except id carries @Expose,
 * so the mapping also holds for a Gson instance restricted to exposed fields. Switches come in
 * three shapes: boxed Booleans defaulted to false, boxed Booleans left null when absent, and
 * primitive booleans that read false when absent. Callers must therefore know which getters can
 * return null. The id of 1 gives every instance the same primary key.
 */
package telvoto.purplebureau_hr_system_android_frontend.DataBase.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
 * Annotation @Entity to declare the class as Entity
 * the tablename is the custom name which we can
 * access the table within SQLite
 *
 * */
@Entity(tableName = "setting")
public class Company {


    /**
     * Fixed at 1 and not exposed to Gson, so parsed settings keep key 1 unless setId is called.
     */
    @PrimaryKey
    @NonNull
    private int id=1;

    /**
     * The JSON key is feature_groups, while Room names the column featureChatGroups after the
     * field, so the two names differ in any mapping change. The field stays null when the key is
     * absent.
     */
    @Expose
    @SerializedName("feature_groups")
    private Boolean featureChatGroups;

    /**
     * Gson builds Company through its implicit no-argument constructor, so this initialiser runs
     * and a missing key leaves false. An explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("accessibility_to_employees")
    private Boolean accessibility_to_employees=false;

    @Expose
    @SerializedName("default_currency_abbreviation")
    private String defaultCurrencyAbbreviation;

    /**
     * Primitive int, so a missing default_currency_id reads as 0, which cannot be told apart from
     * a real id of 0.
     */
    @Expose
    @SerializedName("default_currency_id")
    private int defaultCurrencyId;

    @Expose
    @SerializedName("banner_image")
    private String bannerImage;
    @Expose
    @SerializedName("header_logo")
    private String headerLogo;
    /**
     * Like the other feature_ switches without an initialiser, this stays null when its key is
     * absent.
     */
    @Expose
    @SerializedName("feature_one_to_one_private_chat")
    private Boolean featureOneToOnePrivateChat;
    @Expose
    @SerializedName("feature_public_chat")
    private Boolean featurePublicChat;
    @Expose
    @SerializedName("feature_alerts")
    private Boolean featureAlerts;
    @Expose
    @SerializedName("feature_salaries")
    private Boolean featureSalaries;
    @Expose
    @SerializedName("feature_vacations")
    private Boolean featureVacations;
    /**
     * Primitive booleans keep false when their key is absent or null, so their getters never
     * return null.
     */
    @Expose
    @SerializedName("half_day_request")
    private boolean half_day_request;
    @Expose
    @SerializedName("quarter_day_request")
    private boolean quarter_day_request;

    /**
     * Boxed Integer, unlike home_page_theme: an absent employee_list_theme stays null, while an
     * absent home_page_theme reads as 0.
     */
    @Expose
    @SerializedName("employee_list_theme")
    private Integer employee_list_theme;

    @Expose
    @SerializedName("location_setting")
    private boolean location_setting;

    /**
     * Kept as raw text; no code here interprets its values.
     */
    @Expose
    @SerializedName("forgot_password_setting")
    private String forgot_password_setting;


    @Expose
    @SerializedName("notification_sound")
    private String notification_sound;

    @Expose
    @SerializedName("home_page_theme")
    private int home_page_theme;


    /**
     * Arrives as a string rather than a boolean, as does enable_finger_print, so callers compare
     * text instead of reading a flag. Room stores both as TEXT columns.
     */
    @Expose
    @SerializedName("enable_my_information")
    private String enable_my_information;

    @Expose
    @SerializedName("change_finger_print_text")
    private String change_finger_print_text;

    @Expose
    @SerializedName("enable_finger_print")
    private String enable_finger_print;

    /**
     * Defaulted to false like accessibility_to_employees, so only an explicit JSON null makes its
     * getter return null.
     */
    @Expose
    @SerializedName("enable_force_change_password")
    private Boolean enable_force_change_password=false;

    @Expose
    @SerializedName("enable_feel_sick")
    private Boolean enable_feel_sick=false;


    @Expose
    @SerializedName("employee_mobile_feature")
    private Boolean employee_mobile_feature=false;

    @Expose
    @SerializedName("action_board_feature")
    private Boolean action_board_feature=false;

    /**
     * Returns null when feature_groups was absent, since this Boolean has no default. Unboxing it
     * directly in a condition would throw NullPointerException.
     */
    public Boolean getFeatureChatGroups() {
        return featureChatGroups;
    }

    public void setFeatureChatGroups(Boolean featureChatGroups) {
        this.featureChatGroups = featureChatGroups;
    }

    public Boolean getEnable_force_change_password() {
        return enable_force_change_password;
    }

    public void setEnable_force_change_password(Boolean enable_force_change_password) {
        this.enable_force_change_password = enable_force_change_password;
    }
    public String getEnable_finger_print() {
        return enable_finger_print;
    }

    public void setEnable_finger_print(String enable_finger_print) {
        this.enable_finger_print = enable_finger_print;
    }

    public String getChange_finger_print_text() {
        return change_finger_print_text;
    }

    public void setChange_finger_print_text(String change_finger_print_text) {
        this.change_finger_print_text = change_finger_print_text;
    }

    public String getEnable_my_information() {
        return enable_my_information;
    }

    public void setEnable_my_information(String enable_my_information) {
        this.enable_my_information = enable_my_information;
    }

    public int getHome_page_theme() {
        return home_page_theme;
    }

    public void setHome_page_theme(int home_page_theme) {
        this.home_page_theme = home_page_theme;
    }

    public String getNotification_sound() {
        return notification_sound;
    }

    public void setNotification_sound(String notification_sound) {
        this.notification_sound = notification_sound;
    }

    public String getForgot_password_setting() {
        return forgot_password_setting;
    }

    public void setForgot_password_setting(String forgot_password_setting) {
        this.forgot_password_setting = forgot_password_setting;
    }

    /**
     * Primitive boolean getters use the is prefix, and Room matches them to their fields by name.
     */
    public boolean isLocation_setting() {
        return location_setting;
    }

    public void setLocation_setting(boolean location_setting) {
        this.location_setting = location_setting;
    }

    public Integer getEmployee_list_theme() {
        return employee_list_theme;
    }

    public void setEmployee_list_theme(Integer employee_list_theme) {
        this.employee_list_theme = employee_list_theme;
    }

    public boolean isHalf_day_request() {
        return half_day_request;
    }

    public void setHalf_day_request(boolean half_day_request) {
        this.half_day_request = half_day_request;
    }

    public boolean isQuarter_day_request() {
        return quarter_day_request;
    }

    public void setQuarter_day_request(boolean quarter_day_request) {
        this.quarter_day_request = quarter_day_request;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getHeaderLogo() {
        return headerLogo;
    }

    public void setHeaderLogo(String headerLogo) {
        this.headerLogo = headerLogo;
    }

    public Boolean getFeatureOneToOnePrivateChat() {
        return featureOneToOnePrivateChat;
    }

    public void setFeatureOneToOnePrivateChat(Boolean featureOneToOnePrivateChat) {
        this.featureOneToOnePrivateChat = featureOneToOnePrivateChat;
    }

    public Boolean getFeaturePublicChat() {
        return featurePublicChat;
    }

    public void setFeaturePublicChat(Boolean featurePublicChat) {
        this.featurePublicChat = featurePublicChat;
    }

    public Boolean getFeatureAlerts() {
        return featureAlerts;
    }

    public void setFeatureAlerts(Boolean featureAlerts) {
        this.featureAlerts = featureAlerts;
    }

    public Boolean getFeatureSalaries() {
        return featureSalaries;
    }

    public void setFeatureSalaries(Boolean featureSalaries) {
        this.featureSalaries = featureSalaries;
    }

    public Boolean getFeatureVacations() {
        return featureVacations;
    }

    public void setFeatureVacations(Boolean featureVacations) {
        this.featureVacations = featureVacations;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Boolean getAccessibility_to_employees() {
        return accessibility_to_employees;
    }

    public void setAccessibility_to_employees(Boolean accessibility_to_employees) {
        this.accessibility_to_employees = accessibility_to_employees;
    }
    public String getDefaultCurrencyAbbreviation() {
        return defaultCurrencyAbbreviation;
    }

    public void setDefaultCurrencyAbbreviation(String defaultCurrencyAbbreviation) {
        this.defaultCurrencyAbbreviation = defaultCurrencyAbbreviation;
    }

    public int getDefaultCurrencyId() {
        return defaultCurrencyId;
    }

    public void setDefaultCurrencyId(int defaultCurrencyId) {
        this.defaultCurrencyId = defaultCurrencyId;
    }
    public Boolean getEnable_feel_sick() {
        return enable_feel_sick;
    }

    public void setEnable_feel_sick(Boolean enable_feel_sick) {
        this.enable_feel_sick = enable_feel_sick;
    }

    public Boolean getEmployee_mobile_feature() {
        return employee_mobile_feature;
    }

    public void setEmployee_mobile_feature(Boolean employee_mobile_feature) {
        this.employee_mobile_feature = employee_mobile_feature;
    }

    public Boolean getAction_board_feature() {
        return action_board_feature;
    }

    public void setAction_board_feature(Boolean action_board_feature) {
        this.action_board_feature = action_board_feature;
    }
}
