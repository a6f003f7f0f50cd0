/*
 * Hosts the two manager approval tabs, pending requests and history, in a ViewPager linked to a
 * TabLayout. The activity owns the shared ManagerApprovalViewModel and signals which tab was
 * chosen by setting tabOne or tabTwo, which the fragments observe to reload their first page. Tab
 * titles and colours come from Settings, with string resources as fallbacks.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval.adapter.ManagerApprovalViewPagerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.ManagerApprovalViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class ManagerApprovalActivity extends BSActivity<ManagerApprovalViewModel> {

    ManagerApprovalViewPagerAdapter adapter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public ManagerApprovalViewModel getViewModel() {
        // Creates or returns the activity-scoped instance that both fragments also fetch through
        // getActivity(), so all three share the same LiveData.
        viewModel = ViewModelProviders.of(this).get(ManagerApprovalViewModel.class);
        return viewModel;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_manager_approval_home;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Settings.getLocal(LabelKeys.manager_approval, "Manager Approval"));
        initViews();
    }

    private void initViews() {
        tabLayout.addTab(tabLayout.newTab().setText(Settings.getLocal(LabelKeys.requests, getString(R.string.requests))));
        tabLayout.addTab(tabLayout.newTab().setText(Settings.getLocal(LabelKeys.history, getString(R.string.History))));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        adapter = new ManagerApprovalViewPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // With two pages this keeps both fragments alive, so their observers stay attached while
        // the other tab is shown.
        viewPager.setOffscreenPageLimit(2);
        // The colour string from the appearance settings must be parseable by Color.parseColor,
        // which otherwise throws IllegalArgumentException.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));
        tabLayout.setTabTextColors(getResources().getColor(R.color.gray_tab), Color.parseColor(Settings.getApperance().getMobileTabColor()));
        // Swiping the pager selects the matching tab, which runs the tab listener below, so swipes
        // and taps both reach the view model.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Selected before the listener is attached, so no flags are set here; they are set
        // explicitly at the end of initViews.
        tabLayout.getTabAt(0).select();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the pending tab and any other position is history; exactly one
                // flag is true after each selection.
                if (tab.getPosition() == 0) {
                    viewModel.getTabOne().setValue(true);
                    viewModel.getTabTwo().setValue(false);
                } else {
                    viewModel.getTabOne().setValue(false);
                    viewModel.getTabTwo().setValue(true);
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Initial state: the pending fragment's observer receives true when it starts and loads
        // its first page, while history receives false and waits.
        viewModel.getTabOne().setValue(true);
        viewModel.getTabTwo().setValue(false);

    }
}
