/*
 * Wraps login, language-word loading and logout as Singles. Each call creates a new
 * ServicesProvider and gets a service from it using the given Context, then returns the service's
 * Single without subscribing to it.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import telvoto.purplebureau_hr_system_android_frontend.models.EmployeeDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.LanguageWords;
import telvoto.purplebureau_hr_system_android_frontend.models.LoginRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.LoginResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesProvider;

public class LoginRepository {
    EmployeeDetailsResponse response;

    public Single<LoginResponse> getEmployeeAuthentication(Context context, final LoginRequest loginRequest) {
        // A new provider is created on every call, so nothing is cached between logins.
        ServicesProvider servicesProvider = new ServicesProvider();
        ServicesInterface servicesApi = servicesProvider.getApiService(context);

        // The credentials are sent as given, and the caller chooses the threads when it
        // subscribes.
        return servicesApi.postLoginCredentials(loginRequest);


    }

    /**
     * Returns the words for the language whose id is langId, as a list.
     */
    public Single<ArrayList<LanguageWords>> getLanguageWords(Context context, String langId) {
        ServicesProvider servicesProvider = new ServicesProvider();
        ServicesInterface servicesApi = servicesProvider.getApiService(context);

        return servicesApi.getLanguageWords(langId);
    }

    /**
     * The params map is passed to the service unchanged, and the server's reply arrives as a
     * Boolean.
     */
    public Single<Boolean> logOut(Context context, HashMap<String, String> params) {
        ServicesProvider servicesProvider = new ServicesProvider();
        ServicesInterface servicesApi = servicesProvider.getApiService(context);

        return servicesApi.logOut(params);
    }

}
