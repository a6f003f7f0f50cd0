/*
 * Gson model for a JSON object holding error strings, a device id, theme settings, an employee
 * profile, a user account, company settings and a notification count. Nested types mirror the
 * nested JSON objects one to one and hold values only, with no parsing, validation or defaults
 * beyond Java's own, so a missing key leaves a reference null and the top-level int at 0.
 * Employee, Job and JobBranch are static nested classes; every other nested class is inner, so
 * building one in code needs an enclosing LoginResponse instance. Theme colours, flags such as
 * is_admin and is_rtl, and most ids stay as Strings.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {

    /**
     * Null when the key is absent, so check for null before size or iteration; an empty array
     * yields an empty list.
     */
    @SerializedName("errors")
    @Expose
    private List<String> errors;
    /**
     * Only an id is read from the device object; Gson ignores any other keys in it.
     */
    @SerializedName("device")
    @Expose
    private Device device;
    @Expose
    private Appearances appearances;

    /**
     * Employee is a static nested class, so it can be created or deserialized on its own without a
     * LoginResponse.
     */
    @SerializedName("employee")
    @Expose
    private Employee employee;

    /**
     * User holds the account record, including its token string, separately from the employee
     * profile.
     */
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * Company carries branding image strings and the feature flags as nullable Booleans.
     */
    @SerializedName("company")
    @Expose
    private Company company;
    /**
     * Package-private primitive int: an absent or null key leaves 0, so a missing counter and a
     * real zero cannot be told apart.
     */
    @SerializedName("notifications_counter")
    @Expose
    int notifications_counter;

    /**
     * Null if the JSON has no key that matches the field name appearances.
     */
    public Appearances getAppearances() {
        return appearances;
    }

    public void setAppearances(Appearances appearances) {
        this.appearances = appearances;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this response.
     */
    public List<String> getErrors() {
        return errors;
    }

    public int getNotifications_counter() {
        return notifications_counter;
    }

    public void setNotifications_counter(int notifications_counter) {
        this.notifications_counter = notifications_counter;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Null when the company key is absent; check it before reading any feature flag.
     */
    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * Inner class: creating one in code needs an enclosing instance, as in response.new Device().
     */
    public class Device {
        @SerializedName("id")
        @Expose
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Each feature flag is a Boolean with three states: true, false, or null when the key is
     * missing.
     */
    public class Company {
        @SerializedName("banner_image")
        @Expose
        private String bannerImage;
        @SerializedName("header_logo")
        @Expose
        private String headerLogo;
        /**
         * Unboxing any of these flags in a condition throws NullPointerException when the value is
         * null; Boolean.TRUE.equals(flag) treats null as false instead.
         */
        @SerializedName("feature_one_to_one_private_chat")
        @Expose
        private Boolean featureOneToOnePrivateChat;
        @SerializedName("feature_public_chat")
        @Expose
        private Boolean featurePublicChat;
        @SerializedName("feature_alerts")
        @Expose
        private Boolean featureAlerts;
        @SerializedName("feature_salaries")
        @Expose
        private Boolean featureSalaries;
        @SerializedName("feature_vacations")
        @Expose
        private Boolean featureVacations;

        /**
         * Image locations are kept as raw strings; nothing here checks or loads them.
         */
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

        /**
         * Returns the boxed value as stored, which may be null.
         */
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
    }

    /**
     * Account record; every field, including is_admin, is a String exactly as the JSON gives it.
     */
    public class User {
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * Stored as received in a plain String, and its getter returns it unchanged.
         */
        @SerializedName("authentication_token")
        @Expose
        private String authentication_token;
        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * String, not boolean, so an admin check is a text comparison; calling equals on the
         * expected constant rather than on this value avoids a NullPointerException when the key
         * is missing.
         */
        @SerializedName("is_admin")
        @Expose
        private String is_admin;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAuthentication_token() {
            return authentication_token;
        }

        public void setAuthentication_token(String authentication_token) {
            this.authentication_token = authentication_token;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(String is_admin) {
            this.is_admin = is_admin;
        }
    }

    /**
     * Static nested class, unlike most of its siblings here, so new LoginResponse.Employee() works
     * without an outer instance.
     */
    public static class Employee {
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * The three name parts are separate Strings and any may be null; concatenating them
         * without checks turns a missing middle_name into the text "null".
         */
        @SerializedName("first_name")
        @Expose
        private String first_name;
        @SerializedName("middle_name")
        @Expose
        private String middle_name;
        @SerializedName("family_name")
        @Expose
        private String family_name;
        @SerializedName("employee_id")
        @Expose
        private String employee_id;
        /**
         * birth_date is raw text; nothing here parses or validates it as a date.
         */
        @SerializedName("birth_date")
        @Expose
        private String birth_date;

        @SerializedName("avatar_mobile")
        @Expose
        private String avatar_mobile;

        @SerializedName("contact_work_mobile")
        @Expose
        private String contact_work_mobile;

        /**
         * The Java field keeps the JSON key name job_job; Job is static and holds only a name.
         */
        @SerializedName("job_job")
        @Expose
        private Job job_job;

        @SerializedName("hr_national_id")
        @Expose
        private String hr_national_id;

        /**
         * The Java name differs from the key: JSON def_sub_companies fills subCompanies, so
         * renaming the field keeps the mapping, while editing the annotation changes which key is
         * read.
         */
        @SerializedName("def_sub_companies")
        @Expose
        private SubCompanies subCompanies;

        /**
         * hr_id and hr_national_id come from their own keys, separate from id and employee_id, and
         * each is its own String.
         */
        @SerializedName("hr_id")
        @Expose
        private String hr_id;

        @SerializedName("job_branch")
        @Expose
        private JobBranch job_branch;

        /**
         * Kept as a String; if it holds numbers, text comparison misorders them, for example "10"
         * sorts before "9".
         */
        @SerializedName("mobile_lang_ver")
        @Expose
        private String mobile_lang_ver;

        /**
         * MobileLanguage is an inner class holding an id and an is_rtl String.
         */
        @SerializedName("mobile_language")
        @Expose
        private MobileLanguage mobile_language;

        /**
         * Explicitly null: it stays null when the key is absent, and otherwise holds id and name
         * pairs as PermissionsId objects.
         */
        @SerializedName("permissions_ids")
        @Expose
        private List<PermissionsId> permissionsIds = null;

        /**
         * Plain-string form of the permissions; the two lists are filled independently from their
         * own keys, and nothing here keeps them consistent.
         */
        @SerializedName("permissions")
        @Expose
        private List<String> permissions = null;

        /**
         * Returns the held list itself, possibly null, so a caller testing membership with
         * contains must check for null first.
         */
        public List<String> getPermissions() {
            return permissions;
        }



        public List<PermissionsId> getPermissionsIds() {
            return permissionsIds;
        }

        public void setPermissionsIds(List<PermissionsId> permissionsIds) {
            this.permissionsIds = permissionsIds;
        }

        public void setPermissions(List<String> permissions) {
            this.permissions = permissions;
        }

        public MobileLanguage getMobile_language() {
            return mobile_language;
        }

        public void setMobile_language(MobileLanguage mobile_language) {
            this.mobile_language = mobile_language;
        }

        public String getMobile_lang_ver() {
            return mobile_lang_ver;
        }

        public void setMobile_lang_ver(String mobile_lang_ver) {
            this.mobile_lang_ver = mobile_lang_ver;
        }

        public JobBranch getJob_branch() {
            return job_branch;
        }

        public void setJob_branch(JobBranch job_branch) {
            this.job_branch = job_branch;
        }

        public String getHr_id() {
            return hr_id;
        }

        public void setHr_id(String hr_id) {
            this.hr_id = hr_id;
        }

        /**
         * The getter and setter keep the Java name subCompanies, not the JSON key.
         */
        public SubCompanies getSubCompanies() {
            return subCompanies;
        }

        public void setSubCompanies(SubCompanies subCompanies) {
            this.subCompanies = subCompanies;
        }

        public String getHr_national_id() {
            return hr_national_id;
        }

        public void setHr_national_id(String hr_national_id) {
            this.hr_national_id = hr_national_id;
        }

        public String getContact_work_mobile() {
            return contact_work_mobile;
        }

        public void setContact_work_mobile(String contact_work_mobile) {
            this.contact_work_mobile = contact_work_mobile;
        }

        public Job getJob_job() {
            return job_job;
        }

        public void setJob_job(Job job_job) {
            this.job_job = job_job;
        }

        public String getAvatar_mobile() {
            return avatar_mobile;
        }

        public void setAvatar_mobile(String avatar_mobile) {
            this.avatar_mobile = avatar_mobile;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public String getMiddle_name() {
            return middle_name;
        }

        public void setMiddle_name(String middle_name) {
            this.middle_name = middle_name;
        }

        public String getFamily_name() {
            return family_name;
        }

        public void setFamily_name(String family_name) {
            this.family_name = family_name;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }
    }

    /**
     * Static nested class with a single name String, filled from the job_job object.
     */
    public static class Job {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Static nested class whose id and name are both Strings.
     */
    public static class JobBranch {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Inner class with id and name Strings, filled from the def_sub_companies object.
     */
    public class SubCompanies {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Theme values: every colour is kept as a raw String and the two sizes as nullable Integers;
     * nothing here parses or validates them or supplies defaults.
     */
    public class Appearances {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("mobile_header_color")
        @Expose
        private String mobileHeaderColor;
        @SerializedName("mobile_header_text_color")
        @Expose
        private String mobileHeaderTextColor;
        /**
         * Integer, not int: a missing size is null, and unboxing it into an int throws
         * NullPointerException; no unit is defined here.
         */
        @SerializedName("mobile_header_text_size")
        @Expose
        private Integer mobileHeaderTextSize;
        @SerializedName("mobile_tab_color")
        @Expose
        private String mobileTabColor;
        @SerializedName("mobile_button_color")
        @Expose
        private String mobileButtonColor;
        @SerializedName("mobile_button_text_color")
        @Expose
        private String mobileButtonTextColor;
        @SerializedName("mobile_tab_text_color")
        @Expose
        private String mobileTabTextColor;
        @SerializedName("mobile_side_menu_background")
        @Expose
        private String mobileSideMenuBackground;
        @SerializedName("mobile_side_menu_font_color")
        @Expose
        private String mobileSideMenuFontColor;
        /**
         * Same nullable Integer rule as the header text size.
         */
        @SerializedName("mobile_side_menu_font_size")
        @Expose
        private Integer mobileSideMenuFontSize;
        @SerializedName("mobile_text_color_primary")
        @Expose
        private String mobileTextColorPrimary;
        @SerializedName("mobile_text_color_secondary")
        @Expose
        private String mobileTextColorSecondary;
        /**
         * Four numbered list colours, each independent; indexes 1 to 4 map to the keys
         * mobile_list_color1 to mobile_list_color4.
         */
        @SerializedName("mobile_list_color1")
        @Expose
        private String mobileListColor1;
        @SerializedName("mobile_list_color2")
        @Expose
        private String mobileListColor2;
        @SerializedName("mobile_list_color3")
        @Expose
        private String mobileListColor3;
        @SerializedName("mobile_list_color4")
        @Expose
        private String mobileListColor4;
        @SerializedName("mobile_side_menu_icon_color")
        @Expose
        private String mobileSideMenuIconColor;



        /**
         * Accessors run in a different order from the fields; each of the eighteen fields has one
         * getter and one setter.
         */
        public String getMobileListColor4() {
            return mobileListColor4;
        }

        public void setMobileListColor4(String mobileListColor4) {
            this.mobileListColor4 = mobileListColor4;
        }

        public String getMobileHeaderColor() {
            return mobileHeaderColor;
        }

        public void setMobileHeaderColor(String mobileHeaderColor) {
            this.mobileHeaderColor = mobileHeaderColor;
        }

        public String getMobileTabColor() {
            return mobileTabColor;
        }

        public void setMobileTabColor(String mobileTabColor) {
            this.mobileTabColor = mobileTabColor;
        }

        public String getMobileButtonColor() {
            return mobileButtonColor;
        }

        public void setMobileButtonColor(String mobileButtonColor) {
            this.mobileButtonColor = mobileButtonColor;
        }

        public String getMobileHeaderTextColor() {
            return mobileHeaderTextColor;
        }

        public void setMobileHeaderTextColor(String mobileHeaderTextColor) {
            this.mobileHeaderTextColor = mobileHeaderTextColor;
        }

        public Integer getMobileHeaderTextSize() {
            return mobileHeaderTextSize;
        }

        public void setMobileHeaderTextSize(Integer mobileHeaderTextSize) {
            this.mobileHeaderTextSize = mobileHeaderTextSize;
        }

        public String getMobileSideMenuBackground() {
            return mobileSideMenuBackground;
        }

        public void setMobileSideMenuBackground(String mobileSideMenuBackground) {
            this.mobileSideMenuBackground = mobileSideMenuBackground;
        }

        public Integer getMobileSideMenuFontSize() {
            return mobileSideMenuFontSize;
        }

        public void setMobileSideMenuFontSize(Integer mobileSideMenuFontSize) {
            this.mobileSideMenuFontSize = mobileSideMenuFontSize;
        }

        public String getMobileSideMenuFontColor() {
            return mobileSideMenuFontColor;
        }

        public void setMobileSideMenuFontColor(String mobileSideMenuFontColor) {
            this.mobileSideMenuFontColor = mobileSideMenuFontColor;
        }

        public String getMobileButtonTextColor() {
            return mobileButtonTextColor;
        }

        public void setMobileButtonTextColor(String mobileButtonTextColor) {
            this.mobileButtonTextColor = mobileButtonTextColor;
        }

        public String getMobileTabTextColor() {
            return mobileTabTextColor;
        }

        public void setMobileTabTextColor(String mobileTabTextColor) {
            this.mobileTabTextColor = mobileTabTextColor;
        }

        public String getMobileTextColorPrimary() {
            return mobileTextColorPrimary;
        }

        public void setMobileTextColorPrimary(String mobileTextColorPrimary) {
            this.mobileTextColorPrimary = mobileTextColorPrimary;
        }

        public String getMobileTextColorSecondary() {
            return mobileTextColorSecondary;
        }

        public void setMobileTextColorSecondary(String mobileTextColorSecondary) {
            this.mobileTextColorSecondary = mobileTextColorSecondary;
        }

        public String getMobileSideMenuIconColor() {
            return mobileSideMenuIconColor;
        }

        public void setMobileSideMenuIconColor(String mobileSideMenuIconColor) {
            this.mobileSideMenuIconColor = mobileSideMenuIconColor;
        }

        public String getMobileListColor1() {
            return mobileListColor1;
        }

        public void setMobileListColor1(String mobileListColor1) {
            this.mobileListColor1 = mobileListColor1;
        }

        public String getMobileListColor2() {
            return mobileListColor2;
        }

        public void setMobileListColor2(String mobileListColor2) {
            this.mobileListColor2 = mobileListColor2;
        }

        public String getMobileListColor3() {
            return mobileListColor3;
        }

        public void setMobileListColor3(String mobileListColor3) {
            this.mobileListColor3 = mobileListColor3;
        }

        /**
         * name is the only field in Appearances that is neither a colour nor a size.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * is_rtl arrives as a String rather than a boolean, so a right-to-left check compares text and
     * must allow for null.
     */
    public class MobileLanguage {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("is_rtl")
        @Expose
        private String is_rtl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_rtl() {
            return is_rtl;
        }

        public void setIs_rtl(String is_rtl) {
            this.is_rtl = is_rtl;
        }

    }

    /**
     * Unlike every other id field in this class, id here is a boxed Integer, null when missing;
     * name is a String.
     */
    public class PermissionsId {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Returns the boxed Integer; == compares references outside the small cached range, so two
         * ids of 200 can be unequal by ==, which is why equals is needed.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
