/*
 * Wraps one RequestsTypesRepository, created in the constructor, and passes request-type queries
 * straight to it, handing back a Retrofit Call the caller still has to run.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers.RequestsManager;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.RequestsRepositories.RequestsTypesRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.ResponseRequestTypesModel;

import retrofit2.Call;

public class RequestTypesManager {

    private RequestsTypesRepository typesRepository;

    public RequestTypesManager() {
        this.typesRepository = new RequestsTypesRepository();
    }

    /**
     * The Call comes back unexecuted, so nothing goes over the network until the caller enqueues
     * or executes it. A Retrofit Call can run only once, so running it again needs clone().
     */
    public Call<ResponseRequestTypesModel> getTypes(Context context, String url , String status, String employeeId,int page) {
        return typesRepository.getTypes(context , url, status, employeeId,page);
    }


}
