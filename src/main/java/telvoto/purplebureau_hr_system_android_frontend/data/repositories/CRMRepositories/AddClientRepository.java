/*
 * Forwards the client calls of the CRM add and edit flow to the API service, returning each as an
 * RxJava Single that sends nothing until it is subscribed. Every method builds a fresh
 * ServicesProvider and asks it for the service tied to the given Context, so no state is kept
 * between calls.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.CRMRepositories;

import android.content.Context;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.CityResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ClientSourcesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.GetClientByIDModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.RequestAddClientModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseAddClientModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesProvider;

public class AddClientRepository {

    public Single<CityResponse> getCity(Context context, String search) {
        return new ServicesProvider().getApiService(context).getCity(search);
    }

    /**
     * The client ID is passed here as a String, while editClient takes it as an int.
     */
    public Single<GetClientByIDModel> getClientsByID(Context context, String clientID) {
        return new ServicesProvider().getApiService(context).getClientsByID(clientID);
    }

    public Single<ClientSourcesResponseModel> getClientSource(Context context, String url) {
        return new ServicesProvider().getApiService(context).getClientSource(url);
    }

    /**
     * Adding and editing send the same request model and get the same response type; editClient
     * differs only by passing the numeric clientID along with the body.
     */
    public Single<ResponseAddClientModel> addClient(Context context,RequestAddClientModel requestAddClientModel) {
        return new ServicesProvider().getApiService(context).addClient(requestAddClientModel);
    }

    public Single<ResponseAddClientModel> editClient(Context context,RequestAddClientModel requestAddClientModel,int clientID ) {
        return new ServicesProvider().getApiService(context).editClient(requestAddClientModel,clientID);
    }

}
