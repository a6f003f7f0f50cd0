/*
 * Screen for an employee's visits. On start it asks the ViewModel whether a visit is still open.
 * If the answer holds an open visit with attributes, it hands that visit to EndVisitActivity and
 * closes itself. Otherwise it builds a three-tab pager with New Visit, History and Planned Visits.
 * Each tab selection sets three ViewModel flags, with only the chosen tab's flag true, and moves
 * the pager to the matching page.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter.VisitViewPagerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.VisitViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class VisitsHomeActivity extends BSActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    VisitViewPagerAdapter adapter;
    Unbinder unbinder;
    VisitViewModel visitViewModel;
    /**
     * Empty until onCreate loads the employee id from Settings; the open-visit lookup and its
     * retry both use this value.
     */
    String empId = "";

    /**
     * Runs at most once, from the open-visit observer, and only when no open visit was returned.
     */
    private void initViews() {
        tabLayout.addTab(tabLayout.newTab().setText(Settings.getLocal("visit", LabelKeys.visit_new_visit, "New Visit")));
        tabLayout.addTab(tabLayout.newTab().setText(Settings.getLocal("visit", LabelKeys.visit_history, "History")));
        tabLayout.addTab(tabLayout.newTab().setText(Settings.getLocal("visit", LabelKeys.visit_planned_visit, "Planned Visits")));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        // The adapter is given the tab count, which is 3 here, so the pager has as many pages as
        // the strip has tabs.
        adapter = new VisitViewPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // A limit of 2 next to the current page keeps all three pages alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        // Color.parseColor throws IllegalArgumentException if the configured tab color string
        // cannot be parsed.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));
        tabLayout.setTabTextColors(getResources().getColor(R.color.gray_tab), (Color.parseColor(Settings.getApperance().getMobileTabColor())));
        // Swiping the pager moves the tab strip; the tab listener below does the reverse, so the
        // two stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 sets only tabOne, position 1 sets only tabTwo, and any other position
                // sets only tabThree. So exactly one flag is true after each selection.
                if (tab.getPosition() == 0 )
                {
                    visitViewModel.getTabOne().setValue(true);
                    visitViewModel.getTabTwo().setValue(false);
                    visitViewModel.getTabThree().setValue(false);

                } else  if ( tab.getPosition() ==1){
                    visitViewModel.getTabOne().setValue(false);
                    visitViewModel.getTabTwo().setValue(true);
                    visitViewModel.getTabThree().setValue(false);
                } else {
                    visitViewModel.getTabOne().setValue(false);
                    visitViewModel.getTabTwo().setValue(false);
                    visitViewModel.getTabThree().setValue(true);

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

        // Asks for the first tab, New Visit, as the starting page.
        tabLayout.getTabAt(0).select();
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        // The retry repeats the open-visit lookup for the same employee id, which sends the screen
        // back through the observer in onCreate.
        return () -> {visitViewModel.getOpenVisit(empId);};
    }

    @Override
    public BaseViewModel getViewModel() {
        // Stores the ViewModel in visitViewModel so onCreate, the tab listener and the retry
        // callback all use the same instance scoped to this activity.
        visitViewModel = ViewModelProviders.of(this).get(VisitViewModel.class);
        return visitViewModel;
    }

    @Override
    public int getContentLayout() {
        // Returns 0 because onCreate sets the layout itself with setContentView.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visits_home);
        // Binding has to follow setContentView, because the views must exist before the tabLayout
        // and viewPager fields can be filled.
        unbinder = ButterKnife.bind(this);
        // For Arabic, the pager is flipped on the Y axis to mirror the page layout.
        if (Localization.getLanguage(this).equalsIgnoreCase("ar"))
            viewPager.setRotationY(180);
        empId = Settings.getEmployeeId();
        setTitle(Settings.getLocal("visit", LabelKeys.visit_visits, "Visits"));
        visitViewModel.getOpenVisitResponseMutableLiveData().observe(this, openVisitResponseResponse -> {
            // All three levels must be non-null to count as an open visit. For example, a response
            // whose data has null attributes falls through to the tab setup instead.
            if (openVisitResponseResponse != null &&
                    openVisitResponseResponse.getOpenVisitDataResponse() != null &&
                    openVisitResponseResponse.getOpenVisitDataResponse().getAttributes() != null) {
                Bundle args = new Bundle();
                args.putSerializable(IntentKeys.VISIT_OBJECT, openVisitResponseResponse.getOpenVisitDataResponse());
                Intent intent = new Intent(this, EndVisitActivity.class);
                intent.putExtras(args);
                startActivity(intent);
                // Closing this screen means Back from EndVisitActivity does not return to the
                // tabs.
                finish();
            } else if (adapter == null)
                initViews();
        });
        // Starts the lookup only after the observer is registered, so its result is always handled
        // above.
        visitViewModel.getOpenVisit(empId);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }
}
