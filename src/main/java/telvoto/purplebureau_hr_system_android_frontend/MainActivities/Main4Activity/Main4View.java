/*
 * Callbacks through which Main4Presenter drives the screen: a loading animation that receives the
 * subscription's Disposable and is hidden when a call ends, an error report, and one result method
 * for each request. The presenter calls all of them on the Android main thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Main2Model;
import telvoto.purplebureau_hr_system_android_frontend.models.NaosCompanyResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.main4_models.SalarySlipDetailsModel;

public interface Main4View {

  void showLoadingAnimation(Disposable d);

  void showErrorMessage(Throwable throwable);

  void hideLoadingAnimation();

  void onHomeResponseReceived(Main2Model homeModel);

  void onFCMResponseReceived(FcmTokenResponse fcmTokenResponse);

  void onHomeSalarySlipDetailsResponse(SalarySlipDetailsModel salarySlipDetailsModel);

  void onCompanyResponse(NaosCompanyResponse coCompanyResponse);
}
