/*
 * Provides profile, language and employee-settings calls in two styles. Three methods build a
 * fresh Retrofit instance from the given baseUrl and the Settings.getCertificate client, then
 * return an unexecuted Call. The other three take no Context or URL and return an RxJava Single
 * from the shared service exposed by APIProvider.getApiService(). The class keeps no state, so one
 * instance can serve any number of calls.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import io.reactivex.Single;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Label;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.SettingsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.changPassword.ChangePasswordModels;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeeDataAndPrivacy;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SettingsRepository {

    public SettingsRepository(){

    }


    /**
     * userID and requestBody are passed to getNaosUpdateProfileResponseCall unchanged, and the
     * Gson converter serializes the body.
     */
    public Call<UpdateProfileResponse> postUpdateProfile(Context context, String baseUrl, String userID, UpdateProfileRequest requestBody){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface = retrofit.create(ServicesInterface.class);

        return servicesInterface.getNaosUpdateProfileResponseCall(userID,requestBody);

    }

    public Call<ArrayList<SettingsResponse>> getLanguages(Context context, String baseUrl){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface si = retrofit.create(ServicesInterface.class);
        return si.getLanguages();
    }

    /**
     * languageId is passed to getLanguageWordsCall, and the reply is parsed into a list of Label
     * entities.
     */
    public Call<ArrayList<Label>> getLanguageWords(Context context, String baseUrl, String languageId){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface si = retrofit.create(ServicesInterface.class);
        return si.getLanguageWordsCall(languageId);
    }

    /**
     * Emits a Response wrapper rather than a bare body, so subscribers can read the HTTP status
     * and headers. Subscribing is left to the caller, for example with this package's
     * SingleObserver.
     */
    public Single<Response<UpdateProfileResponse>> updateEmployeeSettings(String employee_id, UpdateProfileRequest body) {
        return APIProvider.getApiService().updateEmployeeSetting(employee_id, body);
    }

    /**
     * The same ChangePasswordModels type is used for both the request body and the reply.
     */
    public Single<Response<ChangePasswordModels>> changeEmployeePassword(String employee_id, ChangePasswordModels body) {
        return APIProvider.getApiService().changeEmployeePassword(employee_id, body);
    }

    /**
     * The employee_id alone selects the record; no body is sent.
     */
    public Single<Response<EmployeeDataAndPrivacy>> getEmployeeSettings(String employee_id) {
        return APIProvider.getApiService().getEmployeePrivacy(employee_id);
    }
}
