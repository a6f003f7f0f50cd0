/*
 * Fetches an employee's details and prepares profile updates over HTTP. Each method builds its own
 * Retrofit instance on the URL it is given, using the OkHttp client from Settings.getCertificate
 * and Gson for JSON. getEmployeeDetails runs its request at once and stores the body in a field
 * before returning it. postUpdateProfile runs nothing and hands the prepared Call back to its
 * caller.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeeDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EmployeeDetailsRepository {
    /**
     * Each getEmployeeDetails call assigns this field on both paths, to the body or to null. A
     * result from an earlier call is therefore never returned again.
     */
    EmployeeDetailsResponse employeeDetailsResponse;
    /**
     * Blocks on call.execute(), so it must run off the Android main thread. Returns null when the
     * response has no body (any non-2xx status). After an IOException it also returns null.
     */
    public EmployeeDetailsResponse getEmployeeDetails(Context context, String employeeURL, String employeeID,String token){
        // A new Retrofit is built on every call, so the base URL may change from one call to the
        // next. Retrofit rejects a base URL that does not end in "/".
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(employeeURL)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface =retrofit.create(ServicesInterface.class);
        // The request carries only employeeID. The service method's annotations decide how it is
        // placed in the URL.
        Call<EmployeeDetailsResponse>call=servicesInterface.getEmployeesDetails(employeeID);
        try{
            Response<EmployeeDetailsResponse>response=call.execute();
            employeeDetailsResponse=response.body();
        }catch (IOException e){
            employeeDetailsResponse=null;
            e.printStackTrace();
        }
        return employeeDetailsResponse;
    }

    /**
     * The returned Call has not been run yet. The caller picks execute() or enqueue(). A Retrofit
     * Call can run only once, so a retry needs call.clone().
     */
    public Call<UpdateProfileResponse> postUpdateProfile(Context context, String url, String empId , UpdateProfileRequest updateProfileRequest) {
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(url)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface apiService=retrofit.create(ServicesInterface.class);
        return apiService.getNaosUpdateProfileResponseCall(empId,updateProfileRequest);
    }
}
