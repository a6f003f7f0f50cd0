/*
 * Describes one work shift record that Gson parses from underscore-style JSON keys. It holds the
 * shift's name, from and to times, working hours, per-weekday flags, check-in, check-out and
 * overtime allowances, and audit fields. All values are boxed or strings, so a key absent from the
 * payload reads back as null. Every time or date stays the raw string the server sent, with no
 * parsing here. Accessors only read and replace fields, and no value is derived from another.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employees.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets a Shift be written with Java object serialization; all current field types
 * (String, Boolean, Long, Double) already support it.
 */
public class Shift implements Serializable {

    /**
     * working_hours is text, not a number, so any arithmetic on it needs the caller to parse the
     * server's format first.
     */
    @SerializedName("working_hours")
    private String workingHours;


    /**
     * There are seven Boolean flags, one for each weekday suffix from sun to sat, declared in no
     * calendar order; a day missing from the JSON gives null rather than false.
     */
    @SerializedName("wend_wed")
    private Boolean wendWed;

    @SerializedName("wend_tue")
    private Boolean wendTue;

    @SerializedName("wend_thu")
    private Boolean wendThu;

    @SerializedName("wend_sun")
    private Boolean wendSun;

    @SerializedName("wend_sat")
    private Boolean wendSat;

    @SerializedName("wend_mon")
    private Boolean wendMon;

    @SerializedName("wend_fri")
    private Boolean wendFri;

    @Expose
    private String to;

    @Expose
    private Long position;

    /**
     * The three allowances are Doubles, so fractional values such as 0.5 survive parsing; the
     * class attaches no unit to them.
     */
    @SerializedName("overtime_allowance")
    private Double overtimeAllowance;

    @Expose
    private String name;

    @Expose
    private Long id;

    @Expose
    private String from;

    @SerializedName("deactivate_date")
    private String deactivateDate;

    /**
     * creator_id is read as a String, while updater_id below is a Long. Gson's String adapter also
     * accepts a JSON number and stores its text, but the Long field needs a whole number or a
     * numeric string.
     */
    @SerializedName("creator_id")
    private String creatorId;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("check_out_allowance")
    private Double checkOutAllowance;

    @SerializedName("check_in_allowance")
    private Double checkInAllowance;

    @SerializedName("account_id")
    private Long accountId;

    @SerializedName("updater_id")
    private Long updaterId;

    @SerializedName("updated_at")
    private String updatedAt;

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public Boolean getWendWed() {
        return wendWed;
    }

    public void setWendWed(Boolean wendWed) {
        this.wendWed = wendWed;
    }

    public Boolean getWendTue() {
        return wendTue;
    }

    public void setWendTue(Boolean wendTue) {
        this.wendTue = wendTue;
    }

    public Boolean getWendThu() {
        return wendThu;
    }

    public void setWendThu(Boolean wendThu) {
        this.wendThu = wendThu;
    }

    public Boolean getWendSun() {
        return wendSun;
    }

    public void setWendSun(Boolean wendSun) {
        this.wendSun = wendSun;
    }

    public Boolean getWendSat() {
        return wendSat;
    }

    public void setWendSat(Boolean wendSat) {
        this.wendSat = wendSat;
    }

    public Boolean getWendMon() {
        return wendMon;
    }

    public void setWendMon(Boolean wendMon) {
        this.wendMon = wendMon;
    }

    public Boolean getWendFri() {
        return wendFri;
    }

    public void setWendFri(Boolean wendFri) {
        this.wendFri = wendFri;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public Double getOvertimeAllowance() {
        return overtimeAllowance;
    }

    public void setOvertimeAllowance(Double overtimeAllowance) {
        this.overtimeAllowance = overtimeAllowance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getDeactivateDate() {
        return deactivateDate;
    }

    public void setDeactivateDate(String deactivateDate) {
        this.deactivateDate = deactivateDate;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Double getCheckOutAllowance() {
        return checkOutAllowance;
    }

    public void setCheckOutAllowance(Double checkOutAllowance) {
        this.checkOutAllowance = checkOutAllowance;
    }

    public Double getCheckInAllowance() {
        return checkInAllowance;
    }

    public void setCheckInAllowance(Double checkInAllowance) {
        this.checkInAllowance = checkInAllowance;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getUpdaterId() {
        return updaterId;
    }

    public void setUpdaterId(Long updaterId) {
        this.updaterId = updaterId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
