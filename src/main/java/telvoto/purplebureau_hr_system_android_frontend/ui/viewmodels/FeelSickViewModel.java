/*
 * Sends an employee's feel-sick update through FeelSickRepository and publishes either the
 * server's reply or the failure as LiveData for the screen. The repository call runs on the io
 * scheduler and results arrive on the main thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.FeelSickRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.models.FeelSick.FeelSickRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.FeelSick.FeelSickResponse;

import retrofit2.Response;

public class FeelSickViewModel extends BaseViewModel {

    FeelSickRepository feelSickRepository;
    MutableLiveData<Throwable> actionErrorMutableLiveData;
    MutableLiveData<FeelSickResponse> feelSickResponseMutableLiveData;

    /**
     * The repository is created here rather than injected, so every instance of this model works
     * with its own new FeelSickRepository.
     */
    public FeelSickViewModel() {
        feelSickRepository = new FeelSickRepository();
        actionErrorMutableLiveData = new MutableLiveData<>();
        feelSickResponseMutableLiveData = new MutableLiveData<>();
    }

    public void patchRequest(String employeeId, FeelSickRequest feelSickRequest) {

        feelSickRepository.updateFeelSick(employeeId, feelSickRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<FeelSickResponse>>(this) {
                    @Override
                    public void onSuccess(Response<FeelSickResponse> response) {
                        super.onSuccess(response);

                        // An unsuccessful HTTP status returns quietly after the base handling, so
                        // neither LiveData changes.
                        if (!response.isSuccessful())
                            return;

                        feelSickResponseMutableLiveData.postValue(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading state is ended before the error is posted, since this
                        // override replaces the base onError rather than calling it.
                        onRetrieveDataFinish();
                        actionErrorMutableLiveData.postValue(e);
                    }
                });
    }

    public MutableLiveData<FeelSickResponse> getFeelSickResponseMutableLiveData() {
        return feelSickResponseMutableLiveData;
    }

    public MutableLiveData<Throwable> getActionErrorMutableLiveData() {
        return actionErrorMutableLiveData;
    }
}
