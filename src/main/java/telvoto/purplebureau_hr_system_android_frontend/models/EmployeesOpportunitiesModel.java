/*
 * Maps one employee entry of a JSON reply, read with Gson, onto flat fields: id and hr_id as
 * Integer, names, contact details and the url as String, visibility settings as Boolean, and
 * several keys as plain Object. Each field pairs @SerializedName with @Expose, and each accessor
 * only returns or replaces the stored value, so a key missing from the JSON leaves its field null.
 * Unlike EmployeeDetailsResponse, it does not implement Serializable and declares no nested types,
 * so values such as the department or the last sign-in arrive untyped.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeesOpportunitiesModel {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    /**
     * hr_id is an Integer here, while Data in EmployeeDetailsResponse reads the same key as a
     * String. Like id, it is null when the key is absent, so unboxing without a check throws
     * NullPointerException.
     */
    @SerializedName("hr_id")
    @Expose
    private Integer hrId;
    /**
     * Fields typed Object accept any JSON value. Gson stores a string as String, a number as
     * Double, true or false as Boolean, an object as a Map and an array as a List; for example, a
     * direct_manager_id of 7 comes back as the Double 7.0. Callers therefore check the runtime
     * type before casting.
     */
    @SerializedName("direct_manager_id")
    @Expose
    private Object directManagerId;
    @SerializedName("contact_work_phone")
    @Expose
    private Object contactWorkPhone;
    @SerializedName("contact_work_mobile")
    @Expose
    private String contactWorkMobile;
    @SerializedName("contact_work_email")
    @Expose
    private String contactWorkEmail;
    /**
     * Object here, whereas EmployeeDetailsResponse gives this key its own type, so a nested object
     * under this key becomes a map of its keys rather than a typed value.
     */
    @SerializedName("last_signinout")
    @Expose
    private Object lastSigninout;
    /**
     * A missing key leaves this Boolean null, as with the accessibility flags below, so reading it
     * as a primitive boolean without a null check throws NullPointerException.
     */
    @SerializedName("setting_show_photo")
    @Expose
    private Boolean settingShowPhoto;
    @SerializedName("setting_show_contact_personal_mobile")
    @Expose
    private Boolean settingShowContactPersonalMobile;
    @SerializedName("accessibility_facebook")
    @Expose
    private Boolean accessibilityFacebook;
    @SerializedName("accessibility_linked_in")
    @Expose
    private Boolean accessibilityLinkedIn;
    @SerializedName("accessibility_twitter")
    @Expose
    private Boolean accessibilityTwitter;
    @SerializedName("accessibility_contact_work_mobile")
    @Expose
    private Boolean accessibilityContactWorkMobile;
    @SerializedName("accessibility_contact_home_phone")
    @Expose
    private Boolean accessibilityContactHomePhone;
    @SerializedName("accessibility_avatar")
    @Expose
    private Boolean accessibilityAvatar;
    @SerializedName("accessibility_contact_work_email")
    @Expose
    private Boolean accessibilityContactWorkEmail;
    @SerializedName("accessibility_contact_work_phone")
    @Expose
    private Boolean accessibilityContactWorkPhone;
    /**
     * The personal mobile is untyped, while the setting_show_contact_personal_mobile flag above
     * governs whether it is shown.
     */
    @SerializedName("contact_personal_mobile")
    @Expose
    private Object contactPersonalMobile;
    @SerializedName("job_company_hierarchy")
    @Expose
    private Object jobCompanyHierarchy;
    /**
     * jobJob is a plain String here, whereas job_job in EmployeeDetailsResponse is an object with
     * a name. A JSON object under this key cannot be read as a String, and Gson then fails to
     * parse the whole entry instead of leaving the field null.
     */
    @SerializedName("job_job")
    @Expose
    private String jobJob;
    @SerializedName("job_department")
    @Expose
    private Object jobDepartment;
    @SerializedName("job_branch")
    @Expose
    private Object jobBranch;
    @SerializedName("category")
    @Expose
    private Object category;
    @SerializedName("job_function_department")
    @Expose
    private Object jobFunctionDepartment;
    @SerializedName("avatar_mobile")
    @Expose
    private Object avatarMobile;
    /**
     * The url is kept as a String and is not checked or parsed here.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getHrId() {
        return hrId;
    }

    public void setHrId(Integer hrId) {
        this.hrId = hrId;
    }

    /**
     * Returns whatever Gson stored, for example a Double for a numeric id, or null when the key
     * was absent or JSON null.
     */
    public Object getDirectManagerId() {
        return directManagerId;
    }

    public void setDirectManagerId(Object directManagerId) {
        this.directManagerId = directManagerId;
    }

    public Object getContactWorkPhone() {
        return contactWorkPhone;
    }

    public void setContactWorkPhone(Object contactWorkPhone) {
        this.contactWorkPhone = contactWorkPhone;
    }

    public String getContactWorkMobile() {
        return contactWorkMobile;
    }

    public void setContactWorkMobile(String contactWorkMobile) {
        this.contactWorkMobile = contactWorkMobile;
    }

    public String getContactWorkEmail() {
        return contactWorkEmail;
    }

    public void setContactWorkEmail(String contactWorkEmail) {
        this.contactWorkEmail = contactWorkEmail;
    }

    public Object getLastSigninout() {
        return lastSigninout;
    }

    public void setLastSigninout(Object lastSigninout) {
        this.lastSigninout = lastSigninout;
    }

    public Boolean getSettingShowPhoto() {
        return settingShowPhoto;
    }

    public void setSettingShowPhoto(Boolean settingShowPhoto) {
        this.settingShowPhoto = settingShowPhoto;
    }

    public Boolean getSettingShowContactPersonalMobile() {
        return settingShowContactPersonalMobile;
    }

    public void setSettingShowContactPersonalMobile(Boolean settingShowContactPersonalMobile) {
        this.settingShowContactPersonalMobile = settingShowContactPersonalMobile;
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

    public Boolean getAccessibilityContactWorkMobile() {
        return accessibilityContactWorkMobile;
    }

    public void setAccessibilityContactWorkMobile(Boolean accessibilityContactWorkMobile) {
        this.accessibilityContactWorkMobile = accessibilityContactWorkMobile;
    }

    public Boolean getAccessibilityContactHomePhone() {
        return accessibilityContactHomePhone;
    }

    public void setAccessibilityContactHomePhone(Boolean accessibilityContactHomePhone) {
        this.accessibilityContactHomePhone = accessibilityContactHomePhone;
    }

    public Boolean getAccessibilityAvatar() {
        return accessibilityAvatar;
    }

    public void setAccessibilityAvatar(Boolean accessibilityAvatar) {
        this.accessibilityAvatar = accessibilityAvatar;
    }

    public Boolean getAccessibilityContactWorkEmail() {
        return accessibilityContactWorkEmail;
    }

    public void setAccessibilityContactWorkEmail(Boolean accessibilityContactWorkEmail) {
        this.accessibilityContactWorkEmail = accessibilityContactWorkEmail;
    }

    public Boolean getAccessibilityContactWorkPhone() {
        return accessibilityContactWorkPhone;
    }

    public void setAccessibilityContactWorkPhone(Boolean accessibilityContactWorkPhone) {
        this.accessibilityContactWorkPhone = accessibilityContactWorkPhone;
    }

    public Object getContactPersonalMobile() {
        return contactPersonalMobile;
    }

    public void setContactPersonalMobile(Object contactPersonalMobile) {
        this.contactPersonalMobile = contactPersonalMobile;
    }

    public Object getJobCompanyHierarchy() {
        return jobCompanyHierarchy;
    }

    public void setJobCompanyHierarchy(Object jobCompanyHierarchy) {
        this.jobCompanyHierarchy = jobCompanyHierarchy;
    }

    public String getJobJob() {
        return jobJob;
    }

    public void setJobJob(String jobJob) {
        this.jobJob = jobJob;
    }

    public Object getJobDepartment() {
        return jobDepartment;
    }

    public void setJobDepartment(Object jobDepartment) {
        this.jobDepartment = jobDepartment;
    }

    public Object getJobBranch() {
        return jobBranch;
    }

    public void setJobBranch(Object jobBranch) {
        this.jobBranch = jobBranch;
    }

    public Object getCategory() {
        return category;
    }

    public void setCategory(Object category) {
        this.category = category;
    }

    public Object getJobFunctionDepartment() {
        return jobFunctionDepartment;
    }

    public void setJobFunctionDepartment(Object jobFunctionDepartment) {
        this.jobFunctionDepartment = jobFunctionDepartment;
    }

    /**
     * Returns the raw value, so a caller that loads an image from it must first confirm it is a
     * String; it is null when the key was absent or JSON null.
     */
    public Object getAvatarMobile() {
        return avatarMobile;
    }

    public void setAvatarMobile(Object avatarMobile) {
        this.avatarMobile = avatarMobile;
    }

    /**
     * Returns the stored url text unchanged, or null when the key was absent.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
