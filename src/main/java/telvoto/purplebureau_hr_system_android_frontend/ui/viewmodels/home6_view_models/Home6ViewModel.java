/*
 * Holds the home screen's data and a per-employee count request, both served by
 * NaosMainRepository. Each request runs on the I/O scheduler and switches to the main thread for
 * delivery. It brackets itself with the BaseViewModel loading hooks and stores its result in its
 * own LiveData; an error leaves that LiveData at its previous value. The repository and both
 * LiveData objects are created once in the constructor and never replaced, so observers attached
 * early keep receiving later results.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.home6_view_models;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.naos_main.NaosMainRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.Home7DataModel;

public class Home6ViewModel extends BaseViewModel {

  private final NaosMainRepository naosMainRepository ;

    private final MutableLiveData<Home7DataModel> homeMutableLiveData;

    private final MutableLiveData<FcmTokenResponse> fcmTokenResponseLiveData;

    public Home6ViewModel() {
        this.naosMainRepository = new NaosMainRepository();
        this.homeMutableLiveData = new MutableLiveData<>();
        this.fcmTokenResponseLiveData = new MutableLiveData<>();
    }

    public void processToGetHomeData(){
        naosMainRepository.getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Home7DataModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRetrieveDataStart();
                    }

                    @Override
                    public void onSuccess(Home7DataModel home7DataModel) {
                        onRetrieveDataFinish();
                        // setValue is allowed here because observeOn has moved this callback to
                        // the main thread; it notifies active observers synchronously.
                        homeMutableLiveData.setValue(home7DataModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                       onRetrieveDataError(e);
                    }
                });
    }

    /**
     * Despite the get prefix this returns nothing: the result for employeeId arrives later as an
     * FcmTokenResponse in fcmTokenResponseLiveData, which observers must watch instead.
     */
    public void getSubOrdinatesCount(String employeeId){
        naosMainRepository.getSubOrdinatesCount(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<FcmTokenResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRetrieveDataStart();
                    }

                    @Override
                    public void onSuccess(FcmTokenResponse fcmTokenResponse) {
                        onRetrieveDataFinish();
                        fcmTokenResponseLiveData.setValue(fcmTokenResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRetrieveDataError(e);
                    }
                });

    }

    public MutableLiveData<Home7DataModel> getHomeMutableLiveData() {
        return homeMutableLiveData;
    }

    /**
     * Carries the response of getSubOrdinatesCount, not of a token request.
     */
    public MutableLiveData<FcmTokenResponse> getFcmTokenResponseLiveData() {
        return fcmTokenResponseLiveData;
    }
}
