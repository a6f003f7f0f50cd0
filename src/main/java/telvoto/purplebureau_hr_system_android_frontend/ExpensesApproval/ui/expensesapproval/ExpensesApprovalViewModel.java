/*
 * Holds the state behind the pending-expenses list. It fetches pages from the repository and
 * appends them to the adapter, and it sends approve or reject updates that remove a row on
 * success. Each request runs on the io scheduler, delivers on the main thread, and is added to one
 * CompositeDisposable that is cleared with the view model. Three LiveData flags report state:
 * loading for the progress bar, isLoading for the pagination listener and errorMessage for
 * failures. The fragment assigns the repository and adapter fields, and both must be set before
 * any request is made.
 */
package telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ui.expensesapproval;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesApprovalAdapter;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesApprovalRepository;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesApprovalUpdateModel;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesStatusUpdateModel;
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels.ExpensesApprovalResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesResponse;

public class ExpensesApprovalViewModel extends ViewModel {

    MutableLiveData<Boolean> errorMessage = new MutableLiveData<>();
    MutableLiveData<Boolean> loading = new MutableLiveData<>();
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    Disposable subscription;
    private final CompositeDisposable disposables = new CompositeDisposable();
    ExpensesApprovalRepository expensesApprovalRepository;
    ExpensesApprovalAdapter expensesApprovalAdapter;

    /**
     * Last page requested, 1-based; the scroll listener compares it with totalPages.
     */
    private int page = 1;
    /**
     * Starts at 1 so the first page is always allowed; only the response to page 1 replaces it.
     */
    private int totalPages = 1;

    int removeItemAtPosition = 0;

    public void getExpensesToBeApproved(Context context, int page) {
        // Stored even when the request below is skipped.
        this.page = page;
        // Pages beyond the known total are not fetched; with 3 total pages, asking for page 4 does
        // nothing.
        if (totalPages >= this.page) {
            subscription = expensesApprovalRepository.getExpensesToBeApproved(context, this.page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((Disposable disposable) -> {
                        // isLoading holds back further scroll-triggered loads until a response or
                        // an error clears it.
                        isLoading.setValue(true);
                        onRetrieveDataStart();
                    })
                    .doOnTerminate(() -> onRetrieveDataFinish())
                    .subscribe((ExpensesApprovalResponseModel r) -> onRetrieveExpensesApproval(r),
                            e -> {
                                // Cleared here and in the success handler, so a failed page can be
                                // requested again.
                                isLoading.setValue(false);
                                onRetrieveDataError(e);
                            });
            disposables.add(subscription);
        }
    }

    public void updateExpenseStatus(Context context, boolean approved, String id, int position) {

        ExpensesApprovalUpdateModel expensesApprovalUpdateModel = new ExpensesApprovalUpdateModel();
        // The body wraps the approved flag under expenses_approval; the expense id is passed to
        // the repository separately.
        expensesApprovalUpdateModel.setExpensesTransaction(new ExpensesStatusUpdateModel(approved));
        this.removeItemAtPosition = position;

        subscription = expensesApprovalRepository.patchExpense(context, expensesApprovalUpdateModel, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> {
                    // Update requests leave isLoading untouched, so they do not hold back
                    // pagination.
                    onRetrieveDataStart();
                })
                .doOnTerminate(() -> onRetrieveDataFinish())
                .subscribe((ExpensesResponse r) -> {
                            // Restores this call's own position, since a later update may have
                            // overwritten the field in the meantime.
                            removeItemAtPosition = position;
                            onUpdatedExpensesStatus(r);
                        },
                        e -> onRetrieveDataError(e));
        disposables.add(subscription);
    }

    private void onRetrieveExpensesApproval(ExpensesApprovalResponseModel expensesApprovalResponseModel) {
        /**
         * clear data if we need to update the adapter from the beginning
         */
        isLoading.setValue(false);
        // Page 1 means a fresh load: old rows are dropped, and the total page count is read from
        // the response's pagination metadata.
        if (page == 1) {
            expensesApprovalAdapter.clearData();

            totalPages = expensesApprovalResponseModel.getMeta().getPagination().getTotalPages();
        }

        // Rows from later pages are appended after those already shown.
        ArrayList requestsArrayList = new ArrayList<>(expensesApprovalResponseModel.getData());
        expensesApprovalAdapter.updateData(requestsArrayList);

    }

    private void onUpdatedExpensesStatus(ExpensesResponse response) {

        // A null response leaves the list unchanged.
        if (response != null) {
            expensesApprovalAdapter.removeItemAtPosition(removeItemAtPosition);
        }
    }


    private void onRetrieveDataStart() {
        // Clears any earlier error flag as each request starts.
        errorMessage.setValue(false);
        loading.setValue(true);
    }

    private void onRetrieveDataError(Throwable e) {
        Log.e("onRetrieveDataError", e.getMessage());
        errorMessage.setValue(true);
    }

    private void onRetrieveDataFinish() {
        // Reached through doOnTerminate after either success or error, so the progress bar is
        // hidden when a request ends.
        loading.setValue(false);
    }

    public void setExpensesApprovalAdapter(ExpensesApprovalAdapter expensesApprovalAdapter) {
        this.expensesApprovalAdapter = expensesApprovalAdapter;
    }

    public int getPage() {
        return page;
    }

    public int getTotalPages() {
        return totalPages;
    }

    @Override
    protected void onCleared() {
        // Disposes outstanding requests so no callback reaches the adapter after the screen is
        // gone.
        disposables.clear();
        super.onCleared();
    }
}
