/*
 * Offers three lookups through HrOfficerRepository: HR officer categories by system name, an
 * employee's details, and a sub page's details. Each returns the repository's result directly.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.HrOfficerRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.CategoriesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeeDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Last_Sub_DetailsModel;

public class HrOfficerManager {
    HrOfficerRepository repository;

    public HrOfficerManager() {
        repository = new HrOfficerRepository();
    }
    public CategoriesResponse getHrOfficer(Context context, String host,String email,String token,String systemName){
        // The call goes to the repository's getHrOffice, and the result is a CategoriesResponse,
        // the same type CategoriesManager returns.
        return repository.getHrOffice(context,host,email,token,systemName);
    }
    /**
     * All three lookups pass host, email, token, then the id or name, in the order received.
     */
    public EmployeeDetailsResponse getEmpDetails(Context context, String host,String email,String token,String id){
        return repository.getEmpDetails(context,host,email,token,id);
    }
    public Last_Sub_DetailsModel getSubPageDet(Context context, String host,String email,String token,String id){
        // Returns a Last_Sub_DetailsModel directly, whereas AnyPageManager returns the same model
        // wrapped in an unexecuted Call.
        return repository.getSubPageDet(context,host,email,token,id);
    }
}
