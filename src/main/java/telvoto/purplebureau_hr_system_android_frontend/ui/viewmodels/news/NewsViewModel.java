/*
 * Runs one news request per getNews call. The request runs on the io scheduler and the result
 * arrives on the main thread. BaseViewModel's start, finish and error hooks bracket each call. The
 * page number is read from the inherited page LiveData, and the handle goes into the inherited
 * subscription field.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.news;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.news.NewsRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsResultsModel;

/**
 * Loads the news feed page by page. getNews requests the page held in getPage() and publishes
 * that page alone through getNewsPageLiveData; the screen appends it.
 */
public class NewsViewModel extends BaseViewModel {

    private final NewsRepository newsRepository = new NewsRepository();
    private final MutableLiveData<NewsResultsModel> newsPageLiveData = new MutableLiveData<>();

    public void getNews() {
        // Uses page 1 while page holds no value: a null page requests 1, and page 3 requests 3.
        newsRepository.geNewsList(page.getValue() == null ? 1 : page.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NewsResultsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A second call overwrites the previous handle in the shared field.
                        subscription = d;
                        onRetrieveDataStart();
                    }

                    @Override
                    public void onSuccess(NewsResultsModel newsResultsModel) {
                        // Loading is marked finished before the page is published.
                        onRetrieveDataFinish();
                        // setValue may be used here because observeOn moved delivery to the main
                        // thread.
                        newsPageLiveData.setValue(newsResultsModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish runs on failure too, so the loading state is cleared;
                        // newsPageLiveData keeps its previous page.
                        onRetrieveDataFinish();
                        onRetrieveDataError(e);
                    }
                });
    }

    public MutableLiveData<NewsResultsModel> getNewsPageLiveData() {
        return newsPageLiveData;
    }
}
