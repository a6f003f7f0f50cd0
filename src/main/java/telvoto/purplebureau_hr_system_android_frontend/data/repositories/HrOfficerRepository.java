/*
 * Loads page categories, employee details and sub-page details for the HR officer screens. Each
 * method builds its own Retrofit client on the given URL with the certificate-configured client
 * and Gson, blocks on execute(), and stores the body in its own field before returning it. The
 * methods run off the Android main thread. A non-2xx reply yields a null body, so callers must
 * handle null.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.CategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeeDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Last_Sub_DetailsModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HrOfficerRepository {
    /**
     * One field per method. Each keeps the last body its method received; a call that fails
     * with an IOException clears it and returns null.
     */
    CategoriesResponse categoriesResponse;
    EmployeeDetailsResponse employeeDetailsResponse;
    Last_Sub_DetailsModel detailsModel;

    /**
     * Only systemName reaches the request.
     */
    public CategoriesResponse getHrOffice(Context context, String employeeURL,String email,String token,String systemName){
        // The client is rebuilt on every call, so calls may target different base URLs. Each base
        // URL must end in "/".
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(employeeURL)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface =retrofit.create(ServicesInterface.class);
        Call<CategoriesResponse>call=servicesInterface.getPages(systemName);
        try{
            // For a non-2xx status, Retrofit's body() is null, so the field and the return value
            // become null.
            Response<CategoriesResponse>response=call.execute();
            categoriesResponse=response.body();
        }catch (IOException e){
            e.printStackTrace();
            categoriesResponse=null;
        }
        return categoriesResponse;
    }
    /**
     * Uses the same getEmployeesDetails endpoint and response type as
     * EmployeeDetailsRepository.getEmployeeDetails.
     */
    public EmployeeDetailsResponse getEmpDetails(Context context, String employeeURL, String email, String token, String id){
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(employeeURL)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface =retrofit.create(ServicesInterface.class);
        // Only id is sent with the request.
        Call<EmployeeDetailsResponse>call=servicesInterface.getEmployeesDetails(id);
        try{
            Response<EmployeeDetailsResponse>response=call.execute();
            employeeDetailsResponse=response.body();
        }catch (IOException e){
            e.printStackTrace();
            employeeDetailsResponse=null;
        }
        return employeeDetailsResponse;
    }
    /**
     * Requests the details of one sub-page by id, blocking in the same way as the other two
     * methods.
     */
    public Last_Sub_DetailsModel getSubPageDet(Context context, String employeeURL, String email, String token, String id){
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(employeeURL)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface =retrofit.create(ServicesInterface.class);
        // Only id is sent with the request.
        Call<Last_Sub_DetailsModel>call=servicesInterface.getSubPageDetails(id);
        try{
            Response<Last_Sub_DetailsModel>response=call.execute();
            detailsModel=response.body();
        }catch (IOException e){
            e.printStackTrace();
            detailsModel=null;
        }
        return detailsModel;
    }

}
