/*
 * Shows a searchable, paged list of chat contacts and opens a chat room for the one tapped. After
 * the view is inflated and bound, onActivityCreated wires the observers, the search field and the
 * recycler, then asks the view model for the first page for the current query. Each reply on the
 * view model's contact list is appended to the adapter, and a null or empty reply ends paging.
 * Submitting a search or pressing cancel clears the adapter and the list value and sets the page
 * back to 1 before fetching again, while scrolling moves the page forward.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.adapters.UserChatContactsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old.ChatUserRoomActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.UserChatContacts;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

@AndroidEntryPoint
public class UserChatContactsListFragment extends Hilt_UserChatContactsListFragment implements UserChatContactsAdapter.AdapterItemsListener {
    @BindView(R.id.fragment_user_chat_contacts_search_edit_text)
    EditText contactsSearchEditText;
    @BindView(R.id.fragment_user_chat_contacts_search_btn)
    ImageView contactsSearchBtn;
    @BindView(R.id.fragment_user_chat_contacts_cancel_btn)
    ImageView contactsSearchCancelBtn;
    @BindView(R.id.fragment_user_chat_contacts_recycler)
    RecyclerView contactsRecycler;
    private UserChatContactsAdapter userChatContactsAdapter;
    /**
     * Sent with every fetch, including retries and page loads; empty until the user submits a
     * search, and set back to empty by cancelSearch.
     */
    private String searchQuery = "";

    public UserChatContactsListFragment() {
    }

    @Override
    public UserPrivateChatsViewModel getBaseViewModel() {
        // Scoped to this fragment through ViewModelProviders.of(this), and stored in the inherited
        // viewModel field that every other method here reads.
        viewModel = ViewModelProviders.of(this).get(UserPrivateChatsViewModel.class);
        return viewModel;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // The lambda reads searchQuery when the retry runs, not when the callback is made, so a
        // retry repeats the latest query.
        return () -> viewModel.getAllContactChats(searchQuery);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_chat_contacts_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.settingObservers();
        contactsSearchEditText.setHint(Settings.getLocal("chat", LabelKeys.chat_search, "Search"));
        this.addSearchEditTextListener();
        this.searchContacts();
        // setupRecycler must run before retrieveChatContacts, because the observer registered
        // there calls addItems on the adapter created here.
        this.setupRecycler();
        this.retrieveChatContacts(searchQuery);
    }

    private void setupRecycler() {
        // Starts empty, so rows arrive only through the observer; passing this fragment as the
        // listener routes taps to onItemClicked.
        userChatContactsAdapter = new UserChatContactsAdapter(new ArrayList<>(), this, getActivity());
        contactsRecycler.setLayoutManager(layoutManager);
        contactsRecycler.setAdapter(userChatContactsAdapter);
        // Scroll events reach the pagination listener below, whose loadMoreItems asks for the next
        // page.
        contactsRecycler.addOnScrollListener(paginationListener);
    }

    // Instantiating layout manager for pagination ----------------------------------------------------------------------------------------------------------------

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    /**
     * Shared by the pagination listener and the observer: isLoading turns true when a next page is
     * requested and false on any reply, and isLastPage turns true on a null or empty reply.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;

    PaginationListener paginationListener = new PaginationListener(layoutManager) {
        @Override
        protected void loadMoreItems() {
            // A null list means no reply has arrived since start or since the last search or
            // cancel reset, so scrolling does not page until the first page is in.
            if (viewModel.getContactChatsMutableList().getValue() == null) {
                return;
            }
            isLoading = true;
            // The page lives in the view model and is raised before the fetch; for example page 2
            // becomes 3, then getAllContactChats runs.
            viewModel.getPage().setValue(viewModel.getPage().getValue() + 1);
            viewModel.getAllContactChats(searchQuery);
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

    private void retrieveChatContacts(String searchQuery) {

        // Bound to the view lifecycle, so it stops with the view; registering it before the fetch
        // below ensures the first reply is seen.
        viewModel.getContactChatsMutableList().observe(
                getViewLifecycleOwner(),
                contacts -> {
                    this.isLoading = false;
                    // For example, if page 4 returns 0 rows, isLastPage becomes true and stays so
                    // until a later reply carries rows.
                    this.isLastPage = (contacts == null || contacts.size() == 0);
                    viewModel.getLoading().setValue(false);
                    if (contacts == null || contacts.size() == 0) {
                        return;
                    }
                    // The reply passes through the view model before it is appended; the adapter
                    // keeps earlier rows, so pages accumulate.
                    viewModel.removeCurrentEmployeeFromChatContactList(contacts);
                    userChatContactsAdapter.addItems(contacts);
                }
        );

        // Loading is turned on before the fetch and turned off by the observer when the reply
        // arrives.
        viewModel.getLoading().setValue(true);
        viewModel.getAllContactChats(searchQuery);
    }

    private void searchContacts() {
        contactsSearchEditText.setOnEditorActionListener((view, actionId, event) -> {

            // Only the keyboard's search action starts a search; returning false for any other
            // action leaves it to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                userChatContactsAdapter.clear();
                // Nulling the list stops loadMoreItems until the new first page arrives, and page
                // 1 makes the new query start from the beginning.
                viewModel.getContactChatsMutableList().setValue(null);
                viewModel.getPage().setValue(1);
                viewModel.getLoading().setValue(true);
                searchQuery = contactsSearchEditText.getText().toString();
                viewModel.getAllContactChats(searchQuery);
                return true;
            }
            return false;
        });
    }

    private void addSearchEditTextListener() {
        contactsSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit, deletions included, shows the cancel button; only cancelSearch hides
                // it again.
                contactsSearchCancelBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.fragment_user_chat_contacts_cancel_btn)
    void cancelSearch() {
        // requireNonNull throws a NullPointerException if the input method service lookup returns
        // null.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(contactsSearchEditText.getWindowToken(), 0);
        contactsSearchEditText.setText("");
        searchQuery = "";
        // Must follow setText(""), which fires beforeTextChanged and would make the button visible
        // again.
        contactsSearchCancelBtn.setVisibility(View.GONE);
        userChatContactsAdapter.clear();

        // The same reset as a submitted search, but with an empty query.
        viewModel.getContactChatsMutableList().setValue(null);
        viewModel.getPage().setValue(1);
        viewModel.getLoading().setValue(true);
        viewModel.getAllContactChats(searchQuery);
    }

    @Override
    public void onItemClicked(UserChatContacts.UserChatContactData userChatContactData) {
        Intent intent = new Intent(requireActivity(), ChatUserRoomActivity.class);
        // avatar_url is put only when the contact has one, so otherwise the key is absent from the
        // intent.
        intent.putExtra("receiverId", userChatContactData.getId());
        intent.putExtra("receiverName", userChatContactData.getText());
        if (userChatContactData.getAvatarUrl() != null) {
            intent.putExtra("avatar_url", userChatContactData.getAvatarUrl());
        }
        startActivity(intent);
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        // The fragment itself is handed to the adapter as lifecycle owner.
        return this;
    }
}
