/*
 * Supplies a fixed list of tab fragments to a pager and gives each fragment the part of a
 * MyInformationResponse it needs. getItem chooses the payload by the fragment's class. The
 * vacations fragment gets the balance list and the total balance, and the last-salary fragment
 * gets the last salary. Any other fragment gets the last sign-in/out record. When the response is
 * null, the fragment is returned without new arguments.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.Adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Settings.IntentKeys;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.LastSalaryFragment;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.VacationsFragment;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.MyInformationResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.VacationBalance;

public class MyInformationPagerAdapter extends FragmentPagerAdapter {

    int totalTabs;
    MyInformationResponse myInformationResponse;
    List<Fragment> fragments;
    public MyInformationPagerAdapter(FragmentManager fm, int totalTabs, MyInformationResponse myInformationResponse
            , List<Fragment> fragments) {
        super(fm);
        this.totalTabs = totalTabs;
        this.myInformationResponse = myInformationResponse;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new Bundle replaces any earlier arguments each time the pager asks for this position.
        if (fragments.get(position) instanceof VacationsFragment){
            if (myInformationResponse != null) {
                Bundle args = new Bundle();
                // This cast needs getVacationBalance to return an ArrayList at run time; any other
                // List type throws ClassCastException.
                args.putSerializable(IntentKeys.VACATIONS_LIST, (ArrayList<VacationBalance>) myInformationResponse.getVacationBalance());
                args.putSerializable(IntentKeys.VACATIONS_BALANCE, myInformationResponse.getTotalBalance());
                fragments.get(position).setArguments(args);
            }
        }else if (fragments.get(position) instanceof LastSalaryFragment){
            if (myInformationResponse != null) {
                Bundle args = new Bundle();
                args.putSerializable(IntentKeys.LAST_SALARY, myInformationResponse.getLastSalary());
                fragments.get(position).setArguments(args);
            }
        }else {
            // Every fragment that is neither a VacationsFragment nor a LastSalaryFragment falls
            // through to here.
            if (myInformationResponse != null) {
                Bundle args = new Bundle();
                args.putSerializable(IntentKeys.CHECK_IN_OUT_OBJECT, myInformationResponse.getLastSigninout());
                fragments.get(position).setArguments(args);
            }
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // This count must not exceed fragments.size(), because getItem indexes the list directly
        // by position.
        return totalTabs;
    }
}
