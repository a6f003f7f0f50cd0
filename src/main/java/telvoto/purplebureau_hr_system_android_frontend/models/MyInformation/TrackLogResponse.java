/*
 * Holds one tracking-log record as Gson decodes it from a JSON object. @SerializedName binds each
 * field to its snake_case key, and plain getter and setter pairs expose the fields. Every field is
 * a boxed type or a String, so any key missing from the JSON leaves its field null, and callers
 * must check before unboxing. Timestamps and coordinates stay as raw strings, and nothing here
 * parses or validates them.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.MyInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackLogResponse {

    @SerializedName("account_id")
    private Long accountId;

    @SerializedName("att_machine_id")
    private Long attMachineId;

    /**
     * Kept as a String rather than a Boolean, unlike isOut below, so whatever text the server
     * sends for this key is passed through unchanged.
     */
    @SerializedName("att_machine_is_out_mode")
    private String attMachineIsOutMode;

    @SerializedName("att_machine_varification_mode")
    private Long attMachineVarificationMode;

    @SerializedName("client_id")
    private Long clientId;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("creator_id")
    private Long creatorId;

    @SerializedName("device_source")
    private Long deviceSource;

    @SerializedName("employee_id")
    private Long employeeId;

    @Expose
    private Long id;

    @SerializedName("is_in_company")
    private Boolean isInCompany;

    @SerializedName("is_out")
    private Boolean isOut;

    /**
     * occurred_at is a separate key from created_at, so the two values can differ. Both are kept
     * as unparsed text.
     */
    @SerializedName("occurred_at")
    private String occurredAt;

    /**
     * Latitude and longitude arrive as strings. Turning them into numbers, for example with
     * Double.parseDouble, throws NumberFormatException on text that is not a number and
     * NullPointerException when the key was absent.
     */
    @SerializedName("pos_lat")
    private String posLat;

    @SerializedName("pos_lng")
    private String posLng;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("updater_id")
    private Long updaterId;

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getAttMachineId() {
        return attMachineId;
    }

    public void setAttMachineId(Long attMachineId) {
        this.attMachineId = attMachineId;
    }

    public String getAttMachineIsOutMode() {
        return attMachineIsOutMode;
    }

    public void setAttMachineIsOutMode(String attMachineIsOutMode) {
        this.attMachineIsOutMode = attMachineIsOutMode;
    }

    public Long getAttMachineVarificationMode() {
        return attMachineVarificationMode;
    }

    public void setAttMachineVarificationMode(Long attMachineVarificationMode) {
        this.attMachineVarificationMode = attMachineVarificationMode;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public Long getDeviceSource() {
        return deviceSource;
    }

    public void setDeviceSource(Long deviceSource) {
        this.deviceSource = deviceSource;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the boxed Boolean, which is null when is_in_company was absent. Using it directly as
     * an if condition unboxes it and throws.
     */
    public Boolean getIsInCompany() {
        return isInCompany;
    }

    public void setIsInCompany(Boolean isInCompany) {
        this.isInCompany = isInCompany;
    }

    public Boolean getIsOut() {
        return isOut;
    }

    public void setIsOut(Boolean isOut) {
        this.isOut = isOut;
    }

    public String getOccurredAt() {
        return occurredAt;
    }

    public void setOccurredAt(String occurredAt) {
        this.occurredAt = occurredAt;
    }

    public String getPosLat() {
        return posLat;
    }

    public void setPosLat(String posLat) {
        this.posLat = posLat;
    }

    public String getPosLng() {
        return posLng;
    }

    public void setPosLng(String posLng) {
        this.posLng = posLng;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getUpdaterId() {
        return updaterId;
    }

    public void setUpdaterId(Long updaterId) {
        this.updaterId = updaterId;
    }
}
