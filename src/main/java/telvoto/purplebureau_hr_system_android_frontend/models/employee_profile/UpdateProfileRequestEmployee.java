/*
 * Carries the employee part of a profile update as flat string fields, nested in
 * UpdateProfileRequest under "employee". Every field is a String, including those whose keys end
 * in _id, so identifiers go out as JSON strings rather than numbers. Some fields are public and
 * some private, but each also has a plain getter and setter that touch only that field. Gson maps
 * each field to the key in its @SerializedName. Under Gson's default settings a field that is
 * still null is omitted, so a caller sends only what it sets.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employee_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileRequestEmployee {

    /**
     * The accessibility_* fields are private and reachable only through their accessors below.
     * Their values pass through unchanged, with no check on content.
     */
    @Expose
    @SerializedName("accessibility_notify")
    private String accessibility_notify;

    /**
     * This field is public, like several here, so code may assign it directly and skip
     * setMobile_language_id. Both paths write the same field.
     */
    @Expose
    @SerializedName("mobile_language_id")
    public String mobile_language_id;

    @Expose
    @SerializedName("accessibility_contact_work_phone")
    private String accessibility_contact_work_phone;

    @Expose
    @SerializedName("avatar")
    public String avatar;

    @Expose
    @SerializedName("accessibility_avatar")
    private String accessibility_avatar;

    @Expose
    @SerializedName("accessibility_contact_work_email")
    private String accessibility_contact_work_email;

    @Expose
    @SerializedName("accessibility_facebook")
    private String accessibility_facebook;

    @Expose
    @SerializedName("accessibility_linked_in")
    private String accessibility_linked_in;

    @Expose
    @SerializedName("accessibility_twitter")
    private String accessibility_twitter;

    @Expose
    @SerializedName("accessibility_contact_work_mobile")
    private String accessibility_contact_work_mobile;

    @Expose
    @SerializedName("accessibility_contact_home_phone")
    private String accessibility_contact_home_phone;

    @Expose
    @SerializedName("contact_twitter_account")
    public String contact_twitter_account;

    /**
     * The social account fields are plain strings passed on as given. Nothing here tells a handle
     * apart from a full link.
     */
    @Expose
    @SerializedName("contact_linked_in_account")
    public String contact_linked_in_account;

    @Expose
    @SerializedName("contact_facebook_account")
    public String contact_facebook_account;

    @Expose
    @SerializedName("contact_work_phone")
    public String contact_work_phone;

    /**
     * This password is separate from the ones on UpdateProfileRequest. It is serialized inside the
     * "employee" object, not at the top level.
     */
    @Expose
    @SerializedName("password")
    public String password;

    /**
     * IDs such as this one are strings, so a caller holding a numeric id must convert it before
     * setting it, for example 12 to "12".
     */
    @Expose
    @SerializedName("def_cities_id")
    public String def_cities_id;

    @Expose
    @SerializedName("job_branch_id")
    public String job_branch_id;

    @Expose
    @SerializedName("def_military_status_id")
    public String def_military_status_id;

    @Expose
    @SerializedName("marital_status_id")
    public String marital_status_id;

    @Expose
    @SerializedName("nationality_id")
    public String nationality_id;

    @Expose
    @SerializedName("qua_academic_degree_id")
    public String qua_academic_degree;

    /**
     * This follows the same pattern as the degree field: the value goes out under
     * "qua_academic_institute_id" even though the field name lacks _id.
     */
    @Expose
    @SerializedName("qua_academic_institute_id")
    public String qua_academic_institute;

    /**
     * The ID is kept as a String, so leading zeros survive serialization where a numeric type
     * would drop them.
     */
    @Expose
    @SerializedName("hr_national_id")
    public String hr_national_id;

    /**
     * The address is sent as a plain string, and this class does not check its format.
     */
    @Expose
    @SerializedName("contact_work_email")
    public String contact_work_email;

    @Expose
    @SerializedName("contact_work_mobile")
    public String contact_work_mobile;

    /**
     * Getters return the stored reference as is, so a field that was never set returns null.
     */
    public String getAccessibility_notify() {
        return accessibility_notify;
    }

    /**
     * Setters store the argument as given, including null and empty strings. Nothing in this class
     * trims or validates.
     */
    public void setAccessibility_notify(String accessibility_notify) {
        this.accessibility_notify = accessibility_notify;
    }

    public String getMobile_language_id() {
        return mobile_language_id;
    }

    public void setMobile_language_id(String mobile_language_id) {
        this.mobile_language_id = mobile_language_id;
    }

    public String getAccessibility_contact_work_phone() {
        return accessibility_contact_work_phone;
    }

    public void setAccessibility_contact_work_phone(String accessibility_contact_work_phone) {
        this.accessibility_contact_work_phone = accessibility_contact_work_phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    // Getters
    public String getAccessibility_avatar() {
        return accessibility_avatar;
    }

    public String getAccessibility_contact_work_email() {
        return accessibility_contact_work_email;
    }

    public String getAccessibility_facebook() {
        return accessibility_facebook;
    }

    public String getAccessibility_linked_in() {
        return accessibility_linked_in;
    }

    public String getAccessibility_twitter() {
        return accessibility_twitter;
    }

    public String getAccessibility_contact_work_mobile() {
        return accessibility_contact_work_mobile;
    }

    public String getAccessibility_contact_home_phone() {
        return accessibility_contact_home_phone;
    }

    public String getContact_twitter_account() {
        return contact_twitter_account;
    }

    public String getContact_linked_in_account() {
        return contact_linked_in_account;
    }

    public String getContact_facebook_account() {
        return contact_facebook_account;
    }

    public String getContact_work_phone() {
        return contact_work_phone;
    }

    /**
     * Returns the employee-level password, not the one returned by
     * UpdateProfileRequest.getPassword.
     */
    public String getPassword () {
        return password;
    }

    public String getDef_cities_id() {
        return def_cities_id;
    }

    public String getJob_branch_id() {
        return job_branch_id;
    }

    public String getDef_military_status_id() {
        return def_military_status_id;
    }

    public String getMarital_status_id() {
        return marital_status_id;
    }

    public String getNationality_id() {
        return nationality_id;
    }

    /**
     * Returns the value serialized as "qua_academic_degree_id", despite the getter's shorter name.
     */
    public String getQua_academic_degree() {
        return qua_academic_degree;
    }

    public String getQua_academic_institute() {
        return qua_academic_institute;
    }

    public String getHr_national_id() {
        return hr_national_id;
    }

    public String getContact_work_email() {
        return contact_work_email;
    }

    public String getContact_work_mobile() {
        return contact_work_mobile;
    }


    // Setters
    public void setAccessibility_avatar(String accessibility_avatar) {
        this.accessibility_avatar = accessibility_avatar;
    }

    public void setAccessibility_contact_work_email(String accessibility_contact_work_email) {
        this.accessibility_contact_work_email = accessibility_contact_work_email;
    }

    public void setAccessibility_facebook(String accessibility_facebook) {
        this.accessibility_facebook = accessibility_facebook;
    }

    public void setAccessibility_linked_in(String accessibility_linked_in) {
        this.accessibility_linked_in = accessibility_linked_in;
    }

    public void setAccessibility_twitter(String accessibility_twitter) {
        this.accessibility_twitter = accessibility_twitter;
    }

    public void setAccessibility_contact_work_mobile(String accessibility_contact_work_mobile) {
        this.accessibility_contact_work_mobile = accessibility_contact_work_mobile;
    }

    public void setAccessibility_contact_home_phone(String accessibility_contact_home_phone) {
        this.accessibility_contact_home_phone = accessibility_contact_home_phone;
    }

    public void setContact_twitter_account(String contact_twitter_account) {
        this.contact_twitter_account = contact_twitter_account;
    }

    public void setContact_linked_in_account(String contact_linked_in_account) {
        this.contact_linked_in_account = contact_linked_in_account;
    }

    public void setContact_facebook_account(String contact_facebook_account) {
        this.contact_facebook_account = contact_facebook_account;
    }

    public void setContact_work_phone(String contact_work_phone) {
        this.contact_work_phone = contact_work_phone;
    }

    /**
     * Writes the password nested under "employee". Calling only UpdateProfileRequest.setPassword
     * leaves this field null.
     */
    public void setPassword (String password) {
        this.password = password;
    }

    public void setDef_cities_id(String def_cities_id){
        this.def_cities_id = def_cities_id;
    }

    public void setJob_branch_id(String job_branch_id) {
        this.job_branch_id = job_branch_id;
    }

    public void setDef_military_status_id(String def_military_status_id){
        this.def_military_status_id = def_military_status_id;
    }

    public void setMarital_status_id(String marital_status_id){
        this.marital_status_id = marital_status_id;
    }

    public void setNationality_id(String nationality_id) {
        this.nationality_id = nationality_id;
    }

    /**
     * Fills the field that is sent as "qua_academic_degree_id".
     */
    public void setQua_academic_degree(String qua_academic_degree){
        this.qua_academic_degree = qua_academic_degree;
    }

    public void setQua_academic_institute(String qua_academic_institute) {
        this.qua_academic_institute = qua_academic_institute;
    }

    public void setHr_national_id (String hr_national_id) {
        this.hr_national_id = hr_national_id;
    }

    public void setContact_work_email(String contact_work_email) {
        this.contact_work_email = contact_work_email;
    }

    public void setContact_work_mobile(String contact_work_mobile) {
        this.contact_work_mobile = contact_work_mobile;
    }



}
