/*
 * Contract a calendar screen implements to receive CalendarPresenter results: loaded company,
 * employee and to-do calendars, an error as display text, and loading start and end, where the
 * start carries the subscription's Disposable.
 */
package telvoto.purplebureau_hr_system_android_frontend.Calendar;

import io.reactivex.disposables.Disposable;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.CalendersModel.CompanyCalendarModel;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualCalendarObject;

public interface CalendarInterfaceView {

    void onCompanyCalendarLoaded(List<CompanyCalendarModel> companyCalendarModel);

    void onEmployeeCalendarLoaded(List<IndividualCalendarObject> individualCalendarObject);

    void onTodosCalendarLoaded(List<CompanyCalendarModel> companyCalendarModel);

    void showErrorMessage(String message);

    void showLoadingAnimation(Disposable disposable);

    void hideLoadingAnimation();
}
