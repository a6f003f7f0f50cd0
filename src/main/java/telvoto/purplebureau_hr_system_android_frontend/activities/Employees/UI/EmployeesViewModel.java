/*
 * Holds four employee lists as LiveData and fills each one from EmployeesRepository. Each load
 * subscribes to the repository's Single on the io scheduler, delivers on the main thread, and
 * posts the result into its own LiveData for observers. The two paged loads read the page and
 * isSub values at call time, so callers set those first. Every subscription goes into one
 * CompositeDisposable, which onCleared disposes, cancelling any request still running when the
 * view model is dropped.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.EmployeesRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeesListingResponse;

public class EmployeesViewModel extends BaseViewModel {

    /**
     * Created in the no-argument constructor; every load method goes through it.
     */
    EmployeesRepository employeesRepository;

    MutableLiveData<ArrayList<EmployeesResponse.Data>> employeesMutableLiveData = new MutableLiveData<>();
    /**
     * Latest page from getEmployeesListNew; each post replaces the previous value, and appending
     * across pages is left to observers.
     */
    MutableLiveData<EmployeesListingResponse> newEmployeesMutableLiveData = new MutableLiveData<>();
    /**
     * This field and the next hold the unpaged results of getAllSelectedEmployeesData and
     * getAllSelectedSubordinatesData.
     */
    MutableLiveData<EmployeesListingResponse> allSelectedEmployeesIdsModelMutableLiveData = new MutableLiveData<>();
    MutableLiveData<EmployeesListingResponse> allSelectedSubordinatesMutableLiveData = new MutableLiveData<>();
    /**
     * Chooses the subordinates list (true) or the full list; both paged loads pass it to the
     * repository.
     */
    MutableLiveData<Boolean> isSub = new MutableLiveData<>();
    /**
     * Collects every request's Disposable so that onCleared can cancel them all together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public EmployeesViewModel() {
        this.employeesRepository = new EmployeesRepository();
    }

    public void getEmployeesList(String query) {
        // Page and isSub are read when the call is made, so a later change does not affect a
        // request already sent.
        employeesRepository.getEmployeesList(getPage().getValue(), getIsSub().getValue(), query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new PurpleSingleObserver<EmployeesResponse>(this, true) {
            @Override
            public void onSubscribe(final Disposable d) {
                // The base observer's onSubscribe runs only while no rows are held. For example, a
                // first load with a null value reaches it, while loading page 2 after 20 rows are
                // shown does not. The disposable is kept either way.
                if ( employeesMutableLiveData.getValue()==null || employeesMutableLiveData.getValue().size() == 0 ) {
                    super.onSubscribe(d);
                }
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(EmployeesResponse employeesResponse) {
                super.onSuccess(employeesResponse);
                // postValue hands the value to the main thread; if several values are posted
                // before that runs, observers see only the last one.
                employeesMutableLiveData.postValue(employeesResponse.getDataArrayList());
            }
        });
    }
    public void getEmployeesListNew(String query) {
        employeesRepository.getEmployeesListNew(getPage().getValue(), getIsSub().getValue(), query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<EmployeesListingResponse>(this, true) {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        // Same rule as getEmployeesList, but it checks the rows inside the
                        // response, so a response whose data list is empty also counts as none
                        // held.
                        if (newEmployeesMutableLiveData.getValue() == null
                                || newEmployeesMutableLiveData.getValue().getData().size() == 0) {
                            super.onSubscribe(d);
                        }
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(EmployeesListingResponse employeesListingResponse) {
                        super.onSuccess(employeesListingResponse);
                        // super.onSuccess runs first. Then the whole response is posted, including
                        // an empty one, so observers can see that the last page was reached.
                        newEmployeesMutableLiveData.postValue(employeesListingResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the selection list without page or isSub; the same none-held rule decides whether the
     * base onSubscribe runs.
     */
    public void getAllSelectedEmployeesData() {
        employeesRepository.getAllSelectedEmployeesData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<EmployeesListingResponse>(this, true) {
            @Override
            public void onSubscribe(final Disposable d) {
                if ( allSelectedEmployeesIdsModelMutableLiveData.getValue()==null
                        || allSelectedEmployeesIdsModelMutableLiveData.getValue().getData().size() == 0 ) {
                    super.onSubscribe(d);
                }
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(EmployeesListingResponse employeesListingResponse) {
                super.onSuccess(employeesListingResponse);
                allSelectedEmployeesIdsModelMutableLiveData.postValue(employeesListingResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Subordinates counterpart of getAllSelectedEmployeesData, posting to
     * allSelectedSubordinatesMutableLiveData.
     */
    public void getAllSelectedSubordinatesData() {
        employeesRepository.getAllSelectedSubordinatesData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<EmployeesListingResponse>(this, true) {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        if ( allSelectedSubordinatesMutableLiveData.getValue()==null
                                || allSelectedSubordinatesMutableLiveData.getValue().getData().size() == 0 ) {
                            super.onSubscribe(d);
                        }
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(EmployeesListingResponse employeesListingResponse) {
                        super.onSuccess(employeesListingResponse);
                        allSelectedSubordinatesMutableLiveData.postValue(employeesListingResponse);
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
    public MutableLiveData<EmployeesListingResponse> getAllSelectedEmployeesIdsModelMutableLiveData() {
        return allSelectedEmployeesIdsModelMutableLiveData;
    }
    public MutableLiveData<EmployeesListingResponse> getAllSelectedSubordinatesMutableLiveData() {
        return allSelectedSubordinatesMutableLiveData;
    }
    public MutableLiveData<Boolean> getIsSub() {
        return isSub;
    }
    @Override
    protected void onCleared() {
        super.onCleared();

        // The isDisposed check skips a repeat dispose. After dispose, CompositeDisposable disposes
        // anything added later at once, so no new request outlives the view model.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
