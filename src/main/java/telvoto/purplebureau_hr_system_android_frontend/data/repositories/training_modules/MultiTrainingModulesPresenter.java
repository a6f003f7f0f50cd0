/*
 * Joins the training-materials view to its model. The presenter builds its own model, forwards
 * each data request to it, and folds the model's success and failure callbacks into the view's one
 * method. That method gets either a result or an error, with the other argument set to null.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.training_modules;

import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.TrainingMaterialsResponseModel;

public class MultiTrainingModulesPresenter implements MultiTrainingContractor.MultiTrainingInterfacePresenter {

    private MultiTrainingContractor.MultiTrainingInterfaceView viewInterface;
    private MultiTrainingContractor.MultiTrainingInterfaceModel modelInterface;

    public MultiTrainingModulesPresenter(MultiTrainingContractor.MultiTrainingInterfaceView trainingInterfaceView) {
        this.viewInterface = trainingInterfaceView;
        // The model gets this presenter before the constructor finishes. It only stores the
        // reference, so callbacks can arrive only after a request starts.
        modelInterface = new MultiTrainingModel(this);
    }

    @Override
    public void onTrainingMaterialsCallData(int trainingID,int categoriesID,int currentMaterial) {
        modelInterface.getTrainingMaterialsModelSingle(trainingID,categoriesID,currentMaterial);
    }

    @Override
    public void onSuccessApiResponse(TrainingMaterialsResponseModel trainingResultModel) {
        // A null error marks success, so the view can branch on which argument is null.
        viewInterface.setTrainingMaterialsDataToRecyclerAdapter(trainingResultModel, null);
    }

    @Override
    public void onFailureApiResponse(Throwable t) {
        // Failures reach the view with a null result, whether the cause is an HTTP error, an empty
        // body or a network fault.
        viewInterface.setTrainingMaterialsDataToRecyclerAdapter(null, t);
    }
}
