/*
 * Forwards the shift screens' requests to a ShiftsRepository: the user's shifts for a week,
 * pending swap requests, and the answer to a swap. Each method returns a Call that runs only when
 * the caller executes it.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ShiftsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.MyShiftsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.ShiftResponses;
import telvoto.purplebureau_hr_system_android_frontend.models.SwapRequestsResponse;

import retrofit2.Call;

public class ShiftsManager {

    ShiftsRepository repository=new ShiftsRepository();

    /**
     * current_week and year are strings forwarded as is, so any formatting must happen
     * before the call.
     */
    public Call<MyShiftsResponse> getMyShifts(Context applicationContext, String full_url, String current_week, String year) {
        return repository.getMyShifts(applicationContext,full_url,current_week,year);
    }
    public Call<SwapRequestsResponse> getSwapRequests(Context applicationContext, String full_url) {
        // Needs only full_url; no week, year or user value is passed.
        return repository.getSwapRequests(applicationContext,full_url);
    }

    public Call<ShiftResponses> patchResult(Context applicationContext, String full_url,String accept, String id) {
        // accept is a String rather than a boolean, and id identifies the item being patched. Both
        // go through unchanged.
        return repository.patchResult(applicationContext,full_url,accept,id);
    }
}
