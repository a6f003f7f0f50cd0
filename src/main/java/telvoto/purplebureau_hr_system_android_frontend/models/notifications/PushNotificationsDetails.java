package telvoto.purplebureau_hr_system_android_frontend.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/v4/notifications/notification/{id}.json: one notification in the same shape as a
 * list entry.
 */
public class PushNotificationsDetails {

    @Expose
    @SerializedName("data")
    private NotificationsListResponse.NotificationListData data;

    public NotificationsListResponse.NotificationListData getData() {
        return data;
    }

    public void setData(NotificationsListResponse.NotificationListData data) {
        this.data = data;
    }
}
