/*
 * Holds outing lists and vote results for views. getOutingList fetches one page from
 * OutingRepository and posts its items to currentPageOutingLiveData. allOutingLiveData starts as
 * an empty list that getOutingIndex and updateItem search and edit in place. voteOuting sends an
 * answer and posts either the server's reply or the error. Requests run on the io scheduler, with
 * callbacks on the Android main thread.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.OutingRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;
import telvoto.purplebureau_hr_system_android_frontend.models.Outing.OutingItem;
import telvoto.purplebureau_hr_system_android_frontend.models.Outing.OutingListResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Outing.OutingResponse;

import retrofit2.Response;

public class OutingViewModel extends BaseViewModel {

    /**
     * Set to an empty list in the constructor, so getValue is non-null from the start; this class
     * afterwards only changes its contents in place.
     */
    private MutableLiveData<ArrayList<OutingItem>> allOutingLiveData;
    private OutingRepository outingRepository;
    private MutableLiveData<ArrayList<OutingItem>> currentPageOutingLiveData;
    private MutableLiveData<OutingResponse> voteLiveData;
    private MutableLiveData<Throwable> voteErrorMutableLiveData;

    public OutingViewModel() {
        // Built from the application context held by AppController.
        outingRepository = new OutingRepository(AppController.context);
        allOutingLiveData = new MutableLiveData<>();
        currentPageOutingLiveData = new MutableLiveData<>();
        allOutingLiveData.setValue(new ArrayList<OutingItem>());

        voteLiveData = new MutableLiveData<>();
        voteErrorMutableLiveData = new MutableLiveData<>();


    }

    public MutableLiveData<Throwable> getVoteErrorMutableLiveData() {
        return voteErrorMutableLiveData;
    }

    public MutableLiveData<ArrayList<OutingItem>> getAllOutingLiveData() {
        return allOutingLiveData;
    }

    public MutableLiveData<ArrayList<OutingItem>> getCurrentPageOutingLiveData() {
        return currentPageOutingLiveData;
    }

    public MutableLiveData<OutingResponse> getVoteLiveData() {
        return voteLiveData;
    }

    public void getOutingList() {
        // page is inherited from BaseViewModel, and its current value selects which page to
        // request.
        outingRepository.getOutings(page.getValue()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<OutingListResponse>>(this) {
                    @Override
                    public void onSuccess(Response<OutingListResponse> response) {
                        super.onSuccess(response);
                        // An unsuccessful HTTP response is dropped without any error signal; only
                        // a successful body's items reach currentPageOutingLiveData.
                        if (!response.isSuccessful()) return;
                        currentPageOutingLiveData.postValue(response.body().getItems());
                    }
                });
    }

    public void voteOuting(String id, String answer) {
        outingRepository.voteOuting(id, answer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<OutingResponse>>(this) {

                    @Override
                    public void onSuccess(Response<OutingResponse> response) {
                        super.onSuccess(response);
                        if (!response.isSuccessful()) return;
                        voteLiveData.postValue(response.body());
                    }

                    // Runs the finish hook and exposes the failure on voteErrorMutableLiveData for
                    // the view to show.
                    @Override
                    public void onError(Throwable e) {
                        onRetrieveDataFinish();
                        voteErrorMutableLiveData.postValue(e);
                    }
                });

    }

    /**
     * Linear search by id with Long.equals, so id must be non-null; returns -1 when the id is
     * absent or the list is null. For ids [5, 9] and id 9 the result is 1.
     */
    public int getOutingIndex(Long id) {
        for (int i = 0; allOutingLiveData.getValue() != null && i < allOutingLiveData.getValue().size(); i++) {
            if (id.equals(allOutingLiveData.getValue().get(i).getId()))
                return i;
        }
        return -1;
    }

    /**
     * outing_id must be present in allOutingLiveData, because the index that is found is used
     * directly.
     */
    public int updateItem(Long outing_id, String vote) {
        int index = getOutingIndex(outing_id);
        OutingItem outingItem = allOutingLiveData.getValue().get(index);
        outingItem.setAnswer(vote);

        // A missing count is treated as zero. With counts {yes=2}, voting yes stores 3, while
        // voting no stores no=1; only the chosen answer's count changes.
        int voteCounts = outingItem.getAnswerCounts().get(outingItem.getAnswer()) == null ? 0 : outingItem.getAnswerCounts().get(outingItem.getAnswer());
        outingItem.getAnswerCounts().put(outingItem.getAnswer(), ++voteCounts);

        // Writes back into the held list without setValue, so LiveData observers are not notified;
        // the returned index lets the caller refresh that single position.
        allOutingLiveData.getValue().set(index, outingItem);
        return index;
    }

}
