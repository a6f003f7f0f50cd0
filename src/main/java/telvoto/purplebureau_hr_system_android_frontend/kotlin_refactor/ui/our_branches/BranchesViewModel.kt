/*
 * Fetches the branch list and republishes it on demand. Each attempt is exposed through
 * branchesMutableLiveData as Loading, then as Success carrying the body or Error carrying a
 * message.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.our_branches

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.branches.OurBranchesResponseItem
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.BranchesRepository
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource

class BranchesViewModel : BaseViewModel() {

    private val branchesRepository = BranchesRepository()
    val branchesMutableLiveData = MutableLiveData<Resource<ArrayList<OurBranchesResponseItem>>>()

    /**
     * The fetch starts at construction, so the first observer receives the latest state, because
     * LiveData replays its current value when an observer subscribes.
     */
    init {
        getOurBranches()
    }

    fun getOurBranches(): Job =
        viewModelScope.launch {
            try {
                branchesMutableLiveData.postValue(Resource.Loading())
                val apiResult = branchesRepository.getOurBranches()
                if(apiResult.isSuccessful)
                {
                    // A successful response with a null body posts nothing, so the last value
                    // stays Loading.
                    apiResult.body()?.let { resultResponse ->
                        branchesMutableLiveData.postValue(Resource.Success(resultResponse))
                    }
                }
                else
                {
                    branchesMutableLiveData.postValue(Resource.Error(apiResult.message()))
                }
            }catch (e: Exception){
                // A null exception message becomes the string "null" through toString().
                branchesMutableLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
}
