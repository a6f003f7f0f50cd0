/*
 * Maps one row of the private chat list from JSON; Gson fills the four fields through their
 * serialized keys, and the getters read them back.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of api/v1/chats.json: the employee a private chat is held with and the number of
 * unread messages from them.
 */
public class UserChats {

    /**
     * An int, so a missing id reads as 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("full_name")
    private String fullName;
    /**
     * Also an int: a row whose count key is missing reads as 0 unread messages.
     */
    @Expose
    @SerializedName("count")
    private int count;
    @Expose
    @SerializedName("avatar")
    private String avatar;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
