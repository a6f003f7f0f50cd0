/*
 * Keeps the state of the category screen. It loads the categories through the repository on a
 * background thread and fills the adapter on the main thread. It publishes the game type, the
 * counter and the clicked category through LiveData that the activity observes. The activity must
 * assign the repository and the adapter before it calls getGameCategories.
 */
package telvoto.purplebureau_hr_system_android_frontend.ChoosingGameCategories;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.PublicCategory;
import telvoto.purplebureau_hr_system_android_frontend.models.PublicGamesCategoriesResponseModel;

public class ChoosingCatgoryViewModel extends BaseViewModel {

    GameCategoriesAdapter gameCategoriesAdapter;
    ChoosingGameCategoryRepository choosingGameCategoryRepository;
    private Disposable subscription;
    MutableLiveData<Boolean> errorMessage=new MutableLiveData<>();

    MutableLiveData<Boolean> loading=new MutableLiveData<>();

    MutableLiveData<String> clickedId=new MutableLiveData<>();

    MutableLiveData<String> categoryName=new MutableLiveData<>();

    MutableLiveData<Integer> gameTypeId=new MutableLiveData<>();
    MutableLiveData<Integer> gameeCounter=new MutableLiveData<>();

    public void getGameCategories(Context context){

         // Disposing any earlier subscription keeps only the latest load alive, so repeated calls
         // cannot deliver two results.
         if (subscription != null) subscription.dispose();
         subscription = choosingGameCategoryRepository
                    .getGameCategories(context)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> onRetrieveDataStart())
                    .doOnTerminate(this::onRetrieveDataFinish)
                    .subscribe(response -> onRetrieveGameCategories(response),
                            throwable -> onRetrieveDataError(throwable));
    }

    private void onRetrieveGameCategories(PublicGamesCategoriesResponseModel model){
        // Local entry with an empty id. The activity treats an empty id as "open the game without
        // a server request". Inserting it at index 0 changes the response's own list and puts this
        // entry first.
        PublicCategory pullCatgory=new PublicCategory("","My Category");

        model.getPublicCategories().add(0,pullCatgory);
        // The cast requires the model's list to be an ArrayList, or a ClassCastException is
        // thrown.
        gameCategoriesAdapter.updateData((ArrayList<PublicCategory>) model.getPublicCategories());
        gameTypeId.postValue(model.getGameType());

        // Type 1 uses the maximum response time as the counter, and any other type uses questions
        // per part. For example, type 2 with 5 questions per part gives a counter of 5.
        if(model.getGameType()==1)
            gameeCounter.setValue(model.getGameMaxResponseTime());
        else
            gameeCounter.setValue(model.getQuestionsPerPart());


    }

    @Override
    protected void onCleared() {
        super.onCleared();
        subscription.dispose();
    }

    public void setGameCategoriesAdapter(GameCategoriesAdapter gameCategoriesAdapter) {
        this.gameCategoriesAdapter = gameCategoriesAdapter;
    }

    public void onItemClick(View view,String id,String categoryname) {
        // setValue must run on the main thread. The name is set before the id so the activity
        // already holds it when the click is handled.
        categoryName.setValue(categoryname);
        clickedId.setValue(id);   // pass the id of category here

    }



}
