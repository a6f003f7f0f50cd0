/*
 * Forwards training list, accept and decline requests to the API service from a new
 * ServicesProvider on each call, and returns the Rx Single without subscribing to it.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.TrainingList;
import telvoto.purplebureau_hr_system_android_frontend.models.TrainingResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesProvider;

public class TrainingRepository {

    /**
     * page_num stays a string and is forwarded unchanged; the Single carries only the decoded
     * body, not a Retrofit Response.
     */
    public Single<TrainingResponse> getTrainingListResponse(Context context, String page_num) {
        return new ServicesProvider().getApiService(context).getTrainingListResponse(page_num);
    }
    public Single<TrainingList> acceptTrainingResponse(Context context, String id) {
        return new ServicesProvider().getApiService(context).acceptTrainingResponse(id);
    }
    public Single<TrainingList> declineTrainingResponse(Context context, String id) {
        return new ServicesProvider().getApiService(context).declineTrainingResponse(id);
    }

}
