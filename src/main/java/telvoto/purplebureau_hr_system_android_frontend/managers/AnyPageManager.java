/*
 * Builds a request for the details of one sub page. The repository supplies a builder tied to the
 * host, a ServicesInterface proxy is created from it, and getSubPageDetails is asked for subId.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.AnyPageRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.Last_Sub_DetailsModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;

public class AnyPageManager {
    AnyPageRepository anyPageRepository;

     public AnyPageManager(){
         anyPageRepository = new AnyPageRepository();
     }


    public Call<Last_Sub_DetailsModel> get_any_page(Context context,String subId,String host,
                                                    String email, String token) throws IOException {
        // The Call is only built here and no network work starts; the caller must execute or
        // enqueue it. A new ServicesInterface proxy is made on every call.
        return anyPageRepository.getAnyPage(context,host).create(ServicesInterface.class).getSubPageDetails(subId);
    }




}
