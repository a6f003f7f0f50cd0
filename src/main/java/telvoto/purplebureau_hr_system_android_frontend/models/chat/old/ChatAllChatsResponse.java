package telvoto.purplebureau_hr_system_android_frontend.models.chat.old;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of chat/chats.json (plain Gson): the employee a private chat is held with. nomsgs is
 * the unread count shown on the row; the server sends it as "count" and the screen may overwrite
 * it from its stored highlights.
 */
public class ChatAllChatsResponse {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("full_name")
    private String fullName;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("count")
    private String nomsgs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNomsgs() {
        return nomsgs;
    }

    public void setNomsgs(String nomsgs) {
        this.nomsgs = nomsgs;
    }
}
