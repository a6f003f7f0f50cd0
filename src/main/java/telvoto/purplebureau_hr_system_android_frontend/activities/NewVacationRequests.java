/*
 * Hosts two pages in a ViewPager, pending requests at position 0 and history at 1, switched by two
 * buttons styled as tabs. The buttons call setCurrentItem. The page-change listener restyles the
 * buttons through updateSelectedButton, then calls onResume on the fragment now shown and notifies
 * the adapter. Styling uses the tab_bg_with_gray_line layer drawable: the selected button gets a
 * copy whose layer_2 is filled with the appearance tab color, plus tab-colored text. The other
 * button gets a copy with a white layer and gray text.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.fragments.VacationHistoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.fragments.VacationPendingFragment;

public class NewVacationRequests extends BaseActivity implements View.OnClickListener {

    LinearLayout linearLayout;

    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;
    private Button vacation_pending;
    private Button vacation_history;
    /**
     * Filled by loadRequiredData from Settings and from the UserData user's authentication token.
     */
    public String url;
    public String auth;
    public String email;
    int selected_tab_index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_vacation_requests);
        // initViews must run before putLanguageLabels and the pager setup, which use the buttons
        // and pager it looks up.
        setTitle(Settings.getLocal(LabelKeys.manager_approval, "Manager Approval"));
        initViews();
        loadRequiredData();
        putLanguageLabels();

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Do nothing
            }

            @Override
            public void onPageSelected(int position) {
                updateSelectedButton(position);
                if (position == 0) {
                    // instantiateItem returns the fragment the pager already holds for this
                    // position, creating it if needed. onResume is called directly so the page
                    // runs its resume logic each time it is selected.
                    VacationPendingFragment vacationPendingFragment = (VacationPendingFragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                    vacationPendingFragment.onResume();
                    mViewPager.getAdapter().notifyDataSetChanged();
                } else {
                    VacationHistoryFragment vacationHistoryFragment = (VacationHistoryFragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                    vacationHistoryFragment.onResume();
                    mViewPager.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Do nothing
            }
        });
    }

    private void initViews() {
        vacation_pending = findViewById(R.id.btn_vacation_pending);
        vacation_history = findViewById(R.id.btn_vacation_history);
        mViewPager = findViewById(R.id.vacation_viewpager);
        linearLayout = findViewById(R.id.tabs_container);
        vacation_pending.setBackgroundColor(getResources().getColor(R.color.white));
        vacation_history.setBackgroundColor(getResources().getColor(R.color.white));
        linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // mutate gives each drawable its own state, so coloring layer_2 of one copy does not
        // change other buttons that use the same resource.
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.tab_bg_with_gray_line).mutate();
        GradientDrawable shape = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.layer_2);

        LayerDrawable layerDrawable2 = (LayerDrawable) getResources().getDrawable(R.drawable.tab_bg_with_gray_line).mutate();
        GradientDrawable shape2 = (GradientDrawable) layerDrawable2.findDrawableByLayerId(R.id.layer_2);
        // layer_2 is white for the unselected tab and the tab color for the selected one.
        shape2.setColor(getResources().getColor(R.color.white));

        // parseColor throws IllegalArgumentException if the appearance tab color is not a valid
        // color string.
        shape.setColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));

        vacation_pending.setBackground(layerDrawable);
        vacation_pending.setTextColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));

        vacation_history.setTextColor(getResources().getColor(R.color.gray_tab));
        vacation_history.setBackground(layerDrawable2);
        vacation_pending.setOnClickListener(this);
        vacation_history.setOnClickListener(this);
    }

    private void putLanguageLabels() {
        vacation_pending.setText(Settings.getLocal(LabelKeys.requests, "Requests"));
        vacation_history.setText(Settings.getLocal(LabelKeys.history, "History"));
    }

    private void loadRequiredData() {
        url = Settings.getUrlHeader(this);
        auth = UserData.getInstance().user.getAuthentication_token();
        email = Settings.getEmail(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the pending button selects page 1; the page-change listener then
        // restyles the buttons.
        if (v.getId() == R.id.btn_vacation_pending)
            mViewPager.setCurrentItem(0);
        else
            mViewPager.setCurrentItem(1);
    }

    /**
     * Builds two fresh mutated drawables on each call, the tab-colored one for the selected button
     * and the white one for the other. Position 0 selects pending; any other value selects
     * history.
     */
    private void updateSelectedButton(int position) {
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.tab_bg_with_gray_line).mutate();
        GradientDrawable shape = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.layer_2);
        shape.setColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));

        LayerDrawable layerDrawable2 = (LayerDrawable) getResources().getDrawable(R.drawable.tab_bg_with_gray_line).mutate();
        GradientDrawable shape2 = (GradientDrawable) layerDrawable2.findDrawableByLayerId(R.id.layer_2);
        shape2.setColor(getResources().getColor(R.color.white));

        // The background color is reset first, then replaced by the layered background set below.
        vacation_pending.setBackgroundColor(getResources().getColor(R.color.white));
        vacation_history.setBackgroundColor(getResources().getColor(R.color.white));
        if (position == 0) {
            vacation_pending.setTextColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));
            vacation_history.setTextColor(getResources().getColor(R.color.gray_tab));
            vacation_pending.setBackground(layerDrawable);
            vacation_history.setBackground(layerDrawable2);
        } else {
            vacation_history.setTextColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));
            vacation_pending.setTextColor(getResources().getColor(R.color.gray_tab));
            vacation_history.setBackground(layerDrawable);
            vacation_pending.setBackground(layerDrawable2);
        }
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates, so getItem runs only when a position
     * has no fragment yet.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Position 1 is history; 0 and any other value give the pending fragment, both built
            // with two empty arguments.
            switch (position) {
                case 1:
                    fragment = VacationHistoryFragment.newInstance("", "");
                    break;
                default:
                    fragment = VacationPendingFragment.newInstance("", "");
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two buttons.
            return 2;
        }
    }
}
