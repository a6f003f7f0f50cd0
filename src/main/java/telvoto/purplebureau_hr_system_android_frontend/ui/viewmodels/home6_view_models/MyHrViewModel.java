/*
 * Loads the My HR categories and requests for the current page, and sends an email for one HR
 * request, through a MyHrDataProvider supplied by the caller. The caller also supplies the
 * delivery and work schedulers, so threading is decided outside the class. Every subscription is
 * collected in a CompositeDisposable, which onCleared disposes so that requests still in flight
 * stop delivering. Results go to two LiveData objects; failures go to the BaseViewModel error hook
 * and leave them unchanged.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.home6_view_models;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_hr.MyHrDataProvider;
import telvoto.purplebureau_hr_system_android_frontend.models.EnhancedAPIBase.MessageResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHR.MyHrResponse;

public class MyHrViewModel extends BaseViewModel {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final MyHrDataProvider myHrDataProvider;
    private final Scheduler androidScheduler, processScheduler;
    private final MutableLiveData<List<MyHrResponse.Data>> hrResponseMutableList;
    private final MutableLiveData<MessageResponse> sendEmailMutableLiveData;

    /**
     * androidScheduler must deliver on the main thread, because both success handlers call
     * setValue, which LiveData rejects with an exception on any other thread.
     */
    public MyHrViewModel(MyHrDataProvider myHrDataProvider, Scheduler androidScheduler, Scheduler processScheduler) {
        this.myHrDataProvider = myHrDataProvider;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
        hrResponseMutableList = new MutableLiveData<>();
        sendEmailMutableLiveData = new MutableLiveData<>();
    }

    /**
     * Whatever the inherited page LiveData holds at the moment of the call is the page requested;
     * only the Data list of the response is published.
     */
    public void getHrCategoriesAndRequests() {
        this.myHrDataProvider
                .getMyHrCategoriesResponseAndRequests(page.getValue())
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(new SingleObserver<MyHrResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRetrieveDataStart();
                        // Registering the subscription here is what lets onCleared cancel it; a
                        // disposable added after the composite has been disposed is disposed at
                        // once.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MyHrResponse myHRResponse) {
                        onRetrieveDataFinish();
                        hrResponseMutableList.setValue(myHRResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRetrieveDataError(e);
                    }
                });
    }

    public void sendHrRequestEmail(String requestId) {
        this.myHrDataProvider
                .sendHrRequestEmail(requestId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(new SingleObserver<MessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRetrieveDataStart();
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MessageResponse hrRequestResponse) {
                        onRetrieveDataFinish();
                        sendEmailMutableLiveData.setValue(hrRequestResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRetrieveDataError(e);
                    }
                });
    }

    public MutableLiveData<List<MyHrResponse.Data>> getHrResponseMutableList() {
        return hrResponseMutableList;
    }

    public MutableLiveData<MessageResponse> getSendEmailMutableLiveData() {
        return sendEmailMutableLiveData;
    }


    /**
     * Disposing stops callbacks for pending requests, so no hook or LiveData is touched after the
     * view model is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
        }
    }
}
