/*
 * Serves the CRM opportunity screens: it reads client and product/service spinner data and one
 * opportunity by id, creates new opportunities and updates existing ones. Every method builds a
 * fresh ServicesProvider, gets its service for the given context and returns a cold Single. A
 * request therefore goes out only on subscribe, and one Single subscribed twice sends it twice.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.AddOpportunityRequestModel;
import telvoto.purplebureau_hr_system_android_frontend.models.AddOpportunityResponseData;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient.CrmClient;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.GetOpportunityByIDModel;
import telvoto.purplebureau_hr_system_android_frontend.models.ClientsOpportunitySpinnerResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.ProductServiceSpinnerResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.ProductsServicesGroupResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesProvider;

import retrofit2.Retrofit;

public class OpportunitiesRepository {

    CrmClient response;
    Retrofit retrofit = null;


    //-----------------------------------------GET---------------------------------------------------------

    public Single<ClientsOpportunitySpinnerResponse> getOpportunityClients(Context context){
        return new ServicesProvider().getApiService(context).getClientsForSpinner();
    }

    public Single<ProductsServicesGroupResponse> getProductsAndServicesGroups(Context context){
        return new ServicesProvider().getApiService(context).getProductsServicesGroups();
    }

    public Single<ProductServiceSpinnerResponse> getProductAndService(Context context, String type){
        // type is forwarded unchanged to getProductsServicesGroupsResults.
        return new ServicesProvider().getApiService(context).getProductsServicesGroupsResults(type);
    }

    public Single<GetOpportunityByIDModel> getCRMOpportunityByID(Context context, String id){
        // id is passed through as a string, with no parsing or checking here.
        return new ServicesProvider().getApiService(context).getCRMOpportunityByID(id);
    }



    //-----------------------------------------POST---------------------------------------------------------

    public Single<AddOpportunityResponseData> postNewOpportunity(Context context, AddOpportunityRequestModel addOpportunityRequestModel){
        // Create and update send the same AddOpportunityRequestModel type and both reply with
        // AddOpportunityResponseData.
        return new ServicesProvider().getApiService(context).postNewOpportunity(addOpportunityRequestModel);
    }


    //-----------------------------------------Patch--------------------------------------------------------
    
    public Single<AddOpportunityResponseData> patchOpportunity(Context context, AddOpportunityRequestModel addOpportunityRequestModel, String id){
        // Arguments go to patchOpportunity with the model first and the id second.
        return new ServicesProvider().getApiService(context).patchOpportunity(addOpportunityRequestModel, id);
    }


}
