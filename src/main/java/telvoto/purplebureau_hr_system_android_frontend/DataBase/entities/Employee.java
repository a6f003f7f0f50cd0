/*
 * Describes one employee as a Room row in the employee table, keyed by the id the JSON supplies
 * and parsed by Gson through the @SerializedName key on each field. Besides flat strings and
 * numbers it holds nested objects: job and branch pairs, a language, manager and HR data, and a
 * permission list. These cannot be plain columns, so the PairNameId, DirectManagerData, HrData and
 * Permission converters use Gson to turn them into JSON text and back. Room and Gson both create
 * instances through the empty constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.DataBase.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/*
    @Entity to declare the class as Entity
 * the tablename is the custom name which we can
 * access the table within SQLite
 *
 */
@Entity(tableName = "employee")
public class Employee {

    /**
     * Taken from the JSON id rather than defaulted, so each employee gets its own row. A record
     * with no id reads 0, and all such records share that key.
     */
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("first_name")
    private String first_name;
    @Expose
    @SerializedName("middle_name")
    private String middle_name;
    @Expose
    @SerializedName("family_name")
    private String family_name;
    @Expose
    @SerializedName("employee_id")
    private String employee_id;
    /**
     * PairNameIdConverter turns this into one JSON text column and back; job_branch goes through
     * the same converter.
     */
    @Expose
    @SerializedName("job_job")
    private PairNameId job_job;
    @Expose
    @SerializedName("job_branch")
    private PairNameId job_branch;
    @Expose
    @SerializedName("birth_date")
    private String birth_date;
    @Expose
    @SerializedName("contact_work_mobile")
    private String contact_work_mobile;
    @Expose
    @SerializedName("hr_national_id")
    private String hr_national_id;
    @Expose
    @SerializedName("hr_id")
    private String hr_id;
    /**
     * Holds a single MobileLanguage object. The mobile_lang_ver field beside it is a primitive int
     * and reads 0 when its key is absent.
     */
    @Expose
    @SerializedName("mobile_language")
    private MobileLanguage mobile_language;
    @Expose
    @SerializedName("mobile_lang_ver")
    private int mobile_lang_ver;
    @Expose
    @SerializedName("avatar_mobile")
    private String avatar_mobile;
    // if employee is sick or not
    @Expose
    @SerializedName("is_sick")
    private Boolean is_sick;

    /**
     * Primitive, so a missing account_id reads as 0 rather than null.
     */
    @Expose
    @SerializedName("account_id")
    private int account_id;

    /**
     * PermissionsConverter writes this list as a JSON array and reads it back as an ArrayList. The
     * field stays null when permissions_ids is absent, so callers must check before iterating.
     */
    @Expose
    @SerializedName("permissions_ids")
    private List<Permission> permissionsIds;

    /**
     * DirectManagerDataConverter keeps this nested object as JSON text. Like hrData, it can be
     * null when its key is absent.
     */
    @Expose
    @SerializedName("direct_manager_data")
    private DirectManagerData directManagerData;

    @Expose
    @SerializedName("hr_data")
    private HrData hrData;

    /**
     * This is the only constructor, so Room and Gson create instances through it and then fill the
     * fields.
     */
    public Employee() {
    }

    public HrData getHrData() {
        return hrData;
    }

    public void setHrData(HrData hrData) {
        this.hrData = hrData;
    }

    public DirectManagerData getDirectManagerData() {
        return directManagerData;
    }

    public void setDirectManagerData(DirectManagerData directManagerData) {
        this.directManagerData = directManagerData;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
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


    public String getAvatar_mobile() {
        return avatar_mobile;
    }

    public void setAvatar_mobile(String avatar_mobile) {
        this.avatar_mobile = avatar_mobile;
    }

    public PairNameId getJob_job() {
        return job_job;
    }

    public void setJob_job(PairNameId job_job) {
        this.job_job = job_job;
    }

    public String getContact_work_mobile() {
        return contact_work_mobile;
    }

    public void setContact_work_mobile(String contact_work_mobile) {
        this.contact_work_mobile = contact_work_mobile;
    }
    public String getHr_national_id() {
        return hr_national_id;
    }

    public void setHr_national_id(String hr_national_id) {
        this.hr_national_id = hr_national_id;
    }

    public String getHr_id() {
        return hr_id;
    }

    public void setHr_id(String hr_id) {
        this.hr_id = hr_id;
    }


    public MobileLanguage getMobile_language() {
        return mobile_language;
    }

    public void setMobile_language(MobileLanguage mobile_language) {
        this.mobile_language = mobile_language;
    }

    public int getMobile_lang_ver() {
        return mobile_lang_ver;
    }

    public void setMobile_lang_ver(int mobile_lang_ver) {
        this.mobile_lang_ver = mobile_lang_ver;
    }

    public PairNameId getJob_branch() {
        return job_branch;
    }

    public void setJob_branch(PairNameId job_branch) {
        this.job_branch = job_branch;
    }


    /**
     * Returns the list held by the field, not a copy, so changes made through it alter this
     * Employee.
     */
    public List<Permission> getPermissionsIds() {
        return permissionsIds;
    }

    public void setPermissionsIds(List<Permission> permissionsIds) {
        this.permissionsIds = permissionsIds;
    }

    /**
     * Boxed Boolean that is null when is_sick was not sent, so it cannot be unboxed without a
     * check.
     */
    public Boolean getIs_sick() {
        return is_sick;
    }

    public void setIs_sick(Boolean is_sick) {
        this.is_sick = is_sick;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }
}
