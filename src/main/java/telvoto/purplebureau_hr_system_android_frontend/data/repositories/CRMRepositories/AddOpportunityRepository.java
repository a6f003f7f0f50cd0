/*
 * Fetches the lookup data an opportunity form needs from the API service as RxJava Singles:
 * clients, currencies, service groups, opportunity stages and their results. Each method creates a
 * new ServicesProvider and service from the Context and keeps no state, so the calls can be made
 * in any order.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.CRMRepositories;

import android.content.Context;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ClientsResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.CurrenciesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.OpportunityStagesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResultOpportunityStagesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ServicesGroupsResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesProvider;

public class AddOpportunityRepository {

    /**
     * Both the search text and the url are handed straight to getClientsList, and the service
     * decides how they form the request.
     */
    public Single<ClientsResponseModel> getClients(Context context, String search, String url) {
        return new ServicesProvider().getApiService(context).getClientsList(search, url);
    }

    public Single<CurrenciesResponseModel> getCurrencies(Context context,String url) {
        return new ServicesProvider().getApiService(context).getCurrencies(url);
    }

    public Single<ServicesGroupsResponseModel> getServicesGroups(Context context,String url) {
        return new ServicesProvider().getApiService(context).getServicesGroups(url);
    }

    /**
     * A lookup by ID returns the same ServicesGroupsResponseModel type as getServicesGroups, so a
     * single service and the full list are parsed with one model.
     */
    public Single<ServicesGroupsResponseModel> getServiceByID(Context context,String id ,String url) {
        return new ServicesProvider().getApiService(context).getServiceByID(id,url);
    }

    public Single<ResultOpportunityStagesResponseModel> getResultOpportunityStagesByID(Context context,String id ,String url) {
        return new ServicesProvider().getApiService(context).getResultOpportunityStagesByID(id,url);
    }

    public Single<OpportunityStagesResponseModel> getOpportunityStages(Context context,String url) {
        return new ServicesProvider().getApiService(context).getOpportunityStages(url);
    }

}
