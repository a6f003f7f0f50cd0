/*
 * Serves informer notification history as two paged flows, received and sent, each backed by its
 * own paging source. It also offers one-shot lookups of a single notification's details through
 * ServiceBuilder.api. The class holds no state, so each call builds a new Pager, and callers
 * choose where the flow is collected.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.informer_notification_repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.api.ServiceBuilder
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications.InfromerReceivedDataSource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.data_source.informer_notifications.InfromerSentDataSource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newHistoryReceiver.Data
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.received_history.InformerReceivedDetailsResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.sent_history.InformerSentDetailsResponse

import retrofit2.Response

class InformerHistoryRepository {
    /**
     * The factory builds a new source on every call because Paging needs a fresh PagingSource
     * after each invalidation, such as a refresh. Pages hold 10 items, with no placeholders.
     */
    fun getInformerReceivedHistory(): Flow<PagingData<Data>> {
        return Pager(config = PagingConfig(pageSize = 10, enablePlaceholders = false), pagingSourceFactory = {
            InfromerReceivedDataSource()
        }).flow
    }

    /**
     * Items here are the newSentHistory Data type, which differs from the received flow's Data.
     */
    fun getInformerSentHistory(): Flow<PagingData<telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newSentHistory.Data>> {
        return Pager(config = PagingConfig(pageSize = 10, enablePlaceholders = false), pagingSourceFactory = {
            InfromerSentDataSource()
        }).flow
    }

    /**
     * Returns the raw Retrofit Response, so the caller must check isSuccessful and body itself.
     */
    suspend fun getReceivedNotificationDetails(id: Int): Response<InformerReceivedDetailsResponse> {
        return ServiceBuilder.api.getInformerReceivedHistoryDetails(id)
    }


    suspend fun getSentNotificationDetails(id: Int): Response<InformerSentDetailsResponse> {
        return ServiceBuilder.api.getInformerSentHistoryDetails(id)
    }
}
