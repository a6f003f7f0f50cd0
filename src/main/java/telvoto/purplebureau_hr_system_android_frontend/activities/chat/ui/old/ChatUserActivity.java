/*
 * Hosts a private chat screen with two tabs: a paged, searchable contact list and a list of
 * existing chats, each shown in its own RecyclerView. onCreate localizes and binds the views,
 * themes them, then requests page one of contacts. The data loader classes run the requests and
 * call back into onFinishDataLoading or onFinishDataLoadingAllChats, which fill the adapters'
 * backing lists in place. The fields page, pnum, pagenum, isLastPage and filter are shared by the
 * scroll listener, the search handler and the contacts callback to drive infinite scrolling. A new
 * search resets them before loading again from page one.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui.old;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.Connection;
import telvoto.purplebureau_hr_system_android_frontend.activities.InternetIssue;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.ui.MyHRActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.ChatAllChatsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.ChatIndividualAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.ChatRoomsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.NavDrawerListAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.SimpleDividerItemDecoration;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.FetchAllChatsDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.FetchIndividualsDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GcmIntentService;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualChatResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PrivateChatHighlight;
import telvoto.purplebureau_hr_system_android_frontend.models.chat.old.ChatAllChatsResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class ChatUserActivity extends AppCompatActivity {

    /**
     * Request code passed to the Play services error dialog when the user can resolve the
     * availability problem.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    ListView left_drawer;
    ImageView img_menu;
    DrawerLayout mDrawerLayout;
    private RecyclerView recyclerViewAllChats;
    /**
     * String form of the page that fetchChatIndividual sends to FetchIndividualsDataLoader; set
     * from page after each contacts response and reset to "1" by a search.
     */
    String pagenum = "1";
    /**
     * Set by each contacts response when its current page equals the total page count, which stops
     * the scroll listener from requesting more.
     */
    boolean isLastPage = false;
    /**
     * Next contacts page to request; starts at 1 and is advanced by onFinishDataLoading.
     */
    int page = 1;
    /**
     * Last page the scroll listener requested; while it equals page, a request for that page is
     * already under way, so further scroll events do not repeat it.
     */
    int pnum = 1;
    /**
     * Current search text, trimmed and with spaces encoded as %20, reused when the scroll listener
     * loads later pages of the same search.
     */
    String filter = "";
    private RelativeLayout Toolbar;
    private ImageView imClose;
    /**
     * Backing list of ChatIndividualAdapter; it is only changed in place so the adapter keeps
     * seeing the same instance.
     */
    private ArrayList<IndividualChatResponse.Data> contactList;
    /**
     * Backing list of ChatAllChatsAdapter, likewise only cleared and refilled in place.
     */
    private ArrayList<ChatAllChatsResponse> responseAllChats;
    /**
     * Scratch values recomputed from layoutManager on every scroll event.
     */
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    LinearLayoutManager layoutManager, layoutManagerAllChats;
    ChatIndividualAdapter adapter;
    private RecyclerView recyclerView;
    LoadingBarView prgbar_loadData;
    Button contacts_btn;
    Button chats_btn;
    LinearLayout contactsListLayout, chatsListLayout;
    private ImageView img_search;
    private RelativeLayout rltv_menu;
    private TextView txt_admin;
    LinearLayout homefoter;

    ConstraintLayout lin_search;
    EditText edit_Search;

    FirebaseAnalytics mFirebaseAnalytics;
    private ChatRoomsAdapter mAdapter;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    ChatAllChatsAdapter adapterChats;

    private ImageView logoHeader;
    private TextView toolbarHeader;
    /**
     * Unread highlights parsed from a stored preference on each chats response.
     */
    ArrayList<PrivateChatHighlight> highlightArrayList;

    private String TAG = ChatUserActivity.class.getSimpleName();

    /**
     * Uses the window token of the focused view; when no view has focus there is no token, so the
     * call is skipped.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
    View noResultFound ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is set before setContentView so the inflated layout picks up the right
        // resources; lang_id 4 selects Arabic and any other value selects English.
        if (Settings.getIntFromPreference(this, "lang_id") == 4)
            Localization.setLocale(this, "ar");
        else
            Localization.setLocale(this, "en");

        setContentView(R.layout.activity_chat_user);

        lin_search = (ConstraintLayout) findViewById(R.id.lin_search);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Set this to true to enable Analytics collection.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Set the session timeout duration to 20 seconds.
        long timeoutMillis = 20 * 1000;
        mFirebaseAnalytics.setSessionTimeoutDuration(timeoutMillis);

        homefoter = (LinearLayout) findViewById(R.id.homefoter);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        rltv_menu = (RelativeLayout) findViewById(R.id.rltv_menu);
        Toolbar = (RelativeLayout) findViewById(R.id.maintop);
        txt_admin = (TextView) findViewById(R.id.txt_admin);
        toolbarHeader = (TextView) findViewById(purple.purplebureau_hr_system_android_frontend.R.id.txt_header);
        logoHeader = (ImageView) findViewById(R.id.logo_header);

        left_drawer = (ListView) findViewById(R.id.left_drawer);

        img_menu = (ImageView) findViewById(R.id.img_menu);

        prgbar_loadData = (LoadingBarView) findViewById(R.id.prgbar_loadData);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        recyclerViewAllChats = (RecyclerView) findViewById(R.id.recycler_view_chats);

        contacts_btn = findViewById(R.id.btn_contacts);
        imClose = findViewById(R.id.ic_close);
        contacts_btn.setText(Settings.getLocal(LabelKeys.contacts, "Contact(s)"));
        chats_btn = findViewById(R.id.btn_chats);
        chats_btn.setText(Settings.getLocal(LabelKeys.chats, "chats"));

        contactsListLayout = (LinearLayout) findViewById(R.id.main_rell);
        chatsListLayout = (LinearLayout) findViewById(R.id.main_rell_Chats);

        img_search = (ImageView) findViewById(R.id.img_search);
        edit_Search = (EditText) findViewById(purple.purplebureau_hr_system_android_frontend.R.id.edit_Search);
        edit_Search.setHint(Settings.getLocal("search", "search"));

        noResultFound = findViewById(R.id.no_result_found_layout);

        // Any edit, even one that empties the field, shows the close icon; only a click on the
        // icon hides it again.
        edit_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                imClose.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing the text and then searching reloads the unfiltered contact list from page one.
        imClose.setOnClickListener(view -> {
            edit_Search.setText("");
            handleSearchAction();
            imClose.setVisibility(View.GONE);
        });

        // Only the keyboard's search action starts a search; returning false for other actions
        // leaves them to the default handling.
        edit_Search.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                handleSearchAction();
                return true;
            }
            return false;
        });
        // Labels are set before changeColor, which writes the header text again on its special
        // domain branch.
        putLanguageLabels();
        changeColor();


        // Push notification handling

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Routes by action: registration-complete is ignored, the token-sent action is
                // only logged, and push notifications go to handlePushNotification.
                if (!intent.getAction().equals("registrationComplete")) {
                    if (intent.getAction().equals("sentTokenToServer")) {
                        Log.e(TAG, "GCM registration id is sent to our server");
                    } else if (intent.getAction().equals("pushNotification")) {
                        handlePushNotification(intent);
                    }
                }
            }
        };

        recyclerView.addOnItemTouchListener(new ChatIndividualAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new ChatIndividualAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        recyclerViewAllChats.addOnItemTouchListener(new ChatAllChatsAdapter.RecyclerTouchListener(getApplicationContext(), recyclerViewAllChats, new ChatAllChatsAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }

        }));

        // The lists are created here so the callbacks and the search can fill them later; a
        // failure only shows the internet error banner.
        try {
            contactList = new ArrayList<IndividualChatResponse.Data>();
            responseAllChats = new ArrayList<>();
            adapter = new ChatIndividualAdapter(ChatUserActivity.this, contactList);
            adapterChats = new ChatAllChatsAdapter(ChatUserActivity.this, responseAllChats);
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);

            layoutManagerAllChats = new LinearLayoutManager(this);
            recyclerViewAllChats.setLayoutManager(layoutManagerAllChats);
            recyclerViewAllChats.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));
            recyclerViewAllChats.setItemAnimator(new DefaultItemAnimator());
            recyclerViewAllChats.setAdapter(adapterChats);

        } catch (Exception e) {
            ErrorView.show(toolbarHeader, Settings.getLocal(LabelKeys.check_internet, getString(R.string.Check_Your_Internet)), null);
        }

        // Only the contacts list pages on scroll; the chats list arrives in a single request.
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);

        // Check device for Play Services APK. If check succeeds, proceed with
        //  GCM registration.

        if (checkPlayServices()) {
            registerGCM();
        }

        // The first contacts request uses pagenum "1" and no filter.
        fetchChatIndividual("");
        String[] navMenuTitles = getResources().getStringArray(R.array.naos_nav_drawer_items);

        img_search.setOnClickListener(view -> handleSearchAction());


        NavDrawerListAdapter adapter = new NavDrawerListAdapter(this, navMenuTitles,
                new int[]{R.drawable.home, R.drawable.logout, R.drawable.phone_contact, R.drawable.about});
        left_drawer.setAdapter(adapter);
    }

    private void putLanguageLabels() {
        toolbarHeader.setText(Settings.getLocal(LabelKeys.private_chat, "Private Chat"));
        txt_admin.setText(Settings.getLocal(LabelKeys.administrated_by, "Administrated by Community Manager"));

    }

    /**
     * Handling push notification
     */
    private void handlePushNotification(Intent intent) {

        Bundle data = intent.getExtras();
        Log.v("NotificationLog", "RecievedForNotification in ChatUserActivity  ---->  ");
        if (data != null) {

            Log.v("NotificationLog", "RecievedForNotification  in ChatUserActivity ----> Bundle Data ---->  " + data.getString("message"));


            // Only type 4 opens NotificationAlert, with the alert fields copied across as strings;
            // other types and a missing bundle are only logged.
            if (data.getInt("type") == 4) {
                Intent intent1 = new Intent(ChatUserActivity.this,
                        NotificationAlert.class);
                intent1.putExtra("message", data.getString("message"));
                intent1.putExtra("alert_id", data.getString("alert_id"));
                intent1.putExtra("severity_id", data.getString("severity_id"));
                intent1.putExtra("is_vibrate", data.getString("is_vibrate"));
                intent1.putExtra("is_sound", data.getString("is_sound"));
                intent1.putExtra("title", data.getString("title"));
                intent1.putExtra("sender_id", data.getString("sender_id"));
                ChatUserActivity.this.startActivity(intent1);


            } else {
                Log.v("NotificationLog", "RecievedForNotification in ChatUserActivity  ----> Bundle type is not 4   ");
            }

        } else {
            Log.v("NotificationLog", "RecievedForNotification  in ChatUserActivity ----> Bundle is null   ");
        }
    }

    /**
     * Method to register GCM
     */
    private void registerGCM() {
        // Asks GcmIntentService to register by passing key "register".
        Intent intent = new Intent(this, GcmIntentService.class);
        intent.putExtra("key", "register");
        startService(intent);
    }

    public void MyProfile_OnClick(View v) {

    }

    public void ChatRoom1_onClick(View v) {
        startActivity(new Intent(ChatUserActivity.this, ChatGroupsActivity.class));
    }

    public void MyHr_OnClick(View v) {
        Intent mainIntent = new Intent(ChatUserActivity.this,
                MyHRActivity.class);
        ChatUserActivity.this.startActivity(mainIntent);
    }

    /**
     * Switches to the contacts tab by showing the search bar and contact list and hiding the chats
     * list and the no-result view. Contacts already loaded are kept, so no request is made.
     */
    public void btn_Contacts(View view) {

        responseAllChats.clear();

        contacts_btn.setTextColor(Color.WHITE);

        lin_search.setVisibility(View.VISIBLE);
        // The special domain uses the red colour resource for the active button; otherwise colours
        // come from the appearance settings. In both cases the inactive button gets the fixed
        // background 0xffe5e5e5.
        if (Settings.getFromPreference(this, "domain").equalsIgnoreCase("NAOS") || constants.type == constants.TYPE.NAOS) {
            contacts_btn.setBackgroundColor(getResources().getColor(R.color.red));
            chats_btn.setBackgroundColor(0xffe5e5e5);
            chats_btn.setTextColor(getResources().getColor(R.color.red));
        } else {
            contacts_btn.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
            chats_btn.setBackgroundColor(0xffe5e5e5);
            chats_btn.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));
        }
        contactsListLayout.setVisibility(View.VISIBLE);
        chatsListLayout.setVisibility(View.GONE);
        noResultFound.setVisibility(View.GONE);

    }

    public void btn_Chats(View view) {

        // The chats list is cleared and redrawn at once so old rows vanish while fetchChatAllChats
        // reloads it without a filter; the search bar is hidden because chats are not searched.
        responseAllChats.clear();
        adapterChats.notifyDataSetChanged();

        chats_btn.setTextColor(Color.WHITE);

        lin_search.setVisibility(View.GONE);


        if (Settings.getFromPreference(this, "domain").equalsIgnoreCase("NAOS") || constants.type == constants.TYPE.NAOS) {
            chats_btn.setBackgroundColor(getResources().getColor(R.color.red));
            contacts_btn.setTextColor(getResources().getColor(R.color.red));
            contacts_btn.setBackgroundColor(0xffe5e5e5);
        } else {
            chats_btn.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
            contacts_btn.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));
            contacts_btn.setBackgroundColor(0xffe5e5e5);
        }
        contactsListLayout.setVisibility(View.GONE);
        chatsListLayout.setVisibility(View.VISIBLE);
        noResultFound.setVisibility(View.GONE);
        fetchChatAllChats("");
    }




    /**
     * Returns true only when Play services report SUCCESS. A resolvable problem shows the platform
     * error dialog and an unresolvable one ends this activity; both cases return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.e(TAG, "This device is not supported. Google Play Services not installed!");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Starts FetchAllChatsDataLoader for page "1" and shows the progress bar, with results
     * arriving in onFinishDataLoadingAllChats. If creating or starting the loader throws, a retry
     * dialog reruns this method with the same filter.
     */
    private void fetchChatAllChats(String filter) {

        String domainURL = Settings.getUrlHeader(this);

        String userEmail = Settings.getEmail(this);

        String authToken = UserData.getInstance().user.getAuthentication_token();

        try {

            responseAllChats.clear();

            FetchAllChatsDataLoader allChatsDataLoader = new FetchAllChatsDataLoader(ChatUserActivity.this, userEmail, authToken, domainURL, "1", filter.trim());
            allChatsDataLoader.execute();
            prgbar_loadData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ErrorView.showInternetErrorDialog(ChatUserActivity.this, () -> fetchChatAllChats(filter));
        }

    }

    /**
     * Requests the page in pagenum with the given filter, and the results come back through
     * onFinishDataLoading. The progress bar is not shown here; handleSearchAction does that. On
     * failure the special domain also opens InternetIssue, and a toast is shown in every case.
     */
    private void fetchChatIndividual(String filter) {

        String domainURL = Settings.getUrlHeader(this);

        String userEmail = Settings.getEmail(this);

        String authToken = UserData.getInstance().user.getAuthentication_token();

        try {

            FetchIndividualsDataLoader dataLoader = new FetchIndividualsDataLoader(ChatUserActivity.this, userEmail, authToken, domainURL, pagenum, filter.trim());
            dataLoader.execute();

        } catch (Exception e) {


            if (Settings.getFromPreference(this, "domain").equalsIgnoreCase("NAOS") || constants.type == constants.TYPE.NAOS) {
                Intent internet = new Intent(ChatUserActivity.this,
                        InternetIssue.class);
                startActivity(internet);

            }

            Toast.makeText(ChatUserActivity.this, Settings.getLocal(LabelKeys.check_internet, getString(R.string.Check_Your_Internet)), Toast.LENGTH_LONG).show();

        }
    }

    public void onFinishDataLoading(IndividualChatResponse individualChatResponse) {
        try {

            // For example, current_page 2 of total_pages 3 leaves isLastPage false, and page 3 of
            // 3 sets it true. Missing meta or pagination throws and ends in the catch block.
            if (individualChatResponse.getMeta().getPagination().getCurrent_page() == individualChatResponse.getMeta().getPagination().getTotal_pages()) {
                isLastPage = true;
            } else {
                isLastPage = false;
            }

            // page now names the next page to ask for. After the first response page becomes 2 and
            // pagenum "2", which also lets the scroll listener fire because pnum is still 1.
            page = page + 1;

            pagenum = "" + page;

            // Each page is appended to the rows already shown. A new search starts from an empty
            // list because handleSearchAction clears contactList first.
            contactList.addAll(individualChatResponse.getDataArrayList());
            // Removes the signed-in employee's own entry, matched by id against
            // Settings.getEmployeeId.
            for (int i = 0; i < contactList.size(); i++) {
                if (contactList.get(i).getId().equals(Settings.getEmployeeId()))
                    contactList.remove(i);
            }

            adapter.notifyDataSetChanged();
            prgbar_loadData.setVisibility(View.GONE);

            // With no rows left, both lists are hidden and only the no-result view shows.
            if(contactList == null || contactList.size() == 0){

                noResultFound.setVisibility(View.VISIBLE);
                contactsListLayout.setVisibility(View.GONE);
                chatsListLayout.setVisibility(View.GONE);

            } else {

                noResultFound.setVisibility(View.GONE);
                contactsListLayout.setVisibility(View.VISIBLE);
                chatsListLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Any failure in parsing or updating hides the progress bar, opens InternetIssue for
            // the special domain and shows the connection banner.
            prgbar_loadData.setVisibility(View.GONE);

            if (Settings.getFromPreference(this, "domain").equalsIgnoreCase("NAOS") || constants.type == constants.TYPE.NAOS) {
                Intent internet = new Intent(ChatUserActivity.this,
                        InternetIssue.class);
                startActivity(internet);

            }
            ErrorView.show(toolbarHeader, Settings.getLocal(LabelKeys.check_internet,
                    getString(R.string.Check_Your_Internet)), null);

        }
    }

    public void onFinishDataLoadingAllChats(List<ChatAllChatsResponse> response) {


        try {
            // Stored highlights are read as JSON from the "privateHighlight" preference; a null or
            // empty result leaves the counts in the response unchanged.
            Gson gson = new Gson();
            Type messagesType = new TypeToken<ArrayList<PrivateChatHighlight>>() {
            }.getType();
            highlightArrayList = gson.fromJson(Settings.getFromPreference(this, "privateHighlight"), messagesType);
            if (highlightArrayList != null && highlightArrayList.size() != 0) {

                // Apply unread message counts from stored highlights

                for (int i = 0; i < highlightArrayList.size(); i++) {
                    for (int j = 0; j < response.size(); j++) {
                        // For example, a highlight with empId "7", opened false and numberMsgs 3
                        // makes the chat whose id is "7" show "3". Opened highlights and zero
                        // counts change nothing.
                        if (!highlightArrayList.get(i).isOpened() && highlightArrayList.get(i).getEmpId().equals(response.get(j).getId())) {

                            if (highlightArrayList.get(i).getNumberMsgs() > 0) {
                                response.get(j).setNomsgs("" + highlightArrayList.get(i).getNumberMsgs());
                            }
                        }
                    }
                }

            }

            // Contents are replaced in place so adapterChats, which holds this list, shows the new
            // rows.
            responseAllChats.clear();
            responseAllChats.addAll(response);
            adapterChats.notifyDataSetChanged();
            prgbar_loadData.setVisibility(View.GONE);

        } catch (Exception e) {
            prgbar_loadData.setVisibility(View.GONE);
            ErrorView.show(toolbarHeader, getString(R.string.Failed_to_connect), null);
        }
    }

    /**
     * Opens the drawer from code, which still works although changeColor locks it closed against
     * swipes.
     */
    public void overflow(View view) {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Drives infinite scrolling of the contacts list by loading the next page when the user
     * reaches the end.
     */
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            visibleItemCount = layoutManager.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
            Log.d("gigo", "" + isLastPage);

            // Worked example: 8 children visible from position 5 with 13 items gives 8 + 5 >= 13.
            // The next page is then fetched once at least 9 items are loaded, more pages remain
            // and no request for the current page is pending. pnum is set to page first to block
            // repeat calls until the response advances page.
            if (!isLastPage && ((visibleItemCount + pastVisiblesItems) >= totalItemCount)
                    && pastVisiblesItems >= 0 && totalItemCount >= 9 && pnum != page) {
                pnum = page;
                Log.e(TAG, "onScrolled: " + pagenum + "   " + pastVisiblesItems);
                fetchChatIndividual(filter);
            }
        }
    };

    private void handleSearchAction(){
        // Spaces are encoded for the request, so "john doe" becomes "john%20doe".
        filter = edit_Search.getText().toString().trim();
        filter = filter.replace(" ", "%20");
        // The reset to page one and an empty list is needed because onFinishDataLoading appends,
        // and without it the old search's rows would stay.
        page = 1;
        pnum = 1;
        pagenum = "1";
        contactList.clear();
        prgbar_loadData.setVisibility(View.VISIBLE);
        // When offline, the progress bar is hidden again and a retry dialog reruns the whole
        // search.
        if (new Connection().isInternetAvailable(ChatUserActivity.this))
        {

            prgbar_loadData.setVisibility(View.VISIBLE);

            fetchChatIndividual(filter);

        } else {
            prgbar_loadData.setVisibility(View.GONE);
            ErrorView.showInternetErrorDialog(ChatUserActivity.this,() -> handleSearchAction());
        }
        // The keyboard is hidden whether or not a request was started.
        hideSoftKeyboard(this);
    }

    /**
     * Applies branch colours first, then overwrites the toolbar and buttons with the configured
     * appearance colours.
     */
    private void changeColor(){
        if (!Settings.getFromPreference(this, "domain").equalsIgnoreCase("NAOS") && constants.type != constants.TYPE.NAOS) {

            Toolbar.setBackgroundColor(getResources().getColor(R.color.Purple));
            contacts_btn.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.Purple));
            chats_btn.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.Background));
            chats_btn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.Purple));

        } else {

            Toolbar.setBackgroundColor(getResources().getColor(R.color.redHeaderFoterColor));
            logoHeader.setVisibility(View.GONE);
            toolbarHeader.setText(Settings.getLocal(LabelKeys.private_chat, "Private Chat"));
            toolbarHeader.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        }
        try {
            // These header colours override the toolbar background set above; if they throw, the
            // branch colours stay.
            Toolbar.setBackgroundColor(UtilColor.getMobileHeaderColor());
            toolbarHeader.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception e){
            e.printStackTrace();
        }
        // Applied on both branches, these override the button colours set above, so the appearance
        // settings decide the final look.
        contacts_btn.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
        contacts_btn.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));

        chats_btn.setBackgroundColor(0xffe5e5e5);
        chats_btn.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));

        // Locked closed so the drawer cannot be swiped open; overflow still opens it from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


}
