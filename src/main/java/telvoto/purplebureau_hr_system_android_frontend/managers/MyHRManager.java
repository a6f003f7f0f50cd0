/*
 * Fetches the HR categories for one employee from MyHRRepository.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.MyHRRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHRResponse;

public class MyHRManager {
    MyHRRepository repository;

    public MyHRManager() {
        repository = new MyHRRepository();
    }

    /**
     * empID is an int here, while most other managers take employee ids as Strings.
     */
    public MyHRResponse getHrCategories(Context context, String host,String email,String token,int empID){
        return repository.getHrCategories(context,host,email,token,empID);
    }
}
