/*
 * Returns a Call for one page of subordinates' vacations from SubVacationRepository.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.SubVacationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.SubordinateVacationResponse;

import retrofit2.Call;

public class SubVacationManager {

    SubVacationRepository repository = new SubVacationRepository();


    public Call<SubordinateVacationResponse> getSubVacation(Context applicationContext, String full_url, int page) {
        // page is an int passed through unchanged, with no range check made here.
        return repository.getSubVacation(applicationContext, full_url, page);
    }


}
