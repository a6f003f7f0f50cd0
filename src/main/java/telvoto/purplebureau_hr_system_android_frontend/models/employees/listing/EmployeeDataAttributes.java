/*
 * Holds the attributes of one employee record as Gson reads them from JSON. Each field is bound to
 * a hyphenated key through @SerializedName, because such keys cannot be Java field names. Each
 * getter and setter returns or stores its field as is, with no checks or conversion. Two members
 * are nested objects, a LastSigninout entry and a ShowAccessKeys set of flags, so one parse fills
 * the whole tree. The class is Serializable, so Java serialization can write it, but only if every
 * nested object it holds is Serializable as well.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employees.listing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.LastSigninout;

public class EmployeeDataAttributes implements Serializable {

    @SerializedName("avatar-mobile")
    private String avatarMobile;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("contact-facebook-account")
    private String contactFacebookAccount;
    @SerializedName("contact-linked-in-account")
    private String contactLinkedInAccount;
    @SerializedName("contact-personal-mobile")
    private String contactPersonalMobile;
    @SerializedName("contact-twitter-account")
    private String contactTwitterAccount;
    @SerializedName("contact-work-email")
    private String contactWorkEmail;
    @SerializedName("contact-work-mobile")
    private String contactWorkMobile;
    @SerializedName("contact-work-phone")
    private String contactWorkPhone;
    /**
     * A wrapper Boolean rather than boolean, so it is null when the key is absent or null in the
     * JSON. Unboxing it directly, as in if (getDefaultCrmFiltering()), would then throw
     * NullPointerException.
     */
    @SerializedName("default-crm-filtering")
    private Boolean defaultCrmFiltering;
    @SerializedName("direct-manager-id")
    private String directManagerId;
    @SerializedName("direct-manager-name")
    private String directManagerName;
    @SerializedName("employee-id")
    private String employeeId;
    @SerializedName("full-name")
    private String fullName;
    /**
     * Typed Long, unlike the String employee-id and direct-manager-id, so the JSON value must be a
     * number or a string that parses as a long. Anything else makes Gson fail the whole parse, not
     * just this field.
     */
    @SerializedName("hr-id")
    private Long hrId;
    @SerializedName("hr-name")
    private String hrName;
    @SerializedName("job-branch")
    private String jobBranch;
    @SerializedName("job-company-hierarchy")
    private String jobCompanyHierarchy;
    @SerializedName("job-department")
    private String jobDepartment;
    @SerializedName("job-function-department")
    private String jobFunctionDepartment;
    @SerializedName("job-job")
    private String jobJob;
    /**
     * Parsed by the nested type's own mapping. It is null when the key is missing or null, so
     * check it before reading any of its members.
     */
    @SerializedName("last-signinout")
    private LastSigninout lastSignInOut;
    /**
     * Nested object of Boolean flags keyed show-*, filled in the same Gson pass as this object.
     * Both this reference and each flag inside it can be null.
     */
    @SerializedName("show-access-keys")
    private ShowAccessKeys showAccessKeys;
    @SerializedName("url")
    @Expose
    private String url;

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

    public String getContactPersonalMobile() {
        return contactPersonalMobile;
    }

    public void setContactPersonalMobile(String contactPersonalMobile) {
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

    public String getContactWorkPhone() {
        return contactWorkPhone;
    }

    public void setContactWorkPhone(String contactWorkPhone) {
        this.contactWorkPhone = contactWorkPhone;
    }

    /**
     * Returns the wrapper as stored. Boolean.TRUE.equals(getDefaultCrmFiltering()) treats a
     * missing value as false without risking an unboxing exception.
     */
    public Boolean getDefaultCrmFiltering() {
        return defaultCrmFiltering;
    }

    public void setDefaultCrmFiltering(Boolean defaultCrmFiltering) {
        this.defaultCrmFiltering = defaultCrmFiltering;
    }

    public String getDirectManagerId() {
        return directManagerId;
    }

    public void setDirectManagerId(String directManagerId) {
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

    /**
     * Returns null when hr-id was absent, so assigning the result to a primitive long throws
     * NullPointerException.
     */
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

    public String getJobJob() {
        return jobJob;
    }

    public void setJobJob(String jobJob) {
        this.jobJob = jobJob;
    }

    public LastSigninout getLastSignInOut() {
        return lastSignInOut;
    }

    public void setLastSignInOut(LastSigninout lastSignInOut) {
        this.lastSignInOut = lastSignInOut;
    }

    public ShowAccessKeys getShowAccessKeys() {
        return showAccessKeys;
    }

    public void setShowAccessKeys(ShowAccessKeys showAccessKeys) {
        this.showAccessKeys = showAccessKeys;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
