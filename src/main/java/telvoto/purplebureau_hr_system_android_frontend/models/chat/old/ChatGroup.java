/*
 * Holds one chat group as read from the group listings: its id and name, its administrator nested
 * as Admin, member and notification counters, a mobile image link and the server's timestamps and
 * URL. Gson fills every field by its serialized key and parses the nested admin object into Admin
 * in the same pass.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.chat.old;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A chat group as listed by groups.json?my_groups=true (plain Gson) and api/v1/groups.json
 * (APIProvider); every field is annotated so both parsers read the same keys.
 */
public class ChatGroup {

    /**
     * Integer rather than int, so an entry without an id stays null instead of becoming 0; a
     * caller that unboxes it must check for null first.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("admin")
    private Admin admin;
    /**
     * Primitive ints: when members_count or notification_count is missing from the JSON, the value
     * stays 0, not null.
     */
    @Expose
    @SerializedName("members_count")
    private int membersCount;
    @Expose
    @SerializedName("notification_count")
    private int notificationCount;
    /**
     * The field and its accessors keep the server's snake_case name image_mobile, so Gson's
     * default naming would match the key even without the annotation.
     */
    @Expose
    @SerializedName("image_mobile")
    private String image_mobile;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("url")
    private String url;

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

    public Admin getAdmin() {
        return admin;
    }

    public void setAdmin(Admin admin) {
        this.admin = admin;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public String getImage_mobile() {
        return image_mobile;
    }

    public void setImage_mobile(String image_mobile) {
        this.image_mobile = image_mobile;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The group's administrator.
     */
    public static class Admin {
        /**
         * Integer for the same reason as the group id: an admin object without an id leaves this
         * null.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("full_name")
        private String full_name;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }
    }
}
