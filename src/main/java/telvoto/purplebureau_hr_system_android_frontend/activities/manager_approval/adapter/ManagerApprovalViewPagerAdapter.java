package telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval.HistoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.manager_approval.PendingFragment;

/**
 * One page per tab of the manager approval screen: pending requests at 0, history at 1. The tab
 * titles live on the TabLayout, so the pager gives none.
 */
public class ManagerApprovalViewPagerAdapter extends FragmentPagerAdapter {

    private final int tabCount;

    public ManagerApprovalViewPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new HistoryFragment();
        }
        return new PendingFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
