/*
 * Carries one HR request form as Gson maps it from a category's request list. Because it
 * implements Serializable, the whole object, including its HTML message and every flag, goes into
 * an Intent as one extra. The auto fields are primitive booleans, so each reads false both when
 * its key is absent and when the JSON gives null. Only the id, subject, message, flags and custom
 * address have getters here. accountId and creatorId can be set but not read back through this
 * class.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyHR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One HR request form of a category (an element of "hr_requests"). It travels to HrDetailsActivity
 * as a Serializable extra. The auto_* flags say which of the employee's own details the form fills
 * in; a missing flag reads as false.
 */
public class HrRequest implements Serializable {

    /**
     * Text id, and a JSON number for this key is read as its text.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Primitive int, so a missing or null account_id reads as 0. The same holds for creatorId.
     */
    @Expose
    @SerializedName("account_id")
    private int accountId;
    @Expose
    @SerializedName("creator_id")
    private int creatorId;
    @Expose
    @SerializedName("subject")
    private String subject;
    /**
     * HTML body of the form.
     */
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("auto_send_email")
    private boolean autoSendEmail;
    @Expose
    @SerializedName("auto_employee_name")
    private boolean autoEmployeeName;
    @Expose
    @SerializedName("auto_national_id")
    private boolean autoNationalId;
    @Expose
    @SerializedName("auto_mobile_number")
    private boolean autoMobileNumber;
    @Expose
    @SerializedName("auto_employee_id")
    private boolean autoEmployeeId;
    /**
     * Null when the reply has no custom_hr_email key. The class does not fall back to any other
     * address and does not check the value's format.
     */
    @Expose
    @SerializedName("custom_hr_email")
    private String customHrEmail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getAutoSendEmail() {
        return autoSendEmail;
    }

    public void setAutoSendEmail(boolean autoSendEmail) {
        this.autoSendEmail = autoSendEmail;
    }

    public boolean getAutoEmployeeName() {
        return autoEmployeeName;
    }

    public void setAutoEmployeeName(boolean autoEmployeeName) {
        this.autoEmployeeName = autoEmployeeName;
    }

    public boolean getAutoNationalId() {
        return autoNationalId;
    }

    public void setAutoNationalId(boolean autoNationalId) {
        this.autoNationalId = autoNationalId;
    }

    public boolean getAutoMobileNumber() {
        return autoMobileNumber;
    }

    public void setAutoMobileNumber(boolean autoMobileNumber) {
        this.autoMobileNumber = autoMobileNumber;
    }

    public boolean getAutoEmployeeId() {
        return autoEmployeeId;
    }

    public void setAutoEmployeeId(boolean autoEmployeeId) {
        this.autoEmployeeId = autoEmployeeId;
    }

    public String getCustomHrEmail() {
        return customHrEmail;
    }

    public void setCustomHrEmail(String customHrEmail) {
        this.customHrEmail = customHrEmail;
    }
}
