/*
 * Shows the host's expenses grouped by payment in an expandable list, with a swipe-to-refresh
 * gesture to reload. A load starts from onResume when the host's version number has changed, or
 * from a swipe refresh. Each load checks the network, asks the view model for "payment" data and
 * observes expensesLiveData. On success the observer fills the list and the host's total text; on
 * error it shows an error view with a retry. The refresh spinner and viewModel.loading track
 * progress, and progressDialog keeps the dialog opened by showLoadingAnimation so
 * hideLoadingAnimation can dismiss it.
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
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.ExpensesAdapter
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreExpandableListView
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities.ExpensesActivity
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.view_model.ExpensesViewModel
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesModel
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog

@AndroidEntryPoint
class ExpensesGroupedByPaymentFragment : Hilt_ExpensesGroupedByPaymentFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * The host version last loaded. It starts at 0, so the first resume loads only if the host's
     * version is not 0.
     */
    private var currentVersion = 0
    var loadMoreExpandableListVie: LoadMoreExpandableListView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Filled from Settings.getUrlHeader in loadRequiredData when the view is created.
     */
    var url: String? = null

    /**
     * Set by showLoadingAnimation and dismissed by hideLoadingAnimation, so show must run first.
     */
    private var progressDialog: AppProgressDialog? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_expenses_grouped_by_date, container, false)
        initViews(view)
        loadRequiredData()
        return view
    }

    private fun initViews(rootView: View) {
        // Both views must exist in the inflated layout, because later code dereferences them with
        // !!.
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)
        loadMoreExpandableListVie = rootView.findViewById(R.id.my_expandable_list_view)
        loadMoreExpandableListVie?.setOnLoadMoreListener(object : LoadMoreExpandableListView.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreExpandableListVie?.onLoadMoreComplete()
            }
        })
        swipeRefreshLayout?.setOnRefreshListener(this)
    }

    /**
     * Runs during onCreateView, before onResume can start the first load.
     */
    private fun loadRequiredData() {
        url = Settings.getUrlHeader(activity)
    }

    /**
     * Offline, no request is made and the dialog's retry calls this method again.
     */
    private fun loadPaymentData() {
        if (Utils.isNetworkAvailable(activity)) {
            // The observer clears this spinner on every emission, including Loading.
            swipeRefreshLayout!!.isRefreshing = true
            viewModel.getExpensesData("payment")
            viewModel.loading.value = true
            // The observer is tied to this fragment's lifecycle, so it stops receiving updates
            // once the fragment is destroyed.
            viewModel.expensesLiveData.observe(this, object : Observer<Resource<ExpensesModel?>?> {
                override fun onChanged(expensesModelResource: Resource<ExpensesModel?>?) {
                    swipeRefreshLayout!!.isRefreshing = false
                    if (expensesModelResource != null) {
                        if (expensesModelResource is Resource.Success) {
                            viewModel.loading.setValue(false)
                            // When getData() is null, the condition is false, so the else branch
                            // still builds an adapter from the model.
                            if (expensesModelResource.data?.getData() != null && expensesModelResource.data?.getData()!!.size == 0) {
                                // an empty list leaves the current view untouched
                            } else {
                                (activity as ExpensesActivity?)!!.txt_total_expenses!!.setText(expensesModelResource.data?.getTotalExpenses())
                                val adapter = ExpensesAdapter(activity, expensesModelResource.data, false)
                                loadMoreExpandableListVie!!.setAdapter(adapter)
                                // Passing null removes the default expand/collapse arrow from each
                                // group.
                                loadMoreExpandableListVie!!.setGroupIndicator(null)
                            }
                        } else if (expensesModelResource is Resource.Error) {
                            viewModel.loading.setValue(false)
                            ErrorView.show(
                                activity, swipeRefreshLayout, expensesModelResource.exception,
                                object : ErrorCallBack {
                                    override fun onClickTryAgain() {
                                        // The retry only re-requests the data, because the
                                        // observer registered above still receives the result.
                                        viewModel.getExpensesData("payment")
                                    }
                                })
                        } else if (expensesModelResource is Resource.Loading) {
                            viewModel.loading.setValue(true)
                        }
                    }
                }
            })
        } else {
            ErrorView.showInternetErrorDialog(activity!!, object : ErrorCallBack {
                override fun onClickTryAgain() {
                    loadPaymentData()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: the host's version is 2 and currentVersion is 0, so the fragment loads and
        // stores 2. A later resume while the version is still 2 skips the load.
        if ((activity as ExpensesActivity?)!!.version != currentVersion) {
            loadPaymentData()
            currentVersion = (activity as ExpensesActivity?)!!.version
        }
    }

    override fun onRefresh() {
        loadPaymentData()
    }

    override fun getErrorCallBack(): ErrorCallBack {
            TODO("Not yet implemented")
        }

    override fun getCurrentOwner(): LifecycleOwner = this

    override fun getBaseViewModel(): ExpensesViewModel {
            // This assigns the shared viewModel field that loadPaymentData uses, so it must run
            // before any load.
            viewModel = ViewModelProvider(this).get(ExpensesViewModel::class.java)
            return viewModel
        }

    override fun showErrorMessage(message: String) {
        // The message is anchored to the list view, with no retry callback.
        ErrorView.show(loadMoreExpandableListVie, message, null)
    }

    override fun hideLoadingAnimation() {
        Log.e("Expenses", "payment")

        // Dismissal failures are caught and printed, so a hide with no dialog shown does not
        // crash.
        try {
            progressDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showLoadingAnimation(disposable: Disposable) {
        // The disposable argument is not used here.
        progressDialog = AppProgressDialog.show(activity, null, null, false, false)
        Log.e("Expenses", "show payment")

    }

    companion object {
        fun newInstance(): ExpensesGroupedByPaymentFragment {
            return ExpensesGroupedByPaymentFragment()
        }
    }
}
