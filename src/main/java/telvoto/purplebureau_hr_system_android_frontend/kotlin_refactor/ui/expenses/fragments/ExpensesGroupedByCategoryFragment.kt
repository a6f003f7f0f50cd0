/*
 * Shows the user's expenses grouped by category in an expandable list with swipe-to-refresh.
 * onCreateView inflates the layout and wires the list and refresh views. onResume reloads only
 * when the version on the host ExpensesActivity differs from the one last loaded, so the fragment
 * must be hosted by that activity. loadCategoryData checks the network, asks the ExpensesViewModel
 * for "category" data and observes expensesLiveData. It then fills the adapter and the activity's
 * total, or shows an error dialog with a retry. The loading hooks overridden from the base class
 * show and dismiss an AppProgressDialog.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.Disposable

import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreExpandableListView
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities.ExpensesActivity
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.view_model.ExpensesViewModel
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.ExpensesAdapter
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog

@AndroidEntryPoint
class ExpensesGroupedByCategoryFragment : Hilt_ExpensesGroupedByCategoryFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * The load-more listener completes at once, so the list never pages and holds only what one
     * response delivers.
     */
    public var loadMoreExpandableListVie: LoadMoreExpandableListView? = null
    private var progressDialog: AppProgressDialog? = null
    /**
     * This starts at 0, so if the activity's version is also 0 at the first resume, no load runs
     * until the version changes or the user swipes to refresh.
     */
    var currentVersion = 0
    var url: String? = null
    override fun getBaseViewModel(): ExpensesViewModel {
        // The view model is scoped to this fragment and stored in the inherited viewModel field,
        // which loadCategoryData and the retry callbacks use.
        viewModel  = ViewModelProvider(this).get(ExpensesViewModel::class.java)
        return viewModel
    }
    override fun getCurrentOwner(): LifecycleOwner? {
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_expenses_grouped_by_date, container, false)
        initViews(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Reload only when the activity's data version changed since the last load
        if ((activity as ExpensesActivity).version != currentVersion) {
            loadCategoryData()
            // The version is recorded after the load starts, so later resumes with an unchanged
            // version skip the request.
            currentVersion = (activity as ExpensesActivity).version
        }
    }
    internal var swipeRefreshLayout: SwipeRefreshLayout? = null
    private fun initViews(rootView: View) {
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)
        loadMoreExpandableListVie = rootView.findViewById(R.id.my_expandable_list_view)
        loadMoreExpandableListVie?.setOnLoadMoreListener(object : LoadMoreExpandableListView.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreExpandableListVie!!.onLoadMoreComplete()
            }
        })

        swipeRefreshLayout?.setOnRefreshListener(this)
    }

    private fun loadCategoryData( ) {
        // When offline, no request is made and the internet error dialog appears. Its retry calls
        // this method again, so the network is checked again.
        if (Utils.isNetworkAvailable(activity)) {
            swipeRefreshLayout!!.setRefreshing(
                true
            )
            viewModel.getExpensesData("category")
            // Any emission, including Loading, stops the swipe spinner that was started above.
            viewModel.expensesLiveData.observe(this, Observer { expensesModelResource ->
                swipeRefreshLayout!!.setRefreshing(false)
                if (expensesModelResource != null) {
                    when (expensesModelResource) {
                        is Resource.Success -> {
                            viewModel.loading.value= false

                            // An empty list returns early and leaves the previous adapter and
                            // total in place. A null data object or null list does not match here,
                            // because null == 0 is false, so it goes on to build the adapter.
                            if ( expensesModelResource.data?.getData()?.size == 0) {
                                return@Observer
                            }

                            (activity as ExpensesActivity).txt_total_expenses!!.setText(expensesModelResource.data?.getTotalExpenses())
                            // Each success builds a new adapter that replaces the old one on the
                            // list.
                            val adapter = ExpensesAdapter(activity, expensesModelResource.data, false)
                            loadMoreExpandableListVie!!.setAdapter(adapter)
                            // Passing null removes the default expand/collapse indicator from the
                            // groups.
                            loadMoreExpandableListVie!!.setGroupIndicator(null)
                        }
                        is Resource.Error -> {
                            viewModel.loading.value= false
                            ErrorView.showInternetErrorDialog(activity!!, object : ErrorCallBack {
                                override fun onClickTryAgain() {
                                    // This retry goes straight to the view model without a network
                                    // check, and the observer already registered receives its
                                    // result.
                                    viewModel.getExpensesData("category")
                                }
                            })
                        }
                        is Resource.Loading -> {
                            viewModel.loading.value= true

                        }
                    }
                }
            })
        } else {
            ErrorView.showInternetErrorDialog(activity!!, object : ErrorCallBack {
                override fun onClickTryAgain() {
                    loadCategoryData()
                }
            })
        }
    }

    override fun onRefresh() {
        loadCategoryData()
    }

    override fun hideLoadingAnimation() {
        Log.e("Expenses", "category")
        // A null progressDialog, when showLoadingAnimation never ran, or a failed dismiss only
        // prints a stack trace.
        try {
            progressDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showErrorMessage(message: String) {
        ErrorView.show(loadMoreExpandableListVie, message, null)
    }

    override fun showLoadingAnimation(disposable: Disposable) {
        // Each call creates a new dialog and overwrites the reference, so hideLoadingAnimation
        // dismisses only the latest one.
        progressDialog= AppProgressDialog.show(activity,null, null, false,false)
        Log.e("Expenses", "show category")
    }

    override fun getErrorCallBack(): ErrorCallBack? {
        return null
    }

    companion object {
        /**
         * Takes no arguments, because all data comes from the host activity's version and the view
         * model.
         */
        fun newInstance(): ExpensesGroupedByCategoryFragment {
            return ExpensesGroupedByCategoryFragment()
        }
    }
}
