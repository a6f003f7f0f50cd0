/*
 * Loads the current user's chat groups through ChatGroupRepository on an IO thread and publishes
 * each successful response body into a LiveData that screens observe. getChatGroups subscribes
 * with a PurpleSingleObserver built from this ViewModel. Each subscription's Disposable goes into
 * one shared CompositeDisposable, and onCleared disposes that set so requests still running stop
 * when the ViewModel is destroyed.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.ChatGroupRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatGroup;

import retrofit2.Response;

public class ChatGroupsViewModel extends BaseViewModel {
    private ChatGroupRepository chatGroupRepository;
    private MutableLiveData<List<ChatGroup>> chatGroupsMutableList;
    private CompositeDisposable compositeDisposable;

    public ChatGroupsViewModel() {
        chatGroupRepository = new ChatGroupRepository();
        chatGroupsMutableList = new MutableLiveData<>();
        compositeDisposable = new CompositeDisposable();
    }

    public void getChatGroups() {
        chatGroupRepository.getMyChatGroups()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<List<ChatGroup>>>(this, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Each call to getChatGroups adds one more disposable to the shared set,
                        // and onCleared releases them all together.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Response<List<ChatGroup>> chatGroupResponse) {
                        super.onSuccess(chatGroupResponse);
                        // super.onSuccess runs before this check, so it also sees unsuccessful
                        // responses. A non-2xx response then returns without posting, and
                        // observers keep the list they already had.
                        if (!chatGroupResponse.isSuccessful())
                            return;

                        // A successful response with no content yields a null body. The activity's
                        // observer reads null as the last page and keeps its current items.
                        chatGroupsMutableList.postValue(chatGroupResponse.body());
                    }


                });


    }


    public MutableLiveData<List<ChatGroup>> getChatGroupsMutableList() {
        return chatGroupsMutableList;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, a CompositeDisposable immediately disposes anything added later, so a
        // request started after clearing is cut at subscribe.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }
}
