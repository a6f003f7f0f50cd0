/*
 * Fetches a user's information, attendance, edit permissions and attendance log through
 * MyInformationDataProvider, updates a profile, and sends a location and date to record
 * attendance. Each public request method subscribes to a provider Single with work on
 * processScheduler and callbacks on androidScheduler. It wraps the request in a
 * PurpleSingleObserver bound to this view model and adds the subscription's Disposable to one
 * shared CompositeDisposable. Results are posted to LiveData fields that views read through the
 * getters, and the base class's onRetrieveDataStart, onRetrieveDataFinish and onRetrieveDataError
 * hooks are called around some requests. onCleared disposes the shared container, which cancels
 * any request still in flight.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_information.MyInformationDataProvider;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.SingleLiveEvent;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.AttendanceResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.MyInformationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.TrackLogResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.WorkingHoursResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.SalariesDataExpressions.Salaries_DataBasedExpressionsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.details.EditAccessKeys;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.details.NewEmployeeDetailsResponse;

public class MyInformationViewModel extends BaseViewModel {
    MyInformationDataProvider myInformationDataProvider;
    MutableLiveData<MyInformationResponse> myInformationResponseMutableLiveData;
    MutableLiveData<AttendanceResponse> attendanceResponseMutableLiveData;
    MutableLiveData<Salaries_DataBasedExpressionsModel> salariesDataBasedExpressionsModelMutableLiveData;
    MutableLiveData<UpdateProfileResponse> naosUpdateProfileResponseMutableLiveData;
    MutableLiveData<WorkingHoursResponse> workingHoursResponseMutableLiveData;
    MutableLiveData<TrackLogResponse> trackLogResponseMutableLiveData;
    /**
     * Shared by getMyAttendanceLog and postMyAttendance, so a view observing it receives both the
     * fetched log and the result of posting a new entry.
     */
    SingleLiveEvent<WorkingHoursResponse> attendanceLogResponseMutableLiveData;
    /**
     * Filled only by postMyAttendance's error path; getMyInformation and getEditProfilePermissions
     * report failures through onRetrieveDataError instead.
     */
    MutableLiveData<Throwable> errorAttendanceLogResponseMutableLiveData;

    MutableLiveData<EditAccessKeys> editProfilePermissionsResponseMutableLiveData;

    /**
     * Scheduler that every observer in this class gets its callbacks on, via observeOn;
     * processScheduler is where each provider Single is subscribed.
     */
    private final Scheduler androidScheduler;
    private final Scheduler processScheduler;

    //to dispose
    private final CompositeDisposable compositeDisposable;


    /**
     * All LiveData holders are created here, so the getters return non-null holders that views can
     * observe before any request has run.
     */
    public MyInformationViewModel(MyInformationDataProvider myInformationDataProvider,
                                  Scheduler androidScheduler,
                                  Scheduler processScheduler) {

        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
        this.myInformationDataProvider = myInformationDataProvider;

        myInformationResponseMutableLiveData = new MutableLiveData<>();
        attendanceResponseMutableLiveData = new MutableLiveData<>();
        salariesDataBasedExpressionsModelMutableLiveData = new MutableLiveData<>();
        naosUpdateProfileResponseMutableLiveData = new MutableLiveData<>();
        workingHoursResponseMutableLiveData = new MutableLiveData<>();
        trackLogResponseMutableLiveData = new MutableLiveData<>();
        attendanceLogResponseMutableLiveData = new SingleLiveEvent<>();
        errorAttendanceLogResponseMutableLiveData = new MutableLiveData<>();
        editProfilePermissionsResponseMutableLiveData = new MutableLiveData<>();

        // One container gathers the Disposable of every request made here, so onCleared can cancel
        // them together.
        compositeDisposable = new CompositeDisposable();
    }


    /**
     * No start hook is fired here; on a non-null response onRetrieveDataFinish runs before the
     * value is posted, and a null response is dropped without calling it.
     */
    public void getMyInformation() {
        myInformationDataProvider.getMyInformation()
                .subscribeOn(processScheduler)
                .observeOn(androidScheduler)
                .subscribe(new PurpleSingleObserver<MyInformationResponse>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so the request is cancelled if the view model is cleared before the
                        // response arrives.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MyInformationResponse myInformationResponse) {
                        super.onSuccess(myInformationResponse);
                        if (myInformationResponse == null) return;
                        onRetrieveDataFinish();
                        myInformationResponseMutableLiveData.postValue(myInformationResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure goes to the base class's error hook; no LiveData in this
                        // class changes.
                        onRetrieveDataError(e);
                    }
                });
    }

    /**
     * The date strings are passed to the provider unchanged. The response is posted before
     * onRetrieveDataFinish, which is the reverse of getMyInformation's order. Errors fall to
     * PurpleSingleObserver's own onError, since none is overridden here.
     */
    public void getAttendance(String startDate, String endDate) {
        myInformationDataProvider.getAttendances(startDate, endDate)
                .subscribeOn(processScheduler)
                .observeOn(androidScheduler)
                .subscribe(new PurpleSingleObserver<AttendanceResponse>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(AttendanceResponse attendanceResponse) {
                        super.onSuccess(attendanceResponse);
                        if (attendanceResponse == null) return;
                        attendanceResponseMutableLiveData.postValue(attendanceResponse);
                        onRetrieveDataFinish();
                    }

                });
    }

    /**
     * Unwraps the employee-details response down to its EditAccessKeys and posts only those; the
     * extra true argument is handed to PurpleSingleObserver as given.
     */
    public void getEditProfilePermissions(String emp_id) {
        myInformationDataProvider.getEditProfilePermissions(emp_id)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(new PurpleSingleObserver<NewEmployeeDetailsResponse>(this, true) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The start hook fires on subscription and is paired with
                        // onRetrieveDataFinish in both onSuccess and onError.
                        onRetrieveDataStart();
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onRetrieveDataError(e);
                        onRetrieveDataFinish();
                    }

                    @Override
                    public void onSuccess(NewEmployeeDetailsResponse editProfilePermissionsResponse) {
                        super.onSuccess(editProfilePermissionsResponse);
                        if (editProfilePermissionsResponse == null) return;
                        // Only the outer response is null-checked; the nested data and attributes
                        // objects are read directly.
                        editProfilePermissionsResponseMutableLiveData.postValue(editProfilePermissionsResponse.getNewEmployeeDetailsResponseData().getEmployeeDetailsDataAttributes().getEditAccessKeys());
                        onRetrieveDataFinish();
                    }
                });

    }

    /**
     * Sends the update for emp_id and posts the server's response; the start and finish hooks
     * bracket the request when it succeeds with a non-null body.
     */
    public void updateProfile(String emp_id, UpdateProfileRequest updateProfileRequest) {
        myInformationDataProvider.updateEmployeeInfo(emp_id, updateProfileRequest)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(new PurpleSingleObserver<UpdateProfileResponse>(this) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        onRetrieveDataStart();
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(UpdateProfileResponse updateProfileResponse) {
                        super.onSuccess(updateProfileResponse);
                        if (updateProfileResponse == null) return;
                        // Read by views through getUpdateProfileResponseMutableLiveData.
                        naosUpdateProfileResponseMutableLiveData.postValue(updateProfileResponse);
                        onRetrieveDataFinish();
                    }


                });

    }

    public MutableLiveData<MyInformationResponse> getMyInformationResponseMutableLiveData() {
        return myInformationResponseMutableLiveData;
    }

    public MutableLiveData<AttendanceResponse> getAttendanceResponseMutableLiveData() {
        return attendanceResponseMutableLiveData;
    }

    public MutableLiveData<UpdateProfileResponse> getUpdateProfileResponseMutableLiveData() {
        return naosUpdateProfileResponseMutableLiveData;
    }

    /**
     * Neither a start nor a finish hook is called here; a non-null log is posted to the shared
     * attendance-log event.
     */
    public void getMyAttendanceLog() {
        myInformationDataProvider.getMyAttandanceLog()
                .subscribeOn(processScheduler)
                .observeOn(androidScheduler)
                .subscribe(new PurpleSingleObserver<WorkingHoursResponse>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(WorkingHoursResponse workingHoursResponse) {
                        super.onSuccess(workingHoursResponse);
                        if (workingHoursResponse == null) return;
                        attendanceLogResponseMutableLiveData.postValue(workingHoursResponse);
                    }
                });
    }

    /**
     * Records attendance with the given coordinates and date string; on success the returned
     * working-hours data goes to the same event that getMyAttendanceLog fills.
     */
    public void postMyAttendance(double lat, double lon, String date) {
        myInformationDataProvider.postMyAttandanceLog(lat, lon, date)
                .subscribeOn(processScheduler)
                .observeOn(androidScheduler)
                .subscribe(new PurpleSingleObserver<WorkingHoursResponse>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(WorkingHoursResponse workingHoursResponse) {
                        super.onSuccess(workingHoursResponse);
                        if (workingHoursResponse == null) return;
                        attendanceLogResponseMutableLiveData.postValue(workingHoursResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // setValue, unlike postValue, must run on the main thread, so this relies
                        // on androidScheduler delivering callbacks there; the finish hook runs
                        // afterwards.
                        errorAttendanceLogResponseMutableLiveData.setValue(e);
                        onRetrieveDataFinish();
                    }
                });
    }


    /**
     * Returns the SingleLiveEvent typed as MutableLiveData.
     */
    public MutableLiveData<WorkingHoursResponse> getAttendanceLogResponseMutableLiveData() {
        return attendanceLogResponseMutableLiveData;
    }

    public MutableLiveData<Throwable> getErrorAttendanceLogResponseMutableLiveData() {
        return errorAttendanceLogResponseMutableLiveData;
    }

    public MutableLiveData<EditAccessKeys> getEditProfilePermissionsResponseMutableLiveData() {
        return editProfilePermissionsResponseMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The isDisposed check avoids a second dispose; once disposed, a CompositeDisposable
        // disposes any Disposable that is added to it later straight away.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

}
