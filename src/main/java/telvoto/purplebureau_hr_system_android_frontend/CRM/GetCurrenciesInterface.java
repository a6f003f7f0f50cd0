/*
 * Callbacks a view implements to follow a currencies request: loader shown and hidden, the loaded
 * currencies, or the error that ended it.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.CurrenciesResponseModel;

public interface GetCurrenciesInterface {

    /**
     * Receives the request's Disposable when the request starts.
     */
    void showLoadingAnimation(Disposable disposable);

    void hideLoadingAnimation();

    void showErrorMessage(String errorMessage);

    void onError(Throwable throwable);

    void onCurrenciesLoaded(CurrenciesResponseModel currenciesResponseModel);
}
