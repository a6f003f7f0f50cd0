/*
 * Maps one employee record from JSON: names, ids, job placement, contact details, and Boolean
 * flags for accessibility and display settings. Gson fills the fields directly by their annotated
 * keys, and the getters and setters pass values through with no checks or defaults. Only category,
 * url and id carry @Expose. Gson honours that mark only when built with
 * excludeFieldsWithoutExposeAnnotation, and in that mode every other field here would be skipped
 * and stay null. Every field is a boxed or reference type, so an absent key leaves null.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employee_actions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeActionsData implements Serializable {

    /**
     * This is a boxed Boolean, so a missing key gives null. A test such as if
     * (getDefaultCrmFiltering()) then throws NullPointerException, while Boolean.TRUE.equals(...)
     * treats null as false.
     */
    @SerializedName("default_crm_filtering")
    private Boolean defaultCrmFiltering;
    @SerializedName("full_name")
    private String fullName;
    /**
     * employeeId is a String, while directManagerId and hrId are Long. Comparing this id with
     * those ids therefore needs a conversion, and the String type does not guarantee the value
     * parses as a number.
     */
    @SerializedName("employee_id")
    private String employeeId;
    @SerializedName("direct_manager_id")
    private Long directManagerId;
    @SerializedName("hr_id")
    private Long hrId;
    @SerializedName("hr_name")
    private String hrName;
    @SerializedName("direct_manager_name")
    private String directManagerName;
    @SerializedName("job_branch")
    private String jobBranch;
    @SerializedName("job_company_hierarchy")
    private String jobCompanyHierarchy;
    @SerializedName("job_department")
    private String jobDepartment;
    @SerializedName("job_function_department")
    private String jobFunctionDepartment;
    /**
     * The JSON key is "job_job", while the field and its accessors use the shorter name job.
     */
    @SerializedName("job_job")
    private String job;
    @SerializedName("contact_work_mobile")
    private String contactWorkMobile;
    /**
     * contactWorkPhone is Object, so Gson stores whatever the payload has there: for example a
     * String, a Double for a number, or null. Test the type before casting.
     */
    @SerializedName("contact_work_phone")
    private Object contactWorkPhone;
    /**
     * The accessibility_* Booleans are only stored. No method here consults them when returning
     * contact values, so any display logic has to read the flag and the value separately.
     */
    @SerializedName("accessibility_contact_work_email")
    private Boolean accessibilityContactWorkEmail;
    @SerializedName("accessibility_contact_work_phone")
    private Boolean accessibilityContactWorkPhone;
    @SerializedName("accessibility_contact_home_phone")
    private Boolean accessibilityContactHomePhone;
    @SerializedName("contact_work_email")
    private String contactWorkEmail;
    @SerializedName("accessibility_contact_work_mobile")
    private Boolean accessibilityContactWorkMobile;
    @SerializedName("accessibility_linked_in")
    private Boolean accessibilityLinkedIn;
    @SerializedName("accessibility_facebook")
    private Boolean accessibilityFacebook;
    @SerializedName("accessibility_twitter")
    private Boolean accessibilityTwitter;
    @Expose
    private String category;
    @Expose
    private String url;
    /**
     * lastSigninout is Object for the same reason as contactWorkPhone: its shape depends on the
     * payload.
     */
    @SerializedName("last_signinout")
    private Object lastSigninout;
    @SerializedName("accessibility_avatar")
    private Boolean accessibilityAvatar;
    /**
     * id is a String kept separately from employeeId. The two are read from different keys, and
     * nothing here links them.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * contactPersonalMobile is Object while contactWorkMobile is a String, so the two phone fields
     * need different handling when shown.
     */
    @SerializedName("contact_personal_mobile")
    private Object contactPersonalMobile;
    @SerializedName("avatar_mobile")
    private String avatarMobile;
    /**
     * The setting_show_* flags are boxed Booleans and follow the same null rule as
     * defaultCrmFiltering.
     */
    @SerializedName("setting_show_photo")
    private Boolean settingShowPhoto;
    @SerializedName("contact_twitter_account")
    private String contactTwitterAccount;
    @SerializedName("contact_linked_in_account")
    private String contactLinkedInAccount;
    @SerializedName("contact_facebook_account")
    private String contactFacebookAccount;
    @SerializedName("setting_show_contact_personal_mobile")
    private Boolean settingShowContactPersonalMobile;

    /**
     * Returns the raw boxed value. Null means the key was absent or was null in the JSON.
     */
    public Boolean getAccessibilityAvatar() {
        return accessibilityAvatar;
    }

    /**
     * Setters overwrite the field as given, including with null. Under Gson's default settings, a
     * null field is left out when the object is written back to JSON.
     */
    public void setAccessibilityAvatar(Boolean accessibilityAvatar) {
        this.accessibilityAvatar = accessibilityAvatar;
    }

    public Boolean getAccessibilityContactHomePhone() {
        return accessibilityContactHomePhone;
    }

    public void setAccessibilityContactHomePhone(Boolean accessibilityContactHomePhone) {
        this.accessibilityContactHomePhone = accessibilityContactHomePhone;
    }

    public Boolean getAccessibilityContactWorkEmail() {
        return accessibilityContactWorkEmail;
    }

    public void setAccessibilityContactWorkEmail(Boolean accessibilityContactWorkEmail) {
        this.accessibilityContactWorkEmail = accessibilityContactWorkEmail;
    }

    public Boolean getAccessibilityContactWorkMobile() {
        return accessibilityContactWorkMobile;
    }

    public void setAccessibilityContactWorkMobile(Boolean accessibilityContactWorkMobile) {
        this.accessibilityContactWorkMobile = accessibilityContactWorkMobile;
    }

    public Boolean getAccessibilityContactWorkPhone() {
        return accessibilityContactWorkPhone;
    }

    public void setAccessibilityContactWorkPhone(Boolean accessibilityContactWorkPhone) {
        this.accessibilityContactWorkPhone = accessibilityContactWorkPhone;
    }

    public Boolean getAccessibilityFacebook() {
        return accessibilityFacebook;
    }

    public void setAccessibilityFacebook(Boolean accessibilityFacebook) {
        this.accessibilityFacebook = accessibilityFacebook;
    }

    public Boolean getAccessibilityLinkedIn() {
        return accessibilityLinkedIn;
    }

    public void setAccessibilityLinkedIn(Boolean accessibilityLinkedIn) {
        this.accessibilityLinkedIn = accessibilityLinkedIn;
    }

    public Boolean getAccessibilityTwitter() {
        return accessibilityTwitter;
    }

    public void setAccessibilityTwitter(Boolean accessibilityTwitter) {
        this.accessibilityTwitter = accessibilityTwitter;
    }

    public String getAvatarMobile() {
        return avatarMobile;
    }

    public void setAvatarMobile(String avatarMobile) {
        this.avatarMobile = avatarMobile;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContactFacebookAccount() {
        return contactFacebookAccount;
    }

    public void setContactFacebookAccount(String contactFacebookAccount) {
        this.contactFacebookAccount = contactFacebookAccount;
    }

    public String getContactLinkedInAccount() {
        return contactLinkedInAccount;
    }

    public void setContactLinkedInAccount(String contactLinkedInAccount) {
        this.contactLinkedInAccount = contactLinkedInAccount;
    }

    public Object getContactPersonalMobile() {
        return contactPersonalMobile;
    }

    public void setContactPersonalMobile(Object contactPersonalMobile) {
        this.contactPersonalMobile = contactPersonalMobile;
    }

    public String getContactTwitterAccount() {
        return contactTwitterAccount;
    }

    public void setContactTwitterAccount(String contactTwitterAccount) {
        this.contactTwitterAccount = contactTwitterAccount;
    }

    public String getContactWorkEmail() {
        return contactWorkEmail;
    }

    public void setContactWorkEmail(String contactWorkEmail) {
        this.contactWorkEmail = contactWorkEmail;
    }

    public String getContactWorkMobile() {
        return contactWorkMobile;
    }

    public void setContactWorkMobile(String contactWorkMobile) {
        this.contactWorkMobile = contactWorkMobile;
    }

    public Object getContactWorkPhone() {
        return contactWorkPhone;
    }

    public void setContactWorkPhone(Object contactWorkPhone) {
        this.contactWorkPhone = contactWorkPhone;
    }

    public Boolean getDefaultCrmFiltering() {
        return defaultCrmFiltering;
    }

    public void setDefaultCrmFiltering(Boolean defaultCrmFiltering) {
        this.defaultCrmFiltering = defaultCrmFiltering;
    }

    /**
     * Returns null when the record carries no "direct_manager_id", so a caller unboxing to long
     * must check first.
     */
    public Long getDirectManagerId() {
        return directManagerId;
    }

    public void setDirectManagerId(Long directManagerId) {
        this.directManagerId = directManagerId;
    }

    public String getDirectManagerName() {
        return directManagerName;
    }

    public void setDirectManagerName(String directManagerName) {
        this.directManagerName = directManagerName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Long getHrId() {
        return hrId;
    }

    public void setHrId(Long hrId) {
        this.hrId = hrId;
    }

    public String getHrName() {
        return hrName;
    }

    public void setHrName(String hrName) {
        this.hrName = hrName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobBranch() {
        return jobBranch;
    }

    public void setJobBranch(String jobBranch) {
        this.jobBranch = jobBranch;
    }

    public String getJobCompanyHierarchy() {
        return jobCompanyHierarchy;
    }

    public void setJobCompanyHierarchy(String jobCompanyHierarchy) {
        this.jobCompanyHierarchy = jobCompanyHierarchy;
    }

    public String getJobDepartment() {
        return jobDepartment;
    }

    public void setJobDepartment(String jobDepartment) {
        this.jobDepartment = jobDepartment;
    }

    public String getJobFunctionDepartment() {
        return jobFunctionDepartment;
    }

    public void setJobFunctionDepartment(String jobFunctionDepartment) {
        this.jobFunctionDepartment = jobFunctionDepartment;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * Returns the raw Object Gson produced for "last_signinout". Cast it only after an instanceof
     * check.
     */
    public Object getLastSigninout() {
        return lastSigninout;
    }

    public void setLastSigninout(Object lastSigninout) {
        this.lastSigninout = lastSigninout;
    }

    public Boolean getSettingShowContactPersonalMobile() {
        return settingShowContactPersonalMobile;
    }

    public void setSettingShowContactPersonalMobile(Boolean settingShowContactPersonalMobile) {
        this.settingShowContactPersonalMobile = settingShowContactPersonalMobile;
    }

    public Boolean getSettingShowPhoto() {
        return settingShowPhoto;
    }

    public void setSettingShowPhoto(Boolean settingShowPhoto) {
        this.settingShowPhoto = settingShowPhoto;
    }

    /**
     * The url is returned exactly as stored; nothing here validates or resolves it.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
