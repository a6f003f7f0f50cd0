/*
 * Emp holds one chat group member as Gson reads it: id, full name, avatar and the photo-sharing
 * flag. Each has a plain getter and setter, except the flag's getter, which substitutes a default.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A chat group member. accessibility_avatar is "true" when the member shares their photo.
 */
public class Emp {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("full_name")
    private String full_name;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("accessibility_avatar")
    private String accessibility_avatar;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Never null, so callers can compare it with equals directly.
     */
    public String getAccessibility_avatar() {
        // A missing or JSON-null flag reads "false". Since equals is case-sensitive,
        // equals("true") holds only when the server sent exactly "true"; text such as "TRUE"
        // counts as not shared.
        return accessibility_avatar == null ? "false" : accessibility_avatar;
    }

    public void setAccessibility_avatar(String accessibility_avatar) {
        this.accessibility_avatar = accessibility_avatar;
    }
}
