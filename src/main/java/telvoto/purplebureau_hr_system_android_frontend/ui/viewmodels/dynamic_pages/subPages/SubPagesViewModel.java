/*
 * Fetches two kinds of dynamic-page data from SubPagesRepository: the details of a single sub page
 * and the list of sub pages that belong to a page. Both requests run on the I/O scheduler and
 * deliver on the main thread. They report through the same BaseViewModel start, finish and error
 * hooks and publish into separate LiveData objects exposed by the getters. On failure neither
 * LiveData changes.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.dynamic_pages.subPages;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.dynamic_pages.subPages.SubPagesRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.Last_Sub_DetailsModel;
import telvoto.purplebureau_hr_system_android_frontend.models.category_pages.PagesPerCategory;
import telvoto.purplebureau_hr_system_android_frontend.models.category_pages.Subpage;

public class SubPagesViewModel extends BaseViewModel {
    private SubPagesRepository subPagesRepository = new SubPagesRepository();
    private MutableLiveData<Last_Sub_DetailsModel> subDetailsModelMutable = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Subpage>> subPagesMutableList = new MutableLiveData<>();

    /**
     * Requests the details for subPageId. setValue is allowed in onSuccess only because observeOn
     * moves delivery to the main thread; LiveData throws if setValue runs on any other thread.
     */
    public void processToGetSubPageDetails(int subPageId) {
        subPagesRepository.getLastSubDetailsModelSingle(subPageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Last_Sub_DetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRetrieveDataStart();
                    }

                    @Override
                    public void onSuccess(Last_Sub_DetailsModel last_sub_detailsModel) {
                        onRetrieveDataFinish();
                        subDetailsModelMutable.setValue(last_sub_detailsModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRetrieveDataError(e);
                    }
                });
    }

    public MutableLiveData<Last_Sub_DetailsModel> getSubDetailsModelMutable() {
        return subDetailsModelMutable;
    }

    /**
     * Requests the page identified by pageId but publishes only its sub-page list, so observers of
     * getSubPages never see the rest of PagesPerCategory.
     */
    public void processToGetSubPages(int pageId) {
        subPagesRepository.getSubPagesSingle(pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PagesPerCategory>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRetrieveDataStart();
                    }

                    @Override
                    public void onSuccess(PagesPerCategory pagesPerCategory) {
                        onRetrieveDataFinish();
                        // Whatever getSubpages returns, including null or an empty list, is passed
                        // to observers unchanged.
                        subPagesMutableList.setValue(pagesPerCategory.getSubpages());
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRetrieveDataError(e);
                    }
                });
    }

    public MutableLiveData<ArrayList<Subpage>> getSubPages() {
        return subPagesMutableList;
    }

}
