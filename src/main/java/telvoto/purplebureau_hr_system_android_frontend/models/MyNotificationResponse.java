/*
 * Maps one inbox page into a list of Data entries plus Meta paging. Each entry names its sender in
 * one of two nested blocks, NotificationEmployee or NotificationCompany. The getters for both
 * return an empty object when the block is absent, so callers can read the employee id without a
 * null check and use a null id to choose the company branch. Paging sits two levels down, in
 * meta.pagination.total_pages, as text.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of notifications/notifications_api.json (old inbox, plain Gson). A notification comes
 * either from an employee (employee.id set) or from the company.
 */
public class MyNotificationResponse {

    /**
     * Null, not empty, when the page has no data key, since the field has no initializer.
     */
    @Expose
    @SerializedName("data")
    private List<Data> data;
    /**
     * Null if the reply has no meta key, which makes getMeta().getPagination() throw.
     */
    @Expose
    @SerializedName("meta")
    private Meta meta;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public static class Data {
        /**
         * Kept as a string: the details screen reads it back with getString("id").
         */
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("created_at")
        private String created_at;
        /**
         * A flat copy of the sender's name at the top level. It is separate from the employee
         * block, which has no name field.
         */
        @Expose
        @SerializedName("employee_full_name")
        private String employee_full_name;
        @Expose
        @SerializedName("employee")
        private NotificationEmployee employee;
        @Expose
        @SerializedName("company")
        private NotificationCompany company;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getEmployee_full_name() {
            return employee_full_name;
        }

        public void setEmployee_full_name(String employee_full_name) {
            this.employee_full_name = employee_full_name;
        }

        /**
         * Never null: a company notification reads as an employee without id.
         */
        public NotificationEmployee getEmployee() {
            // A new empty object is built on every call and never stored, so its id is null and
            // any setter called on it is lost; use setEmployee to keep a value. For example, with
            // no employee key, getEmployee().getId() is null, which lets a caller test that id
            // alone.
            return employee == null ? new NotificationEmployee() : employee;
        }

        public void setEmployee(NotificationEmployee employee) {
            this.employee = employee;
        }

        /**
         * Never null, for the same reason as getEmployee.
         */
        public NotificationCompany getCompany() {
            // Follows the same pattern: a fresh, unstored NotificationCompany whose fields are all
            // null when the block is missing.
            return company == null ? new NotificationCompany() : company;
        }

        public void setCompany(NotificationCompany company) {
            this.company = company;
        }
    }

    /**
     * The sending employee; image paths are full URLs.
     */
    public static class NotificationEmployee {
        /**
         * The id is boxed so a missing one stays null. The getEmployee default depends on that
         * null.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        /**
         * There are two avatar sizes. The mobile one keeps the snake_case key as its Java name
         * while the medium one uses camelCase, so check the accessor names: getAvatar_mobile and
         * getAvatarMedium.
         */
        @Expose
        @SerializedName("avatar_mobile")
        private String avatar_mobile;
        @Expose
        @SerializedName("avatar_medium")
        private String avatarMedium;
        @Expose
        @SerializedName("job")
        private String job;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getAvatar_mobile() {
            return avatar_mobile;
        }

        public void setAvatar_mobile(String avatar_mobile) {
            this.avatar_mobile = avatar_mobile;
        }

        public String getAvatarMedium() {
            return avatarMedium;
        }

        public void setAvatarMedium(String avatarMedium) {
            this.avatarMedium = avatarMedium;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }
    }

    /**
     * The sending company, for notifications without an employee.
     */
    public static class NotificationCompany {
        @Expose
        @SerializedName("company_name")
        private String companyName;
        /**
         * The logo fields follow the same mixed naming as the avatars: getCompany_logo_mobile sits
         * beside getCompanyLogoMobileMedium.
         */
        @Expose
        @SerializedName("company_logo_mobile")
        private String company_logo_mobile;
        @Expose
        @SerializedName("company_logo_mobile_medium")
        private String companyLogoMobileMedium;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompany_logo_mobile() {
            return company_logo_mobile;
        }

        public void setCompany_logo_mobile(String company_logo_mobile) {
            this.company_logo_mobile = company_logo_mobile;
        }

        public String getCompanyLogoMobileMedium() {
            return companyLogoMobileMedium;
        }

        public void setCompanyLogoMobileMedium(String companyLogoMobileMedium) {
            this.companyLogoMobileMedium = companyLogoMobileMedium;
        }
    }

    public static class Meta {
        @Expose
        @SerializedName("pagination")
        private Pagination pagination;

        public Pagination getPagination() {
            return pagination;
        }

        public void setPagination(Pagination pagination) {
            this.pagination = pagination;
        }
    }

    /**
     * Only total_pages is mapped; Gson drops any other paging keys in the reply.
     */
    public static class Pagination {
        /**
         * A string: the inbox parses it with Integer.parseInt.
         */
        @Expose
        @SerializedName("total_pages")
        private String total_pages;

        /**
         * Returns the raw text. For example, "3" parses to 3 pages, while null or non-numeric text
         * makes Integer.parseInt throw NumberFormatException.
         */
        public String getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(String total_pages) {
            this.total_pages = total_pages;
        }
    }
}
