/*
 * Callbacks the add-client presenter drives: loading state around each request, the decoded result
 * of each of the four calls, and errors as both a throwable and a display text.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM.addNewClient;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.CityResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.GetClientByIDModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseAddClientModel;

public interface AddClientView {

        /**
         * Receives the Disposable of the subscription that has just started.
         */
        void showLoadingAnimation(Disposable d);
        void hideLoadingAnimation();
        void showErrorMessage(String errorMessage);
        void onCitiesLoaded(CityResponse cityResponse);
        /**
         * Called with the raw failure just before showErrorMessage receives its text.
         */
        void onError(Throwable e);
        void onClientsByIDLoaded(GetClientByIDModel getClientByIDModel);
        void onAddNewClient(ResponseAddClientModel responseAddClientModel);
        void onEditClient(ResponseAddClientModel responseAddClientModel);


    }
