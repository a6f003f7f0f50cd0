/*
 * Shows the user's outings as a paged list that grows as the user scrolls, lets them vote once on
 * each outing, and opens a map route to an outing's position. Pages come from
 * OutingViewModel.getOutingList. The current-page observer appends each page both to the view
 * model's full list and to the adapter, and it clears the loading footer and the isLoading flag.
 * Votes go through a confirm dialog to voteOuting, and the vote observer patches one row at the
 * position updateItem returns. Pull-to-refresh clears every list and resets the page to 1 before
 * it loads again.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Outing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.App;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Outing.Adapter.OutingAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.TrackGPS;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PaginationListener;
import telvoto.purplebureau_hr_system_android_frontend.models.Outing.OutingItem;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.OutingViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

public class OutingListActivity extends BSActivity<OutingViewModel> {
    @BindView(R.id.items)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    TextView noData;


    OutingAdapter adapter;
    /**
     * Request code for the location permission request; onRequestPermissionsResult matches on it.
     */
    Integer driveCode = 1;
    /**
     * Declared before paginationListener so that field initialisation hands that listener this
     * manager and not null; the RecyclerView uses the same instance.
     */
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getContext());
    /**
     * Set by onClickDriveMe before the permission request, so driveMe can still read it after the
     * asynchronous permission result arrives.
     */
    OutingItem selectedItem = null;
    TrackGPS gps;
    /**
     * Stay 0.0 until the GPS gives a fix, so the first map request without a fix starts from
     * "geo:0.0,0.0".
     */
    double latitude = 0.0;
    double longitude = 0.0;
    /**
     * Id and answer of the last confirmed vote, kept so the vote error retry can send the same
     * request again.
     */
    String id;
    String answer;


    @Override
    public ErrorCallBack getErrorCallBack() {
        // The retry action shown by the base error handling simply reloads the outing list.
        return viewModel::getOutingList;
    }

    @Override
    public OutingViewModel getViewModel() {
        // ViewModelProviders scopes the instance to this activity, so the same view model and its
        // pages survive a rotation.
        viewModel = ViewModelProviders.of(this).get(OutingViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("outing", LabelKeys.outing_outing, "Outing"));
        noData.setText(Settings.getLocal("outing", LabelKeys.outing_no_outing, "No Outing"));
        gps = new TrackGPS(this);
        // After a rotation the kept view model already holds the pages, and the page observer
        // refills the new adapter from them.
        if (viewModel.getAllOutingLiveData().getValue().isEmpty())
            viewModel.getOutingList();
    }

    @Override
    public void settingObservers() {
        super.settingObservers();
        viewModel.getCurrentPageOutingLiveData().observe(this, list -> {
            // The empty message appears only when the first page comes back empty. For example, an
            // empty page 3 keeps it hidden because earlier rows are still shown.
            if (viewModel.getPage() != null && viewModel.getPage().getValue() <= 1 && list.isEmpty()){
                noData.setVisibility(View.VISIBLE);
            } else {
                noData.setVisibility(View.GONE);
            }
            // The view model's full list grows in step with the adapter. Positions from updateItem
            // index both, so they must keep the same order. A new, empty adapter with a non-empty
            // full list is refilled from that list instead of taking the page again.
            boolean refill = adapter.getItemCount() == 0 && !viewModel.getAllOutingLiveData().getValue().isEmpty();
            if (!refill)
                viewModel.getAllOutingLiveData().getValue().addAll(list);
            // The loading footer added by loadMoreItems is removed before the new rows are added,
            // and clearing isLoading lets the scroll listener ask for the next page.
            adapter.removeLoading();
            isLoading = false;
            adapter.addItems(refill ? new ArrayList<>(viewModel.getAllOutingLiveData().getValue()) : list);
            // A page shorter than 5 items is the last one
            if (list == null || list.size() < 5)
                isLastPage = true;
        });
        viewModel.getVoteLiveData().observe(this, response -> {
            if (response == null){
                return;
            }
            // A response without an id counts as a failed vote. The first message in base is
            // shown, or a generic text when base is null.
            if (response.getId() == null){
                if (response.getBase() == null){
                    ErrorView.show(frameLayout, Settings.getLocal("outing", LabelKeys.outing_something_wrong, "Something wrong"), null);
                } else {
                    ErrorView.show(frameLayout, response.getBase().get(0), null);
                }
            } else {
                // updateItem returns an index into the full list, which is also valid in the
                // adapter because both are filled in the same order.
                int position = viewModel.updateItem(response.getOuting_id(), response.getAnswer());
                adapter.notifyItemChanged(position, viewModel.getAllOutingLiveData().getValue().get(position));
            }
        });
        // Retry resends the id and answer stored when the user confirmed the vote.
        viewModel.getVoteErrorMutableLiveData().observe(this, errorResponseWrapper -> ErrorView.show(this, recyclerView, errorResponseWrapper, ()->{
            viewModel.voteOuting(id, answer);
        }));
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        adapter = new OutingAdapter(new ArrayList<>(), new OutingAdapter.OutingListener() {
            @Override
            public void onClickAction(OutingItem item, String answer) {
                // Only an item whose answer is null or blank can be voted on, because an answer
                // cannot be edited once sent.
                if (item.getAnswer() == null || item.getAnswer().trim().length() == 0) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(OutingListActivity.this);
                    builder1.setMessage(Settings.getLocal("outing", LabelKeys.outing_are_you_sure_to_vote, "Are you sure? You will not be able to edit your answer."))
                            .setPositiveButton(Settings.getLocal("outing", LabelKeys.outing_yes, "YES"), (dialog, id1) -> {
                                // Stored before the request so a later error retry can repeat
                                // exactly this vote.
                                id = String.valueOf(item.getId());
                                OutingListActivity.this.answer = answer;
                                viewModel.voteOuting(String.valueOf(item.getId()), answer);
                            }).setNegativeButton(Settings.getLocal("outing", LabelKeys.outing_no, "NO"), (dialog, id1) -> {
                    });
                    AlertDialog dialog1 = builder1.create();
                    dialog1.show();
                } else {
                    ErrorView.show(frameLayout, Settings.getLocal("outing", LabelKeys.outing_already_answered, "You have already answered"), null);
                }
            }

            @Override
            public void onClickDriveMe(OutingItem item) {
                selectedItem = item;
                // Routing goes ahead if either fine or coarse location is granted. Only fine
                // location is requested when neither is granted.
                if (ActivityCompat.checkSelfPermission(OutingListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(OutingListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OutingListActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, driveCode);
                } else {
                    driveMe();
                }
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(paginationListener);
        refreshLayout.setOnRefreshListener(() -> {
            // The spinner is hidden at once; the pages then load through the normal observer.
            refreshLayout.setRefreshing(false);
            adapter.clear();
            viewModel.getAllOutingLiveData().getValue().clear();
            viewModel.getCurrentPageOutingLiveData().getValue().clear();
            // Clearing the vote value stops a stale vote response from being replayed onto the
            // rebuilt list, since the vote observer ignores null.
            viewModel.getVoteLiveData().setValue(null);
            // Going back to page 1 and clearing isLastPage lets pagination start over from the
            // first page.
            viewModel.getPage().setValue(1);
            isLastPage = false;
            viewModel.getOutingList();
        });
    }

    public void driveMe() {
        if (gps.canGetLocation()) {
            longitude = (gps.getLongitude());
            latitude = (gps.getLatitude());
        } else {
            // The map is still launched after this alert, using the last known coordinates or 0.0.
            gps.showSettingsAlert(false);
        }
        String geoUri = "geo:" + latitude + "," + longitude;
        // For example, a location of 30.1/31.2 and an outing at 30.0/31.0 give
        // "geo:30.1,31.2?q=30.0%2C31.0&z=12"; Uri.encode turns the comma in the query into %2C.
        Uri location = Uri.parse(geoUri + "?q=" + Uri.encode(selectedItem.getPosLat() + "," + selectedItem.getPosLng()) + "&z=" + 12);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
        startActivity(mapIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // driveMe runs for this request code whatever grantResults holds.
        if(requestCode == driveCode) {
            driveMe();
        }
    }

    PaginationListener paginationListener = new PaginationListener(linearLayoutManager) {
        @Override
        protected void loadMoreItems() {
            // isLoading is set before the request so that further scrolling does not fire a second
            // load for the same page.
            OutingListActivity.this.isLoading = true;
            adapter.addLoading();
            // The page number is raised before the fetch, for example from 1 to 2, so
            // getOutingList requests the next page.
            viewModel.getPage().setValue(viewModel.getPage().getValue() + 1);
            viewModel.getOutingList();
        }

        @Override
        public boolean isLastPage() {
            return OutingListActivity.this.isLastPage;
        }

        @Override
        public boolean isLoading() {
            return OutingListActivity.this.isLoading;
        }
    };

    @Override
    public void onBackPressed() {
        // When this activity is the task root, Back opens the home screen chosen by the stored
        // theme id instead of leaving the app.
        int id = Settings.getIntFromPreference(this, "HOME_PAGE_THEME_KEY");
        if (isTaskRoot()) {
            Intent intent = new Intent(getApplicationContext(), Settings.getHomeClass(id));
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_outing_list;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }
}
