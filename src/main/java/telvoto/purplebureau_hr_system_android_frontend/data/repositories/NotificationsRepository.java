/*
 * Provides the notification list by page and the details of one push notification by id. Both go
 * through a service taken from APIProvider when the repository is created.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.notifications.NotificationsListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.notifications.PushNotificationsDetails;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

public class NotificationsRepository {


    //    Notification------------------------------------------------------------------------------------------------------------------------------



    ServicesInterface servicesInterface = APIProvider.getApiService();


    /**
     * These Singles are not wrapped in Response, so an HTTP error reply reaches the observer
     * through onError, not onSuccess.
     */
    public Single<NotificationsListResponse> getNotifications(String page) {
        return servicesInterface.getNotifications(page);
    }

    public Single<PushNotificationsDetails> getNotificationItemDetails(int id) {
        return servicesInterface.getNotificationItemDetails(id);
    }


}
