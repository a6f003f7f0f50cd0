/*
 * Shows a manager's pending vacation requests in a paged list and lets the manager accept, reject
 * or open each one. onCreateView sets up the views, builds the adapter and starts the first load.
 * getPendingRequests collects the view model's paged flow into the adapter. It runs again on
 * swipe, after a successful decision and from the retry buttons on errors. The adapter's load
 * states drive the view model's shared loading flag and raise an error dialog when paging fails.
 * Row taps come back through onClick, which asks for confirmation before acceptOrRejectRequest
 * sends the decision and watches its result.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.fragments

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.ButterKnife

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.activities.ManagerApprovalDetailsActivity
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.vacation_requests.VacationRequestResponseData
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.adapters.VacationRequestsPendingAdapter
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.view_model.ManagerApprovalViewModel
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.NotificationsChannelsHelper
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.SingleLiveEvent
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejResponse
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView

/**
 * Receives row actions from VacationRequestsPendingAdapter through the onClick and onClickItem
 * callbacks.
 */
@AndroidEntryPoint
class ManagerApprovalPendingFragment : Hilt_ManagerApprovalPendingFragment(),
    VacationRequestsPendingAdapter.OnClickListener {
    private lateinit var requestsPendingAdapter: VacationRequestsPendingAdapter
    private lateinit var notificationManager: NotificationManager
    private lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Holds the coroutine that is collecting pending requests, so a new load can cancel the old
     * one; it is null until the first load.
     */
    private var getRequestsJob: Job? = null
    /**
     * Sets the inherited viewModel field as well as returning it. ViewModelProvider scoped to this
     * fragment returns the same instance on each call while the fragment lives.
     */
    override fun getBaseViewModel(): ManagerApprovalViewModel {
        viewModel = ViewModelProvider(this)[ManagerApprovalViewModel::class.java]
        return viewModel
    }

    /**
     * Uses the view's lifecycle rather than the fragment's, so anything bound to this owner stops
     * when the view is destroyed.
     */
    override fun getCurrentOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    /**
     * Retrying reloads the whole pending list.
     */
    override fun getErrorCallBack(): ErrorCallBack {
        return object : ErrorCallBack {
            override fun onClickTryAgain() {
                getPendingRequests()
            }
        }
    }

    private lateinit var recyclerView: RecyclerView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(R.layout.fragment_manager_approval_pending, container, false)
        ButterKnife.bind(this, v)

        // For Arabic, the root view is mirrored around its vertical axis to give a right-to-left
        // layout.
        if (Localization.getLanguage(
                context
            ).equals("ar", ignoreCase = true)
        ) {  //arabic
            v.rotationY = 180f // this line for right to left
        }

        notificationManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        // The channel ID string is parsed as an Int and used as the notification ID. A non-numeric
        // ID throws NumberFormatException, which is caught and only printed, so view creation
        // carries on.
        try {
            notificationManager.cancel(
                NotificationsChannelsHelper().NOTIFICATION_MANAGER_APPROVAL_CHANNEL_ID.toInt()
            )
        } catch (e: Exception) {
            System.out.print("Exception $e")
            System.out.print("Notification not found")
        }

        refreshLayout = v.findViewById(R.id.fragment_pending_swipe_to_refresh_layout)
        recyclerView = v.findViewById(R.id.fragment_pending_recycler_view)

        // setupRecyclerView must run before getPendingRequests. Loading submits into
        // requestsPendingAdapter, a lateinit field that is only created in setupRecyclerView.
        settingObservers()
        setupSwipeToRefreshLayout()
        setupRecyclerView()

        getPendingRequests()

        return v
    }

    private fun setupRecyclerView() {
        requestsPendingAdapter = VacationRequestsPendingAdapter(this)
        recyclerView.adapter = requestsPendingAdapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        // While the refresh load runs, the loading flag is true. Any other refresh state clears
        // the flag and then checks append and prepend for errors, the source states first and the
        // combined states after. A refresh error clears the flag but opens no dialog here.
        requestsPendingAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                viewModel.loading.value = true
            } else {
                viewModel.loading.value = false
                val errorState = when {
                    loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
                    loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    else -> null
                }
                // Retry from this dialog restarts the full load instead of retrying only the
                // failed page.
                errorState?.let {
                    ErrorView.showInternetErrorDialog(requireActivity(), object : ErrorCallBack {
                        override fun onClickTryAgain() {
                            getPendingRequests()
                        }
                    })
                }
            }
        }
    }

    private fun setupSwipeToRefreshLayout() {
        refreshLayout.setOnRefreshListener {
            // Clears the list at once so old rows don't show while the new load starts. The
            // spinner is then switched off straight away rather than after the load finishes.
            requestsPendingAdapter.submitData(lifecycle, PagingData.empty())
            getPendingRequests()
            requestsPendingAdapter.notifyDataSetChanged()
            recyclerView.scrollToPosition(0)
            refreshLayout.isRefreshing = false;
        }
    }

    fun getPendingRequests() {
        // Cancelling first means only one collector feeds the adapter at a time.
        getRequestsJob?.cancel()
        // The job runs in the fragment's lifecycleScope, not the view's. collectLatest drops work
        // on an older PagingData as soon as a newer one arrives.
        getRequestsJob = lifecycleScope.launch {
            viewModel.getPendingRequests().collectLatest { data ->
                requestsPendingAdapter.submitData(data)
            }
        }
    }

    /**
     * action is 1 for accept and any other value for reject, which matches the toast messages
     * below. itemId is the request ID passed up from the adapter.
     */
    private fun acceptOrRejectRequest(itemId: Int, action: Int) {
        viewModel.acceptOrRejectRequest(itemId, action)

        val pendingMutableLiveData: SingleLiveEvent<Resource<AccRejResponse?>?> =
            viewModel.pendingMutableLiveData

        // The observer is bound to viewLifecycleOwner, so it stays registered after a result
        // arrives and also receives the result of the retry below.
        pendingMutableLiveData.observe(viewLifecycleOwner, { resource ->

            if (resource is Resource.Loading) {
                viewModel.loading.value = true
            } else if (resource is Resource.Success) {
                if (action == 1) {
                    Toast.makeText(
                        activity, Settings.getLocal(
                            LabelKeys.request_accepted_successfully,
                            "Request Accepted Successfully"
                        ), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        activity, Settings.getLocal(
                            LabelKeys.request_rejected_successfully,
                            "Request Rejected Successfully"
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
                // After a success the list is reloaded from the view model so it reflects the
                // decision.
                getPendingRequests()
                viewModel.loading.value = false
                requestsPendingAdapter.notifyDataSetChanged()
            } else if (resource is Resource.Error) {
                viewModel.loading.value = false
                ErrorView.show(
                    recyclerView,
                    Settings.getLocal(
                        LabelKeys.request_timeout_please_contact_hr,
                        "Request has timed out, Please contact HR"
                    ), object : ErrorCallBack {
                        // Retrying only resends the decision. The observer registered above
                        // reports the new result.
                        override fun onClickTryAgain() {
                            viewModel.acceptOrRejectRequest(itemId, action)
                        }
                    })
            }
        })
    }

    /**
     * Builds the confirmation text from action, 1 giving the accept question and anything else the
     * reject question. Nothing is sent unless the positive button is pressed.
     */
    override fun onClick(itemId: Int, action: Int, itemIndex: Int) {
        val mess: String
        if (action == 1) {
            mess = Settings.getLocal(
                "managerapproval",
                LabelKeys.ManagerApproval_are_you_sure_you_want_to_accept,
                "Are You Sure You Want To Accept?"
            )
        } else {
            mess = Settings.getLocal(
                "managerapproval",
                LabelKeys.ManagerApproval_are_you_sure_you_want_to_reject,
                "Are You Sure You Want To Reject?"
            )
        }

        // The negative button only dismisses the dialog; no request is sent.
        AlertDialog.Builder(requireContext())
            .setMessage(mess)
            .setPositiveButton(
                Settings.getLocal(
                    "managerapproval",
                    LabelKeys.ManagerApproval_yes,
                    "YES"
                )
            ) { dialog, id -> acceptOrRejectRequest(itemId, action) }
            .setNegativeButton(
                Settings.getLocal(
                    "managerapproval",
                    LabelKeys.ManagerApproval_no,
                    "NO"
                )
            ) { dialog, id -> dialog.cancel() }
            .create()
            .show()
    }

    /**
     * Opens the details screen and passes the request's fields as extras under the string keys
     * below.
     */
    override fun onClickItem(item: VacationRequestResponseData) {
        val i: Intent = Intent(activity, ManagerApprovalDetailsActivity::class.java)
        // requestsDefinition is nullable, so vac_name is put as a null String extra when it is
        // missing.
        i.putExtra("vac_name", item.requestsDefinition?.name)
        i.putExtra("vac_from", item.`from`)
        i.putExtra("vac_to", item.to)
        i.putExtra("comment", item.comment)
        i.putExtra("attach", item.attachment)
        i.putExtra("start_time", item.startTime)
        i.putExtra("end_time", item.endTime)
        i.putExtra("days", item.numberDays)
        startActivity(i)
    }
}
