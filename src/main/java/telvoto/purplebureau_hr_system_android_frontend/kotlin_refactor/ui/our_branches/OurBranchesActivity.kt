/*
 * Shows the branches in a RecyclerView, driven by BranchesViewModel's LiveData. onCreate builds
 * the adapter over branchesList and then registers an observer. On Success the observer appends
 * the fetched items and refreshes the adapter. On Error it clears the loading flag and opens a
 * retry dialog, and on Loading it raises the flag. Both the dialog and the base-class error
 * callback retry by calling the ViewModel's getOurBranches again.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.our_branches

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.branches.OurBranchesResponseItem
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.our_branches.adapters.BranchesAdapter
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView

class OurBranchesActivity : BSActivity<BranchesViewModel>() {
    override fun getContentLayout(): Int = R.layout.activity_our_branches
    override fun getViewModel(): BranchesViewModel {
        // ViewModelProviders scopes the instance to this activity, so after a rotation it returns
        // the same ViewModel with its already loaded LiveData value and sends no new request.
        viewModel = ViewModelProviders.of(this).get(BranchesViewModel::class.java)
        return viewModel
    }

    override fun getCurrentOwner(): LifecycleOwner = this
    override fun getErrorCallBack(): ErrorCallBack = object : ErrorCallBack {
        override fun onClickTryAgain() {
            viewModel.getOurBranches()
        }
    }

    lateinit var branchesAdapter: BranchesAdapter
    val branchesList = mutableListOf<OurBranchesResponseItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_our_branches)
        title = Settings.getLocal("contactus", LabelKeys.contactus_contact_us, "Contact Us")
        // The adapter must exist before the observer is registered, because a Success delivered
        // while the lateinit field is unset would throw.
        setupRecyclerView()
        getOurBranches()
    }

    private fun setupRecyclerView() {
        branchesAdapter = BranchesAdapter(branchesList)
        findViewById<RecyclerView>(R.id.activity_our_branches_recycler_view).adapter = branchesAdapter
    }

    private fun getOurBranches() {
        viewModel.branchesMutableLiveData.observe(this, object : Observer<Resource<ArrayList<OurBranchesResponseItem>>>{
            // A null resource matches no branch and is ignored. The observer only runs while the
            // activity is at least started.
            override fun onChanged(resource: Resource<ArrayList<OurBranchesResponseItem>>?) {
                 when (resource) {
                     is Resource.Success -> {
                         viewModel.loading.value = false
                        // After a rotation the new activity starts with an empty list, and the
                        // replayed Success fills it once. data is asserted non-null, so a Success
                        // without data throws here.
                        branchesList.addAll(resource.data!!)
                        branchesAdapter.notifyDataSetChanged()
                     }is Resource.Error -> {
                       viewModel.loading.value = false
                       ErrorView.showInternetErrorDialog(this@OurBranchesActivity, object : ErrorCallBack{
                           override fun onClickTryAgain() {
                               viewModel.getOurBranches()
                           }
                       })
                     }is Resource.Loading -> {
                        viewModel.loading.value = true
                     }
                 }
            }
        })
    }
}
