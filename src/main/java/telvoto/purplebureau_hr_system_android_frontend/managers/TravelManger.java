/*
 * Forwards travel screen requests to one TravelListRepository: the travel list, graph data for an
 * employee, daily statuses and their edits, country and purpose lookups, and adding, editing and
 * deleting a travel. Return types vary: raw Gson JsonObject or JsonArray for the list and graph,
 * parsed models for lookups and statuses, and Retrofit Response objects for add, edit and delete,
 * so callers can read the HTTP status.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.TravelListRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.CountryClass;
import telvoto.purplebureau_hr_system_android_frontend.models.EditTravelStatuses;
import telvoto.purplebureau_hr_system_android_frontend.models.EditedTravelStatuses;
import telvoto.purplebureau_hr_system_android_frontend.models.NewTravelClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusClass;
import telvoto.purplebureau_hr_system_android_frontend.models.TravelStatusesModel;

import retrofit2.Response;

public class TravelManger {

    TravelListRepository travelListRepository = new TravelListRepository();

    public JsonObject getTravellingList(Context applicationContext, String full_url) {
        return travelListRepository.getTravellingData(applicationContext, full_url);
    }

    public JsonArray getTravellingGraphData(Context applicationContext, String full_url, String employee_id) {
        return travelListRepository.getTravellingGraphData(applicationContext, full_url, employee_id);
    }

    public TravelStatusesModel getTravellingStatuses(Context applicationContext, String full_url, int travellingID, String page) {
        // travellingID is an int while page is a String, and both go to the repository unchanged.
        return travelListRepository.getTravellingStatuses(applicationContext, full_url, travellingID, page);
    }

    public EditedTravelStatuses editTravellingStatuses(Context applicationContext, String full_url, int travellingID, int dayID, EditTravelStatuses editTravelStatuses) {
        // Needs both travellingID and dayID as ints along with the edit body, and returns the
        // edited statuses model.
        return travelListRepository.editTravellingStatuses(applicationContext, full_url, travellingID, dayID, editTravelStatuses);
    }

    public CountryClass getCountriesList(Context applicationContext, String full_url, String page_num, String querystring) {
        return travelListRepository.getCountryList(applicationContext, full_url, page_num, querystring);
    }


    public CountryClass getPurposeList(Context applicationContext, String full_url, String page_num, String querystring) {
        // Returns CountryClass like getCountriesList and takes the same page_num and querystring
        // arguments, so purposes are read with the country model.
        return travelListRepository.getPurposeList(applicationContext, full_url, page_num, querystring);
    }


    public Response<Void> deleteTravel(Context applicationContext, String full_url, String travelID) {
        // A Response<Void> carries no body, so the caller can tell success only from its status
        // code.
        return travelListRepository.deleteTravel(applicationContext, full_url, travelID);
    }

    public List<TravelStatusClass> get_travelling_status(Context applicationContext, String full_url) {
        return travelListRepository.getTravelStatus(applicationContext, full_url);
    }
    public Response<TravelClass> addTravel(Context applicationContext, String full_url, NewTravelClass newTravelClass) {
        // The Response keeps the HTTP status and, on success, the created TravelClass as its body.
        return travelListRepository.addTravel(applicationContext, full_url, newTravelClass);
    }

   public Response<TravelClass> editTravel(Context applicationContext, String full_url, NewTravelClass newTravelClass,String travelID) {
        // Uses the same NewTravelClass body as addTravel, plus the travelID of the entry being
        // changed.
        return travelListRepository.editTravel(applicationContext, full_url, newTravelClass,travelID);
    }

}
