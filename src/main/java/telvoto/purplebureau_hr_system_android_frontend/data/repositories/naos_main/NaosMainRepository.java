/*
 * Thin pass-through to the API service for the main home data and a team-member count lookup, with
 * no caching or transformation.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.naos_main;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.Home7DataModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;

public class NaosMainRepository {

    public Single<Home7DataModel> getHomeData() {
        return APIProvider.getApiService().getNaosHomeDataResponse();
    }

    /**
     * team_member is forwarded as the only argument to getSubCountp, whose result is typed
     * FcmTokenResponse.
     */
    public Single<FcmTokenResponse> getSubOrdinatesCount(String team_member){
        return APIProvider.getApiService().getSubCountp(team_member);
    }
}
