/*
 * Gives access to CRM data. Clients, contacts, opportunities and visits come back as RxJava Single
 * values from a service that ServicesProvider creates on each call. deleteCRM instead runs a
 * blocking request over a Retrofit instance that is built once and kept in a field. The Single
 * methods pass their arguments through unchanged and do no threading themselves, so callers choose
 * schedulers and subscribe. deleteCRM waits for the reply, so it must run off the main thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;
import android.util.Log;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.CrmClient.CrmClient;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResponseCRMOpportunitiesModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.clients_pileline_models.PipelineClientResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.contacts.GetContactsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.meetings.ResponseClientVisitsModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesProvider;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CRMRepository {

    /**
     * Latest result of deleteCRM. The exception path returns null without touching it.
     */
    Response<Void> voidResponse;
    /**
     * Built on the first deleteCRM call and reused afterwards, so a later baseUrl is ignored.
     */
    Retrofit retrofit = null;
    CrmClient response;

    /**
     * Each Single method here creates a new service through ServicesProvider and forwards its
     * arguments unchanged.
     */
    public Single<PipelineClientResponseModel> getCRMClient(Context context, String page, String query)
    {
        return new ServicesProvider().getApiService(context).getCRMClient(page, query);
    }

    public Single<GetContactsModel> getContacts(Context context, String clientID, String page)
    {
        return new ServicesProvider().getApiService(context).getContacts(clientID, page);
    }

    public Single<ResponseCRMOpportunitiesModel> getCRMOpportunities(Context context, String page,String sort_opportunity,String stage,String sort_stage,String query)
    {
        return new ServicesProvider().getApiService(context).getCRMOpportunities(page,sort_opportunity,stage,sort_stage,query);
    }

    /**
     * Returns the whole Response because there is no body, so the caller reads success from the
     * status code.
     */
    public Single<Response<Void>> deleteCRMOpportunity(Context context, String Id)
    {
        return new ServicesProvider().getApiService(context).deleteOpportunity(Id);
    }

    /**
     * Deletes by comp_id and blocks. It returns the Response only for a 2xx status. It returns
     * null when execute() or the status check throws.
     */
    public Response<Void> deleteCRM(Context context, String baseUrl , String comp_id)
    {
        Log.v("urlurl","url--->   "+baseUrl);
        if (retrofit==null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }


        // Uses the cached retrofit instance, so the request goes to the first baseUrl ever passed
        // on this object.
        Call<Void> call = retrofit.create(ServicesInterface.class).deleteCRM(comp_id);
        try{
            Response<Void> mResponse = call.execute();
            // null also comes back when the server rejects the delete.
            voidResponse = mResponse.isSuccessful() ? mResponse : null;
        }catch (Exception e){
            // Catches any Exception, not just IOException, so a failure while converting the
            // response also ends in null.
            e.printStackTrace();
            return null;
        }
        return voidResponse;
    }




    /**
     * Passes id, page and query through unchanged. The opportunities variant below takes no query.
     */
    public Single<ResponseClientVisitsModel> getCrmVisitsResponse(Context context, int id,String page,String query)
    {
        return new ServicesProvider().getApiService(context).getCrmVisitsResponse(id,page,query);
    }

    public Single<ResponseClientVisitsModel> getOpportunitiesVisitsResponse(Context context, int id,String page)
    {
        return new ServicesProvider().getApiService(context).getOpportunitiesVisitsResponse(id,page);
    }

}
