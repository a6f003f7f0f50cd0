/*
 * Loads a manager's pending and historical requests page by page and sends accept or reject
 * actions, exposing each result as LiveData for the approval screen. Every call goes through
 * ManagerApprovalRepository on the io scheduler with results on the main thread. A response whose
 * HTTP status is not successful is dropped after the base observer's handling. Only the accept or
 * reject action has its own error LiveData; load failures are left to PurpleSingleObserver.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ManagerApprovalRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;

import retrofit2.Response;

public class ManagerApprovalViewModel extends BaseViewModel {


    /**
     * Tab state holders that this class only creates and returns; no method here sets them.
     */
    MutableLiveData<Boolean> tabOne;
    MutableLiveData<Boolean> tabTwo;
    MutableLiveData<List<Requests.Data>> historyMutableLiveData;
    MutableLiveData<List<Requests.Data>> pendingMutableLiveData;
    MutableLiveData<String> updatedItemMutableLiveData;
    MutableLiveData<Throwable> actionErrorMutableLiveData;

    ManagerApprovalRepository managerApprovalRepository;

    public ManagerApprovalViewModel() {
        this.historyMutableLiveData = new MutableLiveData<>();
        this.pendingMutableLiveData = new MutableLiveData<>();
        this.updatedItemMutableLiveData = new MutableLiveData<>();
        this.actionErrorMutableLiveData = new MutableLiveData<>();
        this.tabOne = new MutableLiveData<>();
        this.tabTwo = new MutableLiveData<>();
        managerApprovalRepository = new ManagerApprovalRepository();
    }


    /**
     * isShow is passed to PurpleSingleObserver along with this model. The history list is replaced
     * by the page returned, not appended to, so observers see only the latest page's data.
     */
    public void getRequestsHistory(int page, boolean isShow) {
        managerApprovalRepository.getRequestsHistory(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<Requests>>(this, isShow) {
                    @Override
                    public void onSuccess(Response<Requests> response) {
                        super.onSuccess(response);
                        if (!response.isSuccessful())
                            return;
                        // setValue is used directly because observeOn has already moved this
                        // callback to the main thread.
                        historyMutableLiveData.setValue(response.body().getData());
                    }
                });
    }

    public void getPendingRequests(int page, boolean isShow) {
        managerApprovalRepository.getPendingRequests(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<Requests>>(this, isShow) {
                    @Override
                    public void onSuccess(Response<Requests> response) {
                        super.onSuccess(response);
                        if (!response.isSuccessful())
                            return;
                        // Pending requests follow the same rule: each successful page replaces the
                        // previous list.
                        pendingMutableLiveData.setValue(response.body().getData());
                    }
                });
    }

    /**
     * actionId is sent as its decimal string, so 2 becomes "2"; on success, observers receive the
     * id the server returns for the changed request.
     */
    public void patchRequest(String reqId, int actionId) {

        managerApprovalRepository.acceptOrRejectRequest(reqId, String.valueOf(actionId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<AccRejResponse>>(this) {
                    @Override
                    public void onSuccess(Response<AccRejResponse> response) {
                        super.onSuccess(response);

                        if (!response.isSuccessful())
                            return;

                        updatedItemMutableLiveData.setValue(response.body().getId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading state is ended first because this override does not call
                        // super.onError, then the error is published for the screen.
                        onRetrieveDataFinish();
                        actionErrorMutableLiveData.setValue(e);
                    }
                });
    }


    public MutableLiveData<List<Requests.Data>> getHistoryMutableLiveData() {
        return historyMutableLiveData;
    }

    public MutableLiveData<List<Requests.Data>> getPendingMutableLiveData() {
        return pendingMutableLiveData;
    }

    public MutableLiveData<Boolean> getTabOne() {
        return tabOne;
    }

    public MutableLiveData<Boolean> getTabTwo() {
        return tabTwo;
    }

    public MutableLiveData<String> getUpdatedItemMutableLiveData() {
        return updatedItemMutableLiveData;
    }

    public MutableLiveData<Throwable> getActionErrorMutableLiveData() {
        return actionErrorMutableLiveData;
    }
}
