/*
 * Holds five values parsed from the JSON object whose keys the SerializedName annotations give;
 * Gson fills the private fields directly, and the plain getters and setters let screens read or
 * change them. Implementing Serializable lets an instance travel in an Intent or Bundle, since
 * every field is a primitive or a String.
 */
package telvoto.purplebureau_hr_system_android_frontend.DataBase.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Contact card of the employee's direct manager ("direct_manager_data"), used by the profile screen to call, mail or chat with them. Stored in the
 * employee row as JSON through DirectManagerDataConverter.
 */
public class DirectManagerData implements Serializable {

    /**
     * A missing "id" key leaves this int at 0, while a missing string key leaves its field null,
     * so callers should check the strings before use.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("contact_work_email")
    private String contactWorkEmail;

    @Expose
    @SerializedName("contact_work_mobile")
    private String contactWorkMobile;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactWorkEmail() {
        return contactWorkEmail;
    }

    public void setContactWorkEmail(String contactWorkEmail) {
        this.contactWorkEmail = contactWorkEmail;
    }

    public String getContactWorkMobile() {
        return contactWorkMobile;
    }

    public void setContactWorkMobile(String contactWorkMobile) {
        this.contactWorkMobile = contactWorkMobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
