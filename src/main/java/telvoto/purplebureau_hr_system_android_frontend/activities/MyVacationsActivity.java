/*
 * Shows the signed-in employee's header (avatar, name, job) and a paged list of their requests,
 * filtered by a status spinner. Each onResume rebuilds the spinner, the floating create button and
 * the scroll listener. A spinner choice resets page to 1 and calls getVacationList for All, or
 * getVacationListOfType for any other status. The scroll listener raises page and calls whichever
 * loader matches selected_position when the list rests at its last row and canScroll is set. Both
 * loaders replace the adapter on page 1, append rows on later pages, and reset canScroll from
 * whether the response carried rows. A local broadcast receiver, registered in onResume and
 * removed in onPause, opens an alert screen for push notifications of type 4.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.vacationsListviewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.managers.MyVacationManager;
import telvoto.purplebureau_hr_system_android_frontend.managers.RequestsManager.RequestTypesManager;
import telvoto.purplebureau_hr_system_android_frontend.models.ResponseRequestTypesModel;
import telvoto.purplebureau_hr_system_android_frontend.models.VacationExtra;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorUtils;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyVacationsActivity extends BaseActivity {
    private static final String TAG = "MyVacationsActivity";

    /**
     * Server URL prefix and employee id, read once in onCreate and passed to every list request.
     */
    String url, id;
    /**
     * page is the 1-based page the next request asks for. total_count, firstItem and currentItem
     * hold the last totalItemCount, firstVisibleItem and visibleItemCount reported by onScroll,
     * and currentScrollState holds the last scroll state, so onScrollStateChanged can tell whether
     * the list is at its end.
     */
    int page = 1, total_count = 0, firstItem = 0, currentItem = 0, currentScrollState = 0;
    /**
     * Cleared once a response brings no rows, which stops scrolling from loading more pages until
     * a spinner choice sets it again.
     */
    boolean canScroll = true;
    BroadcastReceiver receiver;
    TextView txt_name, txt_job, txt_req, txt_date, txt_days, txt_type, txt_status;
    LoadingBarView prg_bar;
    ImageView img_emp;
    ListView lst_requests;
    Spinner lin_req_spinner;
    vacationsListviewAdapter adapter;
    SwipeRefreshLayout swipe_refresh_layout;
    private FloatingActionButton float_create_requests;
    /**
     * Body of the first unfiltered page; only getVacationList sets it.
     */
    VacationExtra vacationExtra;
    /**
     * -1 means the All entry; otherwise it is the spinner position minus one, sent as the type
     * filter, e.g. Pending (position 1) gives 0 and Document Attached (position 4) gives 3.
     */
    int  selected_position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_vacations);
        setTitle(Settings.getLocal("requests", LabelKeys.Requests_requests, "Requests"));

        // onCreate expects the UserData employee, its job and its avatar string to be non-null
        // when this screen opens.
        String avatar_mobile = UserData.getInstance().employee.getAvatar_mobile();
        String name = UserData.getInstance().employee.getFirst_name() + " " + UserData.getInstance().employee.getFamily_name();
        String job = UserData.getInstance().employee.getJob_job().getName();

        lin_req_spinner = findViewById(R.id.lin_req_spinner);
        float_create_requests = findViewById(R.id.float_create_requests);
        txt_name = findViewById(R.id.txt_name);
        txt_job = findViewById(R.id.txt_job);
        img_emp = findViewById(R.id.img_emp);
        lst_requests = findViewById(R.id.lst_requests);
        txt_req = findViewById(R.id.txt_req);
        txt_date = findViewById(R.id.txt_date);
        txt_days = findViewById(R.id.txt_days);
        txt_type = findViewById(R.id.txt_type);
        txt_status = findViewById(R.id.txt_status);
        prg_bar = findViewById(purple.purplebureau_hr_system_android_frontend.R.id.prg_bar);
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);

        putLanguageLabels();

        url = Settings.getUrlHeader(this);
        id = Settings.getEmployeeId();

        // An empty avatar string leaves the image view as laid out; otherwise the image loader
        // shows the anon drawable while loading and on error.
        if (!avatar_mobile.equals("")) {
            Settings.getInstance(this).load(avatar_mobile)
                    .placeholder(R.drawable.anon)
                    .error(R.drawable.anon)
                    .into(img_emp);
        }

        txt_name.setText(name);
        txt_job.setText(job);

        // The pull-to-refresh gesture is off; the layout is still used to stop the refresh
        // indicator and to anchor error messages.
        swipe_refresh_layout.setEnabled(false);

        // Only the pushNotification action is acted on; other actions delivered to this receiver,
        // such as complete, are ignored.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("pushNotification")) {
                    handlePushNotification(intent);
                }
            }
        };
    }

    private void putLanguageLabels() {
        txt_date.setText(Settings.getLocal("requests", LabelKeys.Requests_date, "Date"));
        txt_type.setText(Settings.getLocal("requests", LabelKeys.Requests_type, "Type"));
        txt_days.setText(Settings.getLocal("requests", LabelKeys.Requests_days, "Days"));
        txt_status.setText(Settings.getLocal("requests", LabelKeys.Requests_status, "Status"));
    }

    /**
     * With no extras there is nothing to show. For type 4 each alert field is copied as a string
     * into an intent for NotificationAlert; other types are dropped, and a missing type reads as
     * 0.
     */
    private void handlePushNotification(Intent push_intent) {
        Bundle extras = push_intent.getExtras();
        if (extras == null)
            return;

        int type = extras.getInt("type");
        if (type == 4) {
            Intent intent = new Intent(this, NotificationAlert.class);
            intent.putExtra("message", extras.getString("message"));
            intent.putExtra("alert_id", extras.getString("alert_id"));
            intent.putExtra("severity_id", extras.getString("severity_id"));
            intent.putExtra("is_vibrate", extras.getString("is_vibrate"));
            intent.putExtra("is_sound", extras.getString("is_sound"));
            intent.putExtra("title", extras.getString("title"));
            intent.putExtra("sender_id", extras.getString("sender_id"));
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets paging and the filter so that returning to the screen starts again from the first
        // page.
        selected_position = -1;
        page = 1;
        // Order matters: index 0 is All, and indices 1 to 4 map to selected_position 0 to 3 in
        // onItemSelected.
        final String statusLabels[] = {Settings.getLocal("requests", LabelKeys.Requests_all, "All"),
                Settings.getLocal("requests", LabelKeys.Requests_pending, "Pending"),
                Settings.getLocal("requests", LabelKeys.Requests_accept, "Accept"),
                Settings.getLocal("requests", LabelKeys.Requests_reject, "Reject"),
                Settings.getLocal("requests", LabelKeys.Requests_document_attached, "Document Attached")};

        // Registered here and removed in onPause, so pushes only reach this screen while it is in
        // the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("complete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("pushNotification"));

        new RequestTypesManager();
        Settings.getUrlHeader(this);

        // Dropdown rows follow the locale's text direction and align to the start edge, so
        // right-to-left labels line up.
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, statusLabels) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                tv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

                return view;
            }
        };

        lin_req_spinner.setAdapter(spinnerArrayAdapter);

        lin_req_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each choice clears paging and re-enables scrolling before the first page is
                // fetched.
                if (i == 0) {
                    page = 1;
                    canScroll = true;
                    selected_position = -1;
                    getVacationList();
                } else {
                    page = 1;
                    canScroll = true;
                    prg_bar.setVisibility(View.VISIBLE);
                    selected_position = (i - 1);
                    getVacationListOfType();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        float_create_requests.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(MyVacationsActivity.this, CreateRequestsActivity.class);
                startActivity(intent);
            }
        });


        lst_requests.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                currentScrollState = scrollState;
                // Nothing is loaded before onScroll has reported any rows.
                if (!(total_count > 0)) {
                    return;
                }
                // True when the last visible row is the last row. For example, 20 rows with first
                // visible 14 and 6 visible gives 20 - 14 = 6. Loading then waits until the scroll
                // comes to rest.
                if (((total_count - firstItem) == currentItem)) {
                    if (currentScrollState == SCROLL_STATE_IDLE) {
                        if (canScroll) {
                            page++;

                            // Loads the next page with the same filter that filled the list.
                            if (selected_position == -1)
                                getVacationList();
                            else
                                getVacationListOfType();
                        }
                    }
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                total_count = totalItemCount;
                MyVacationsActivity.this.firstItem = firstVisibleItem;
                currentItem = visibleItemCount;
            }
        });

        // Selects All so the list is rebuilt from page 1 without a filter.
        lin_req_spinner.setSelection(0);
    }

    @Override
    protected void onPause() {
        // Pairs with the two registrations in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Fetches the current page of the unfiltered list asynchronously through MyVacationManager,
     * with the progress bar shown until the callback arrives.
     */
    private void getVacationList() {
        MyVacationManager serversController = new MyVacationManager();
        Call<VacationExtra> call;

        prg_bar.setVisibility(View.VISIBLE);
        call = serversController.getVacationList(this, url, id, page + "");
        call.enqueue(new Callback<VacationExtra>() {
            @Override
            public void onResponse(Call<VacationExtra> call, final Response<VacationExtra> response) {
                prg_bar.setVisibility(View.GONE);
                swipe_refresh_layout.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (response.body().getData().size() <= 0)
                        canScroll = false;
                    // The first page replaces the adapter, dropping rows from any earlier filter;
                    // later pages are appended to it.
                    if (page == 1) {
                        vacationExtra = response.body();
                        adapter = new vacationsListviewAdapter(MyVacationsActivity.this.getApplicationContext(), MyVacationsActivity.this, vacationExtra, locale);
                        lst_requests.setAdapter(adapter);
                        // A first page of fewer than 10 rows, e.g. 7, moves page to 2 and requests
                        // it at once, without waiting for a scroll.
                        if (response.body().getData().size() < 10) {

                            page++;
                            getVacationList();
                        }
                    } else {
                        adapter.addItems(response.body());
                    }

                } else {
                    // An HTTP error code becomes a message from ErrorUtils, shown on the swipe
                    // layout.
                    ErrorView.show(swipe_refresh_layout, new ErrorUtils(response.code()).getMessage(),null);

                }
                // Recomputed for every response: an error, a null body or an empty page turns
                // further scroll loads off.
                canScroll = response != null && response.body() != null &&
                        response.body().getData() != null && response.body().getData().size() > 0;
            }

            @Override
            public void onFailure(Call<VacationExtra> call, Throwable t) {
                prg_bar.setVisibility(View.GONE);
                // The retry action calls getVacationList again with page unchanged, so it asks for
                // the same page.
                ErrorView.show(MyVacationsActivity.this,
                        swipe_refresh_layout,
                        t,
                        () -> MyVacationsActivity.this.getVacationList()
                );

            }
        });


    }

    /**
     * Uses the same paging as getVacationList but goes through RequestTypesManager, with
     * selected_position as the type filter and page passed as an int.
     */
    private void getVacationListOfType() {
        prg_bar.setVisibility(View.VISIBLE);
        RequestTypesManager requestTypesManager = new RequestTypesManager();
        Call<ResponseRequestTypesModel> types = requestTypesManager.getTypes(this, url, String.valueOf(selected_position), id, page);
        types.enqueue(new Callback<ResponseRequestTypesModel>() {
            @Override
            public void onResponse(Call<ResponseRequestTypesModel> call, Response<ResponseRequestTypesModel> response) {
                prg_bar.setVisibility(View.GONE);
                swipe_refresh_layout.setRefreshing(false);
                if (response != null) {
                    if (response.isSuccessful()) {
                        // After the first filtered page replaces the adapter, page 2 is requested
                        // at once whatever the first page's size; each later page is appended.
                        if (page == 1) {
                            adapter = new vacationsListviewAdapter(MyVacationsActivity.this.getApplicationContext(), MyVacationsActivity.this, response.body(), locale);
                            lst_requests.setAdapter(adapter);
                            page++;
                            getVacationListOfType();

                        } else {
                            adapter.addItems(response.body());
                        }
                    } else {
                        ErrorView.show(swipe_refresh_layout, new ErrorUtils(response.code()).getMessage(),null);
                    }
                }
                canScroll = response != null && response.body() != null &&
                        response.body().getData() != null && response.body().getData().size() > 0;
            }

            @Override
            public void onFailure(Call<ResponseRequestTypesModel> call, Throwable t) {
                prg_bar.setVisibility(View.GONE);
                // Retry repeats the request for the current page and filter.
                ErrorView.show(MyVacationsActivity.this, swipe_refresh_layout, t, () -> MyVacationsActivity.this.getVacationListOfType());

            }
        });

    }
}
