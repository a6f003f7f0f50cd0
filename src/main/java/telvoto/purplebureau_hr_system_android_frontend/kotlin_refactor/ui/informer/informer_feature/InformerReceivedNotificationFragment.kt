/*
 * Shows a paged list of informer notifications in a swipe-to-refresh RecyclerView and reloads it
 * every time the fragment resumes. onCreate reads the received/sent flag from the arguments, and
 * onCreateView then binds the views, sets the observers, builds the adapter and installs the
 * refresh listener. Loading collects the view model's received-history flow into the adapter
 * through one stored job, which is cancelled before each new launch. The adapter's load states set
 * the view model's loading flag and can open an error dialog. Tapping a row opens the details
 * activity.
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
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newHistoryReceiver.Data
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.adapters.InformerNotificationAdapter
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView

class InformerReceivedNotificationFragment : BaseFragment<InformerHistoryViewModel>(),
    InformerNotificationAdapter.OnClickListener {

    // ViewRelated
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * The job collecting history into the adapter. It is cancelled before any replacement so that
     * two flows never call submitData on the same adapter at once.
     */
    private var getNotificationHistoryJob: Job? = null

    // AdapterRelated
    lateinit var notificationAdapter: InformerNotificationAdapter

    // extras
    var isReceived: Boolean = true


    override fun getBaseViewModel(): InformerHistoryViewModel {
        // Also stores the model in the inherited viewModel field, which the load-state listener
        // and the loaders read directly.
        viewModel = ViewModelProvider(this).get(InformerHistoryViewModel::class.java)
        return viewModel
    }

    override fun getCurrentOwner(): LifecycleOwner {
        // Uses the view's lifecycle rather than the fragment's, so observers stop when the view is
        // destroyed.
        return viewLifecycleOwner
    }

    override fun getErrorCallBack(): ErrorCallBack {
        return object : ErrorCallBack {
            override fun onClickTryAgain() {
                getNotificationHistory()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With arguments present but no key, getBoolean gives false. With no arguments at all,
            // the flag stays true.
            isReceived = it.getBoolean("notification_type_key")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.fragment_informer_sent_notification, container, false)

        // bind
        initViews(rootView)

        settingObservers()

        // set up data
        setupRecyclerView()
        setupSwipeToRefreshLayout()

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Reload the data
        getNotificationHistory()
    }

    private fun initViews(rootView: View) {
        refreshLayout =
            rootView.findViewById(R.id.fragment_notification_history_swipe_refresh_layout)
        recyclerView = rootView.findViewById(R.id.fragment_notification_history_recycler_view)
    }

    private fun setupRecyclerView() {
        // isReceived must already be set by onCreate, because the adapter receives its value once
        // here. The fragment itself is the adapter's click listener.
        notificationAdapter = InformerNotificationAdapter(requireContext(), isReceived, this@InformerReceivedNotificationFragment)

        recyclerView.apply {
            adapter = notificationAdapter
            setHasFixedSize(true)
        }

        // A refresh in progress sets loading to true. Any other state sets it to false and then
        // checks for an error. Source append and prepend errors are checked before the combined
        // ones, and refresh errors are not checked. For example, a failed second-page fetch gives
        // an append Error and opens the dialog.
        notificationAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                // Loading state, show loading indicator if needed
                viewModel.loading.value = true

            } else {
                // Not loading, handle error state

                viewModel.loading.value = false

                val errorState = when {
                    loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
                    loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    else -> null
                }
                errorState?.let {
                    ErrorView.showInternetErrorDialog(
                        requireActivity(),
                        object : ErrorCallBack {
                            override fun onClickTryAgain() {
                                // For received history, retry relaunches the same collection that
                                // getNotificationHistory starts. Otherwise it only calls
                                // getInformerSentHistory and does not collect the result here.
                                if (isReceived) {
                                    getNotificationHistoryJob?.cancel()
                                    getNotificationHistoryJob = lifecycleScope.launch {
                                        viewModel.getInformerReceivedHistory()
                                            .collectLatest { pagingData ->
                                                notificationAdapter.submitData(pagingData)
                                            }
                                    }
                                } else {
                                    viewModel.getInformerSentHistory()
                                }
                            }
                        })
                }
            }
        }
    }

    private fun setupSwipeToRefreshLayout() {
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Uses the lifecycle overload of submitData, which does not suspend, to clear the
                // list at once before reloading. The spinner is switched off right away rather
                // than when loading ends.
                notificationAdapter.submitData(lifecycle, PagingData.empty())
                refreshLayout.isRefreshing = false
                notificationAdapter.notifyDataSetChanged()
                getNotificationHistory()
            }
        })
    }

    private fun getNotificationHistory() {
        // collectLatest cancels an unfinished submitData when a newer PagingData arrives, so only
        // the latest generation is shown.
        getNotificationHistoryJob?.cancel()
        getNotificationHistoryJob = lifecycleScope.launch {
            viewModel.getInformerReceivedHistory().collectLatest { pagingData ->
                notificationAdapter.submitData(pagingData)
            }
        }
    }

    override fun onClickItem(item: Data) {
        // pass the data to next activity
        val intent = Intent(requireActivity(), InformerNotificationDetailsActivity::class.java)
        intent.apply {
            // Passes the tapped row's notificationId and always sends the type flag as false.
            putExtra("notification_details_key", item.notificationId)
            putExtra("notification_type_key", false)
        }
        startActivity(intent)
    }
}
