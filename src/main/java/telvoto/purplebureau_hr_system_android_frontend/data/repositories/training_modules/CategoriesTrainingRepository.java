/*
 * Remote source for the training modules. It fetches a page of categories, a player's previous
 * score for a training, and submits results for a training. Each method passes its arguments
 * straight to a shared API service field and returns the service's Single, with no caching or
 * scheduling, so subscribers decide threads and error handling.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.training_modules;

import io.reactivex.Single;

import telvoto.purplebureau_hr_system_android_frontend.models.ResultsRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.CategoriesTrainingsModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

public class CategoriesTrainingRepository {

    //api calls
    private ServicesInterface servicesInterface = APIProvider.getApiService();

    /**
     * Both numbers pass through unchecked. Paging bounds are whatever the service accepts.
     */
    public Single<CategoriesTrainingsModel> getCategoriesTrainingsModelSingle(int appearanceType, int pageNumber) {
        return servicesInterface.getCategoriesSingleResponse(appearanceType, pageNumber);
    }

    /**
     * Player and training IDs are strings here. They pass through without conversion or
     * validation.
     */
    public Single<ResultsResponse> getPreviousScoreSingle(String playerID , String trainingId) {
        return servicesInterface.getPreviousScoreResponse(playerID,trainingId);
    }

    /**
     * The request body and the training ID travel together to the service. The response comes back
     * as the same ResultsResponse type as the previous-score call.
     */
    public Single<ResultsResponse> getTrainingResultSingle(ResultsRequest trainingResultModel, String trainingId) {
        return servicesInterface.getTrainingResult(trainingResultModel,trainingId);
    }
}
