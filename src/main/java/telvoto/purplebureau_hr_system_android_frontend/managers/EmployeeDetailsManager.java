/*
 * Reads and updates one employee's profile. The read returns an EmployeeDetailsResponse directly,
 * while the update builds a Call that the caller must execute.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.EmployeeDetailsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.EmployeeDetailsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileResponse;

import retrofit2.Call;

public class EmployeeDetailsManager {
    /**
     * Named employeesRepository but holds an EmployeeDetailsRepository, not the
     * EmployeesRepository used by EmployeesManager.
     */
    EmployeeDetailsRepository employeesRepository;
    public EmployeeDetailsManager(){
        employeesRepository = new EmployeeDetailsRepository();
    }
    /**
     * The repository receives host, empId, then token, so empId comes before token in that call.
     */
    public EmployeeDetailsResponse getEmployeeDetails(Context context, String host, String email, String token, String empId){
        return employeesRepository.getEmployeeDetails(context,host,empId,token);
    }

    /**
     * The update request goes last, after empId. Nothing is sent until the returned Call is
     * executed or enqueued.
     */
    public Call<UpdateProfileResponse> postUpdateProfile(Context context, String host, String empId, UpdateProfileRequest updateProfileRequest){
        return employeesRepository.postUpdateProfile(context,host,empId,updateProfileRequest);
    }

}
