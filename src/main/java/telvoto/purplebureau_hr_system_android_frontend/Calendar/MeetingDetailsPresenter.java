/*
 * Fetches the details of one company event by id and hands them to MeetingDetailsInterfaceView.
 * The request runs on a new thread with results delivered on the main thread. Its subscription
 * joins the caller's CompositeDisposable, so disposing that CompositeDisposable cancels it.
 * Loading is shown on subscribe and hidden when the stream ends; processError turns errors into
 * display text.
 */
package telvoto.purplebureau_hr_system_android_frontend.Calendar;

import android.app.Activity;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.CompanyCalendarRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.CompanyEventDetailsObject;

public class MeetingDetailsPresenter {

    private MeetingDetailsInterfaceView meetingDetailsInterfaceView;
    private CompositeDisposable compositeDisposable;
    private Activity activity;

    public MeetingDetailsPresenter(MeetingDetailsInterfaceView meetingDetailsInterfaceView,
                                   CompositeDisposable compositeDisposable, Activity context) {
        this.meetingDetailsInterfaceView = meetingDetailsInterfaceView;
        this.compositeDisposable = compositeDisposable;
        this.activity = context;
    }

    /**
     * The id goes to the repository as given; each call builds a new repository and adds one
     * subscription, and doFinally hides the animation on success, error or disposal.
     */
    public void getCompanyEventDetails(String id) {
        CompanyCalendarRepository companyCalendarRepository = new CompanyCalendarRepository();
        compositeDisposable.add(
                companyCalendarRepository
                        .getCompanyEventDetails(activity, id)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            meetingDetailsInterfaceView.showLoadingAnimation(disposable);
                        })
                        .doFinally(() -> meetingDetailsInterfaceView.hideLoadingAnimation())
                        .subscribe(calendar -> {
                            meetingDetailsInterfaceView.onCompanyEventDetailsObjectLoaded(calendar);
                        }, error -> {
                            processError(error);
                        })
        );
    }


    /**
     * HttpException gives its status message, IOException the localized network error, and any
     * other throwable the generic server error; the animation is hidden here as well as by
     * doFinally.
     */
    private void processError(Throwable throwable) {
        meetingDetailsInterfaceView.hideLoadingAnimation();
        if (throwable instanceof HttpException) {
            meetingDetailsInterfaceView.showErrorMessage(((HttpException) throwable).message());
        } else if (throwable instanceof IOException) {
            meetingDetailsInterfaceView.showErrorMessage(activity.getString(R.string.error_network));
        } else {
            meetingDetailsInterfaceView.showErrorMessage(activity.getString(R.string.error_communicating_with_server));
        }
    }
}
