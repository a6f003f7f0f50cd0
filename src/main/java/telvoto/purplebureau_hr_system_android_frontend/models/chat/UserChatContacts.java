package telvoto.purplebureau_hr_system_android_frontend.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Page of api/ui/select/employees.json?with_device=1: the employees a private chat can be opened
 * with. data is null when the key is missing.
 */
public class UserChatContacts {

    @Expose
    @SerializedName("data")
    private List<UserChatContactData> data;

    public List<UserChatContactData> getData() {
        return data;
    }

    public void setData(List<UserChatContactData> data) {
        this.data = data;
    }

    /**
     * One selectable employee: text is the display name, hierarchy the job/department line.
     */
    public static class UserChatContactData {
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("text")
        private String text;
        @Expose
        @SerializedName("hierarchy")
        private String hierarchy;
        @Expose
        @SerializedName("avatar_url")
        private String avatarUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getHierarchy() {
            return hierarchy;
        }

        public void setHierarchy(String hierarchy) {
            this.hierarchy = hierarchy;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }
}
