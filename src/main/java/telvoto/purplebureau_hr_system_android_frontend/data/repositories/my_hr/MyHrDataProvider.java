/*
 * Contract met by both the API-backed and the fake HR repositories: a paged category-and-request
 * fetch and a per-request call, each returned as a single-value Single.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_hr;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.EnhancedAPIBase.MessageResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHR.MyHrResponse;

public interface MyHrDataProvider {
    Single<MyHrResponse> getMyHrCategoriesResponseAndRequests(int pageNumber);
    Single<MessageResponse> sendHrRequestEmail(String requestID);
}
