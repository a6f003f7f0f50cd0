/*
 * Supplies the two tabs of the employees screen: position 0 lists all employees and position 1
 * lists subordinates. Each tab is an EmployeesFragment told which list to show through ARG_IS_SUB.
 * Titles are localised once in the constructor, with string resources as fallbacks. The page count
 * comes from the caller, while titles and fragments exist only for positions 0 and 1.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Employees.Adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeesFragment;

public class EmployeesViewPager extends FragmentPagerAdapter {

    private int totalTabs;
    /**
     * Exactly two titles, so getPageTitle throws ArrayIndexOutOfBoundsException for any position
     * above 1.
     */
    private String[] tabTitles=new String[2];

    public EmployeesViewPager(Context context, FragmentManager fm, int tabCount)
    {
        super(fm);
        // The count reported to the pager; any value above 2 asks for pages that have no fragment
        // or title.
        this.totalTabs = tabCount;
        tabTitles[0] = Settings.getLocal(LabelKeys.all,context.getString(R.string.all));
        tabTitles[1] = Settings.getLocal(LabelKeys.subordinates, context.getString(R.string.subordinates));
    }

    @Override
    public EmployeesFragment getItem(int position) {
        EmployeesFragment fragment= null;
        Bundle bundle=new Bundle();
        // Every call builds a new fragment. ARG_IS_SUB is false for tab 0 and true for tab 1; any
        // other position returns null.
        switch (position) {
            case 0:
                fragment= new EmployeesFragment();
                bundle.putBoolean(EmployeesFragment.ARG_IS_SUB,false);
                fragment.setArguments(bundle);
                return fragment;
            case 1:
                fragment = new EmployeesFragment();
                bundle.putBoolean(EmployeesFragment.ARG_IS_SUB,true);
                fragment.setArguments(bundle);
                return fragment;
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array built in the constructor without a bounds check.
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return totalTabs;
    }

}
