/*
 * Declares the three roles of the training-materials screen. The view asks the presenter for data,
 * the presenter asks the model, and the model reports back through the presenter's success or
 * failure callback. The presenter then hands the view a single callback.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.training_modules;

import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.TrainingMaterialsResponseModel;

public class MultiTrainingContractor {
    public interface MultiTrainingInterfaceView {
        /**
         * The presenter in this package sends either a result with a null Throwable or a null
         * result with the error.
         */
        void setTrainingMaterialsDataToRecyclerAdapter(TrainingMaterialsResponseModel trainingResultModel, Throwable t);
    }

    public interface MultiTrainingInterfacePresenter {
        void onTrainingMaterialsCallData(int trainingID, int categoriesID, int trainingMaterials);

        void onSuccessApiResponse(TrainingMaterialsResponseModel trainingResultModel);

        void onFailureApiResponse(Throwable t);
    }

     public interface MultiTrainingInterfaceModel{
        void getTrainingMaterialsModelSingle(int trainingID  ,int categoriesID ,int trainingMaterials) ;
    }
}
