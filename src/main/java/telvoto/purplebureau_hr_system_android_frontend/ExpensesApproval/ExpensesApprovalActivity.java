/*
 * Hosts two swipeable tabs: expenses awaiting approval and their history. onCreate inflates the
 * layout, binds the views and sets the localized title. It then attaches a two-page adapter,
 * paints the tab strip in the header colors and links the tabs to the pager. Finally it opens the
 * tab requested by the launching intent.
 */
package telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseActivity;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class ExpensesApprovalActivity extends BaseActivity {


    /**
     * Intent extra key for the tab index to open; absent or 0 opens the pending list, and 1 opens
     * the history.
     */
    public static String SELECTED_TAB = "selected_tab";
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.extrapaddingview)
    View extrapaddingview;
    @BindView(R.id.container)
    FrameLayout container;


    int selected_tab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expenses_approval_activity);

        ButterKnife.bind(this);

        setTitle(Settings.getLocal("expensesapproval", LabelKeys.ExpensesApproval_expenses_approval, "Expenses Approval"));


        viewPager = (ViewPager) findViewById(R.id.viewPager);


        Bundle bundle = new Bundle();


        // ViewPager clamps an out-of-range index to the nearest existing page when setCurrentItem
        // runs below.
        selected_tab = getIntent().getIntExtra(SELECTED_TAB, 0);


        viewPager.setAdapter(new ExpensesViewPagerAdapter(getSupportFragmentManager(), bundle));


        /*-- set color to tab layout ---*/
        extrapaddingview.setBackgroundColor(UtilColor.getMobileHeaderColor());
        tabLayout.setBackgroundColor(UtilColor.getMobileHeaderColor());
        // Normal and selected text share one color, so only the indicator marks the current tab.
        tabLayout.setTabTextColors(UtilColor.getMobileHeaderTextColor(), UtilColor.getMobileHeaderTextColor());
        tabLayout.setSelectedTabIndicatorColor(UtilColor.getMobileHeaderTextColor());

        // Tab labels come from the adapter's getPageTitle, so this call must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager); // tab layout




        viewPager.setCurrentItem(selected_tab);

    }


}
