/*
 * Declares the operations for the employee's own information: the overview, weekly attendance,
 * reading and posting the attendance log, edit permissions and the profile update. Each returns an
 * RxJava Single, so a caller gets either one result or one error.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_information;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.AttendanceResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.MyInformationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.WorkingHoursResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.details.NewEmployeeDetailsResponse;

public interface MyInformationDataProvider {
    //myInformation
    Single<MyInformationResponse> getMyInformation();

    //getAttendances
    Single<AttendanceResponse> getAttendances(String emp_id, String week);

    //getting the attandance works
    Single<WorkingHoursResponse> getMyAttandanceLog();

    /**
     * Takes an employee id and returns a NewEmployeeDetailsResponse; MyInformationRepository sends
     * it to the edit-permissions call of the API service.
     */
    Single<NewEmployeeDetailsResponse> getEditProfilePermissions(String id);

    //posting work log (check in and check out)
    Single<WorkingHoursResponse> postMyAttandanceLog(double lat, double lng, String action);

    //update employee info
    Single<UpdateProfileResponse> updateEmployeeInfo(String emp_id, UpdateProfileRequest request);

}
