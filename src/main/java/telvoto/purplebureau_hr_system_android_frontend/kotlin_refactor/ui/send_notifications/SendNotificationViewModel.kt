/*
 * Sends a notification request through the repository on the view model's coroutine scope and
 * publishes its progress on one LiveData. Each call posts Loading, then either Success(true) or an
 * Error.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.send_notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.send_notification.SendNotificationRequestBody
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.SendNotificationRepository
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource

class SendNotificationViewModel : BaseViewModel(){

    private var sendNotificationRepository: SendNotificationRepository = SendNotificationRepository()
    /**
     * postValue keeps only the latest pending value, so an observer may never see Loading when the
     * result is posted right after it.
     */
    val sendNotificationMutableLiveData : MutableLiveData<Resource<Boolean>> = MutableLiveData()

    /**
     * Returns the launched Job so callers can cancel or join it; repeated calls run independently
     * and post to the same LiveData.
     */
    fun sendNotifications(requestBody: SendNotificationRequestBody): Job = viewModelScope.launch {
        try {
            sendNotificationMutableLiveData.postValue(Resource.Loading())
            val response = sendNotificationRepository.sendNotifications(requestBody)
            if (response.isSuccessful) {
                // A successful response counts as success even when its body is empty.
                sendNotificationMutableLiveData.postValue(Resource.Success(true))
            } else {
                // The error text is the response's own message, which can be empty.
                sendNotificationMutableLiveData.postValue(Resource.Error(response.message()))
            }
        } catch (exception: Exception) {
            // Failures are posted as an error with the exception's message.
            sendNotificationMutableLiveData.postValue(Resource.Error(exception.message ?: exception.toString()))
        }
    }
}
