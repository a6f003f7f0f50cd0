package telvoto.purplebureau_hr_system_android_frontend.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of api/v4/notifications/notifications_api.json. data is null when the key is missing;
 * an empty page means there is nothing more to load.
 */
public class NotificationsListResponse {

    @Expose
    @SerializedName("data")
    private List<NotificationListData> notificationListData;

    public List<NotificationListData> getNotificationListData() {
        return notificationListData;
    }

    public void setNotificationListData(List<NotificationListData> notificationListData) {
        this.notificationListData = notificationListData;
    }

    /**
     * One notification: its id, its resource type and the shown attributes.
     */
    public static class NotificationListData {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("attributes")
        private NotificationAttributes notificationAttributes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public NotificationAttributes getNotificationAttributes() {
            return notificationAttributes;
        }

        public void setNotificationAttributes(NotificationAttributes notificationAttributes) {
            this.notificationAttributes = notificationAttributes;
        }
    }
}
