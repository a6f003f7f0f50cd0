/*
 * Declares paged flows of sent and received informer notifications; both emit the same
 * sender_history Data type.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.informer_notification_repositories

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import telvoto.purplebureau_hr_system_android_frontend.models.informer_notifications.sender_history.Data

interface InformerNotificationsDataProvider {
    fun getNotificationsSenderHistoryFlowPagingData(): Flow<PagingData<Data>>
    fun getNotificationsReceiverHistoryFlowPagingData(): Flow<PagingData<Data>>
}
