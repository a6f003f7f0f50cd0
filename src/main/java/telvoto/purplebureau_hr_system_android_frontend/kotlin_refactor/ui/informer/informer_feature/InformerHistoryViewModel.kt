/*
 * Shows an informer's received and sent notification history to the UI as paged flows, and loads
 * the details of a single received or sent notification. The paged lists come straight from
 * InformerHistoryRepository and are cached in viewModelScope. Detail loads run as coroutines in
 * that scope and report through two SingleLiveEvent fields. Each detail load posts
 * Resource.Loading first and then exactly one Success or Error.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.informer_feature

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newHistoryReceiver.Data
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.received_history.InformerReceivedDetailsResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.sent_history.InformerSentDetailsResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.informer_notification_repositories.InformerHistoryRepository
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.SingleLiveEvent

class InformerHistoryViewModel : BaseViewModel() {

    private val informerHistoryRepository = InformerHistoryRepository()

    var receivedNotificationDetailsMutableLiveData =
        SingleLiveEvent<Resource<InformerReceivedDetailsResponse>>()
    var sentNotificationDetailsMutableLiveData =
        SingleLiveEvent<Resource<InformerSentDetailsResponse>>()

    /**
     * Each call gets a new flow from the repository, and cachedIn keeps that flow's loaded pages
     * for the life of viewModelScope.
     */
    fun getInformerReceivedHistory(): Flow<PagingData<Data>> =
        informerHistoryRepository.getInformerReceivedHistory().cachedIn(viewModelScope)

    /**
     * This uses the same caching for the sent-history model, which is fully qualified because it
     * shares the simple name Data with the received type.
     */
    fun getInformerSentHistory(): Flow<PagingData<telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newSentHistory.Data>> =
        informerHistoryRepository.getInformerSentHistory().cachedIn(viewModelScope)

    /**
     * The returned Job lets a caller cancel or wait on the load, but the result arrives only
     * through receivedNotificationDetailsMutableLiveData.
     */
    fun getReceivedNotificationDetails(id: Int): Job = viewModelScope.launch {
        receivedNotificationDetailsMutableLiveData.postValue(Resource.Loading())
        try {
            val response = informerHistoryRepository.getReceivedNotificationDetails(id)
            // isSuccessful accepts any 2xx code, but code() == 200 narrows this to exactly 200, so
            // a 204 reply is posted as an Error with response.message().
            if (response.isSuccessful && response.body() != null && response.code() == 200) {
                receivedNotificationDetailsMutableLiveData.postValue(
                    Resource.Success(
                        response.body()!!
                    )
                )
            } else {
                receivedNotificationDetailsMutableLiveData.postValue(
                    Resource.Error(
                        "Error occurred: ${response.message()}"
                    )
                )
            }
        } catch (t: Throwable) {
            // When the throwable has no message, toString() on the null posts the text "null".
            receivedNotificationDetailsMutableLiveData.postValue(
                Resource.Error(
                    t.message.toString()
                )
            )
        }
    }

    /**
     * This follows getReceivedNotificationDetails step for step, posting to
     * sentNotificationDetailsMutableLiveData instead.
     */
    fun getSentNotificationDetails(id: Int): Job = viewModelScope.launch {
        sentNotificationDetailsMutableLiveData.postValue(Resource.Loading())
        try {
            val response = informerHistoryRepository.getSentNotificationDetails(id)
            if (response.isSuccessful && response.body() != null && response.code() == 200) {
                sentNotificationDetailsMutableLiveData.postValue(
                    Resource.Success(
                        response.body()!!
                    )
                )
            } else {
                sentNotificationDetailsMutableLiveData.postValue(
                    Resource.Error(
                        "Error occurred: ${response.message()}"
                    )
                )
            }
        } catch (t: Throwable) {
            sentNotificationDetailsMutableLiveData.postValue(
                Resource.Error(
                    t.message.toString()
                )
            )
        }
    }
}
