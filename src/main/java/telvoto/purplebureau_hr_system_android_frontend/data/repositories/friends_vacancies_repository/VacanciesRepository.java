/*
 * Forwards the refer-a-friend calls to the API service from APIProvider. One fetches the list of
 * vacancies, the other submits a referral request and returns the service's reply. Neither method
 * keeps state or reshapes the data.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.friends_vacancies_repository;

import io.reactivex.Single;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.ReferFriendSubmitRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.ReferFriendSubmitResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.VacanciesResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;

public class VacanciesRepository {

    public Single<ArrayList<VacanciesResponse>>getVacancies(){
        return APIProvider.getApiService().getFriendsVacancies();
    }
    /**
     * The request object is passed through unchanged, so whatever the caller put in it is what
     * gets sent.
     */
    public Single<ReferFriendSubmitResponse>getReferFriendSubmitResponse(ReferFriendSubmitRequest friendSubmitRequest){
       return APIProvider.getApiService().getReferFriendSubmitResponse(friendSubmitRequest);
    }

}
