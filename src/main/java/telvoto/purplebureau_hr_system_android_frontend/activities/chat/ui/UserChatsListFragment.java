/*
 * Shows the user's private chats as a paged list and opens a chat room for the one tapped.
 * onActivityCreated binds the recycler and observes the view model's chat list; a null or empty
 * reply ends paging. The list is fetched again from page 1 in onResume and whenever the chat
 * notification observable in Settings emits, and the scroll listener asks for the next page. The
 * loading and last page flags are shared between the observer and the pagination listener.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import javax.inject.Inject;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.adapters.UserPrivateChatsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.UserChats;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

@AndroidEntryPoint
public class UserChatsListFragment extends Hilt_UserChatsListFragment implements UserPrivateChatsAdapter.AdapterItemsListener {
    /**
     * Set from a Provider of Integer by the members injector.
     */
    @Inject
    int employeeObjectId;
    @BindView(R.id.fragment_user_chats_recycler)
    RecyclerView chatsRecycler;
    private UserPrivateChatsAdapter userPrivateChatsAdapter;

    @Override
    public UserPrivateChatsViewModel getBaseViewModel() {
        viewModel = ViewModelProviders.of(this).get(UserPrivateChatsViewModel.class);
        return viewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // A retry fetches again for whatever page the view model holds when it runs.
        return () -> viewModel.getPrivateChats();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_chats_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.settingObservers();
        // The adapter must exist before any reply arrives, since the observer calls clear and
        // addItems on it.
        this.setupRecycler();
        viewModel.getPrivateChatsMutableList().observe(
                getViewLifecycleOwner(),
                userChats -> {
                    isLoading = false;
                    // isLoading is cleared on any reply; isLastPage is set only by a null or empty
                    // one.
                    isLastPage = (userChats == null || userChats.size() == 0);
                    viewModel.getLoading().setValue(false);

                    if (userChats == null || userChats.size() == 0) {
                        return;
                    }
                    // A reply for the first page replaces the shown chats; later pages are
                    // appended, as in the contacts list.
                    if (userPrivateChatsAdapter != null && viewModel.getPage().getValue() == 1) {
                        userPrivateChatsAdapter.clear();
                    }
                    viewModel.removeCurrentEmployeeFromUserChatList(userChats);
                    userPrivateChatsAdapter.addItems(userChats);
                }
        );
        // Only the loading flag is set here; the first fetch comes from onResume, which runs after
        // this method.
        viewModel.getLoading().setValue(true);
        // Every emission reloads the private chats from the first page; the Boolean value itself
        // is ignored.
        Settings.userChatNotificationLiveObservable.observe(
                getViewLifecycleOwner(),
                aBoolean -> {
                    viewModel.getPage().setValue(1);
                    viewModel.getPrivateChats();
                }
        );
    }

    private void setupRecycler() {
        this.userPrivateChatsAdapter = new UserPrivateChatsAdapter(new ArrayList<>(), this, getActivity());
        chatsRecycler.setLayoutManager(layoutManager);
        chatsRecycler.setAdapter(userPrivateChatsAdapter);
        chatsRecycler.addOnScrollListener(paginationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen always starts at page 1, so the observer then replaces the
        // rows rather than appending.
        viewModel.getPage().setValue(1);
        viewModel.getPrivateChats();
    }

    @Override
    public void onItemClicked(UserChats userChat) {
        Intent intent = new Intent(requireActivity(), ChatUserRoomActivity.class);
        intent.putExtra("receiverId", userChat.getId());
        // Unlike the contacts list, no avatar extra is sent.
        intent.putExtra("receiverName", userChat.getFullName());
        startActivity(intent);
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    // Instantiating layout manager for pagination ----------------------------------------------------------------------------------------------------------------
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    private boolean isLastPage = false;
    private boolean isLoading = false;

    @SuppressWarnings("ALL")
    PaginationListener paginationListener = new PaginationListener(layoutManager) {
        @Override
        protected void loadMoreItems() {
            // Paging waits until a reply has set the list value.
            if (viewModel.getPrivateChatsMutableList().getValue() == null) {
                return;
            }
            isLoading = true;
            // For example page 1 becomes 2; the page is then not 1, so the observer appends this
            // reply.
            viewModel.getPage().setValue(viewModel.getPage().getValue() + 1);
            viewModel.getPrivateChats();
        }

        @Override
        public boolean isLastPage() {
            return isLastPage;
        }

        @Override
        public boolean isLoading() {
            return isLoading;
        }
    };
}
