/*
 * Fetches the list of locations by building a Retrofit client on the given URL and blocking on
 * execute(). The result is kept in a field, which is also the return value.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.LocationResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LocationRepository {
    /**
     * Assigned only when execute() returns. A non-2xx reply sets it to null.
     */
    ArrayList<LocationResponse> locationList;

    public ArrayList<LocationResponse> getLocation(Context context,String locationURl, String email, String token){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(locationURl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface servicesInterface = retrofit.create(ServicesInterface.class);
        // The request carries no parameters.
        Call<ArrayList<LocationResponse>> call = servicesInterface.getLocation();

        try{
            Response<ArrayList<LocationResponse>> response = call.execute();
            locationList=response.body();

        }catch (IOException e){
            // The list is not reset here, so after an IOException the caller gets the list from
            // the previous call, or null on the first call.
            e.printStackTrace();
        }
        return locationList;
    }
}
