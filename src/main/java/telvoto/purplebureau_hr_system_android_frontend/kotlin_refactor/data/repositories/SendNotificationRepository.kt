/*
 * Passes a prepared notification request body unchanged to the send call on ServiceBuilder.api, as
 * a suspend function.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceBuilder
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.send_notification.SendNotificationRequestBody

class SendNotificationRepository {
    suspend fun sendNotifications(requestBody: SendNotificationRequestBody) = ServiceBuilder.api.sendNotification(requestBody)
}
