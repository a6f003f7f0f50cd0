/*
 * Fetches one page of employees for the employee-actions screen and publishes it through LiveData.
 * getEmployeesActionsList runs the repository request on an io thread, delivers the result on the
 * main thread, and reports start, finish and error through the inherited hooks. A successful
 * response replaces the whole posted list. Each request's Disposable is collected so that
 * onCleared can cancel any still in flight.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.employees_actions.ui;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.EmployeesRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeesListingResponse;

public class EmployeeActionsViewModel extends BaseViewModel {

    private EmployeesRepository employeesRepository = new EmployeesRepository();
    private MutableLiveData<List<EmployeesListingResponse.EmployeesResponseData>> employeesMutableList = new MutableLiveData<>();
    private CompositeDisposable compositeDisposable;
    /**
     * Read as-is when a request is made; if nothing has set it yet, null is passed to the
     * repository.
     */
    private MutableLiveData<Boolean> isSub = new MutableLiveData<>();

    public EmployeeActionsViewModel() {
        compositeDisposable = new CompositeDisposable();
    }


    public void getEmployeesActionsList(String filter) {
        // page comes from the base view model; page and sub flag are read when the call is made,
        // not when it completes.
        employeesRepository
                .getEmployeesActionsList(page.getValue(), isSub.getValue(), filter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<EmployeesListingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRetrieveDataStart();
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(EmployeesListingResponse employeesResponse) {
                        onRetrieveDataFinish();
                        // setValue is allowed here because observeOn delivers this callback on the
                        // main thread. A failed call posts nothing, so observers keep the previous
                        // list.
                        employeesMutableList.setValue(employeesResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRetrieveDataError(e);
                    }
                });

    }

    public MutableLiveData<List<EmployeesListingResponse.EmployeesResponseData>> getEmployeesMutableList() {
        return employeesMutableList;
    }

    public MutableLiveData<Boolean> getIsSub() {
        return isSub;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, the composite also disposes any Disposable added later, so requests
        // started after clearing are cancelled at subscription.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }
}
