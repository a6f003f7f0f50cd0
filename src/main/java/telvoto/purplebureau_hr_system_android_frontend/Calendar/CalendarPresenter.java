/*
 * Loads calendar data for a view. Each public call builds a CompanyCalendarRepository, subscribes
 * to its request on a new thread and delivers the result on the main thread to
 * CalendarInterfaceView. Subscriptions go into the CompositeDisposable the caller passes in, so
 * disposing it cancels pending loads. The loading animation is shown on subscribe and hidden when
 * the stream ends, and processError turns failures into a message.
 */
package telvoto.purplebureau_hr_system_android_frontend.Calendar;

import android.app.Activity;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.CompanyCalendarRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.TrainingList;

public class CalendarPresenter {

    private CalendarInterfaceView calendarInterfaceView;
    private CompositeDisposable compositeDisposable;
    private Activity activity;
    private TrainingList datum;

    public CalendarPresenter(CalendarInterfaceView calendarInterfaceView,
                             CompositeDisposable compositeDisposable, Activity context) {
        this.calendarInterfaceView = calendarInterfaceView;
        this.compositeDisposable = compositeDisposable;
        this.activity = context;
    }

    /**
     * Month and year are passed to the repository as strings, unchanged; the view receives the
     * list of IndividualCalendarObject for that employee.
     */
    public void getEmployeeCalendar( String employeeId, String month, String year) {
        CompanyCalendarRepository companyCalendarRepository = new CompanyCalendarRepository();
        // doFinally hides the animation on success, error and disposal alike, so a load cancelled
        // by disposing the caller's CompositeDisposable does not leave it showing.
        compositeDisposable.add(
                companyCalendarRepository
                        .getEmployeeCalendar(activity, employeeId, month, year)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            calendarInterfaceView.showLoadingAnimation(disposable);
                        })
                        .doFinally(() -> calendarInterfaceView.hideLoadingAnimation())
                        .subscribe(calendar -> {
                            calendarInterfaceView.onEmployeeCalendarLoaded(calendar);
                        }, error -> {
                            processError(error);
                        })
        );
    }

    /**
     * Requests getCompanyCalendar for the given month and year and reports the list through
     * onTodosCalendarLoaded, not onCompanyCalendarLoaded.
     */
    public void getTodoCategories( String month, String year) {
        CompanyCalendarRepository companyCalendarRepository = new CompanyCalendarRepository();
        compositeDisposable.add(
                companyCalendarRepository
                        .getCompanyCalendar(activity, month, year)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            calendarInterfaceView.showLoadingAnimation(disposable);
                        })
                        .doFinally(() -> calendarInterfaceView.hideLoadingAnimation())
                        .subscribe(calendar -> {
                            calendarInterfaceView.onTodosCalendarLoaded(calendar);
                        }, error -> {
                            processError(error);
                        })
        );
    }


    /**
     * Hides the animation itself as well, so after an error the view's hideLoadingAnimation runs
     * twice: once here and once from doFinally.
     */
    private void processError(Throwable throwable) {
        Log.e("ERRORVVVVV", throwable.getMessage() + "?????????????");
        Log.e("ERRORVVVVV", throwable.getLocalizedMessage() + "?????????????");
        calendarInterfaceView.hideLoadingAnimation();
        // An HttpException shows the response's status message, an IOException such as a lost
        // connection shows the localized network text, and any other throwable shows the generic
        // server-error text.
        if (throwable instanceof HttpException) {
            calendarInterfaceView.showErrorMessage(((HttpException) throwable).message());
        } else if (throwable instanceof IOException) {
            calendarInterfaceView.showErrorMessage(activity.getString(R.string.error_network));
        } else {
            calendarInterfaceView.showErrorMessage(activity.getString(R.string.error_communicating_with_server));
        }
    }
}
