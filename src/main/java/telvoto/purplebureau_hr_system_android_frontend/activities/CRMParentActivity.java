/*
 * Shows CRM pages in a tabbed ViewPager with a floating button whose action depends on the visible
 * page: page 0 starts client creation and page 1 starts the opportunity detail screen, each for a
 * result. When either returns RESULT_OK, a fresh adapter is built with the same optional
 * "NameForFiltering" extra so the pages reload, and an opportunity add returns the pager to page
 * 1. Back on any page after the first goes to page 0 before the activity is left.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import telvoto.purplebureau_hr_system_android_frontend.CRM.addNewClient.AddClientCRMActivity;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.ViewPagerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;

public class CRMParentActivity extends BaseActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    View extrapaddingview;
    ViewPagerAdapter viewPagerAdapter;
    FloatingActionButton floatingActionButton;
    /**
     * Request codes that let onActivityResult tell the two launches apart; the only requirement is
     * that they differ.
     */
    private final int MODE_CLIENT_ADD = 4123, MODE_OPPORTUNITY_ADD = 4124;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crmparent);
        initiateViews();
    }

    private void initiateViews() {
        setTitle(Settings.getLocal("crm", LabelKeys.crm_crm, "CRM"));
        floatingActionButton = findViewById(R.id.fab);
        // The lambda reads viewPager when clicked, and viewPager is assigned a few lines below,
        // before any click can happen.
        floatingActionButton.setOnClickListener(v -> {
            // On any page other than 0 or 1 the button does nothing.
            if (viewPager.getCurrentItem() == 1) {
                startActivityForResult(new Intent(this, CRMOpportunityDetailsActivity.class), MODE_OPPORTUNITY_ADD);
            }
            else if (viewPager.getCurrentItem() == 0) {
                startActivityForResult(new Intent(this, AddClientCRMActivity.class), MODE_CLIENT_ADD);
            }
        });

        viewPager = findViewById(R.id.viewPager);
        Bundle bundle = new Bundle();
        // The filter name reaches the adapter here. The adapters rebuilt in onActivityResult
        // are given the same filter name through filterBundle().
        if (getIntent().hasExtra("NameForFiltering"))
            bundle.putString("NameForFiltering", getIntent().getStringExtra("NameForFiltering"));
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), bundle);
        viewPager.setAdapter(viewPagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        extrapaddingview = findViewById(R.id.extrapaddingview);
        // Color.parseColor throws IllegalArgumentException if the configured tab colour string
        // cannot be parsed.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));
        // Unselected tabs use the gray resource and the selected tab uses the configured colour,
        // matching the indicator.
        tabLayout.setTabTextColors(getResources().getColor(R.color.gray_tab),
                Color.parseColor(Settings.getApperance().getMobileTabColor()));
        // Tab titles come from the adapter, so the tabs are rebuilt whenever a new adapter is set.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MODE_CLIENT_ADD) {
            if (resultCode == RESULT_OK) {
                // Update fragments adapter
                if (viewPager != null) {
                    // Setting a new adapter makes its pages reload and moves the pager back to
                    // page 0.
                    viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), filterBundle());
                    viewPager.setAdapter(viewPagerAdapter);
                }
            }
        }
        else if (requestCode == MODE_OPPORTUNITY_ADD) {
            if (resultCode == RESULT_OK) {
                // Update fragments adapter
                if (viewPager != null) {
                    viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), filterBundle());
                    viewPager.setAdapter(viewPagerAdapter);
                    // Needed because setting the new adapter moved the pager back to page 0; this
                    // returns it to the opportunities page.
                    viewPager.setCurrentItem(1);
                }
            }
        }
    }

    /**
     * Builds the same bundle as initiateViews, so rebuilt adapters keep the filter given in the
     * launching intent.
     */
    private Bundle filterBundle() {
        Bundle bundle = new Bundle();
        if (getIntent().hasExtra("NameForFiltering"))
            bundle.putString("NameForFiltering", getIntent().getStringExtra("NameForFiltering"));
        return bundle;
    }

    @Override
    public void onBackPressed() {
        // With viewPager null or already on page 0, the default back handling closes the activity.
        if (viewPager != null && viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(0);
        } else
            super.onBackPressed();
    }
}
