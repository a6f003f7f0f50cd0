/*
 * Lists the user's notifications page by page under a header with the signed-in employee's avatar,
 * name, id, job and branch. onCreate fills the header from UserData, registers the observers, then
 * asks NotificationsViewModel for page 1 and for the user's information. The page observer appends
 * every non-empty page, or replaces the list when page is 1, and the scroll listener asks for page
 * + 1 at the bottom of the list while canLoad allows. Pull-to-refresh starts again at page 1.
 * Tapping a row opens NotificationDetails with that row's attributes serialized into the intent.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Employee;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.Notifications.Adapter.NotificationAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.MyInformationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.notifications.NotificationAttributes;
import telvoto.purplebureau_hr_system_android_frontend.models.notifications.NotificationsListResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class NotificationListActivity extends BSActivity implements NotificationAdapter.OnClickListener {


    LinearLayoutManager layoutManager;
    MyInformationResponse myInformationResponse;
    /**
     * The adapter holds this same list, so changes made here show after a notify call.
     */
    ArrayList<NotificationsListResponse.NotificationListData> items = new ArrayList<>();
    NotificationAdapter notificationAdapter;
    NotificationsViewModel notificationsViewModel;
    /**
     * Set false while a next page is requested and when a page comes back null or empty. It stays
     * false until a page with items arrives.
     */
    boolean canLoad = true;
    /**
     * Number of the last page requested; the error retry asks for this page again.
     */
    int page = 1;
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(purple.purplebureau_hr_system_android_frontend.R.id.TV_user_name)
    TextView TV_user_name;
    @BindView(R.id.TV_user_id_label)
    TextView TV_user_id_label;
    @BindView(R.id.TV_user_id)
    TextView TV_user_id;
    @BindView(R.id.TV_user_job)
    TextView TV_user_job;
    @BindView(R.id.TV_user_branch_label)
    TextView TV_user_branch_label;
    @BindView(R.id.TV_user_branch)
    TextView TV_user_branch;
    Employee employee;

    /**
     * Keeps the latest information response and shows the branch from it.
     */
    Observer<MyInformationResponse> MyInformationResponseobserver = new Observer<MyInformationResponse>() {
        @Override
        public void onChanged(@Nullable MyInformationResponse myInformationResponse) {
            NotificationListActivity.this.myInformationResponse = myInformationResponse;
            setBranchName();
        }
    };
    @BindView(R.id.footer_progress)
    LoadingBarView footer_progress;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    Observer<NotificationsListResponse> myNotificationResponseObserver = new Observer<NotificationsListResponse>() {
        @Override
        public void onChanged(@Nullable NotificationsListResponse myNotificationResponse) {
            // The footer progress bar and the refresh spinner stop on every response, whether it
            // is empty or not.
            footer_progress.setVisibility(View.GONE);
            swipe_refresh_layout.setRefreshing(false);
            notificationsViewModel.onRetrieveDataFinish();
            // The page number is not rolled back: if page 3 comes back empty, page stays 3 and
            // canLoad stays false.
            if (myNotificationResponse == null || myNotificationResponse.getNotificationListData() == null || myNotificationResponse.getNotificationListData().size() == 0) {
                canLoad = false;
                return;
            }
            // Only page 1 replaces the rows, so a refresh drops the old rows before the new ones
            // are added.
            if (page == 1)
                items.clear();
            items.addAll(myNotificationResponse.getNotificationListData());
            notificationAdapter.notifyDataSetChanged();
            canLoad = true;
        }
    };


    @Override
    public ErrorCallBack getErrorCallBack() {
        // The retry asks again for the page that failed, because page was already raised before
        // the request.
        return () -> notificationsViewModel.getNotifications(String.valueOf(page));
    }

    @Override
    public BaseViewModel getViewModel() {
        notificationsViewModel = ViewModelProviders.of(this, createViewModelFactory(new NotificationsViewModel(AndroidSchedulers.mainThread(), Schedulers.io()))).get(NotificationsViewModel.class);
        return notificationsViewModel;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_notification_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("notifications", LabelKeys.Notifications_notifications, "Notifications"));
        // getData needs the bound header views; init has to register the observers before the
        // first requests so that their results reach them.
        getData();
        init();
        // Requested after init so MyInformationResponseobserver is already registered.
        notificationsViewModel.getMyInformation();
    }


    private void getData() {
        if (getIntent() == null)
            return;
        // An employee already set is kept; otherwise the one in UserData is used, and if that is
        // also null the calls below throw a NullPointerException.
        if (this.employee == null)
            employee = UserData.getInstance().employee;

        // The avatar path is loaded as given, with no URL header in front and no placeholder.
        Settings.getInstance(this)
                .load(employee.getAvatar_mobile())
                .into(img_user);
        TV_user_name.setText(employee.getFirst_name() + " " + employee.getFamily_name());

        TV_user_id_label.setText(Settings.getLocal("notifications", LabelKeys.Notifications_user_id, "ID").concat(":"));
        // The id is read from UserData's employee, not from the employee field.
        TV_user_id.setText(UserData.getInstance().employee.getEmployee_id());

        // A null job, a null name or a blank name all show the "No job assigned" label.
        if (employee.getJob_job() == null || employee.getJob_job().getName() == null || employee.getJob_job().getName().trim().length() == 0) {
            TV_user_job.setText(Settings.getLocal("notifications", LabelKeys.Notifications_no_job_assigned, "No job assigned"));
        } else
            TV_user_job.setText(employee.getJob_job().getName());

    }

    private void init() {
        notificationsViewModel.getMyInformationResponseMutableLiveData().observe(this, MyInformationResponseobserver);
        notificationsViewModel.getMyNotificationResponseMutableLiveData().observe(this, myNotificationResponseObserver);
        // The activity is the click listener, so a tapped row reaches onClick below.
        notificationAdapter = new NotificationAdapter(this, items, this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setAdapter(notificationAdapter);
        recycler_view.setLayoutManager(layoutManager);
        notificationsViewModel.getNotifications(String.valueOf(page));
        // Resets to the first page; the shared list is emptied first directly and then again
        // through the adapter, which also redraws the rows.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            items.clear();
            notificationAdapter.clear();
            page = 1;
            recycler_view.removeAllViews();
            notificationsViewModel.getNotifications(String.valueOf(page));
            // The spinner stops at once, before page 1 arrives.
            swipe_refresh_layout.setRefreshing(false);
        });

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // These three counts let the check below tell whether the last item is on screen.
                totalItemCount = layoutManager.getItemCount();
                visibleItem = layoutManager.getChildCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // load the next page once the end of the list is reached
                if (!recyclerView.canScrollVertically(1)) {
                    // Example: 20 items, 8 shown, first shown at 12 gives 20 <= 20, so page 2 is
                    // requested; canLoad false then blocks more requests while scroll events keep
                    // arriving at the bottom.
                    if (canLoad && totalItemCount <= (visibleItem + firstVisibleItem)) {
                        canLoad = false;
                        // page goes up before the response, which is why the error retry fetches
                        // the page that failed.
                        page += 1;
                        notificationsViewModel.getNotifications(page + "");
                    }
                }
            }
        });
    }

    /**
     * Working values filled by onScrolled on each scroll event.
     */
    private int firstVisibleItem;
    private int visibleItem;
    private int totalItemCount;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @Override
    public void onClick(NotificationAttributes attributes) {
        Intent intent = new Intent(NotificationListActivity.this, NotificationDetails.class);
        Bundle bundle = new Bundle();
        // No id extra is added, so NotificationDetails shows these attributes without fetching.
        bundle.putSerializable(IntentKeys.NOTIFICATION, attributes);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void setBranchName() {
        // The response and its employee must not be null here; a null or blank branch hides both
        // branch views with INVISIBLE, which keeps their space in the layout.
        if (myInformationResponse.getEmployee().getBranch() == null || myInformationResponse.getEmployee().getBranch().trim().length() == 0) {
            TV_user_branch.setVisibility(View.INVISIBLE);
            TV_user_branch_label.setVisibility(View.INVISIBLE);
        } else {
            TV_user_branch.setText(myInformationResponse.getEmployee().getBranch());
            TV_user_branch_label.setVisibility(View.VISIBLE);
            // The label gets a trailing colon, as the id label does.
            TV_user_branch_label.setText(Settings.getLocal("notifications", LabelKeys.Notifications_branch, "Branch").concat(":"));
        }

    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

}
