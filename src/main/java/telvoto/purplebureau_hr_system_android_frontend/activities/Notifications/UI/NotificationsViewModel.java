/*
 * Fetches notification pages, single notification details and the current employee's information
 * through two repositories. Each result goes into its own MutableLiveData for the screen to
 * observe. All three requests follow the same path: the repository's Single is subscribed on
 * subscribeOn and delivered on observeOn. A PurpleSingleObserver bound to this view model handles
 * it, and its Disposable is added to compositeDisposable. onCleared disposes that container, which
 * cancels any request still running, so nothing is posted once the view model is cleared. Both
 * schedulers come from the caller rather than being fixed here.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.UI;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.NotificationsRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_information.MyInformationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.MyInformationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.notifications.NotificationAttributes;
import telvoto.purplebureau_hr_system_android_frontend.models.notifications.NotificationsListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.notifications.PushNotificationsDetails;

/**
 * Loads the notification inbox page by page, one notification's details, and the signed-in
 * employee's information for the inbox header. Results are posted to LiveData; requests run on
 * subscribeOn and report on observeOn.
 */
public class NotificationsViewModel extends BaseViewModel {

    /**
     * Scheduler on which results reach the observers below; since results go out through
     * postValue, LiveData observers still receive them on the main thread.
     */
    private final Scheduler observeOn;
    /**
     * Scheduler on which the repository requests run.
     */
    private final Scheduler subscribeOn;
    private final NotificationsRepository notificationsRepository = new NotificationsRepository();
    private final MyInformationRepository myInformationRepository = new MyInformationRepository();
    /**
     * Collects the Disposable of every request started here, so onCleared can cancel them all at
     * once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final MutableLiveData<MyInformationResponse> myInformationResponseMutableLiveData = new MutableLiveData<>();
    /**
     * Receives each requested page; a null value is the failure signal from getNotifications.
     */
    private final MutableLiveData<NotificationsListResponse> myNotificationResponseMutableLiveData = new MutableLiveData<>();
    /**
     * Receives only non-null attributes; a reply without them leaves the previous value in place.
     */
    private final MutableLiveData<NotificationAttributes> myNotificationDetailsResponseMutableLiveData = new MutableLiveData<>();

    public NotificationsViewModel(Scheduler observeOn, Scheduler subscribeOn) {
        this.observeOn = observeOn;
        this.subscribeOn = subscribeOn;
    }

    /**
     * Posts the page, or null when the request fails, so the list stops asking for more.
     */
    public void getNotifications(String page) {
        // Each call starts an independent request, so pages requested in quick succession are
        // posted in the order they complete.
        notificationsRepository.getNotifications(page)
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(new PurpleSingleObserver<NotificationsListResponse>(this, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // super is called first so the base observer's own subscribe handling
                        // still runs; the disposable is then tracked for onCleared.
                        super.onSubscribe(d);
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(NotificationsListResponse notificationsListResponse) {
                        super.onSuccess(notificationsListResponse);
                        myNotificationResponseMutableLiveData.postValue(notificationsListResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps the base observer's error handling; the post below
                        // only adds the null signal for observers.
                        super.onError(e);
                        myNotificationResponseMutableLiveData.postValue(null);
                    }
                });
    }

    /**
     * Posts the attributes of notification id; nothing is posted when the reply has none.
     */
    public void getNotificationDetails(int id) {
        // No onError override here, so a failed request posts nothing and its error goes only to
        // PurpleSingleObserver's handling.
        notificationsRepository.getNotificationItemDetails(id)
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(new PurpleSingleObserver<PushNotificationsDetails>(this, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PushNotificationsDetails details) {
                        super.onSuccess(details);
                        // Each level of the reply is checked in turn, so a reply missing data or
                        // attributes returns before the post instead of throwing a
                        // NullPointerException.
                        if (details == null || details.getData() == null
                                || details.getData().getNotificationAttributes() == null) {
                            return;
                        }
                        myNotificationDetailsResponseMutableLiveData.postValue(details.getData().getNotificationAttributes());
                    }
                });
    }

    /**
     * Loads api/v3/my_information.json without showing the loading dialog; the inbox header only
     * reads the branch from it.
     */
    public void getMyInformation() {
        myInformationRepository.getMyInformation()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(new PurpleSingleObserver<MyInformationResponse>(this, false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MyInformationResponse myInformationResponse) {
                        super.onSuccess(myInformationResponse);
                        // A reply without an employee is dropped, so observers only ever receive a
                        // response whose getEmployee() is non-null.
                        if (myInformationResponse == null || myInformationResponse.getEmployee() == null) {
                            return;
                        }
                        myInformationResponseMutableLiveData.postValue(myInformationResponse);
                    }
                });
    }

    /**
     * Observed by the screen for the header data; emits only responses that carry an employee.
     */
    public MutableLiveData<MyInformationResponse> getMyInformationResponseMutableLiveData() {
        return myInformationResponseMutableLiveData;
    }

    public MutableLiveData<NotificationsListResponse> getMyNotificationResponseMutableLiveData() {
        return myNotificationResponseMutableLiveData;
    }

    public MutableLiveData<NotificationAttributes> getMyNotificationDetailsResponseMutableLiveData() {
        return myNotificationDetailsResponseMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels every tracked request at once; the isDisposed check only skips a
        // second dispose call, which would have no further effect.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
