package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.SwapShiftRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.AssignedEmployees;
import telvoto.purplebureau_hr_system_android_frontend.models.ShiftResponses;
import telvoto.purplebureau_hr_system_android_frontend.models.SwapShiftRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.SwapShiftsResponse;

import retrofit2.Call;

public class SwapShiftManager {

    SwapShiftRepository repository = new SwapShiftRepository();

    public Call<AssignedEmployees> getAssignedEmployees(Context applicationContext, String full_url, String current_week, String month_in_number) {
        return repository.getAssignedEmployees(applicationContext, full_url, current_week, month_in_number);
    }

    /**
     * start_date and end_date are ints while the week and day values are strings. All ten
     * arguments reach the repository in the same order.
     */
    public Call<SwapShiftsResponse> getEmployeesSwapShift(Context applicationContext, String full_url, String current_week, String day_of_week, String employee_id, String employee_family_id, String shift_type, int start_date, int end_date,String day_of_month) {
        return repository.getEmployeesSwapShift(applicationContext, full_url, current_week, day_of_week, employee_id, employee_family_id, shift_type, start_date, end_date,day_of_month);
    }

    /**
     * The returned Call is single-use; clone() it to resend after a failure.
     */
    public Call<ShiftResponses> postShiftSwap(Context applicationContext, String full_url, SwapShiftRequest request) {
        return repository.postShiftSwap(applicationContext,full_url,request);
    }
}
