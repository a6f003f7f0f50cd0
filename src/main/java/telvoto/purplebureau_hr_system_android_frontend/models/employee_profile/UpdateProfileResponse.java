/*
 * Models the JSON answer to a profile update: one "data" object that Gson parses into the nested
 * Data class. Data in turn holds small objects for job, department, branch, shift, salary and
 * vacation balances. Gson fills every field by reflection from the key in its @SerializedName, so
 * after parsing, callers only read through the getters. A missing key leaves its field null, so a
 * chain like getData().getLast_salary().getSalary() needs a null check at each step. Money
 * amounts, ids and day counts all arrive as strings.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.employee_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdateProfileResponse {


    /**
     * Every profile value sits under this single key, and the outer class holds nothing else.
     */
    @Expose
    @SerializedName("data")
    private Data data;

    // Getters
    public Data getData() {
        // Returns null until Gson has parsed a response with a "data" key or setData has been
        // called.
        return data;
    }

    // Setters
    public void setData(Data data) {
        this.data = data;

    }
    /**
     * Data is static nested, so it can be created without an UpdateProfileResponse instance. It
     * holds the employee record as returned, mixing flat strings with the objects declared after
     * it.
     */
    public static class Data {

        /**
         * The response names the avatar "avatar_mobile", while the request sends "avatar", so the
         * two classes do not share this key.
         */
        @Expose
        @SerializedName("avatar_mobile")
        private String avatar_mobile;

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

        /**
         * Social account fields come back as plain strings, mirroring the ones the request sends.
         */
        @Expose
        @SerializedName("contact_twitter_account")
        private String contact_twitter_account;

        @Expose
        @SerializedName("contact_linked_in_account")
        private String contact_linked_in_account;

        @Expose
        @SerializedName("contact_facebook_account")
        private String contact_facebook_account;

        @Expose
        @SerializedName("contact_work_phone")
        private String contact_work_phone;

        @Expose
        @SerializedName("contact_home_phone")
        private String contact_home_phone;

        /**
         * Shift, marital status, gender, branch and nationality come back as objects that carry a
         * name. The request instead sends ids such as marital_status_id and nationality_id as
         * strings.
         */
        @Expose
        @SerializedName("shift")
        private Shift shift;

        @Expose
        @SerializedName("marital_status")
        private Marital_Status marital_status;

        @Expose
        @SerializedName("gender")
        private Gender gender;

        /**
         * employee_id and id are two separate keys, and nothing here ties one to the other.
         */
        @Expose
        @SerializedName("employee_id")
        private String employee_id;

        @Expose
        @SerializedName("job_branch")
        private Branch job_branch;

        @Expose
        @SerializedName("nationality")
        private Nationality nationality;

        /**
         * LastSalary wraps both a Period and a Salary. Either inner object is null when its key is
         * absent.
         */
        @Expose
        @SerializedName("last_salary")
        private LastSalary last_salary;

        /**
         * This is a string here as in the request, so no numeric parsing is applied while reading
         * it.
         */
        @Expose
        @SerializedName("hr_national_id")
        private String hr_national_id;


        /**
         * The start date is kept as the raw string from the response. No date parsing or format
         * check is done in this class.
         */
        @Expose
        @SerializedName("job_date_start")
        private String job_date_start;

        @Expose
        @SerializedName("family_name")
        private String family_name;

        @Expose
        @SerializedName("contact_work_email")
        private String contact_work_email;

        @Expose
        @SerializedName("job_department")
        private Department job_department;

        /**
         * Holds one VacBalance per entry in the JSON array, in array order. It is null, not empty,
         * when the key is absent, and an empty list when the array is [].
         */
        @Expose
        @SerializedName("vacation_balances")
        private ArrayList<VacBalance> vacation_balances;

        /**
         * Besides the job name, the JOB object carries the academic degree and institute as names,
         * which the request sends as ids instead.
         */
        @Expose
        @SerializedName("job_job")
        private JOB job_job;

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("first_name")
        private String first_name;

        /**
         * The response has both contact_work_mobile and contact_work_phone, plus a
         * contact_home_phone that the request does not send.
         */
        @Expose
        @SerializedName("contact_work_mobile")
        private String contact_work_mobile;


        /**
         * Getters and setters in Data only read or write their own field. None of them converts,
         * trims or supplies a default for a missing value.
         */
        public String getAccessibility_avatar() {
            return accessibility_avatar;
        }

        public void setAccessibility_avatar(String accessibility_avatar) {
            this.accessibility_avatar = accessibility_avatar;
        }

        public String getAccessibility_contact_work_email() {
            return accessibility_contact_work_email;
        }

        public void setAccessibility_contact_work_email(String accessibility_contact_work_email) {
            this.accessibility_contact_work_email = accessibility_contact_work_email;
        }

        public String getAccessibility_facebook() {
            return accessibility_facebook;
        }

        public void setAccessibility_facebook(String accessibility_facebook) {
            this.accessibility_facebook = accessibility_facebook;
        }

        public String getAccessibility_linked_in() {
            return accessibility_linked_in;
        }

        public void setAccessibility_linked_in(String accessibility_linked_in) {
            this.accessibility_linked_in = accessibility_linked_in;
        }

        public String getAccessibility_twitter() {
            return accessibility_twitter;
        }

        public void setAccessibility_twitter(String accessibility_twitter) {
            this.accessibility_twitter = accessibility_twitter;
        }

        public String getAccessibility_contact_work_mobile() {
            return accessibility_contact_work_mobile;
        }

        public void setAccessibility_contact_work_mobile(String accessibility_contact_work_mobile) {
            this.accessibility_contact_work_mobile = accessibility_contact_work_mobile;
        }

        public String getAccessibility_contact_home_phone() {
            return accessibility_contact_home_phone;
        }

        public void setAccessibility_contact_home_phone(String accessibility_contact_home_phone) {
            this.accessibility_contact_home_phone = accessibility_contact_home_phone;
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

        public String getContact_work_phone() {
            return contact_work_phone;
        }

        public void setContact_work_phone(String contact_work_phone) {
            this.contact_work_phone = contact_work_phone;
        }

        /**
         * getContact_home_phone and getcontact_home_phone further down both read this one field,
         * and both setters write it, so either pair may be used.
         */
        public String getContact_home_phone() {
            return contact_home_phone;
        }

        public void setContact_home_phone(String contact_home_phone) {
            this.contact_home_phone = contact_home_phone;
        }


        public Shift getShift() {
            return shift;
        }

        public void setShift(Shift shift) {
            this.shift = shift;
        }

        public Marital_Status getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(Marital_Status marital_status) {
            this.marital_status = marital_status;
        }

        public Gender getGender() {
            return gender;
        }

        public void setGender(Gender gender) {
            this.gender = gender;
        }


        /**
         * Returns the Branch object, so the branch name is getJob_branch().getName(), after
         * checking that the Branch is not null.
         */
        public Branch getJob_branch() {
            return job_branch;
        }

        public void setJob_branch(Branch job_branch) {
            this.job_branch = job_branch;
        }

        public Nationality getNationality() {
            return nationality;
        }

        public void setNationality(Nationality nationality) {
            this.nationality = nationality;
        }

        public String getJob_date_start() {
            return job_date_start;
        }

        public void setJob_date_start(String job_date_start) {
            this.job_date_start = job_date_start;
        }

        public String getHr_national_id() {
            return hr_national_id;
        }

        public void setHr_national_id(String hr_national_id) {
            this.hr_national_id = hr_national_id;
        }

        public String getAvatar_mobile() {
            return avatar_mobile;
        }

        public void setAvatar_mobile(String avatar_mobile) {
            this.avatar_mobile = avatar_mobile;
        }



        // Getters
        public LastSalary getLast_salary() {
            return last_salary;
        }

        // Setters
        public void setLast_salary(LastSalary last_salary) {
            this.last_salary = last_salary;
        }


        public String getContact_work_mobile() {
            return contact_work_mobile;
        }

        public void setContact_work_mobile(String contact_work_mobile) {
            this.contact_work_mobile = contact_work_mobile;
        }

        /**
         * Reads the same field as getContact_home_phone; the name differs only in case.
         */
        public String getcontact_home_phone() {
            return contact_home_phone;
        }

        public void setcontact_home_phone(String contact_home_phone) {
            this.contact_home_phone = contact_home_phone;
        }


        // Getters
        public String getId() {
            return id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getFamily_name() {
            return family_name;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public String getContact_work_email() {
            return contact_work_email;
        }

        /**
         * Academic degree and institute are read from this object, for example
         * getJob_job().getQua_academic_degree(), not from Data itself.
         */
        public JOB getJob_job() {
            return job_job;
        }


        // Setters
        public void setId(String id) {
            this.id = id;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setFamily_name(String family_name) {
            this.family_name = family_name;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public void setContact_work_email(String contact_work_email) {
            this.contact_work_email = contact_work_email;
        }

        public void setJob_job(JOB job_job) {
            this.job_job = job_job;
        }


        /**
         * Only the department name is mapped, and Gson ignores any other key under
         * "job_department".
         */
        public Department getJob_department() {
            return job_department;
        }

        public void setJob_department(Department job_department) {
            this.job_department = job_department;
        }


        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this Data
         * object.
         */
        public ArrayList<VacBalance> getVacation_balances() {
            return vacation_balances;
        }

        public void setVacation_balances(
                ArrayList<VacBalance> vacation_balances) {
            this.vacation_balances = vacation_balances;
        }
    }

    /**
     * JOB is declared in UpdateProfileResponse rather than in Data, like the classes after it, so
     * other code refers to it as UpdateProfileResponse.JOB.
     */
    public class JOB {

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("qua_academic_institute")
        private String qua_academic_institute;

        @Expose
        @SerializedName("qua_academic_degree")
        private String qua_academic_degree;

        // Getters
        public String getQua_academic_degree() {
            return qua_academic_degree;
        }
        public String getQua_academic_institute() {
            return qua_academic_institute;
        }

        public String getName() {
            return name;
        }


        // Setters
        public void setQua_academic_degree(String qua_academic_degree) {
            this.qua_academic_degree = qua_academic_degree;
        }
        public void setQua_academic_institute(String qua_academic_institute) {
            this.qua_academic_institute = qua_academic_institute;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Wraps the "job_department" object and reads only its name key.
     */
    public class Department {

        @Expose
        @SerializedName("name")
        private String name;


        // Getters
        public String getName() {
            return name;
        }


        // Setters
        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds one vacation type's figures. All five values are strings, so a caller must parse the
     * balance and taken-day counts before any arithmetic, for example "21" and "5" into 21 and 5.
     */
    public class VacBalance {

        @Expose
        @SerializedName("vacation_type_id")
        private String vacation_type_id;

        @Expose
        @SerializedName("vacation_type_name")
        private String vacation_type_name;

        /**
         * Kept next to employee_balance, but the class neither relates the two nor computes one
         * from the other.
         */
        @Expose
        @SerializedName("vacation_type_balance")
        private String vacation_type_balance;

        @Expose
        @SerializedName("employee_balance")
        private String employee_balance;

        /**
         * Taken days come as a string like the balances, for example "3", and must be parsed
         * before any sum.
         */
        @Expose
        @SerializedName("employee_taken_days")
        private String employee_taken_days;

        public String getVacation_type_id() {
            return vacation_type_id;
        }

        public void setVacation_type_id(String vacation_type_id) {
            this.vacation_type_id = vacation_type_id;
        }

        public String getVacation_type_name() {
            return vacation_type_name;
        }

        public void setVacation_type_name(String vacation_type_name) {
            this.vacation_type_name = vacation_type_name;
        }

        /**
         * Returns the raw string, so parsing code must handle a null or empty value.
         */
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
     * Groups the pay period name with its Salary figures under the "last_salary" key.
     */
    public class LastSalary {

        @Expose
        @SerializedName("period")
        private Period period;

        @Expose
        @SerializedName("salary")
        private Salary salary;

        // Getters
        public Salary getSalary() {
            return salary;
        }

        // Setters
        public void setSalary(Salary salary) {
            this.salary = salary;
        }

        // Getters
        public Period getPeriod() {
            return period;
        }

        // Setters
        public void setPeriod(Period period) {
            this.period = period;
        }
    }

    /**
     * Salary amounts arrive as strings. The class does not check whether gross, tax, deductions
     * and net agree with each other.
     */
    public class Salary {

        @Expose
        @SerializedName("tax")
        private String tax;

        /**
         * Holds the net amount exactly as formatted in the response, so it must be parsed before
         * use, for example "1500.50" into 1500.50.
         */
        @Expose
        @SerializedName("net_salary_egp")
        private String net_salary_egp;

        /**
         * The key is spelled "orginal_gross_salary", and the getter and setter follow that
         * spelling. The key must match the JSON exactly for Gson to fill this field.
         */
        @Expose
        @SerializedName("orginal_gross_salary")
        private String orginal_gross_salary;

        @Expose
        @SerializedName("total_deduction")
        private String total_deduction;

        /**
         * This is the salary record's id, separate from the employee ids in Data.
         */
        @Expose
        @SerializedName("id")
        private String id;

        // Getters
        public String getId() {
            return id;
        }

        // Setters
        public void setId(String id) {
            this.id = id;
        }

        // Getters
        public String getTotal_deduction() {
            return total_deduction;
        }


        // Setters
        public void setTotal_deduction(String total_deduction) {
            this.total_deduction = total_deduction;
        }


        // Getters
        public String getOrginal_gross_salary() {
            return orginal_gross_salary;
        }

        // Setters
        public void setOrginal_gross_salary(String orginal_gross_salary) {
            this.orginal_gross_salary = orginal_gross_salary;
        }

        // Getters
        public String getTax() {
            return tax;
        }

        // Setters
        public void setTax(String tax) {
            this.tax = tax;
        }

        // Getters
        public String getNet_salary_egp() {
            return net_salary_egp;
        }

        // Setters
        public void setNet_salary_egp(String net_salary_egp) {
            this.net_salary_egp = net_salary_egp;
        }

    }

    /**
     * Only the period's name is mapped, and Gson ignores any other key inside "period".
     */
    public class Period {

        @Expose
        @SerializedName("name")
        private String name;

        // Getters
        public String getName() {
            return name;
        }

        // Setters
        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Shift, Marital_Status, Gender, Branch and Nationality share this shape: a single "name"
     * string with no id mapped. A caller can show the name but cannot match it against the ids the
     * request sends.
     */
    public class Shift {

        @Expose
        @SerializedName("name")
        private String name;

        // Getters
        public String getName() {
            return name;
        }

        // Setters
        public void setName(String name) {
            this.name = name;
        }
    }

    public class Marital_Status {

        @Expose
        @SerializedName("name")
        private String name;

        // Getters
        public String getName() {
            return name;
        }

        // Setters
        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * Gender comes back only as a name, and the request has no matching field for it.
     */
    public class Gender {

        @Expose
        @SerializedName("name")
        private String name;

        // Getters
        public String getName() {
            return name;
        }

        // Setters
        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Mapped from "job_branch", while the request sends the branch as job_branch_id.
     */
    public class Branch {

        @Expose
        @SerializedName("name")
        private String name;

        // Getters
        public String getName() {
            return name;
        }

        // Setters
        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * This is the response-side counterpart of nationality_id in the request, but it carries only
     * the name.
     */
    public class Nationality {

        @Expose
        @SerializedName("name")
        private String name;

        // Getters
        public String getName() {
            return name;
        }

        // Setters
        public void setName(String name) {
            this.name = name;
        }
    }

}
