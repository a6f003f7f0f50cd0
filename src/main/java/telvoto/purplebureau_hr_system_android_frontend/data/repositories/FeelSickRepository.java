/*
 * Sends a "feel sick" update for an id through the shared service from APIProvider.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.FeelSick.FeelSickRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.FeelSick.FeelSickResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Response;

public class FeelSickRepository {
    /**
     * Fetched once in the constructor, so every call on this instance uses the same service.
     */
    private ServicesInterface servicesInterface;
    public FeelSickRepository() {
        servicesInterface = APIProvider.getApiService();
    }

    /**
     * Because the result is a Retrofit Response, a non-2xx reply arrives as a value with its
     * status code and error body, not as an error signal.
     */
    public Single<Response<FeelSickResponse>> updateFeelSick(String id,
                                                             FeelSickRequest feelSickRequest) {
        return servicesInterface.updateFeelSick(id, feelSickRequest);

    }
}
