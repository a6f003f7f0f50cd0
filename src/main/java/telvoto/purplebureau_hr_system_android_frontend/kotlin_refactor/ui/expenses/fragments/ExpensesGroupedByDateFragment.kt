/*
 * Shows the user's expenses grouped by date in an expandable list, fetching them through
 * ExpensesViewModel with the "date" key. A request starts on swipe-to-refresh, on the error
 * dialog's retry, or on resume when the hosting ExpensesActivity's version differs from the one
 * last loaded. Results come back only through the expensesLiveData observer, which stops the
 * spinner, mirrors the state into viewModel.loading, and on success rebuilds the adapter and
 * writes the total into the activity's text view. initViews must run before the observer is
 * registered, because the observer reads swipeRefreshLayout.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.fragments

import android.os.Bundle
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
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.ExpensesAdapter
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreExpandableListView
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities.ExpensesActivity
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.view_model.ExpensesViewModel
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesModel
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog

@AndroidEntryPoint
class ExpensesGroupedByDateFragment : Hilt_ExpensesGroupedByDateFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in initViews; any use before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    var url: String? = null
    var loadMoreExpandableListVie: LoadMoreExpandableListView? = null
    private var progressDialog: AppProgressDialog? = null
    /**
     * The activity version whose data was last requested; onResume compares it against
     * ExpensesActivity.version.
     */
    private var currentVersion = 0

    companion object {
        fun newInstance(): ExpensesGroupedByDateFragment {
            return ExpensesGroupedByDateFragment()
        }
    }

    /**
     * With both versions at 0 on the first resume, no request is sent; once the activity reports
     * 1, the next resume loads and stores 1, and later resumes skip loading until the version
     * changes again.
     */
    override fun onResume() {
        super.onResume()

        // The cast and !! throw if the fragment is not attached to an ExpensesActivity.
        if ((activity as ExpensesActivity?)!!.version != currentVersion) {
            loadDateData()
            currentVersion = (activity as ExpensesActivity?)!!.version
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_expenses_grouped_by_date, container, false)
        initViews(rootView)
        loadRequiredData()
        onExpensesLoaded()
        return rootView
    }

    private fun initViews(rootView: View) {
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)
        loadMoreExpandableListVie = rootView.findViewById(R.id.my_expandable_list_view)
        loadMoreExpandableListVie!!.setOnLoadMoreListener(object : LoadMoreExpandableListView.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreExpandableListVie!!.onLoadMoreComplete()
            }
        })
        swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun loadRequiredData() {
        url = Settings.getUrlHeader(activity)
    }

    /**
     * Without a network, no request is made; a dialog offers a retry that repeats the same check.
     */
    private fun loadDateData() {
        if (Utils.isNetworkAvailable(activity)) {
            swipeRefreshLayout.isRefreshing = true
            viewModel.getExpensesData("date")
        } else {
            ErrorView.showInternetErrorDialog((activity)!!, object : ErrorCallBack {
                override fun onClickTryAgain() {
                    loadDateData()
                }
            })
        }
    }

    override fun onRefresh() {
        loadDateData()
    }

    private fun onExpensesLoaded() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, and each
        // onCreateView registers a fresh one.
        viewModel.expensesLiveData.observe(viewLifecycleOwner, object : Observer<Resource<ExpensesModel?>?> {
            override fun onChanged(expensesModelResource: Resource<ExpensesModel?>?) {
                // The spinner is cleared on every state, including Loading.
                swipeRefreshLayout.isRefreshing = false
                if (expensesModelResource is Resource.Success) {
                    viewModel.loading.value = false
                    // An empty expenses list leaves the current list untouched
                    if (expensesModelResource.data?.data?.size != 0) {
                        (activity as ExpensesActivity?)!!.txt_total_expenses!!.text = expensesModelResource.data?.totalExpenses
                        // Each success with data builds a new adapter rather than updating the
                        // existing one, so list expansion state is replaced.
                        val expensesAdapter = ExpensesAdapter(activity, expensesModelResource.data, true)
                        loadMoreExpandableListVie!!.setAdapter(expensesAdapter)
                        loadMoreExpandableListVie!!.setGroupIndicator(null)
                    }
                } else if (expensesModelResource is Resource.Error) {
                    viewModel.loading.value = false
                    ErrorView.showInternetErrorDialog((activity)!!, object : ErrorCallBack {
                        override fun onClickTryAgain() {
                            // The retry goes straight to the view model, so it skips the network
                            // check and the refresh spinner that loadDateData applies.
                            viewModel.getExpensesData("date")
                        }
                    })
                } else if (expensesModelResource is Resource.Loading) {
                    viewModel.loading.value = true
                }
            }
        })
    }
     /**
      * If no dialog was ever shown, progressDialog is null, and the resulting exception is caught
      * and printed.
      */
     override fun hideLoadingAnimation() {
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
       // Each call replaces the stored dialog reference, so hideLoadingAnimation dismisses only
       // the latest one.
       progressDialog = AppProgressDialog.show(activity, null, null,false,false)
    }
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so repeated calls return the
     * same instance while the fragment lives. The result is stored in viewModel, which the load
     * and observe code use.
     */
    override fun getBaseViewModel(): ExpensesViewModel {
        viewModel =
            ViewModelProvider(this).get(ExpensesViewModel::class.java)
        return viewModel
    }


    /**
     * The fragment itself, not its view lifecycle, is returned as the owner.
     */
    override fun getCurrentOwner(): LifecycleOwner {
        return this
    }

    override fun getErrorCallBack(): ErrorCallBack {
        TODO("Not yet implemented")
    }

}
