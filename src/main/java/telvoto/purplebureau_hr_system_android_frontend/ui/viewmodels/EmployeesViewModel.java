/*
 * Loads the employee directory in two response shapes, a list of EmployeesResponse.Data and an
 * EmployeesListingResponse. Both are filtered by page, isSub and a keyword. The constructor picks
 * the data source: getEmployeesList uses the fake repository whenever one was supplied, and
 * getEmployeesListNew always uses the real one. The loading state is raised only while the target
 * LiveData is still empty. Every subscription is collected in compositeDisposable and disposed in
 * onCleared.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.EmployeesFakeRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.EmployeesRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.data_providers.EmployeesDataProvider;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeesListingResponse;

public class EmployeesViewModel extends BaseViewModel {
    /**
     * Receives each page as a whole new list; this class replaces it rather than appending to it.
     */
    public MutableLiveData<ArrayList<EmployeesResponse.Data>> employeesMutableLiveData = new MutableLiveData<>();
    MutableLiveData<EmployeesListingResponse> newEmployeesMutableLiveData = new MutableLiveData<>();
    /**
     * Whether the listing is limited to subordinates. getEmployeesList requires it to be set.
     */
    private MutableLiveData<Boolean> isSub = new MutableLiveData<>();
    private EmployeesRepository employeesRepository;
    private EmployeesFakeRepository employeesFakeRepository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;
    private CompositeDisposable compositeDisposable;

    /**
     * A provider that is not an EmployeesRepository is cast to EmployeesFakeRepository.
     * employeesRepository is always non-null after the constructor.
     */
    public EmployeesViewModel(EmployeesDataProvider employeesDataProvider, Scheduler androidScheduler, Scheduler process) {
        // page starts out empty here, so getEmployeesList does nothing until a page is set.
        this.page = new MutableLiveData<>();
        if (employeesDataProvider instanceof EmployeesRepository) employeesRepository = (EmployeesRepository) employeesDataProvider;
        else employeesFakeRepository = (EmployeesFakeRepository) employeesDataProvider;
        this.androidScheduler = androidScheduler;
        this.processScheduler = process;
        if (employeesRepository == null) employeesRepository = new EmployeesRepository();
        compositeDisposable = new CompositeDisposable();
    }

    public void getEmployeesList(String keyword) {
        // Both page and isSub must be set first; otherwise no request is made and nothing is
        // posted.
        if (page.getValue() == null || isSub.getValue() == null) return;
        Single<EmployeesResponse> employeesResponseSingle = employeesFakeRepository == null ? employeesRepository.getEmployeesList(page.getValue(),isSub.getValue(), keyword) : employeesFakeRepository.getEmployeesList(page.getValue(), isSub.getValue(), keyword);
        employeesResponseSingle.observeOn(androidScheduler).subscribeOn(processScheduler).subscribe(new PurpleSingleObserver<EmployeesResponse>(this, true) {
            @Override
            public void onSubscribe(Disposable d) {
                // The base onSubscribe, which shows loading, runs only while the list is empty or
                // unset, so later requests load without the indicator.
                if (employeesMutableLiveData.getValue() == null || employeesMutableLiveData.getValue().size() == 0)
                    super.onSubscribe(d);
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(EmployeesResponse employeesResponse) {
                // A null response posts nothing, and the current list stays.
                if (employeesResponse == null) return;
                employeesMutableLiveData.postValue(employeesResponse.getDataArrayList());
            }
        });
    }

    public void getEmployeesListNew(String keyword) {
        // Unlike getEmployeesList, this method does not check page or isSub first, and it always
        // runs on the io scheduler with callbacks on the main thread.
        employeesRepository.getEmployeesListNew(page.getValue(), isSub.getValue(), keyword).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new PurpleSingleObserver<EmployeesListingResponse>(this, true) {
            @Override
            public void onSubscribe(Disposable d) {
                // This uses the same gating as getEmployeesList, and the subscription is always
                // kept so onCleared can dispose it.
                if (newEmployeesMutableLiveData.getValue() == null || newEmployeesMutableLiveData.getValue().getData().size() == 0)
                    super.onSubscribe(d);
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(EmployeesListingResponse employeesListingResponse) {
                // A null response leaves the current listing unchanged.
                if (employeesListingResponse == null) return;
                newEmployeesMutableLiveData.postValue(employeesListingResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public MutableLiveData<ArrayList<EmployeesResponse.Data>> getEmployeesMutableLiveData() {
        return employeesMutableLiveData;
    }

    public MutableLiveData<EmployeesListingResponse> getNewEmployeesMutableLiveData() {
        return newEmployeesMutableLiveData;
    }

    public MutableLiveData<Boolean> getIsSub() {
        return isSub;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the listing subscriptions held here.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
