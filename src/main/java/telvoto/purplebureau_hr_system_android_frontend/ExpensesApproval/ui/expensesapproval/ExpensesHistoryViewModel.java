/*
 * Requests history pages from the repository off the main thread and delivers each page to the
 * history adapter on the main thread. The adapter must be set with
 * setExpensesApproval_historyAdapter before the first reply arrives. loading follows a request
 * from subscribe until it terminates. isLoading is set at subscribe and cleared by either the
 * success handler or the error handler.
 */
package telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ui.expensesapproval;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesApprovalHistoryAdapter;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ExpensesApprovalRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels.ExpensesApprovalResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels.ExpensesApproval_HistoryModel;

/**
 * Loads the already-decided expenses page by page into the history adapter. Paging works as in
 * ExpensesApprovalViewModel: page 1 clears the list and reads totalPages, later pages append.
 */
public class ExpensesHistoryViewModel extends ViewModel {

    MutableLiveData<Boolean> loading = new MutableLiveData<>();
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * Holds only the latest request; onCleared disposes it when the view model ends.
     */
    Disposable subscription;
    ExpensesApprovalRepository expensesApprovalRepository;
    ExpensesApprovalHistoryAdapter expensesApproval_historyAdapter;

    private int page = 1;
    /**
     * Starts at 1 so page 1 can be requested before any count is known; the real count is read
     * from page 1's pagination.
     */
    private int totalPages = 1;

    /**
     * A page past totalPages is recorded but not requested.
     */
    public void getExpensesToBeApproved_History(Context context, int page) {
        this.page = page;
        // Example: with totalPages 3, a call for page 4 stores 4 in page and sends nothing.
        if (totalPages >= this.page) {
            subscription = expensesApprovalRepository.getExpensesToBeApproved_History(context, this.page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((Disposable disposable) -> {
                        isLoading.setValue(true);
                        loading.setValue(true);
                    })
                    .doOnTerminate(() -> loading.setValue(false))
                    .subscribe(this::onRetrieveHistory, this::onRetrieveDataError);
        }
    }

    private void onRetrieveHistory(ExpensesApprovalResponseModel response) {
        isLoading.setValue(false);
        // Only page 1 resets the list and refreshes totalPages; later pages are appended to what
        // is already shown.
        if (page == 1) {
            expensesApproval_historyAdapter.clearData();
            if (response.getMeta() != null && response.getMeta().getPagination() != null) {
                // Without pagination data, the previous totalPages stays in force.
                totalPages = response.getMeta().getPagination().getTotalPages();
            }
        }
        if (response.getData() != null) {
            // The reply's items are copied into a new list before the adapter appends them.
            expensesApproval_historyAdapter.updateData(new ArrayList<ExpensesApproval_HistoryModel>(response.getData()));
        }
    }

    private void onRetrieveDataError(Throwable e) {
        isLoading.setValue(false);
        // Errors are only logged. The list keeps its rows, and doOnTerminate resets loading.
        Log.e("onRetrieveDataError", String.valueOf(e.getMessage()));
    }

    public void setExpensesApproval_historyAdapter(ExpensesApprovalHistoryAdapter expensesApproval_historyAdapter) {
        this.expensesApproval_historyAdapter = expensesApproval_historyAdapter;
    }

    public int getPage() {
        return page;
    }

    public int getTotalPages() {
        return totalPages;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (subscription != null) subscription.dispose();
    }
}
