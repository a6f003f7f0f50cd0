/*
 * Loads the vacancy list and submits friend referrals through VacanciesRepository, running each
 * call on the io scheduler and delivering results on the Android main thread. Results land in two
 * LiveData holders that views read through getVacancies and getSubmitResponseMutableData. The base
 * class's start, finish and error hooks bracket each request. getDomain reads the configured
 * domain from Settings using the application context.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.friends_vacancies_repository.VacanciesRepository;
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.ReferFriendSubmitRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.ReferFriendSubmitResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.VacanciesResponse;

public class ReferFriendsViewModel extends BaseViewModel {

    private MutableLiveData<ArrayList<VacanciesResponse>> vacanciesMutableData;
    private MutableLiveData<ReferFriendSubmitResponse> submitResponseMutableData;
    private VacanciesRepository repository;
    /**
     * Holds the subscriptions added in processVacancies until onCleared disposes them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ReferFriendsViewModel() {
        vacanciesMutableData = new MutableLiveData<>();
        submitResponseMutableData = new MutableLiveData<>();
        repository = new VacanciesRepository();
    }


    public MutableLiveData<ArrayList<VacanciesResponse>> getVacancies() {
        return vacanciesMutableData;
    }

    public MutableLiveData<ReferFriendSubmitResponse> getSubmitResponseMutableData() {
        return submitResponseMutableData;
    }

    /**
     * The Disposable from onSubscribe is kept and disposed when the ViewModel is cleared.
     */
    public void processVacancies() {
        // observeOn is placed before subscribeOn, but the repository call still runs on io,
        // because subscribeOn's place in the chain does not matter.
        repository.getVacancies().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ArrayList<VacanciesResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        onRetrieveDataStart();
                    }

                    @Override
                    public void onSuccess(ArrayList<VacanciesResponse> vacanciesResponses) {
                        // The finish hook runs before the list is set; setValue is allowed here
                        // because callbacks arrive on the main thread.
                        onRetrieveDataFinish();
                        vacanciesMutableData.setValue(vacanciesResponses);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRetrieveDataError(e);
                    }
                });
    }

    /**
     * Submits one referral request; when a response arrives it is set on
     * submitResponseMutableData.
     */
    public void submitFriendData(ReferFriendSubmitRequest referFriendSubmitRequest) {
        repository.getReferFriendSubmitResponse(referFriendSubmitRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ReferFriendSubmitResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The base class's start hook fires as soon as the request is subscribed.
                        onRetrieveDataStart();
                    }

                    @Override
                    public void onSuccess(ReferFriendSubmitResponse referFriendSubmitResponse) {
                        onRetrieveDataFinish();
                        submitResponseMutableData.setValue(referFriendSubmitResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRetrieveDataError(e);
                    }
                });
    }

    public String getDomain() {
        return Settings.getDomain(AppController.context);
    }

    @Override
    protected void onCleared() {
        // Disposing before super.onCleared cancels pending vacancy requests, so no callback sets
        // LiveData after the view model is cleared.
        disposables.dispose();
        super.onCleared();
    }

}
