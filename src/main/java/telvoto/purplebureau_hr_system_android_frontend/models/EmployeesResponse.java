/*
 * Gson maps an employee listing body onto these types. The "data" array becomes Data entries,
 * "meta" wraps a Pagination, and the employee and subordinate counts arrive as strings. A Data
 * entry may hold a nested SignOut record under "last_signinout". The only logic is in Data: equals
 * and hashCode treat two entries as the same employee when their ids match regardless of letter
 * case, so lists and hash-based collections of Data can be searched or de-duplicated by id. Every
 * type implements Serializable, so instances can be written with Java serialization.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EmployeesResponse implements Serializable {


    /**
     * This field is null when the body has no "data" key. Because the declared type is ArrayList,
     * Gson builds an ArrayList, and the list can be changed in place.
     */
    @SerializedName("data")
    @Expose
    ArrayList<EmployeesResponse.Data> dataArrayList;
    @SerializedName("meta")
    @Expose
    EmployeesResponse.Meta meta;
    /**
     * Both counts are kept as the raw strings from the body. A caller that needs numbers must
     * parse them and handle null when a key is missing.
     */
    @SerializedName("employees_count")
    @Expose
    String employeesCount;
    @SerializedName("subordinates_count")
    @Expose
    String subordinatesCount;

    /**
     * Returns the held list itself, so additions or removals made by the caller change this
     * response.
     */
    public ArrayList<Data> getDataArrayList() {
        return dataArrayList;
    }

    public void setDataArrayList(ArrayList<Data> dataArrayList) {
        this.dataArrayList = dataArrayList;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public String getEmployeesCount() {
        return employeesCount;
    }

    public void setEmployeesCount(String employeesCount) {
        this.employeesCount = employeesCount;
    }

    public String getSubordinatesCount() {
        return subordinatesCount;
    }

    public void setSubordinatesCount(String subordinatesCount) {
        this.subordinatesCount = subordinatesCount;
    }

    /**
     * Meta, SignOut and Pagination are inner (non-static) classes, so each instance holds a
     * reference to an enclosing EmployeesResponse. Code outside this class can only create one
     * through an existing outer instance, as in outer.new Meta(). Java serialization of such an
     * instance also writes that enclosing object.
     */
    public class Meta implements Serializable {

        @SerializedName("pagination")
        @Expose
        private EmployeesResponse.Pagination pagination;

        /**
         * Returns null when the meta object has no "pagination" key.
         */
        public EmployeesResponse.Pagination getPagination() {
            return pagination;
        }

        public void setPagination(EmployeesResponse.Pagination pagination) {
            this.pagination = pagination;
        }
    }


    /**
     * Record nested under a Data entry's "last_signinout" key. Every value, including the
     * coordinates, stays a string exactly as received, so pos_lat and pos_lng must be parsed
     * before any numeric use.
     */
    public class SignOut implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("account_id")
        @Expose
        private String account_id;
        @SerializedName("employee_id")
        @Expose
        private String employee_id;
        @SerializedName("occurred_at")
        @Expose
        private String occurred_at;
        @SerializedName("pos_lat")
        @Expose
        private String pos_lat;
        @SerializedName("pos_lng")
        @Expose
        private String pos_lng;
        /**
         * is_out and is_in_company are strings, not booleans, so a test must compare the text the
         * server sends rather than unbox a value.
         */
        @SerializedName("is_out")
        @Expose
        private String is_out;
        @SerializedName("created_at")
        @Expose
        private String created_at;
        @SerializedName("updated_at")
        @Expose
        private String updated_at;
        @SerializedName("is_in_company")
        @Expose
        private String is_in_company;
        @SerializedName("client_id")
        @Expose
        private String client_id;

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

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public String getOccurred_at() {
            return occurred_at;
        }

        public void setOccurred_at(String occurred_at) {
            this.occurred_at = occurred_at;
        }

        public String getPos_lat() {
            return pos_lat;
        }

        public void setPos_lat(String pos_lat) {
            this.pos_lat = pos_lat;
        }

        public String getPos_lng() {
            return pos_lng;
        }

        public void setPos_lng(String pos_lng) {
            this.pos_lng = pos_lng;
        }

        public String getIs_out() {
            return is_out;
        }

        public void setIs_out(String is_out) {
            this.is_out = is_out;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getIs_in_company() {
            return is_in_company;
        }

        public void setIs_in_company(String is_in_company) {
            this.is_in_company = is_in_company;
        }

        public String getClient_id() {
            return client_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }
    }


    /**
     * The paging numbers are strings as well. A caller deciding whether to load another page must
     * first parse current_page and total_pages, say "2" and "5", and then compare them.
     * Integer.parseInt throws on a null or non-numeric value.
     */
    public class Pagination implements Serializable {

        @SerializedName("current_page")
        @Expose
        private String current_page;
        @SerializedName("total_pages")
        @Expose
        private String total_pages;
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("total_count")
        @Expose
        private String total_count;

        public String getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public String getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(String total_pages) {
            this.total_pages = total_pages;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }
    }


    /**
     * Unlike its siblings this class is static nested, so code can create one with new
     * EmployeesResponse.Data() without an outer instance. It is the element type of the "data"
     * list and the only type here with logic.
     */
    public static class Data implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("full_name")
        @Expose
        private String full_name;
        @SerializedName("employee_id")
        @Expose
        private String employee_id;
        @SerializedName("hr_id")
        @Expose
        private String hr_id;
        @SerializedName("contact_work_phone")
        @Expose
        private String contact_work_phone;
        @SerializedName("contact_work_mobile")
        @Expose
        private String contact_work_mobile;
        @SerializedName("contact_work_email")
        @Expose
        private String contact_work_email;
        /**
         * The type is the inner SignOut, so Gson builds a nested object from this key. A missing
         * key or JSON null leaves the field null.
         */
        @SerializedName("last_signinout")
        @Expose
        private SignOut last_signinout;
        @SerializedName("setting_show_photo")
        @Expose
        private String setting_show_photo;
        @SerializedName("category")
        @Expose
        private String category;
        @SerializedName("accessibility_twitter")
        @Expose
        private String accessibility_twitter;
        @SerializedName("accessibility_linked_in")
        @Expose
        private String accessibility_linked_in;
        @SerializedName("accessibility_facebook")
        @Expose
        private String accessibility_facebook;
        @SerializedName("accessibility_contact_work_email")
        @Expose
        private String accessibility_contact_work_email;
        /**
         * This is the only accessibility value typed Boolean; the other accessibility_* values are
         * strings compared as text. A null here throws NullPointerException if it is unboxed into
         * a boolean.
         */
        @SerializedName("accessibility_avatar")
        @Expose
        private Boolean accessibility_avatar;
        @SerializedName("accessibility_contact_work_phone")
        @Expose
        private String accessibility_contact_work_phone;
        @SerializedName("accessibility_contact_work_mobile")
        @Expose
        private String accessibility_contact_work_mobile;
        @SerializedName("event_id")
        @Expose
        private String event_id;
        /**
         * Starts as "false". Gson creates Data through its implicit no-arg constructor, so the
         * value survives when the body lacks the key. Only the body or set_destroy replaces it,
         * and toString prints it.
         */
        @SerializedName("_destroy")
        @Expose
        private String _destroy = "false";
        private boolean isSelected;

        /**
         * setting_show_contact_personal_mobile and setting_show_photo are stored as received
         * strings, and no method in this class reads them.
         */
        @SerializedName("setting_show_contact_personal_mobile")
        @Expose
        private String setting_show_contact_personal_mobile;
        @SerializedName("contact_personal_mobile")
        @Expose
        private String contact_personal_mobile;
        @SerializedName("job_company_hierarchy")
        @Expose
        private String job_company_hierarchy;
        @SerializedName("job_job")
        @Expose
        private String job_job;
        @SerializedName("job_department")
        @Expose
        private String job_department;
        @SerializedName("job_branch")
        @Expose
        private String job_branch;
        @SerializedName("avatar_mobile")
        @Expose
        private String avatar_mobile;
        @SerializedName("hr_name")
        @Expose
        private String hr_name;
        @SerializedName("direct_manager_name")
        @Expose
        private String direct_manager_name;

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
         * Prints only _destroy, event_id, id and employee_id. With event_id never set this gives
         * Data{_destroy='false', event_id='null', id='7', employee_id='E1'}, because string
         * concatenation writes null as null. No other field appears in the text.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "_destroy='" + _destroy + '\'' +
                    ", event_id='" + event_id + '\'' +
                    ", id='" + id + '\'' +
                    ", employee_id='" + employee_id + '\'' +
                    '}';
        }

        /**
         * Two entries are equal when their ids match ignoring case, so id "a7" equals "A7". A
         * target of another type, or a different id, gives false. Every call writes an error-level
         * log line tagged "compare employee", whatever the outcome.
         */
        @Override
        public boolean equals(Object target) {
            if (target instanceof Data) {
                Data contactModel = (Data) target;
                // If this entry's id is null, the call throws NullPointerException. If only the
                // target's id is null, equalsIgnoreCase returns false.
                if (this.getId().equalsIgnoreCase(contactModel.getId())) {
                    Log.e("compare employee", "equals");
                    return true;
                }
            }
            Log.e("compare employee", "not equals");
            return false;
        }

        /**
         * Hashes the id one character at a time with String.hashCode's multiplier of 31, after
         * case-folding each character, so ids that differ only in case land on the same hash as
         * equals requires. For "Ab": 'a' gives 97, then 97*31 + 'b' (98) = 3105, the same result
         * as "aB". Long ids wrap around in int arithmetic without error.
         */
        @Override
        public int hashCode() {
            if (id == null) {
                return 0;
            }
            // h starts at 0, so an empty id also hashes to 0, the same as a null id.
            int h = 0;
            for (int i = 0; i < id.length(); i++) {
                // Applying toUpperCase and then toLowerCase maps both cases of a letter to one
                // char before mixing, which matches the case-insensitive test in equals.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
            }
            return h;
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
         * Returns the raw marker string, which is "false" unless replaced. Nothing here checks
         * that it holds "true" or "false".
         */
        public String get_destroy() {
            return _destroy;
        }

        public void set_destroy(String _destroy) {
            this._destroy = _destroy;
        }


        public String getEvent_id() {
            return event_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }


        public String getAccessibility_contact_work_mobile() {
            return accessibility_contact_work_mobile;
        }

        public void setAccessibility_contact_work_mobile(String accessibility_contact_work_mobile) {
            this.accessibility_contact_work_mobile = accessibility_contact_work_mobile;
        }

        public String getAccessibility_contact_work_phone() {
            return accessibility_contact_work_phone;
        }

        public void setAccessibility_contact_work_phone(String accessibility_contact_work_phone) {
            this.accessibility_contact_work_phone = accessibility_contact_work_phone;
        }

        public Boolean getAccessibility_avatar() {
            return accessibility_avatar;
        }

        public void setAccessibility_avatar(Boolean accessibility_avatar) {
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

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }


        /**
         * equals and hashCode both read this id. Changing it with setId while the entry sits in a
         * HashSet or serves as a HashMap key leaves the entry filed under its old hash.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public String getHr_id() {
            return hr_id;
        }

        public void setHr_id(String hr_id) {
            this.hr_id = hr_id;
        }

        public String getContact_work_phone() {
            return contact_work_phone;
        }

        public void setContact_work_phone(String contact_work_phone) {
            this.contact_work_phone = contact_work_phone;
        }

        public String getContact_work_mobile() {
            return contact_work_mobile;
        }

        public void setContact_work_mobile(String contact_work_mobile) {
            this.contact_work_mobile = contact_work_mobile;
        }

        public String getContact_work_email() {
            return contact_work_email;
        }

        public void setContact_work_email(String contact_work_email) {
            this.contact_work_email = contact_work_email;
        }


        /**
         * Returns the nested record itself, so changes made through it show up in this entry.
         */
        public SignOut getLast_signinout() {
            return last_signinout;
        }

        public void setLast_signinout(SignOut last_signinout) {
            this.last_signinout = last_signinout;
        }

        public String getSetting_show_photo() {
            return setting_show_photo;
        }

        public void setSetting_show_photo(String setting_show_photo) {
            this.setting_show_photo = setting_show_photo;
        }


        public String getSetting_show_contact_personal_mobile() {
            return setting_show_contact_personal_mobile;
        }

        public void setSetting_show_contact_personal_mobile(String setting_show_contact_personal_mobile) {
            this.setting_show_contact_personal_mobile = setting_show_contact_personal_mobile;
        }

        public String getContact_personal_mobile() {
            return contact_personal_mobile;
        }

        public void setContact_personal_mobile(String contact_personal_mobile) {
            this.contact_personal_mobile = contact_personal_mobile;
        }

        public String getJob_company_hierarchy() {
            return job_company_hierarchy;
        }

        public void setJob_company_hierarchy(String job_company_hierarchy) {
            this.job_company_hierarchy = job_company_hierarchy;
        }

        public String getJob_job() {
            return job_job;
        }

        public void setJob_job(String job_job) {
            this.job_job = job_job;
        }

        public String getJob_department() {
            return job_department;
        }

        public void setJob_department(String job_department) {
            this.job_department = job_department;
        }

        public String getJob_branch() {
            return job_branch;
        }

        public void setJob_branch(String job_branch) {
            this.job_branch = job_branch;
        }

        public String getAvatar_mobile() {
            return avatar_mobile;
        }

        public void setAvatar_mobile(String avatar_mobile) {
            this.avatar_mobile = avatar_mobile;
        }

        public String getHr_name() {
            return hr_name;
        }

        public void setHr_name(String hr_name) {
            this.hr_name = hr_name;
        }

        public String getDirect_manager_name() {
            return direct_manager_name;
        }

        public void setDirect_manager_name(String direct_manager_name) {
            this.direct_manager_name = direct_manager_name;
        }

        /**
         * False for every new or deserialized entry until setSelected changes it. equals and
         * hashCode ignore this flag, so selection never affects lookups by id.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }


    }


}
