/*
 * Backs the manager approval screens. It hands out paged flows of pending and history vacation
 * requests, and it sends an accept or reject action for one request. The paged flows come from the
 * repository and are cached in viewModelScope. The outcome of an action is published through
 * pendingMutableLiveData as Loading, followed by the Resource the provider returns.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.view_model

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.vacation_requests.VacationRequestResponseData
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.ManagerApprovalRepository
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.manager_approval.ManagerApprovalDataProvider
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.SingleLiveEvent
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejResponse

class ManagerApprovalViewModel(private val managerApprovalDataProvider: ManagerApprovalDataProvider) : BaseViewModel() {
    var pendingMutableLiveData: SingleLiveEvent<Resource<AccRejResponse?>?> = SingleLiveEvent()

    // The paged request flows are only exposed by the repository implementation.
    fun getPendingRequests(): Flow<PagingData<VacationRequestResponseData>> {
        // The cast requires the injected provider to be a ManagerApprovalRepository, and any other
        // implementation throws ClassCastException here. cachedIn keeps loaded pages for as long
        // as viewModelScope lives, so a collector that reconnects after a configuration change
        // reuses them.
        return (managerApprovalDataProvider as ManagerApprovalRepository).getVacationRequestsPending().cachedIn(viewModelScope)
    }

    fun getHistoryRequests(): Flow<PagingData<VacationRequestResponseData>> {
        return (managerApprovalDataProvider as ManagerApprovalRepository).getVacationRequestsHistory().cachedIn(viewModelScope)
    }

    fun acceptOrRejectRequest(requestId: Int, actionId: Int) {
        // Loading is set synchronously before the coroutine starts, so observers see it before the
        // result. viewModelScope runs on the main dispatcher, which is why the response below is
        // assigned with value instead of postValue.
        pendingMutableLiveData.value = Resource.Loading()
        viewModelScope.launch {
            val response = managerApprovalDataProvider.acceptOrRejectRequest(requestId, actionId)
            pendingMutableLiveData.value = response
        }
    }
}
