/*
 * Holds the signed-in employee's profile as Gson maps it from the employee block: identity,
 * placement in the company, contact channels, the HR officer and manager, and a list of Document
 * entries. Every field is an object type, so any key the reply omits reads back as null, id
 * included, and callers must null-check before unboxing or displaying. Because it is Serializable,
 * it and each Document in its list are written out whole when the response goes into an Intent.
 * Any new field must therefore be Serializable too.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The "employee" block of api/v3/my_information.json: the signed-in employee's profile, contact
 * details and documents. Serializable because MyInformationResponse travels in Intents.
 */
public class Employee implements Serializable {

    /**
     * Boxed Long, so unboxing a missing id into a long throws NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * A text identifier distinct from the numeric id above. The two are not interchangeable.
     */
    @Expose
    @SerializedName("employee_id")
    private String employeeId;
    @Expose
    @SerializedName("full_name")
    private String fullName;
    /**
     * Stored exactly as the server sends it; no URL is built or checked here.
     */
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("branch")
    private String branch;
    @Expose
    @SerializedName("job")
    private String job;
    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("landline")
    private String landline;
    /**
     * The social profile values are stored as received, and each is null when its key is missing.
     */
    @Expose
    @SerializedName("facebook")
    private String facebook;
    @Expose
    @SerializedName("twitter")
    private String twitter;
    @Expose
    @SerializedName("linkedin")
    private String linkedin;
    /**
     * Plain strings, not nested Employee objects.
     */
    @Expose
    @SerializedName("hr_officer")
    private String hrOfficer;
    @Expose
    @SerializedName("manager")
    private String manager;
    /**
     * Null when the key is missing. getDocuments returns this stored list itself, so changing the
     * returned list changes this Employee.
     */
    @Expose
    @SerializedName("documents")
    private List<Document> documents;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public String getHrOfficer() {
        return hrOfficer;
    }

    public void setHrOfficer(String hrOfficer) {
        this.hrOfficer = hrOfficer;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }
}
