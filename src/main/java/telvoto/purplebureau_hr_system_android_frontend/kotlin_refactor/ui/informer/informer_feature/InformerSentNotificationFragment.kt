/*
 * Shows the informer's sent notification history as a paged list, reloading it on every resume, on
 * swipe-to-refresh and from the error views' retry buttons. The view model's paged flow is
 * collected in a lifecycle-scoped job and handed to the adapter. The adapter's load states drive
 * the view model's loading flag and an internet error dialog. Tapping an item opens the details
 * activity for that notification id.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.informer_feature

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

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newSentHistory.Data
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.adapters.InformerSentNotificationAdapter
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView

class InformerSentNotificationFragment : BaseFragment<InformerHistoryViewModel>(),
    InformerSentNotificationAdapter.OnClickListener {
    /**
     * Holds the running collection so that each reload cancels the previous one first; otherwise
     * two collectors would submit data to the same adapter.
     */
    private var getNotificationHistoryJob: Job? = null
    private lateinit var recyclerView: RecyclerView
    lateinit var notificationAdapter: InformerSentNotificationAdapter


    private var isReceived: Boolean = false
    private lateinit var refreshLayout: SwipeRefreshLayout
    override fun getBaseViewModel(): InformerHistoryViewModel {
        // Assigns the inherited viewModel field as well as returning it, so the rest of this
        // fragment reads the same fragment-scoped instance.
        viewModel = ViewModelProvider(this)[InformerHistoryViewModel::class.java]
        return viewModel
    }
    override fun getCurrentOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    override fun getErrorCallBack(): ErrorCallBack {
        return object:ErrorCallBack{
            override fun onClickTryAgain() {
               // Retry from the base error handling simply restarts the whole history load.
               getNotificationHistory()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViews must run before the setup calls, because they read the lateinit recyclerView
        // and refreshLayout fields.
        val view = inflater.inflate(R.layout.fragment_informer_sent_notification, container, false)

        // Set up views
        initViews(view)
        settingObservers()
        setupRecyclerView()
        setupSwipeToRefreshLayout()



        return view
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the details activity, so the list is
        // reloaded each time the screen comes back.
        getNotificationHistory()
    }

    private fun initViews(view: View) {
        refreshLayout = view.findViewById(R.id.fragment_notification_history_swipe_refresh_layout)
        recyclerView = view.findViewById(R.id.fragment_notification_history_recycler_view)
    }

    private fun setupRecyclerView() {
        notificationAdapter = InformerSentNotificationAdapter(requireContext(), this)
        recyclerView.adapter = notificationAdapter
        recyclerView.setHasFixedSize(true)
        notificationAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                // Only the refresh load toggles the loading flag; paging in more items at either
                // end does not.
                viewModel.loading.value = true
            } else {

                viewModel.loading.value = false
                // Takes the first error among source append, source prepend, then combined append
                // and prepend; a refresh error is not checked, so a failed first load only clears
                // the loading flag.
                val error = loadState.source.append as? LoadState.Error
                    ?: loadState.source.prepend as? LoadState.Error
                    ?: loadState.append as? LoadState.Error
                    ?: loadState.prepend as? LoadState.Error
                if (error != null) {

                    // The dialog's retry starts a fresh collection rather than retrying the failed
                    // page.
                    ErrorView.showInternetErrorDialog(
                        requireActivity(), object : ErrorCallBack {
                            override fun onClickTryAgain() {
                                getNotificationHistory()
                            }
                        }
                    )

                }
            }

        }

    }

    private fun setupSwipeToRefreshLayout() {
        refreshLayout.setOnRefreshListener {
            // Empties the list at once so old items do not linger; the spinner is stopped right
            // away and the loading flag covers the reload instead.
            notificationAdapter.submitData(lifecycle, PagingData.empty())
            refreshLayout.isRefreshing = false
            notificationAdapter.notifyDataSetChanged()
            getNotificationHistory()
        }
    }

    private fun getNotificationHistory() {
        getNotificationHistoryJob?.cancel()
        getNotificationHistoryJob = lifecycleScope.launch {
            // collectLatest cancels a suspended submitData whenever the view model emits a newer
            // PagingData.
            viewModel.getInformerSentHistory().collectLatest { pagingData ->
                notificationAdapter.submitData(pagingData)
            }
        }
    }


    override fun onClickItem(item: Data) {
        startActivity(
            Intent(
                requireActivity(),
                InformerNotificationDetailsActivity::class.java
            ).apply {
                putExtra("notification_details_key", item.notificationId)
                // This screen always sends true as the type flag.
                putExtra("notification_type_key", true)
            })
    }
}
