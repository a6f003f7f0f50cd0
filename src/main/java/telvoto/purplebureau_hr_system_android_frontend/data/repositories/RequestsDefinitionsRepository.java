/*
 * Builds request-type, vacation create/update and vacation-history calls against a server whose
 * root is passed in on each call. Each method builds a fresh Retrofit instance with the HTTP
 * client from Settings.getCertificate and a Gson converter, creates the ServicesInterface proxy,
 * and returns the resulting Call without running it. The two vacation writes wrap their fields in
 * a JSON object under the key vacation_transaction, while the reads send no body. Because nothing
 * is kept between calls, the caller owns each returned Call and must enqueue or execute it, at
 * most once.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.CreateRequestsActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.RequestDefinitions;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationRequestResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestsDefinitionsRepository {

    ArrayList<RequestDefinitions> definitions;


    public RequestsDefinitionsRepository(){

    }

    public Call<ArrayList<RequestDefinitions>> getRequestTypes(Context context, String baseUrl){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ServicesInterface service = retrofit.create(ServicesInterface.class);

        return service.getRequestTypes();
    }


    /**
     * The body carries ten members: the definition id under requests_definition_id, then comment,
     * from, to, start_time, end_time, document and document_file_name, plus half_day and
     * quarter_day as JSON booleans. For example, half_day=true and quarter_day=false are written
     * as "half_day":true,"quarter_day":false.
     */
    public Call<VacationRequestResponse> postVacationRequest(Context context, String baseurl,  String start_time, String endTime, String from, String to, String comment, String document,String id,String employeeId, String fileName, boolean half_day, boolean quarter_day){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        JsonObject body = new JsonObject();

        JsonObject param = new JsonObject();
        param.addProperty("requests_definition_id",id);
        param.addProperty("comment",comment);
        param.addProperty("from",from);
        param.addProperty("to",to);
        param.addProperty("start_time",start_time);
        param.addProperty("end_time",endTime);
        param.addProperty("document",document);
        param.addProperty("document_file_name",fileName);
        param.addProperty("half_day",half_day);
        param.addProperty("quarter_day",quarter_day);

        // The payload sits one level down, so the wire body is an object whose single key is
        // vacation_transaction.
        body.add("vacation_transaction",param);


        ServicesInterface service = retrofit.create(ServicesInterface.class);

        return service.postvacation(body);
    }

    /**
     * Only five members are sent: comment, from, to, document and document_file_name. The record
     * is named by vacationId in the call, not in the body. Unlike the POST, this body has no
     * times, no definition id and no day fractions.
     */
    public Call<VacationRequestResponse> patchVacationRequest(Context context, String baseurl,  String from, String to, String comment, String document,String id,String employeeId,String fileName,String vacationId){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        JsonObject body = new JsonObject();

        JsonObject param = new JsonObject();
        param.addProperty("comment",comment);
        param.addProperty("from",from);
        param.addProperty("to",to);
        param.addProperty("document",document);
        param.addProperty("document_file_name",fileName);

        body.add("vacation_transaction",param);


        ServicesInterface service = retrofit.create(ServicesInterface.class);

        return service.patchvacation(vacationId,body);
    }

    /**
     * The activity serves only as the Context for the HTTP client, and reqId is passed straight to
     * getVacationHistory.
     */
    public Call<VacationRequestResponse> getRequestHistory(CreateRequestsActivity createRequestsActivity, String baseUrl, String reqId){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(createRequestsActivity))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ServicesInterface service = retrofit.create(ServicesInterface.class);

        return service.getVacationHistory(reqId);
    }

}
