/*
 * Callbacks a training screen implements for TrainingPresenter: loading start and end, error text,
 * a loaded page with its load-more flag, and the results of accepting or declining.
 */
package telvoto.purplebureau_hr_system_android_frontend.training;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.TrainingList;
import telvoto.purplebureau_hr_system_android_frontend.models.TrainingResponse;

public interface TrainingInterfaceView {
    void showLoadingAnimation(Disposable disposable);

    void hideLoadingAnimation();

    void showErrorMessage(String message);

    void onTrainingLoaded(TrainingResponse trainingResponse, boolean loadMore);

    void onDecline(TrainingList trainingList);

    void onAccept(TrainingList trainingList);
}
