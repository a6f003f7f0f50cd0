/*
 * Holds the parsed reply of a domain lookup as a Gson-mapped tree. The outer object carries a
 * single "data" object, which reports whether the domain was found, the subdomain, an error
 * string, terms content, appearance settings and a block of company-wide feature switches. Each
 * field is bound to a JSON key through @SerializedName, so Java names may differ from the wire
 * names. @Expose keeps the fields included when Gson is set to skip unexposed ones. Nothing here
 * validates or defaults values; callers read the getters after Gson has filled the fields.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DomainCheckResponse {

    /**
     * Null when the reply has no "data" key, so callers must check it before reading any nested
     * value.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
    /**
     * Top-level payload. Every field is a reference type, so any key absent from the JSON leaves
     * its field null rather than giving it a default.
     */
    public class Data {

        /**
         * Kept as a single string, not a list or object, so a JSON value of another shape under
         * "errors" will not bind to it.
         */
        @SerializedName("errors")
        @Expose
        private String errors;
        @SerializedName("terms")
        @Expose
        private Terms terms;
        /**
         * Boxed Boolean, so getFound returns null, not false, when the key is missing; unboxing it
         * directly in a condition would throw in that case.
         */
        @SerializedName("found")
        @Expose
        private Boolean found;
        @SerializedName("subdomain")
        @Expose
        private String subdomain;
        /**
         * Reuses the appearance type nested in LoginResponse, so any change to that class also
         * changes how this block is parsed.
         */
        @SerializedName("appearances")
        @Expose
        private LoginResponse.Appearances appearances;
        @SerializedName("company")
        @Expose
        private Company company;

        public String getErrors() {
            return errors;
        }

        public void setErrors(String errors) {
            this.errors = errors;
        }

        public Terms getTerms() {
            return terms;
        }

        public void setTerms(Terms terms) {
            this.terms = terms;
        }

        public Boolean getFound() {
            return found;
        }

        public void setFound(Boolean found) {
            this.found = found;
        }

        public String getSubdomain() {
            return subdomain;
        }

        public void setSubdomain(String subdomain) {
            this.subdomain = subdomain;
        }

        public LoginResponse.Appearances getAppearances() {
            return appearances;
        }

        public void setAppearances(LoginResponse.Appearances appearances) {
            this.appearances = appearances;
        }

        public Company getCompany() {
            return company;
        }

        public void setCompany(Company company) {
            this.company = company;
        }

    }
    /**
     * Company-wide switches. Primitive int and boolean fields fall back to 0 and false when their
     * key is absent, while String and Integer fields fall back to null. For the primitives, a
     * missing setting therefore cannot be told apart from an explicit zero or false.
     */
    public class Company {
        @SerializedName("home_page_theme")
        @Expose
        private int home_page_theme;
        /**
         * This switch arrives as text rather than a boolean, so callers compare the string
         * themselves, as with the other String-typed settings here.
         */
        @SerializedName("enable_my_information")
        @Expose
        private String enable_my_information;
        @SerializedName("change_finger_print_text")
        @Expose
        private String change_finger_print_text;
        @SerializedName("enable_finger_print")
        @Expose
        private String enable_finger_print;
        @SerializedName("forgot_password_setting")
        @Expose
        private String forgot_password_setting;
        /**
         * A missing "half_day_request" key reads as false through isHalf_day_request.
         */
        @SerializedName("half_day_request")
        @Expose
        private boolean half_day_request;
        @SerializedName("header_logo")
        @Expose
        private String header_logo;

        public String getHeader_logo() {
            return header_logo;
        }

        public void setHeader_logo(String header_logo) {
            this.header_logo = header_logo;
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

        /**
         * Declared after its accessors; Gson binds through the annotation on the field, so where
         * the field sits in the class has no effect on parsing.
         */
        @SerializedName("quarter_day_request")
        @Expose
        private boolean quarter_day_request;
        @SerializedName("notification_sound")
        @Expose
        private String notification_sound;
        @SerializedName("show_my_evaluation_setting")
        @Expose
        private boolean show_my_evaluation_setting;
        @SerializedName("show_evaluation_setting")
        @Expose
        private boolean show_evaluation_setting;
        @SerializedName("location_setting")
        @Expose
        private boolean location_setting;

        @SerializedName("banner_image")
        @Expose
        private String banner_image;
        /**
         * Unlike home_page_theme, this theme number is boxed, so getEmployee_list_theme can return
         * null and needs a check before unboxing.
         */
        @SerializedName("employee_list_theme")
        @Expose
        private Integer employee_list_theme;

        public Integer getEmployee_list_theme() {
            return employee_list_theme;
        }

        public void setEmployee_list_theme(Integer employee_list_theme) {
            this.employee_list_theme = employee_list_theme;
        }

        public boolean isLocation_setting() {
            return location_setting;
        }

        public void setLocation_setting(boolean location_setting) {
            this.location_setting = location_setting;
        }

        public String getBanner_image() {
            return banner_image;
        }

        public void setBanner_image(String banner_image) {
            this.banner_image = banner_image;
        }

        public boolean isShow_evaluation_setting() {
            return show_evaluation_setting;
        }

        public void setShow_evaluation_setting(boolean show_evaluation_setting) {
            this.show_evaluation_setting = show_evaluation_setting;
        }

        public boolean isShow_my_evaluation_setting() {
            return show_my_evaluation_setting;
        }

        public void setShow_my_evaluation_setting(boolean show_my_evaluation_setting) {
            this.show_my_evaluation_setting = show_my_evaluation_setting;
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

        public String getForgot_password_setting() {
            return forgot_password_setting;
        }

        public void setForgot_password_setting(String forgot_password_setting) {
            this.forgot_password_setting = forgot_password_setting;
        }

        public String getNotification_sound() {
            return notification_sound;
        }

        public void setNotification_sound(String notification_sound) {
            this.notification_sound = notification_sound;
        }

    }

    /**
     * Terms page content. All three values are kept as raw strings, with no check on page_type and
     * no link between it and whether url or body is set.
     */
    public class Terms {
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("page_type")
        @Expose
        private String page_type;
        @SerializedName("body")
        @Expose
        private String body;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPage_type() {
            return page_type;
        }

        public void setPage_type(String page_type) {
            this.page_type = page_type;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

    }
}
