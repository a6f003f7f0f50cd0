/*
 * Gives access to the employee list and a tracking check in two styles. getEmployeesInformation
 * and getCheckSide build a Retrofit client per call on a given URL and block on execute(), storing
 * the result in a field. The remaining methods return Singles from one service instance obtained
 * from APIProvider. getEmployeesInformation also turns a text filter into a wildcard pattern
 * before sending it.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import io.reactivex.Single;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.data_providers.EmployeesDataProvider;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.TrackingLog;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.CheckResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeesListingResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EmployeesRepository implements EmployeesDataProvider {
    /**
     * getEmployeesInformation sets this on every call, to the body or to null.
     */
    EmployeesResponse employeesResponse;

    /**
     * Holds the decoded text of the latest filter and is reset to empty when no filter arrives.
     */
    String decodedFilter = "";

    /**
     * getCheckSide sets this on every call, to the body or to null after an IOException.
     */
    CheckResponse checkResponse;

    /**
     * Shared by the Single-returning methods. getEmployeesInformation and getCheckSide declare a
     * local variable of the same name that hides it.
     */
    ServicesInterface servicesInterface = APIProvider.getApiService();

    public EmployeesResponse getEmployeesInformation(Context context, String employeeURL, String page_num, String subordinates, String filter) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(employeeURL)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface = retrofit.create(ServicesInterface.class);

        // Only the "%20" escape is turned back into a space, and any other percent escape stays as
        // it is. For example, "Ann%20Lee" becomes "Ann Lee".
        if (filter != null && filter.length() != 0) {
            decodedFilter = filter.replaceAll("%20", " ");
        } else {
            decodedFilter = "";
        }

        // The pattern wraps only the first word in "%" wildcards. "Ann Lee" gives "%Ann%", "Ann"
        // gives "%Ann%", and an empty or null filter gives "".
        String filterNew = "";
        if (decodedFilter != null && decodedFilter.length() != 0) {
            if (decodedFilter.contains(" ")) {
                filterNew = "%" + decodedFilter.substring(0, decodedFilter.indexOf(" ")) + "%";
            } else {
                filterNew = "%" + decodedFilter + "%";
            }
        }

        // The pattern is passed twice, followed by the raw filter (still carrying "%20") and the
        // decoded filter, each separated by "or". Their order must match the parameter order of
        // getEmployeesInfo.
        Call<EmployeesResponse> call = servicesInterface.getEmployeesInfo(page_num,
                subordinates, filterNew, "or", filterNew, "or", filter, "or", decodedFilter);
        try {
            Response<EmployeesResponse> response = call.execute();
            employeesResponse = response.body();
        } catch (IOException e) {
            e.printStackTrace();
            employeesResponse = null;
        }
        return employeesResponse;
    }

    /**
     * Sends the tracking log as the request payload and blocks until the reply arrives. It returns
     * null for a reply without a body and after an IOException.
     */
    public CheckResponse getCheckSide(Context context, TrackingLog trackingLog, String employeeURL) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(employeeURL)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface = retrofit.create(ServicesInterface.class);
        Call<CheckResponse> call = servicesInterface.getCheck(trackingLog);
        try {
            Response<CheckResponse> response = call.execute();
            checkResponse = response.body();
        } catch (IOException e) {
            e.printStackTrace();
            checkResponse = null;
        }

        return checkResponse;
    }

    @Override
    public Single<EmployeesResponse> getEmployeesList(int page_num, boolean subordinates, String filter) {
        // Passes the typed arguments through unchanged, with no decoding or wildcard wrapping of
        // the filter.
        return servicesInterface.getEmployeesList(page_num, subordinates, filter);
    }

    public Single<EmployeesListingResponse> getEmployeesListNew(int page, boolean subordinates, String filter) {
        return servicesInterface.getEmployeesNew(page,subordinates,filter);
    }

    public Single<EmployeesListingResponse> getAllSelectedEmployeesData() {
        return servicesInterface.getAllSelectedEmployeesDataResponse();
    }
    public Single<EmployeesListingResponse> getAllSelectedSubordinatesData() {
        return servicesInterface.getAllSelectedSubordinatesDataResponse();
    }

    /**
     * Calls the same endpoint with the same arguments as getEmployeesListNew, so both return the
     * same kind of result.
     */
    public Single<EmployeesListingResponse> getEmployeesActionsList(int page, boolean subordinates, String filter) {
        return servicesInterface.getEmployeesNew(page,subordinates,filter);
    }
}
