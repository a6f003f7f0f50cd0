/*
 * Builds the shift-swap calls: the employees assigned in a week, a filtered and paged list of swap
 * candidates, and the posting of a swap request. Each method makes its own Retrofit instance from
 * baseurl with the Settings.getCertificate client and a Gson converter, and returns the Call
 * unexecuted. Only the post has a body, which it nests under vacation_swap_shift.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.AssignedEmployees;
import telvoto.purplebureau_hr_system_android_frontend.models.ShiftResponses;
import telvoto.purplebureau_hr_system_android_frontend.models.SwapShiftRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SwapShiftsResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SwapShiftRepository {

    public SwapShiftRepository(){

    }

    public Call<AssignedEmployees> getAssignedEmployees(Context context, String baseurl, String weekNo, String yearNo){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        ServicesInterface service = retrofit.create(ServicesInterface.class);

        return service.getWeekShiftEmployees(weekNo,yearNo);
    }

    /**
     * The eight filter and paging values go to getEmployeesShiftSwap in the order weekNo, yearNo,
     * date, firstName, familyName, page, pageSize, day. Several of them share the type String, so
     * a mistake in this order would still compile but send the wrong values.
     */
    public Call<SwapShiftsResponse> getEmployeesSwapShift(Context context, String baseurl, String weekNo, String yearNo,String date,String firstName,String familyName,int page,int pageSize,String day){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        ServicesInterface service = retrofit.create(ServicesInterface.class);

        return service.getEmployeesShiftSwap(weekNo,yearNo,date,firstName,familyName,page,pageSize,day);
    }
    public Call<ShiftResponses> postShiftSwap(Context context, String baseurl, SwapShiftRequest requestBody){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        JsonObject body = new JsonObject();
        // Gson maps the fields of SwapShiftRequest into a JSON tree, so that class's field names,
        // or their serialized names, decide the keys sent. That tree becomes the value of
        // vacation_swap_shift.
        JsonElement obj = new Gson().toJsonTree(requestBody);
        body.add("vacation_swap_shift",obj);



        ServicesInterface service = retrofit.create(ServicesInterface.class);



            return service.postShiftSwap(body);


    }

}
