/*
 * Gives notification screens a paged history stream for a path, plus suspend calls through
 * ServiceBuilder.api that read one notification's details and update a notification's status.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceBuilder
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.NotificationDataSource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.notification.UpdateNotificationStatusRequestBody

class NotifiactionRepository {

    /**
     * Each time the Pager asks for a source, it gets a new NotificationDataSource built with the
     * same path. Pages hold 10 items.
     */
    fun getNotificationHistory(path: String) =
        Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                NotificationDataSource(path)
            }
        ).flow

    suspend fun getNotificationDetails(id: Int) =
        ServiceBuilder.api.getNotificationDetails(id)

    suspend fun updateNotificationStatuss(requestBody:UpdateNotificationStatusRequestBody) =
        ServiceBuilder.api.updateNotificationStatus(requestBody)

}
