/*
 * Implements the HR contract by forwarding each call unchanged to the shared API service, with no
 * caching, mapping or error handling of its own.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_hr;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.EnhancedAPIBase.MessageResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHR.MyHrResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;

public class MyHrRepository implements MyHrDataProvider {

    @Override
    public Single<MyHrResponse> getMyHrCategoriesResponseAndRequests(int pageNumber) {
        // The service is fetched from APIProvider on each call instead of being held in a field.
        return APIProvider.getApiService().getHrCategoriesAndRequests(pageNumber);
    }

    @Override
    public Single<MessageResponse> sendHrRequestEmail(String requestID) {
        return APIProvider.getApiService().sendHrRequestEmail(requestID);
    }
}
