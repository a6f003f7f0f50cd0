/*
 * Lists the vacancies a user can refer a friend to, with pull-to-refresh. onCreate starts a load
 * through the view model and observes its vacancies LiveData. The refresh listener sets that
 * LiveData to null and clears the adapter before loading again. Tapping a row calls back into
 * onItemListClick, which passes the chosen VacanciesResponse as a Serializable extra to
 * HRCustomerServicesActivity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.naos_home_activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.refer_friend.ReferFriendsAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.VacanciesResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.ReferFriendsViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class ReferFriendActivity extends BSActivity<ReferFriendsViewModel> implements ReferFriendsAdapter.ReferFriendUserActions {
    @BindView(R.id.vacanciesRecyclerView)
    RecyclerView vacanciesRecyclerView;
    @BindView(R.id.referFriends_swipe_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Null until the first non-null list arrives; each later emission replaces it with a new
     * instance rather than updating it.
     */
    ReferFriendsAdapter adapter;

    @Override
    public ReferFriendsViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this).get(ReferFriendsViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal("referfriend", LabelKeys.referfriend_refer_friend, "Refer a friend"));

        vacanciesRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Calling this before observe is fine, because LiveData delivers its current value to an
        // observer when it becomes active.
        viewModel.processVacancies();

        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(true);
            // Writing null drops the previous list, and the observer ignores null, so the spinner
            // keeps running until the reloaded list is emitted.
            viewModel.getVacancies().setValue(null);
            adapter.clear();
            viewModel.processVacancies();
        });

        // Each non-null emission stops the refresh spinner, clears isLoading, and replaces the adapter with
        // a new one built from that list.
        viewModel.getVacancies().observe(this, referFriendResponses -> {
            // Null comes from the refresh listener and means a reload is in progress, not an empty
            // result.
            if (referFriendResponses == null) {
                return;
            }
            isLoading = false;
            refreshLayout.setRefreshing(false);
            adapter = new ReferFriendsAdapter(referFriendResponses, ReferFriendActivity.this);
            vacanciesRecyclerView.setAdapter(adapter);
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_refer_friend;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }

    @Override
    public void onItemListClick(VacanciesResponse vacanciesResponse) {
        // HRCustomerServicesActivity reads the vacancy back in onCreate from
        // VACANCIES_RESPONSE_KEY.
        Intent intent = new Intent(this, HRCustomerServicesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(HRCustomerServicesActivity.VACANCIES_RESPONSE_KEY, vacanciesResponse);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
