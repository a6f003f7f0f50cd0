/*
 * Builds the calls behind the manager board: vacation request definitions and a paged vacation
 * balance. Each method returns an unexecuted Call from ManagerBoardRepository.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ManagerBoardRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.GraphVacationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.RequestDefinitions;

import retrofit2.Call;

public class ManagerBoardManager {
    ManagerBoardRepository repository;

    public ManagerBoardManager() {
        repository = new ManagerBoardRepository();
    }

    /**
     * Needs only the Context and host. The caller runs the returned Call to get the definitions
     * list.
     */
    public Call<ArrayList<RequestDefinitions>> getVacationDefinitions(Context context, String host) {
        return repository.getVacationDefinitions(context, host);
    }

    /**
     * year and page are ints, while vacCategoryID stays a String.
     */
    public Call<GraphVacationResponse> getVacationBalance(Context context, String host,int year,int page,String vacCategoryID) {
        return repository.getVacationBalance(context, host,year,page,vacCategoryID);
    }
}
