/*
 * Loads paged training categories, a user's previous score for a category and the result of a
 * finished training. All three go through CategoriesTrainingRepository, with work on the I/O
 * scheduler and delivery on the main thread. The first request is handled by PurpleSingleObserver,
 * the second replaces all its handlers with direct calls to the BaseViewModel hooks, and the third
 * uses a plain SingleObserver that only logs and reports errors. The previous score and the
 * training result are both posted into the same LiveData, so its observers receive whichever
 * arrives last.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.training_modules;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.training_modules.CategoriesTrainingRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.ResultsResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.CategoriesTrainingsModel;

public class CategoriesTrainingViewModel extends BaseViewModel {
    private CategoriesTrainingRepository categoriesTrainingRepository = new CategoriesTrainingRepository();
    private MutableLiveData<CategoriesTrainingsModel> categoriesTrainingsMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ResultsResponse> resultsResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ResultsResponse> lastResultResponseMutableLiveData = new MutableLiveData<>();

    /**
     * Requests the page held by the inherited page LiveData, with pageSize items; each call
     * publishes only that page's model and does not merge it with earlier pages.
     */
    public void getCategoriesTrainings(int pageSize) {
        categoriesTrainingRepository.getCategoriesTrainingsModelSingle(page.getValue(), pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<CategoriesTrainingsModel>(CategoriesTrainingViewModel.this, true) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // only the first page shows the loading state
                        if ((page.getValue() == null) || (page.getValue() == 1)) {
                            super.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onSuccess(CategoriesTrainingsModel o) {
                        // super.onSuccess runs PurpleSingleObserver's own success handling before
                        // the model is posted.
                        super.onSuccess(o);
                        categoriesTrainingsMutableLiveData.postValue(o);
                    }
                });

    }

    /**
     * Overrides every callback without calling super, so none of PurpleSingleObserver's handling
     * runs; the loading hooks are called directly on the outer view model instead.
     */
    public void getPreviousScore(String categoryID, String userId) {
        categoriesTrainingRepository.getPreviousScoreSingle(categoryID, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<ResultsResponse>(CategoriesTrainingViewModel.this, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CategoriesTrainingViewModel.this.onRetrieveDataStart();
                    }

                    @Override
                    public void onSuccess(ResultsResponse o) {
                        CategoriesTrainingViewModel.this.onRetrieveDataFinish();
                        // Shares resultsResponseMutableLiveData with getTrainingResult, so an
                        // observer cannot tell a previous score from a new result by the LiveData
                        // alone.
                        resultsResponseMutableLiveData.postValue(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CategoriesTrainingViewModel.this.onRetrieveDataError(e);
                    }
                });

    }


    /**
     * Submits resultsRequest for gameId and publishes the response through the same LiveData as
     * getPreviousScore.
     */
    public void getTrainingResult(ResultsRequest resultsRequest, String gameId) {
        categoriesTrainingRepository.getTrainingResultSingle(resultsRequest, gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ResultsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This request does not touch the loading state. The subscription is only
                        // logged; a failure is logged and reported as the view model's error, and
                        // leaves resultsResponseMutableLiveData unchanged.
                        Log.e("disposable training", d.toString());
                    }

                    @Override
                    public void onSuccess(ResultsResponse resultsResponse) {
                        resultsResponseMutableLiveData.postValue(resultsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null" before logging.
                        Log.e("Throwable training", String.valueOf(e.getMessage()));
                        CategoriesTrainingViewModel.this.onRetrieveDataError(e);
                    }
                });

    }

    public MutableLiveData<CategoriesTrainingsModel> getCategoriesTrainingsMutableLiveData() {
        return categoriesTrainingsMutableLiveData;
    }

    /**
     * Returns the LiveData fed by both getTrainingResult and getPreviousScore.
     */
    public MutableLiveData<ResultsResponse> getTrainingResultMutableLiveData() {
        return resultsResponseMutableLiveData;
    }

    public MutableLiveData<ResultsResponse> getLastResultMutableLiveData() {
        return lastResultResponseMutableLiveData;
    }
}
