/*
 * Maps an employee entry from JSON via Gson, holding the id, full name and two avatar values.
 * toString formats the main fields as multi-line text.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employee {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("full_name")
    @Expose
    private String fullName;

    /**
     * Gson fills this from whichever of "name", "avatar_mobile" or "avatar" appears. When several
     * appear, the last one read wins, and serialization writes the value under "name".
     */
    @SerializedName(value = "name",
            alternate = {"avatar_mobile", "avatar"})
    @Expose
    private String avatarMobile;

    @SerializedName("accessibility_avatar")
    @Expose
    private String accessibility_avatar;

    public String getAccessibility_avatar() {
        return accessibility_avatar;
    }

    public void setAccessibility_avatar(String accessibility_avatar) {
        this.accessibility_avatar = accessibility_avatar;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    @Override
    public String toString() {
        // Uses the platform line separator. accessibility_avatar is left out of the output.
        String nL = System.getProperty("line.separator");
        String result = " Employee {" + nL;
        result += " id: " + id + nL;
        result += " full_name: " + fullName + nL;
        result += " avatar_mobile: " + avatarMobile + nL;
        result += "}";
        return result;
    }

}
