/*
 * Builds requests for a vacation list, with or without a page number, through
 * MyVacationRepository.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.MyVacationRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationExtra;

import retrofit2.Call;

public class MyVacationManager {

    MyVacationRepository repository;

    public MyVacationManager() {
        this.repository = new MyVacationRepository();
    }

    /**
     * This overload has no page number; the repository chooses what to load in that case.
     */
    public Call<VacationExtra> getVacationList(Context context, String host, String id){
        return repository.getVacationList(context, host, id);
    }

    /**
     * Same as the three-argument version but passes pageNum as well. Both return an unexecuted
     * Call.
     */
    public Call<VacationExtra> getVacationList(Context context, String host, String id, String pageNum){
        return repository.getVacationList(context, host, id, pageNum);
    }
}
