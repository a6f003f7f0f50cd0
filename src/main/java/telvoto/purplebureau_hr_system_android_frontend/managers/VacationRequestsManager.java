/*
 * Reads paged vacation requests and vacation history, each from its own repository, passing the
 * same email, token and page arguments to both.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.VacationHistoryRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.VacationRequestsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;

public class VacationRequestsManager {

    VacationRequestsRepository vacationRequestsRepository = new VacationRequestsRepository();
    /**
     * Kept apart from vacationRequestsRepository. The history method calls a method of the same
     * name, getVacationRequests, on this field instead.
     */
    VacationHistoryRepository vacationHistoryRepository=new VacationHistoryRepository();

    public Requests getVacationsRequests(Context applicationContext, String full_url, String email, String token, int page){
        return vacationRequestsRepository.getVacationRequests(applicationContext,full_url,email,token,page);
    }

    public Requests getVacationsHistory(Context applicationContext, String full_url, String email, String token, int page){
        // Same repository method name as getVacationsRequests uses, so the two results differ only
        // in which repository serves them.
        return vacationHistoryRepository.getVacationRequests(applicationContext,full_url,email,token,page);
    }
}
