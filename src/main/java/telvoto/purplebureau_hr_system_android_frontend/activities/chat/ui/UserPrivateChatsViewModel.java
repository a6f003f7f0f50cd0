/*
 * Loads a page of chat contacts and a page of private chats from PrivateChatsRepository and
 * exposes each result through its own LiveData. Each request reads the current value of the
 * inherited page, subscribes on the io scheduler and is observed on the main thread. Each
 * subscription's Disposable goes into one CompositeDisposable that onCleared disposes. Two helpers
 * remove the entry whose id equals employeeObjectId, given at construction, from lists the caller
 * passes in.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PrivateChatsRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.UserChatContacts;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.UserChats;
import telvoto.purplebureau_hr_system_android_frontend.utils.SingleLiveEvent;

import retrofit2.Response;

public class UserPrivateChatsViewModel extends BaseViewModel {

    private PrivateChatsRepository privateChatsRepository = new PrivateChatsRepository();
    private MutableLiveData<List<UserChatContacts.UserChatContactData>> contactChatsMutableList = new MutableLiveData<>();
    private SingleLiveEvent<List<UserChats>> privateChatsMutableList = new SingleLiveEvent<>();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The id that the two remove helpers filter out. It is set once, in the constructor.
     */
    private int employeeObjectId;

    public UserPrivateChatsViewModel(int employeeObjectId) {
        this.employeeObjectId = employeeObjectId;
    }

    /**
     * filter is passed to the repository unchanged, together with page.getValue(). An unsuccessful
     * HTTP response returns without posting anything, so observers keep the previous contacts
     * list.
     */
    public void getAllContactChats(String filter) {
        privateChatsRepository.getAllChatContacts(page.getValue(), filter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<UserChatContacts>>(this, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Tracked so that onCleared can cancel the request if it is still in
                        // flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Response<UserChatContacts> contactsResponse) {
                        super.onSuccess(contactsResponse);
                        if (!contactsResponse.isSuccessful())
                            return;
                        // Posts only the data part of the body. postValue delivers it on the main
                        // thread.
                        contactChatsMutableList.postValue(contactsResponse.body().getData());
                    }
                });
    }

    public void getPrivateChats() {
        privateChatsRepository.getPrivateChats(page.getValue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurpleSingleObserver<Response<List<UserChats>>>(this, true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Response<List<UserChats>> privateChatsResponse) {
                        super.onSuccess(privateChatsResponse);
                        if (!privateChatsResponse.isSuccessful())
                            return;
                        // Posts the whole body as the list. An unsuccessful response has already
                        // returned above, and nothing is posted in that case.
                        privateChatsMutableList.postValue(privateChatsResponse.body());
                    }
                });
    }

    /**
     * Removes every entry whose id matches, in place, through the iterator, so no
     * ConcurrentModificationException is thrown. For example, ids [3, 7, 3] with employeeObjectId
     * 3 become [7]. The list must support removal, and a null or empty list is left untouched.
     */
    public void removeCurrentEmployeeFromUserChatList(List<UserChats> userChatsList) {

        if (userChatsList == null || userChatsList.size() == 0) return;
        Iterator<UserChats> iterator = userChatsList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == this.employeeObjectId)
                iterator.remove();
        }
    }

    /**
     * Applies the same in-place rule to contact entries. A null or empty list returns at once.
     */
    public void removeCurrentEmployeeFromChatContactList(List<UserChatContacts.UserChatContactData> contactList) {

        if (contactList == null || contactList.size() == 0) return;
        Iterator<UserChatContacts.UserChatContactData> iterator = contactList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == this.employeeObjectId)
                iterator.remove();
        }
    }

    public MutableLiveData<List<UserChatContacts.UserChatContactData>> getContactChatsMutableList() {
        return contactChatsMutableList;
    }

    public SingleLiveEvent<List<UserChats>> getPrivateChatsMutableList() {
        return privateChatsMutableList;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every tracked subscription, so no result is posted after the view model is
        // cleared.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }
}
