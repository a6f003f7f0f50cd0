/*
 * Loads the pages of one category from CategoryPagesRepository on an I/O thread and publishes the
 * response through a LiveData that the UI observes. Each request reports its start, finish and
 * failure to the BaseViewModel hooks, and a failure leaves the LiveData at its previous value.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.dynamic_pages.category_pages;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.dynamic_pages.category_pages.CategoryPagesRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.category_pages.CategoryPagesResponse;

public class CategoryPagesViewModel extends BaseViewModel {
    private CategoryPagesRepository pagesRepository = new CategoryPagesRepository();
    private MutableLiveData<CategoryPagesResponse> pagesMutableList = new MutableLiveData<>();

    public MutableLiveData<CategoryPagesResponse> getPagesMutableList() {
        return pagesMutableList;
    }

    /**
     * subscribeOn takes effect wherever it sits in the chain, so the request runs on the I/O
     * scheduler while callbacks arrive on the main thread. The finish hook runs before the value
     * is posted, so observers of the loading state see loading end just before the data arrives.
     */
    public void processToGetPages(int categoryId){
        pagesRepository.getCategoryPages(categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<CategoryPagesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRetrieveDataStart();
                    }

                    @Override
                    public void onSuccess(CategoryPagesResponse categoryPagesResponse) {
                        onRetrieveDataFinish();
                        // postValue hands the value to the main thread asynchronously; if two
                        // responses are posted before it runs, only the later one reaches
                        // observers.
                        pagesMutableList.postValue(categoryPagesResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRetrieveDataError(e);
                    }
                });
    }
}
