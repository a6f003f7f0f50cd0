/*
 * Forwards client lookups for the visits screens to one PurpleVisitsClientsRepository held by the
 * manager, and returns model objects rather than Calls, so callers get results without running a
 * request themselves.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleVisitsClientsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse;

public class PurpleVisitsClientsManager {

    PurpleVisitsClientsRepository purpleVisitsClientsRepository = new PurpleVisitsClientsRepository();

    public PurplevisitsClientsResponse getPurpleVisitsClientsResponse(Context applicationContext, String full_url, String email, String token) {
        return purpleVisitsClientsRepository.getPurplevisitsClientsResponse(applicationContext, full_url, email, token);
    }

    /**
     * Fetches a single client by id. Unlike the list method, it takes no email or token.
     */
    public PurplevisitsClientResponse getPurpleVisitsClientResponse(Context applicationContext, String full_url, String id) {
        return purpleVisitsClientsRepository.getPurplevisitsClientResponse(applicationContext, full_url, id);
    }


    /**
     * Takes a type and an id but returns the same list model as getPurpleVisitsClientsResponse, so
     * callers can handle both results with one code path.
     */
    public PurplevisitsClientsResponse getVisitsClientsResponse(Context applicationContext, String url, String type, String id) {
        return purpleVisitsClientsRepository.getVisitsClientsResponse(applicationContext, url, type, id);
    }

}
