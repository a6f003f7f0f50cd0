/*
 * Fetches the list of locations for the user from LocationRepository.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.LocationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.LocationResponse;

public class LocationManager {
    /**
     * Created in the constructor, so getLocations can be called as soon as the manager exists.
     */
    LocationRepository locationRepository ;

     public LocationManager(){
         locationRepository = new LocationRepository();


     }
    /**
     * Takes email before token and forwards them in that same order.
     */
    public ArrayList<LocationResponse> getLocations(Context context, String host, String email, String token){
         return locationRepository.getLocation(context,host, email,token);

    }

}
