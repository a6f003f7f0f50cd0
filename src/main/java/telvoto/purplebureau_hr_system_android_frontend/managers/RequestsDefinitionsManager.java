/*
 * Wraps RequestsDefinitionsRepository for the request screens. It reads the request types, creates
 * and patches leave requests, and reads a request's history. Each method returns a Retrofit Call
 * without running it, so the caller chooses when to execute or enqueue it. Arguments are not
 * always passed in the order they arrive, so check the repository signature before adding or
 * moving a parameter.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.activities.CreateRequestsActivity;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.RequestsDefinitionsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.RequestDefinitions;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationRequestResponse;

import retrofit2.Call;

public class RequestsDefinitionsManager {


    RequestsDefinitionsRepository requestsDefinitionsRepository = new RequestsDefinitionsRepository();

    public Call<ArrayList<RequestDefinitions>> getRequestTypes(Context context, String full_url) {

        // full_url is the only request detail passed besides the context, and the types come back
        // as a Call of a list.
        return requestsDefinitionsRepository.getRequestTypes(context, full_url);


    }


   public Call<VacationRequestResponse> postVacationRequest(Context context, String full_url,
                                                             String start_time, String end_time, String start_date, String end_date, String comment, String document_base_64,
                                                             String document_name, String requesttype_id, String employee_id, boolean half_day, boolean hourly_basis) {
        // The repository order differs from this signature: document_name moves from before
        // requesttype_id to after employee_id. The times, dates, comment, document and the two
        // boolean flags keep their places.
        return requestsDefinitionsRepository.postVacationRequest(context, full_url,
                start_time, end_time,start_date,end_date,comment,document_base_64,  requesttype_id, employee_id,  document_name,half_day,hourly_basis);
    }



    /**
     * requesttype_id and employee_id move ahead of document_name to match the repository's order. Keep
     * both lists in step if either changes.
     */
    public Call<VacationRequestResponse> patchVacationRequest(Context context, String full_url,
                                                              String start_date, String end_date, String comment, String document_base_64,
                                                              String document_name, String requesttype_id, String employee_id, String requestid) {
        return requestsDefinitionsRepository.patchVacationRequest(context, full_url,
                start_date, end_date, comment, document_base_64, requesttype_id, employee_id, document_name, requestid);
    }



    /**
     * Takes a CreateRequestsActivity rather than a plain Context, so only that activity type can
     * be passed in.
     */
    public Call<VacationRequestResponse>getRequestHistory(CreateRequestsActivity context, String full_url, String id) {
        return requestsDefinitionsRepository.getRequestHistory(context,full_url,id);
    }



}
