/*
 * Loads birthdays one page at a time, using the page LiveData held in BaseViewModel, and posts
 * each page's items to currentPagebirthDatesLiveData for the screen to render.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.birth_dates.BirthDatesRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.BirthDate.BirthDateItem;
import telvoto.purplebureau_hr_system_android_frontend.models.BirthDate.BirthDatesResponse;

import retrofit2.Response;

public class BirthDayViewModel extends BaseViewModel {
    private Scheduler androidScheduler;
    private Scheduler processScheduler;
    private MutableLiveData<ArrayList<BirthDateItem>> birthDatesLiveData;
    private BirthDatesRepository birthDatesRepository;
    private MutableLiveData<ArrayList<BirthDateItem>> currentPagebirthDatesLiveData;

    /**
     * The process scheduler comes before the Android scheduler in this constructor's parameters.
     */
    public BirthDayViewModel(BirthDatesRepository birthDatesRepository, Scheduler processScheduler,Scheduler androidScheduler) {
        this.birthDatesLiveData = new MutableLiveData<>();
        this.currentPagebirthDatesLiveData = new MutableLiveData<>();
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
        this.birthDatesRepository = birthDatesRepository;
    }

    public void getBirthDates() {
        // The current page value is passed straight to the repository, and the loading state is
        // always enabled for this request.
        birthDatesRepository.getBirthDatesSingleResponse(page.getValue()).observeOn(androidScheduler).subscribeOn(processScheduler).subscribe(new PurpleSingleObserver<Response<BirthDatesResponse>>(this, true) {
            @Override
            public void onSuccess(Response<BirthDatesResponse> birthDatesResponse) {
                super.onSuccess(birthDatesResponse);
                // An unsuccessful HTTP response posts nothing, so observers keep the previous
                // page. A successful one is expected to have a body.
                if (birthDatesResponse.isSuccessful()) {
                    currentPagebirthDatesLiveData.postValue(birthDatesResponse.body().getDateItems());
                }
            }
        });
    }

    public MutableLiveData<ArrayList<BirthDateItem>> getBirthDatesLiveData() {
        return birthDatesLiveData;
    }

    public MutableLiveData<ArrayList<BirthDateItem>> getCurrentPagebirthDatesLiveData() {
        return currentPagebirthDatesLiveData;
    }
}
