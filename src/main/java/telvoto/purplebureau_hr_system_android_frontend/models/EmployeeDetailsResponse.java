/*
 * Holds one employee record parsed from a JSON reply by Gson. The top-level object has one key,
 * "data", whose object becomes a Data instance, and the nested JSON objects and arrays under it
 * become the inner types declared here. Every field is mapped through @SerializedName, so a Java
 * field name and its JSON key can differ, and every field also carries @Expose, so the mapping
 * still applies when the Gson instance excludes fields without that annotation. Nothing is
 * computed: each getter returns the stored value and each setter replaces it, and any key missing
 * from the JSON leaves its field null. The nested types are non-static inner classes, so each
 * instance has a hidden field for an enclosing EmployeeDetailsResponse, and Java serialization
 * writes whatever that field holds along with the inner object.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable so a parsed reply can go through Java object serialization. Every nested
 * type declared in this class implements it too, because serializing Data walks into each non-null
 * nested field, and any of those that did not implement it would make serialization throw
 * NotSerializableException.
 */
public class EmployeeDetailsResponse implements Serializable{

    /**
     * The whole payload sits under the "data" key. getData returns null when the reply lacks that
     * key or holds JSON null there, so callers check it before reading any employee field.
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
     * A small reference to another person, used by Data for both hr_officer and direct_manager.
     * Unlike most ids in this file, id is an Integer wrapper, so it is null when the key is
     * absent, and auto-unboxing it to int without a check throws NullPointerException.
     */
    public class Officer implements Serializable{
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Filled from the "last_signinout" object in Data. Both values, including is_out, are kept as
     * text. Gson's String handling turns a JSON true into "true" and a JSON 1 into "1", so a
     * caller testing is_out has to compare against the exact text form rather than a boolean.
     */
    public class LastSignout implements Serializable{
        @SerializedName("is_out")
        @Expose
        private String is_out;
        @SerializedName("id")
        @Expose
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_out() {
            return is_out;
        }

        public void setIs_out(String is_out) {
            this.is_out = is_out;
        }
    }

    /**
     * One entry of the "vacation_balances" array. All six values are strings, so any arithmetic on
     * balances or taken days needs parsing first; for example, a JSON number 21 for
     * employee_balance arrives as the string "21". No relation between the balance and taken-day
     * values is checked here.
     */
    public class VacBalance implements Serializable{
        @SerializedName("vacation_type_id")
        @Expose
        private String vacation_type_id;
        @SerializedName("vacation_type_code")
        @Expose
        private String vacation_type_code;
        @SerializedName("vacation_type_name")
        @Expose
        private String vacation_type_name;
        @SerializedName("vacation_type_balance")
        @Expose
        private String vacation_type_balance;
        @SerializedName("employee_balance")
        @Expose
        private String employee_balance;
        @SerializedName("employee_taken_days")
        @Expose
        private String employee_taken_days;

        public String getVacation_type_id() {
            return vacation_type_id;
        }

        public void setVacation_type_id(String vacation_type_id) {
            this.vacation_type_id = vacation_type_id;
        }

        public String getVacation_type_code() {
            return vacation_type_code;
        }

        public void setVacation_type_code(String vacation_type_code) {
            this.vacation_type_code = vacation_type_code;
        }

        public String getVacation_type_name() {
            return vacation_type_name;
        }

        public void setVacation_type_name(String vacation_type_name) {
            this.vacation_type_name = vacation_type_name;
        }

        public String getVacation_type_balance() {
            return vacation_type_balance;
        }

        public void setVacation_type_balance(String vacation_type_balance) {
            this.vacation_type_balance = vacation_type_balance;
        }

        public String getEmployee_balance() {
            return employee_balance;
        }

        public void setEmployee_balance(String employee_balance) {
            this.employee_balance = employee_balance;
        }

        public String getEmployee_taken_days() {
            return employee_taken_days;
        }

        public void setEmployee_taken_days(String employee_taken_days) {
            this.employee_taken_days = employee_taken_days;
        }
    }

    /**
     * Only the department's name is read; Gson ignores the other keys in the job_department object
     * because no field matches them.
     */
    public class Department implements Serializable{
        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A name-only holder that Data reuses for def_military_status, job_job, job_level and
     * job_branch. Any JSON object with a "name" key fits it, and the type name says nothing about
     * which of the four it holds.
     */
    public class JOB implements Serializable{
        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Pairs the pay period with its salary figures from the "last_salary" object. Either part can
     * be null when its key is missing, so a chain such as getLast_salary().getSalary().getTax()
     * needs a null check at each level.
     */
    public class LastSalary implements Serializable{
        @SerializedName("period")
        @Expose
        private Period period;
        @SerializedName("salary")
        @Expose
        private Salary salary;

        public Salary getSalary() {
            return salary;
        }

        public void setSalary(Salary salary) {
            this.salary = salary;
        }


        public Period getPeriod() {
            return period;
        }

        public void setPeriod(Period period) {
            this.period = period;
        }
    }

    /**
     * Only the period's display name is kept; it is not parsed into a date.
     */
    public class Period implements Serializable{
        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Amounts are kept as the text Gson produces, so a JSON 1500.50 arrives as "1500.50". Nothing
     * here checks that gross, deduction, tax and net agree. The gross key is matched literally as
     * "orginal_gross_salary", so changing that annotation string changes which key is read, while
     * renaming the Java field does not.
     */
    public class Salary implements Serializable{
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("total_deduction")
        @Expose
        private String total_deduction;
        @SerializedName("orginal_gross_salary")
        @Expose
        private String orginal_gross_salary;
        @SerializedName("tax")
        @Expose
        private String tax;
        @SerializedName("net_salary_egp")
        @Expose
        private String net_salary_egp;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTotal_deduction() {
            return total_deduction;
        }

        public void setTotal_deduction(String total_deduction) {
            this.total_deduction = total_deduction;
        }

        public String getOrginal_gross_salary() {
            return orginal_gross_salary;
        }

        public void setOrginal_gross_salary(String orginal_gross_salary) {
            this.orginal_gross_salary = orginal_gross_salary;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getNet_salary_egp() {
            return net_salary_egp;
        }

        public void setNet_salary_egp(String net_salary_egp) {
            this.net_salary_egp = net_salary_egp;
        }
    }

    /**
     * Read from qua_academic_institute in Data. It keeps account_id alongside its own id and name,
     * all as strings.
     */
    public class Institute implements Serializable{
        @SerializedName("account_id")
        @Expose
        private String account_id;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The employee record itself, the only object the outer class holds. Its fields mix strings,
     * nested inner objects, a list and Boolean wrappers, and each stays null until Gson finds its
     * key.
     */
    public class Data implements Serializable{
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("first_name")
        @Expose
        private String first_name;
        @SerializedName("family_name")
        @Expose
        private String family_name;
        /**
         * def_military_status reuses JOB because only a name is read from it.
         */
        @SerializedName("def_military_status")
        @Expose
        private JOB def_military_status;
        @SerializedName("employee_id")
        @Expose
        private String employee_id;
        @SerializedName("contact_work_email")
        @Expose
        private String contact_work_email;
        @SerializedName("job_job")
        @Expose
        private JOB job_job;
        @SerializedName("job_department")
        @Expose
        private Department job_department;
        @SerializedName("job_level")
        @Expose
        private JOB job_level;
        @SerializedName("job_branch")
        @Expose
        private JOB job_branch;
        @SerializedName("qua_academic_institute")
        @Expose
        private Institute qua_academic_institute;
        /**
         * The JSON key is hr_contract_date_start, but the field and its accessors are named
         * job_date_start, so a search by JSON key will not find getJob_date_start.
         */
        @SerializedName("hr_contract_date_start")
        @Expose
        private String job_date_start;
        @SerializedName("hr_id")
        @Expose
        private String hr_id;
        @SerializedName("contact_work_mobile")
        @Expose
        private String contact_work_mobile;
        @SerializedName("contact_work_phone")
        @Expose
        private String contact_work_phone;
        @SerializedName("avatar_mobile")
        @Expose
        private String avatar_mobile;
        @SerializedName("hr_bank_account_number")
        @Expose
        private String hrBankAccountNumber;
        /**
         * hr_officer and direct_manager share the Officer type, so both carry just an integer id
         * and a name.
         */
        @SerializedName("hr_officer")
        @Expose
        private Officer hr_officer;
        @SerializedName("direct_manager")
        @Expose
        private Officer direct_manager;


        @SerializedName("avatar_medium")
        @Expose
        private String avatar_medium;
        @SerializedName("last_salary")
        @Expose
        private LastSalary last_salary;
        /**
         * Declared as ArrayList rather than List, so Gson builds an ArrayList, a type that is
         * itself Serializable. An absent key leaves the field null, not an empty list.
         */
        @SerializedName("vacation_balances")
        @Expose
        private ArrayList<VacBalance> vacation_balances;

        /**
         * setting_show_photo is a String here, while EmployeesOpportunitiesModel reads the same
         * key as a Boolean, so code handling this flag from both models must deal with the two
         * types separately.
         */
        @SerializedName("setting_show_photo")
        @Expose
        private String setting_show_photo;
        @SerializedName("last_signinout")
        @Expose
        private LastSignout last_signinout;

        /**
         * Raw account strings exactly as sent; whether each may be shown is given by the matching
         * accessibility flag below.
         */
        @SerializedName("contact_facebook_account")
        @Expose
        private String contact_facebook_account;
        @SerializedName("contact_linked_in_account")
        @Expose
        private String contact_linked_in_account;
        @SerializedName("contact_twitter_account")
        @Expose
        private String contact_twitter_account;

        /**
         * Boolean wrappers rather than boolean, so a missing key gives null. Unboxing one in a
         * condition then throws NullPointerException, while a test such as
         * Boolean.TRUE.equals(value) treats null as false.
         */
        @SerializedName("accessibility_avatar")
        @Expose
        private Boolean accessibility_avatar;
        @SerializedName("accessibility_contact_home_phone")
        @Expose
        private Boolean accessibility_contact_home_phone;
        @SerializedName("accessibility_contact_work_email")
        @Expose
        private Boolean accessibility_contact_work_email;
        @SerializedName("accessibility_contact_work_mobile")
        @Expose
        private Boolean accessibility_contact_work_mobile;
        @SerializedName("accessibility_contact_work_phone")
        @Expose
        private Boolean accessibility_contact_work_phone;
        @SerializedName("accessibility_facebook")
        @Expose
        private Boolean accessibility_facebook;
        @SerializedName("accessibility_linked_in")
        @Expose
        private Boolean accessibility_linked_in;
        @SerializedName("accessibility_twitter")
        @Expose
        private Boolean accessibility_twitter;

        /**
         * The explicit null matches the default. Whether or not Gson runs this initializer, the
         * list stays null when the reply has no employee_attachments key.
         */
        @SerializedName("employee_attachments")
        @Expose
        private List<EmployeeAttachment> employeeAttachments = null;

        /**
         * Returns the list held by this object, not a copy, so changes a caller makes to it are
         * seen by every later call.
         */
        public List<EmployeeAttachment> getEmployeeAttachments() {
            return employeeAttachments;
        }

        public void setEmployeeAttachments(List<EmployeeAttachment> employeeAttachments) {
            this.employeeAttachments = employeeAttachments;
        }

        public Boolean getAccessibility_contact_work_phone() {
            return accessibility_contact_work_phone;
        }

        public void setAccessibility_contact_work_phone(Boolean accessibility_contact_work_phone) {
            this.accessibility_contact_work_phone = accessibility_contact_work_phone;
        }

        public Boolean getAccessibility_avatar() {
            return accessibility_avatar;
        }

        public void setAccessibility_avatar(Boolean accessibility_avatar) {
            this.accessibility_avatar = accessibility_avatar;
        }



        public Boolean getAccessibility_contact_work_email() {
            return accessibility_contact_work_email;
        }

        public void setAccessibility_contact_work_email(Boolean accessibility_contact_work_email) {
            this.accessibility_contact_work_email = accessibility_contact_work_email;
        }

        public Boolean getAccessibility_facebook() {
            return accessibility_facebook;
        }

        public void setAccessibility_facebook(Boolean accessibility_facebook) {
            this.accessibility_facebook = accessibility_facebook;
        }

        public Boolean getAccessibility_linked_in() {
            return accessibility_linked_in;
        }

        public void setAccessibility_linked_in(Boolean accessibility_linked_in) {
            this.accessibility_linked_in = accessibility_linked_in;
        }
        public Boolean getAccessibility_twitter() {
            return accessibility_twitter;
        }

        public void setAccessibility_twitter(Boolean accessibility_twitter) {
            this.accessibility_twitter = accessibility_twitter;
        }
        public Boolean getAccessibility_contact_work_mobile() {
            return accessibility_contact_work_mobile;
        }

        public void setAccessibility_contact_work_mobile(Boolean accessibility_contact_work_mobile) {
            this.accessibility_contact_work_mobile = accessibility_contact_work_mobile;
        }

        public Boolean getAccessibility_contact_home_phone() {
            return accessibility_contact_home_phone;
        }

        public void setAccessibility_contact_home_phone(Boolean accessibility_contact_home_phone) {
            this.accessibility_contact_home_phone = accessibility_contact_home_phone;
        }

        public String getContact_work_phone() {
            return contact_work_phone;
        }

        public void setContact_work_phone(String contact_work_phone) {
            this.contact_work_phone = contact_work_phone;
        }

        public String getHrBankAccountNumber() {
            return hrBankAccountNumber;
        }

        public void setHrBankAccountNumber(String hrBankAccountNumber) {
            this.hrBankAccountNumber = hrBankAccountNumber;
        }

        public Officer getHr_officer() {
            return hr_officer;
        }

        public void setHr_officer(Officer hr_officer) {
            this.hr_officer = hr_officer;
        }

        public Officer getDirect_manager() {
            return direct_manager;
        }

        public void setDirect_manager(Officer direct_manager) {
            this.direct_manager = direct_manager;
        }

        public String getContact_facebook_account() {
            return contact_facebook_account;
        }

        public void setContact_facebook_account(String contact_facebook_account) {
            this.contact_facebook_account = contact_facebook_account;
        }

        public String getContact_linked_in_account() {
            return contact_linked_in_account;
        }

        public void setContact_linked_in_account(String contact_linked_in_account) {
            this.contact_linked_in_account = contact_linked_in_account;
        }

        public String getContact_twitter_account() {
            return contact_twitter_account;
        }

        public void setContact_twitter_account(String contact_twitter_account) {
            this.contact_twitter_account = contact_twitter_account;
        }

        /**
         * Returns the nested LastSignout, or null when last_signinout was absent; its fields are
         * text, not flags.
         */
        public LastSignout getLast_signinout() {
            return last_signinout;
        }

        public void setLast_signinout(LastSignout last_signinout) {
            this.last_signinout = last_signinout;
        }

        public String getSetting_show_photo() {
            return setting_show_photo;
        }

        public void setSetting_show_photo(String setting_show_photo) {
            this.setting_show_photo = setting_show_photo;
        }

        public JOB getDef_military_status() {
            return def_military_status;
        }

        public void setDef_military_status(JOB def_military_status) {
            this.def_military_status = def_military_status;
        }

        public JOB getJob_level() {
            return job_level;
        }

        public void setJob_level(JOB job_level) {
            this.job_level = job_level;
        }

        public JOB getJob_branch() {
            return job_branch;
        }

        public void setJob_branch(JOB job_branch) {
            this.job_branch = job_branch;
        }

        public Institute getQua_academic_institute() {
            return qua_academic_institute;
        }

        public void setQua_academic_institute(Institute qua_academic_institute) {
            this.qua_academic_institute = qua_academic_institute;
        }

        public String getJob_date_start() {
            return job_date_start;
        }

        public void setJob_date_start(String job_date_start) {
            this.job_date_start = job_date_start;
        }

        public String getHr_id() {
            return hr_id;
        }

        public void setHr_id(String hr_id) {
            this.hr_id = hr_id;
        }

        public String getAvatar_mobile() {
            return avatar_mobile;
        }

        public void setAvatar_mobile(String avatar_mobile) {
            this.avatar_mobile = avatar_mobile;
        }

        public String getAvatar_medium() {
            return avatar_medium;
        }

        public void setAvatar_medium(String avatar_medium) {
            this.avatar_medium = avatar_medium;
        }

        /**
         * Returns null when the reply had no last_salary object, before any period or salary can
         * be read.
         */
        public LastSalary getLast_salary() {
            return last_salary;
        }

        public void setLast_salary(LastSalary last_salary) {
            this.last_salary = last_salary;
        }

        public String getContact_work_mobile() {
            return contact_work_mobile;
        }

        public void setContact_work_mobile(String contact_work_mobile) {
            this.contact_work_mobile = contact_work_mobile;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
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

        public String getContact_work_email() {
            return contact_work_email;
        }

        public void setContact_work_email(String contact_work_email) {
            this.contact_work_email = contact_work_email;
        }

        public JOB getJob_job() {
            return job_job;
        }

        public void setJob_job(JOB job_job) {
            this.job_job = job_job;
        }

        public Department getJob_department() {
            return job_department;
        }

        public void setJob_department(Department job_department) {
            this.job_department = job_department;
        }

        /**
         * Returns the stored list itself, so adding or removing entries changes this record; it is
         * null, not empty, when the key was missing.
         */
        public ArrayList<VacBalance> getVacation_balances() {
            return vacation_balances;
        }

        public void setVacation_balances(ArrayList<VacBalance> vacation_balances) {
            this.vacation_balances = vacation_balances;
        }
    }

}
