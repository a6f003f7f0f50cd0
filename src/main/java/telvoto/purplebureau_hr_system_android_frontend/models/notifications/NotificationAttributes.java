package telvoto.purplebureau_hr_system_android_frontend.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What a notification shows: title, message, creation time and its sender. employee_data is null
 * for automatic (company) messages. Serializable because the list hands it to the details screen in
 * a Bundle.
 */
public class NotificationAttributes implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("employee_data")
    private EmployeeData employeeData;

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

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public EmployeeData getEmployeeData() {
        return employeeData;
    }

    public void setEmployeeData(EmployeeData employeeData) {
        this.employeeData = employeeData;
    }

    /**
     * The sending employee. avatar_mobile is a path relative to the company's URL header.
     */
    public static class EmployeeData implements Serializable {
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("full_name")
        private String fullName;
        @Expose
        @SerializedName("avatar_mobile")
        private String avatarMobile;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getAvatarMobile() {
            return avatarMobile;
        }

        public void setAvatarMobile(String avatarMobile) {
            this.avatarMobile = avatarMobile;
        }
    }
}
