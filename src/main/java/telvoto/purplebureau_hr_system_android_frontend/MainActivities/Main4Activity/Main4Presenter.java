/*
 * Runs the home screen's network requests and reports their outcome to a Main4View. Each public
 * method takes a call from Main2Repository and runs it on a new thread, delivering the result on
 * the Android main thread. The loading animation is shown on subscribe and hidden when the call
 * ends, and the result goes to a view callback while any error goes to processError. Every
 * subscription is added to the CompositeDisposable supplied by the caller, so disposing that
 * container cancels pending calls.
 */
package telvoto.purplebureau_hr_system_android_frontend.MainActivities.Main4Activity;

import android.app.Activity;
import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.Main2Repository;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Main2Model;
import telvoto.purplebureau_hr_system_android_frontend.models.RestError;

public class Main4Presenter {
  Context context;

  Main4View main2View;
  Main2Repository main2Repository;

  Main2Model main2Model;
  RestError errorResponse;
  ResponseBody error;
  FcmTokenResponse fcmTokenResponse;
  /**
   * Owned by the caller; this presenter only adds subscriptions to it and never clears or disposes
   * it.
   */
  private final CompositeDisposable compositeDisposable;
  private FcmTokenResponse companyResponse;

  /**
   * The repository is created here rather than passed in, so each presenter uses its own
   * Main2Repository instance.
   */
  public Main4Presenter(Context context,
                        Main4View main2View,
                        CompositeDisposable compositeDisposable) {
    this.context = context;
    this.main2View = main2View;
    this.compositeDisposable = compositeDisposable;
    this.main2Repository = new Main2Repository();
  }

  /**
   * Schedulers.newThread starts a fresh thread for each call, and observeOn makes the view
   * callbacks run on the main thread, where UI updates must happen.
   */
  public void startFetchingDataProcess() {
    compositeDisposable.add(
        main2Repository.getHome(this.context)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(main2View::showLoadingAnimation)
            .doFinally(main2View::hideLoadingAnimation)
            .subscribe(
                homeModel -> {
                  main2View.onHomeResponseReceived(homeModel);
                },
                e -> {
                  processError(e);
                }));
  }

  /**
   * salaryId and languageId are passed through to the repository unchanged, and the parsed details
   * go to onHomeSalarySlipDetailsResponse.
   */
  public void fetchingSalarySlipDetailsData(String salaryId, String languageId) {
    compositeDisposable.add(
            main2Repository.getSalarySlipDetails(this.context, salaryId, languageId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(main2View::showLoadingAnimation)
                    .doFinally(main2View::hideLoadingAnimation)
                    .subscribe(
                            homeSalarySlipDetailsModel -> {
                              main2View.onHomeSalarySlipDetailsResponse(homeSalarySlipDetailsModel);
                            },
                            e -> {
                              processError(e);
                            }));
  }


  /**
   * The context given to the constructor must be an Activity here, because it is cast before the
   * request is built.
   */
  public void startFcm(String empId){
    compositeDisposable.add(
        main2Repository.getSubCount((Activity) context, empId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(main2View::showLoadingAnimation)
            .doFinally(main2View::hideLoadingAnimation)
            .subscribe(
                response->{
                  main2View.onFCMResponseReceived(response);
                },
                e -> {
                  processError(e);
                }));
  }
  /**
   * The response object is handed to onCompanyResponse exactly as the repository returns it.
   */
  public void getcoCompanyResponse(String url){
    compositeDisposable.add(
        main2Repository.getcoCompanyResponseCall(context)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(main2View::showLoadingAnimation)
            .doFinally(main2View::hideLoadingAnimation)
            .subscribe(
                response->{
                  main2View.onCompanyResponse(response);
                },
                e -> {
                  processError(e);
                }));
  }


  /**
   * On failure, the loading animation is hidden here and again by doFinally after the error
   * handler returns, so hideLoadingAnimation must tolerate being called twice.
   */
  private void processError(Throwable throwable) {
    main2View.hideLoadingAnimation();
    main2View.showErrorMessage(throwable);
  }
}
