/*
 * Supplies the pages and tab labels of the expenses approval pager. Position 0 is the
 * pending-approval list and position 1 is the history list. getCount fixes the page count at two,
 * so ViewPager only asks getItem and getPageTitle for those positions.
 */
package telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ui.expensesapproval.ExpensesApprovalFragment;
import telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval.ui.expensesapproval.ExpensesHistoryFragment;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

public class ExpensesViewPagerAdapter extends FragmentPagerAdapter {


    /**
     * Bundle handed in by the activity; it stays null when the single-argument constructor is
     * used.
     */
    Bundle bundle;

    /**
     * Constructor of our View pager Adapter
     *
     * @param supportFragmentManager
     */
    public ExpensesViewPagerAdapter(FragmentManager supportFragmentManager, Bundle bundle) {
        super(supportFragmentManager);
        this.bundle = bundle;
    }

    public ExpensesViewPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }


    @Override
    public Fragment getItem(int i) {

        // FragmentPagerAdapter calls this only when the manager holds no fragment for the position
        // yet, so each call creates a fresh instance.
        if (i == 0) {

            return ExpensesApprovalFragment.newInstance();


        } else if (i == 1) {

            return ExpensesHistoryFragment.newInstance();


        }


        // Positions other than 0 and 1 yield no fragment.
        return null;

    }

    @Override
    public int getCount() {
        return 2;
    }

    // tab title
    @Override
    public CharSequence getPageTitle(int position) {

        if (position == 0) { // if the position is 0 we are returning the First tab
            return Settings.getLocal("expensesapproval", LabelKeys.ExpensesApproval_expenses,"Expenses");
        } else if (position == 1) {           // only 2 tabs, any other position has no title
            return Settings.getLocal("expensesapproval", LabelKeys.ExpensesApproval_history,"History");

        }

        return null;

    }


}
