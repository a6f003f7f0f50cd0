/*
 * Talks to the travel endpoints: overview data, graph data, status pages and edits, country and
 * purpose lookups, the status list, and creating, editing and deleting a travel. Most methods
 * build one Retrofit instance on first use, keep it in a field and reuse it, then run a call and
 * return its body, or null after any exception. addTravel and editTravel instead enqueue the call
 * and block on a queue until the callback delivers a Response, so the caller also gets the status
 * code and error body. Every method waits on the network, so calls belong on a worker thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.CountryClass;
import telvoto.purplebureau_hr_system_android_frontend.models.EditTravelStatuses;
import telvoto.purplebureau_hr_system_android_frontend.models.EditedTravelStatuses;
import telvoto.purplebureau_hr_system_android_frontend.models.NewTravelClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusesModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TravelListRepository {
    /**
     * Built lazily by the first method that needs it. The base URL and context of that first call
     * fix the instance for every later call on this repository; deleteTravel never uses it.
     */
    Retrofit retrofit = null;
    Response<TravelClass> travelClass;
    /**
     * Each method also stores its last result in its own field besides returning it.
     */
    List<TravelStatusClass> statusClassList;
    CountryClass countryClasses;
    CountryClass purposesClass;
    Response<Void> deleteTravel;
    Response<TravelClass> travelClassResponse;
    JsonObject travelClassList;
    TravelStatusesModel travelStatusesModel;
    JsonArray jsonArray;
    EditedTravelStatuses edited;
    public JsonObject getTravellingData(Context context, String baseUrl) {
        if (retrofit == null) {
            retrofit=new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // body() is null on a non-2xx status, so null here can mean an error reply as well as an
        // exception.
        Call<JsonObject> travellingData = retrofit.create(ServicesInterface.class).getTravellingData();
        // The catch takes any Exception, not only IOException, so decoding errors also end in
        // null.
        try {
            travelClassList = travellingData.execute().body();

            return travelClassList;

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public JsonArray getTravellingGraphData(Context context, String baseUrl, String employee_id) {
        if (retrofit == null) {
            retrofit=new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Same lazy client and null-on-failure flow as getTravellingData; employee_id goes
        // unchanged to the graph endpoint.
        Call<JsonArray> travellingGraphData = retrofit.create(ServicesInterface.class).getTravellingGraphData(employee_id);
        try {
            jsonArray = travellingGraphData.execute().body();
            return jsonArray;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public TravelStatusesModel getTravellingStatuses(Context context, String baseUrl, int id, String page_num) {
        if (retrofit == null) {
            retrofit=new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // The int id and the string page number are passed unchanged, so paging through results is
        // left to the caller.
        Call<TravelStatusesModel> travellingStatuses = retrofit.create(ServicesInterface.class).getTravellingStatuses(id, page_num);
        try {
            travelStatusesModel = travellingStatuses.execute().body();
            return travelStatusesModel;

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public EditedTravelStatuses editTravellingStatuses(Context context, String baseURl, int id, int statusID, EditTravelStatuses editTravelStatuses) {
        if (retrofit == null) {
            retrofit=new Retrofit.Builder()
                    .baseUrl(baseURl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // id and statusID go first and the editTravelStatuses body last, in the order the service
        // method takes them.
        Call<EditedTravelStatuses> call = retrofit.create(ServicesInterface.class).editTravellingStatuses(id, statusID,  editTravelStatuses);
        try {
            edited = call.execute().body();
            return edited;

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public CountryClass getCountryList(Context context, String baseURl, String pageNum, String queryString) {
        if (retrofit == null) {
            retrofit=new Retrofit.Builder()
                    .baseUrl(baseURl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // pageNum and queryString are strings forwarded unchanged.
        Call<CountryClass> allCuntries = retrofit.create(ServicesInterface.class).getAllCuntries(pageNum, queryString);
        try {
            countryClasses = allCuntries.execute().body();
            return countryClasses;

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public CountryClass getPurposeList(Context context, String baseURl, String pageNum, String queryString) {
        if (retrofit == null) {
            retrofit=new Retrofit.Builder()
                    .baseUrl(baseURl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Decodes into CountryClass just like getCountryList, with the same pageNum and
        // queryString forwarding.
        Call<CountryClass> allPurpose = retrofit.create(ServicesInterface.class).getAllPurpose(pageNum, queryString);
        try {
            purposesClass = allPurpose.execute().body();
            return purposesClass;

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds its own client instead of the cached one and returns the whole Response, so the
     * caller can check the status code of the delete. Only an IOException turns into null.
     */
    public Response<Void> deleteTravel(Context context, String baseUrl, String id) {
        Call<Void> call = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Settings.getCertificate(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServicesInterface.class)
                .deleteTravel(id);
        try {
            deleteTravel = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
            deleteTravel = null;
        }
        return deleteTravel;
    }

    public List<TravelStatusClass> getTravelStatus(Context context, String baseURl) {
        if (retrofit == null) {
            retrofit=new Retrofit.Builder()
                    .baseUrl(baseURl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Returns the decoded list of statuses, or null on an error status or any exception.
        Call<List<TravelStatusClass>> travellingStatus = retrofit.create(ServicesInterface.class).getTravellingStatus();
        try {
            statusClassList = travellingStatus.execute().body();
            return statusClassList;

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * A failed call still hands a (non-2xx) response to the caller waiting in queue.take().
     */
    private void failed(BlockingQueue<Response<TravelClass>> queue) {
        try {
            // The error Response has code 503 and an empty body with no media type, so
            // isSuccessful() is false and body() is null for the caller.
            queue.put(Response.error(503, ResponseBody.create(null, "")));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the Response handed to the callback. If enqueue itself throws, or the wait is
     * interrupted, it returns null instead.
     */
    public Response<TravelClass> addTravel(Context context, String baseURl, NewTravelClass newTravelClass) {
        if (retrofit == null) {
            retrofit=new Retrofit.Builder()
                    .baseUrl(baseURl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // On Android, Retrofit delivers enqueue callbacks on the main thread by default, so take()
        // below can only finish while that thread is free, and this method must not be called from
        // the main thread.
        Call<TravelClass> call = retrofit.create(ServicesInterface.class).addTravel(newTravelClass);
        // One-shot hand-off between the callback and this thread: Retrofit invokes exactly one of
        // onResponse and onFailure, so exactly one element is put.
        final LinkedBlockingQueue<Response<TravelClass>> result = new LinkedBlockingQueue<>();
        try {

            // the callback hands the response to the waiting caller below
            call.enqueue(new Callback<TravelClass>() {
                @Override
                public void onResponse(Call<TravelClass> call, Response<TravelClass> response) {
                    try {
                        // Any Response is passed on, including a non-2xx one. The queue is
                        // unbounded, so put does not block.
                        result.put(response);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<TravelClass> call, Throwable t) {
                    // Only the message is logged. The caller receives the 503 Response from failed
                    // and never sees the Throwable.
                    Log.e("onFailure", "onFailure " + t.getMessage());
                    failed(result);
                }
            });


        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        try {
            // take() waits until a callback has put a Response. An interrupt ends the wait and the
            // method returns null.
            return result.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same queue hand-off as addTravel; TravId is passed ahead of the body, and onFailure calls
     * failed without logging first.
     */
    public Response<TravelClass> editTravel(Context context, String baseURl, NewTravelClass newTravelClass, String TravId) {
        if (retrofit == null) {
            retrofit=new Retrofit.Builder()
                    .baseUrl(baseURl)
                    .client(Settings.getCertificate(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        Call<TravelClass> call = retrofit.create(ServicesInterface.class).editTravel(TravId, newTravelClass);
        final LinkedBlockingQueue<Response<TravelClass>> result = new LinkedBlockingQueue<>();
        try {
            call.enqueue(new Callback<TravelClass>() {
                @Override
                public void onResponse(Call<TravelClass> call, Response<TravelClass> response) {
                    try {
                        result.put(response);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<TravelClass> call, Throwable t) {
                    failed(result);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        try {
            return result.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

}
