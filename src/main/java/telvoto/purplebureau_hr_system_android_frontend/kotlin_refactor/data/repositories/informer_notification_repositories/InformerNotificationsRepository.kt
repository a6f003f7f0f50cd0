/*
 * Builds the paged sender and receiver history flows from the injected API and two injected data
 * sources. The injected sources only hold request settings. Each time the factory runs, it builds
 * a new source of the same class from their informerUrl, accountId, employeeId and isAdmin,
 * together with the shared serviceApi.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.informer_notification_repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceAPI
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications.NotificationsReceiverHistoryDataSource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications.NotificationsSenderHistoryDataSource
import telvoto.purplebureau_hr_system_android_frontend.models.informer_notifications.sender_history.Data

class InformerNotificationsRepository @Inject constructor(
    private val serviceApi: ServiceAPI,
    private val notificationsSenderHistoryDataSource: NotificationsSenderHistoryDataSource,
    private val notificationsReceiverHistoryDataSource: NotificationsReceiverHistoryDataSource
) : InformerNotificationsDataProvider {

    override fun getNotificationsSenderHistoryFlowPagingData(): Flow<PagingData<Data>> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                notificationsSenderHistoryDataSource.run { NotificationsSenderHistoryDataSource(serviceApi, informerUrl, accountId, employeeId, isAdmin) }
            }
        ).flow
    }

    override fun getNotificationsReceiverHistoryFlowPagingData(): Flow<PagingData<Data>> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                notificationsReceiverHistoryDataSource.run { NotificationsReceiverHistoryDataSource(serviceApi, informerUrl, accountId, employeeId, isAdmin) }
            }
        ).flow
    }
}
