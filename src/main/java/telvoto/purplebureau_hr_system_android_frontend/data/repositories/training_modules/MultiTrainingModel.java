/*
 * Fetches training materials asynchronously with a Retrofit Call and turns each outcome into a
 * presenter callback. A good response goes to onSuccessApiResponse. A non-2xx status, an empty
 * body and a transport failure all go to onFailureApiResponse. As a result, each request ends in
 * exactly one of the two callbacks.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.training_modules;

import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.TrainingMaterialsResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiTrainingModel implements MultiTrainingContractor.MultiTrainingInterfaceModel {

    private MultiTrainingContractor.MultiTrainingInterfacePresenter interfacePresenter;

    //api call
    private ServicesInterface servicesInterface = APIProvider.getApiService();

    /**
     * The presenter is typed as the concrete class here but is stored only as the presenter
     * interface.
     */
    public MultiTrainingModel(MultiTrainingModulesPresenter trainingModulesPresenter) {
        this.interfacePresenter = trainingModulesPresenter;
    }

    @Override
    public void getTrainingMaterialsModelSingle(int trainingID, int categoriesID, int trainingMaterials) {
       servicesInterface.getTrainingMaterialsResponse(trainingID,categoriesID,trainingMaterials).enqueue(new Callback<TrainingMaterialsResponseModel>() {
           @Override
           public void onResponse(Call<TrainingMaterialsResponseModel> call, Response<TrainingMaterialsResponseModel> response) {
            // A 2xx status with a null body counts as a failure, so the presenter never gets a
            // null success result.
            if(response.isSuccessful() && response.body() != null){
                interfacePresenter.onSuccessApiResponse(response.body());
            } else {
                // HTTP errors become a plain Exception carrying the status code. For example, a
                // 404 reaches the presenter as "Training materials request failed with status
                // 404".
                interfacePresenter.onFailureApiResponse(new Exception("Training materials request failed with status " + response.code()));
            }
           }

           @Override
           public void onFailure(Call<TrainingMaterialsResponseModel> call, Throwable t) {
                // Network or conversion failures pass their original Throwable through unchanged.
                interfacePresenter.onFailureApiResponse(t);
           }
       });
    }
}
