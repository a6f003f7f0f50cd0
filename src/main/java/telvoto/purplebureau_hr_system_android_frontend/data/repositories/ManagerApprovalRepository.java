/*
 * Lists pending and past vacation requests by page and sends a manager's accept or reject
 * decision, all through one service taken from APIProvider when the repository is created. Results
 * stay wrapped in Response, so an HTTP error reply still arrives as a success and the observer
 * must check isSuccessful.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.AccRejResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Response;

public class ManagerApprovalRepository {
    private ServicesInterface servicesInterface = APIProvider.getApiService();

    public Single<Response<Requests>> getPendingRequests(int page) {
        return servicesInterface.getPendingVacationRequests(page);
    }

    public Single<Response<Requests>> getRequestsHistory(int page) {
        return servicesInterface.getVacationRequestsHistory(page);
    }

    public Single<Response<AccRejResponse>> acceptOrRejectRequest(String vacId, String accRejRequest) {
        // For accRejRequest "accepted" the body becomes
        // {"vacation_transaction":{"status":"accepted"}}. vacId is sent as a separate argument,
        // not inside the body.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", accRejRequest);
        JsonObject mainObject = new JsonObject();
        mainObject.add("vacation_transaction", jsonObject);
        return servicesInterface.accRejRequest(vacId, mainObject);
    }
}
