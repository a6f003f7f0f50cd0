/*
 * Shows a paged, swipe-refreshable history of vacation requests for a manager and opens a details
 * screen when a row is tapped. onCreateView binds the views and builds the adapter, then starts
 * collecting the ViewModel's paging flow into it. Paging load states set the shared
 * viewModel.loading flag and raise an error dialog with retry. viewModel is assigned in
 * getBaseViewModel and is then read by the load-state listener and by getHistoryRequests.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization
import telvoto.purplebureau_hr_system_android_frontend.activities.ManagerApprovalDetailsActivity
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.vacation_requests.VacationRequestResponseData
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.adapters.VacationRequestsHistoryAdapter
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.view_model.ManagerApprovalViewModel
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView

@AndroidEntryPoint
class ManagerApprovalHistoryFragment :Hilt_ManagerApprovalHistoryFragment(), VacationRequestsHistoryAdapter.OnClickListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Created in setupRecyclerView with this fragment as its click listener, so row taps arrive in
     * onClickItem.
     */
    lateinit var requestsHistoryAdapter: VacationRequestsHistoryAdapter
    override fun getBaseViewModel(): ManagerApprovalViewModel {
        // ViewModelProvider(this) scopes the model to the fragment, so repeated calls return the
        // same instance while also filling the shared viewModel field.
        viewModel = ViewModelProvider(this).get(ManagerApprovalViewModel::class.java)
        return viewModel
    }

    override fun getCurrentOwner(): LifecycleOwner {
        // The view's lifecycle is used so observers stop when the view is destroyed, even if the
        // fragment instance survives.
        return viewLifecycleOwner
    }

    override fun getErrorCallBack(): ErrorCallBack {
        return object : ErrorCallBack{
            override fun onClickTryAgain() {
                // Try again restarts the whole history collection, which cancels any earlier one.
                getHistoryRequests()
            }
        }
    }

    /**
     * Holds the running collection so a new fetch can cancel it; two live collectors would
     * otherwise both submit pages into the same adapter.
     */
    private var getHistoryJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_manager_approval_history, container, false)
        // Mirror the layout for right-to-left Arabic
        if (Localization.getLanguage(context).equals("ar", ignoreCase = true))
            view.rotationY = 180f
        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.fragment_history_swipe_to_refresh_layout)
        recyclerView = view.findViewById<RecyclerView>(R.id.fragment_history_recycler_view)
        // The adapter must exist before getHistoryRequests submits into it, because an
        // uninitialised lateinit property throws.
        settingObservers()
        setupRecyclerView()
        getHistoryRequests()
        setupSwipeToRefreshLayout()
        return view
    }

    private fun setupRecyclerView() {
        requestsHistoryAdapter = VacationRequestsHistoryAdapter(this)
        recyclerView.adapter = requestsHistoryAdapter
        // Any refresh state other than Loading clears the loading flag. Only append or prepend
        // errors reach the dialog, so an error on the initial refresh leaves error null.
        requestsHistoryAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                viewModel.loading.value = true
            } else {
                viewModel.loading.value = false
                // The first matching branch wins: source append, then source prepend, then the
                // combined append and prepend states.
                val error = when {
                    loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
                    loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    else -> null
                }
                error?.let {
                    ErrorView.showInternetErrorDialog(requireActivity(),
                        object : ErrorCallBack{
                            override fun onClickTryAgain() {
                                // retry re-requests only the failed page loads. This differs from
                                // the fragment's error callback, which restarts the whole flow.
                                requestsHistoryAdapter.retry()
                            }
                        }
                    )
                }
            }
        }
    }

    private fun setupSwipeToRefreshLayout() {
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Empty data clears the visible list right away, before the new collection
                // replaces it.
                requestsHistoryAdapter.submitData(lifecycle, PagingData.empty())
                getHistoryRequests()
                requestsHistoryAdapter.notifyDataSetChanged()
                recyclerView.scrollToPosition(0)
                // The swipe spinner stops immediately, and the reload progress is shown through
                // viewModel.loading instead.
                refreshLayout.isRefreshing = false
            }
        })
    }

    private fun getHistoryRequests() {
        getHistoryJob?.cancel()
        // lifecycleScope follows the fragment rather than its view. collectLatest cancels
        // submitData for an older PagingData when a newer one is emitted.
        getHistoryJob = lifecycleScope.launch {
            viewModel.getHistoryRequests().collectLatest {
                requestsHistoryAdapter.submitData(it)
            }
        }
    }

    override fun onClickItem(item: VacationRequestResponseData) {
        val explicitIntent = Intent(activity, ManagerApprovalDetailsActivity::class.java)
        // These extra keys are what the details activity receives. A null requestsDefinition puts
        // a null name in the intent.
        explicitIntent.putExtra("vac_name", item.requestsDefinition?.name)
        explicitIntent.putExtra("vac_from", item.from)
        explicitIntent.putExtra("vac_to", item.to)
        explicitIntent.putExtra("comment", item.comment)
        explicitIntent.putExtra("attach", item.attachment)
        explicitIntent.putExtra("start_time", item.startTime)
        explicitIntent.putExtra("end_time", item.endTime)
        explicitIntent.putExtra("days",item.numberDays)
        startActivity(explicitIntent)

    }
}
