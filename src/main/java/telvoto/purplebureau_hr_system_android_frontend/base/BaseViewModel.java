/*
 * Shared LiveData state for loading, an error flag, the last error and a page number, plus one
 * disposable that is released when the model is cleared.
 */
package telvoto.purplebureau_hr_system_android_frontend.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel {

    /**
     * subscription for calling api request and normal logic
     */
    protected Disposable subscription;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Throwable> error = new MutableLiveData<>();


    protected MutableLiveData<Integer> page;

    public BaseViewModel() {
        page = new MutableLiveData<>();
        // Paging starts at page 1, and loading starts at false.
        page.setValue(1);
        loading.setValue(false);
    }

    public void onRetrieveDataStart() {
        errorMessage.setValue(false);

        // Example: with loading false, the first call sets it to true; a second call while it is
        // true returns early, but still resets errorMessage first. This uses setValue, so call it
        // on the main thread.
        if (loading.getValue() == null || loading.getValue()) {
            return;
        }

        loading.setValue(true);
    }

    public void onRetrieveDataError(String error){

    }

    public void onRetrieveDataError(Throwable e) {

        // postValue lets background threads report errors and the finish.
        errorMessage.postValue(true);
        error.postValue(e);
    }

    public void onRetrieveDataFinish() {
        loading.postValue(false);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        if (subscription != null){
            subscription.dispose();
        }

    }

    public MutableLiveData<Boolean> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Throwable> getError() {
        return error;
    }


    public MutableLiveData<Integer> getPage() {
        return page;
    }
}
