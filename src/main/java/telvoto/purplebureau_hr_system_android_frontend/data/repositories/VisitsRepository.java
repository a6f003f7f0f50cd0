/*
 * Wraps the visit endpoints as RxJava Singles of full Retrofit Responses: history, the open visit,
 * clients, and starting, ending, editing and deleting a visit. One ServicesInterface is taken from
 * APIProvider when the repository is created and reused for every call. Callers can read status
 * codes as well as bodies.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import io.reactivex.Single;

import java.util.Map;

import telvoto.purplebureau_hr_system_android_frontend.models.BaseResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.OpenVisitResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.VisitRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.VisitsHistoryResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Response;

public class VisitsRepository {
    ServicesInterface servicesInterface = APIProvider.getApiService();

    /**
     * The employ, date and planned values pass through unchanged, and the service interface sets
     * their format.
     */
    public Single<Response<VisitsHistoryResponse>> getVisitsHistory(String employ, String date , boolean planned){
        return servicesInterface.getVisitsHistory(employ ,date,  planned);
    }

    public Single<Response<OpenVisitResponse>> getOpenVisit(String employ){
        return servicesInterface.getOpenVisit(employ);
    }

    public Single<Response<PurplevisitsClientsResponse>> getVisitClients(){
        return servicesInterface.getVisitsClients();
    }

    /**
     * startVisit and editVisit send a loose String map, while endVisit sends a typed VisitRequest;
     * all three return an OpenVisitResponse.
     */
    public Single<Response<OpenVisitResponse>> startVisit(Map<String,String> body){
        return servicesInterface.startVisit(body);
    }

    public Single<Response<OpenVisitResponse>> endVisit(VisitRequest body){
        return servicesInterface.endVisit(body);
    }

    public Single<Response<BaseResponse>> deleteVisit(Long id){
        return servicesInterface.deleteVisit(id);
    }

    public Single<Response<OpenVisitResponse>> editVisit(Map<String,String> body){
        return servicesInterface.editVisit(body);
    }




}
