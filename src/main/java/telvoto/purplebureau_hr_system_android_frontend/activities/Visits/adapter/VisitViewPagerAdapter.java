/*
 * Builds a fresh fragment for each visits page the pager asks for. FragmentStatePagerAdapter saves
 * the state of pages that leave and may destroy their fragments.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui.HistoryVisitFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui.NewVisitFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.Visits.ui.PlannedVisitFragment;

/**
 * Pages of the visits home, in tab order: 0 new visit, 1 history, 2 planned visits. The page count is the
 * host's tab count.
 */
public class VisitViewPagerAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public VisitViewPagerAdapter(@NonNull FragmentManager fm, int numOfTabs) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches RESUMED,
        // while the others stay at most STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new HistoryVisitFragment();
            case 2:
                return new PlannedVisitFragment();
            // Every position other than 1 or 2, including 0, gives NewVisitFragment, so with a tab
            // count above 3 the extra pages are new-visit pages.
            default:
                return new NewVisitFragment();
        }
    }

    @Override
    public int getCount() {
        // The count comes from the caller, not from the cases in getItem.
        return numOfTabs;
    }
}
