/*
 * Gson model for a JSON object with a data array and a meta object. Each array element becomes a
 * Data carrying string ids, text and contact fields plus one boolean, and meta wraps paging
 * values. The classes only hold values: nothing here parses, validates or fills defaults, so a
 * missing key leaves its field null, apart from the primitive boolean. All three nested classes
 * are inner, not static, so code that builds one directly needs an enclosing HRRequestResponse
 * instance.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HRRequestResponse {
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data;

    @SerializedName("meta")
    @Expose
    private MetaData meta;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public MetaData getMeta() {
        return meta;
    }

    public void setMeta(MetaData meta) {
        this.meta = meta;
    }

    /**
     * Holds MyHRResponse.Pagination, a type declared in another class, rather than the Pagination
     * nested below, so changes to how meta paging keys are read belong in that class.
     */
    public class MetaData {
        @SerializedName("pagination")
        @Expose
        private MyHRResponse.Pagination pagination;

        public MyHRResponse.Pagination getPagination() {
            return pagination;
        }

        public void setPagination(MyHRResponse.Pagination pagination) {
            this.pagination = pagination;
        }
    }


    /**
     * One array element; every id, including category_id and sub_company_id, is kept as a String,
     * so numeric comparison or sorting needs parsing first.
     */
    public class Data {

        @SerializedName("id")
        @Expose
        private String id;

        /**
         * message and subject are free text stored exactly as received, with no trimming or length
         * check.
         */
        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("subject")
        @Expose
        private String subject;

        @SerializedName("category_id")
        @Expose
        private String category_id;

        @SerializedName("auto_employee_id")
        @Expose
        private String auto_employee_id;

        @SerializedName("auto_employee_name")
        @Expose
        private String auto_employee_name;

        @SerializedName("auto_mobile_number")
        @Expose
        private String auto_mobile_number;

        @SerializedName("auto_national_id")
        @Expose
        private String auto_national_id;
        /**
         * Primitive boolean: a missing or null key leaves false, so absence and an explicit false
         * look the same to callers.
         */
        @SerializedName("auto_send_email")
        @Expose
        private boolean auto_send_email;
        @SerializedName("sub_company_id")
        @Expose
        private String sub_company_id;

        /**
         * Stays null when the key is missing; nothing here falls back to another address.
         */
        @SerializedName("custom_hr_email")
        @Expose
        private String custom_hr_email;


        public String getCustom_hr_email() {
            return custom_hr_email;
        }

        public void setCustom_hr_email(String custom_hr_email) {
            this.custom_hr_email = custom_hr_email;
        }

        public String getSub_company_id() {
            return sub_company_id;
        }

        public void setSub_company_id(String sub_company_id) {
            this.sub_company_id = sub_company_id;
        }

        /**
         * Named getAuto_send_email rather than isAuto_send_email; it returns the primitive, so the
         * result is never null.
         */
        public boolean getAuto_send_email() {
            return auto_send_email;
        }

        public void setAuto_send_email(boolean auto_send_email) {
            this.auto_send_email = auto_send_email;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getAuto_employee_id() {
            return auto_employee_id;
        }

        public void setAuto_employee_id(String auto_employee_id) {
            this.auto_employee_id = auto_employee_id;
        }

        public String getAuto_employee_name() {
            return auto_employee_name;
        }

        public void setAuto_employee_name(String auto_employee_name) {
            this.auto_employee_name = auto_employee_name;
        }

        public String getAuto_mobile_number() {
            return auto_mobile_number;
        }

        public void setAuto_mobile_number(String auto_mobile_number) {
            this.auto_mobile_number = auto_mobile_number;
        }

        public String getAuto_national_id() {
            return auto_national_id;
        }

        public void setAuto_national_id(String auto_national_id) {
            this.auto_national_id = auto_national_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

    }

    /**
     * Counts and page numbers arrive as Strings; for example a total_pages of "3" needs
     * Integer.parseInt before it can be compared with current_page, and a null field must be
     * checked first.
     */
    public class Pagination {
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
}
