/*
 * Supports shift swapping. It reads the employees assigned in a week, pages through employees
 * whose shifts could be swapped (filtered by date and names), and posts a swap request. Each
 * method hands its arguments to SwapShiftRepository and returns an unexecuted Call.
 */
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

    public Call<AssignedEmployees> getAssignedEmployees(Context applicationContext, String full_url, String current_week, String year) {
        // current_week and year are Strings, as in ShiftsManager, and go through unchanged, so any
        // formatting must be done by the caller.
        return repository.getAssignedEmployees(applicationContext, full_url, current_week, year);
    }

    /**
     * page and page_size are ints while the other values are strings. All ten
     * arguments reach the repository in the same order.
     */
    public Call<SwapShiftsResponse> getEmployeesSwapShift(Context applicationContext, String full_url, String current_week, String year, String shift_date, String first_name, String family_name, int page, int page_size,String day_date) {
        return repository.getEmployeesSwapShift(applicationContext, full_url, current_week, year, shift_date, first_name, family_name, page, page_size,day_date);
    }

    public Call<ShiftResponses> postShiftSwap(Context applicationContext, String full_url, SwapShiftRequest request) {
        // The SwapShiftRequest body is forwarded exactly as the caller built it. The answer uses
        // the same ShiftResponses model as ShiftsManager.patchResult.
        return repository.postShiftSwap(applicationContext,full_url,request);
    }
}
