package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import telvoto.purplebureau_hr_system_android_frontend.CRM.clientsView.CRMClientsFragment;
import telvoto.purplebureau_hr_system_android_frontend.CRM.opportunityView.OpportunitiesFragment;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

/**
 * The two CRM tabs: 0 clients, 1 opportunities. Both fragments get a copy of the bundle as arguments (the clients
 * tab loads only when it has arguments; a "NameForFiltering" entry filters it). A state adapter, so setting a new
 * instance on the pager builds fresh pages, which then load again.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private static final int PAGE_COUNT = 2;
    private final Bundle arguments;

    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        this(fm, new Bundle());
    }

    public ViewPagerAdapter(@NonNull FragmentManager fm, Bundle arguments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.arguments = arguments != null ? arguments : new Bundle();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = position == 0 ? new CRMClientsFragment() : new OpportunitiesFragment();
        fragment.setArguments(new Bundle(arguments));
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return Settings.getLocal("crm", LabelKeys.crm_clients, "Clients");
        }
        return Settings.getLocal("crm", LabelKeys.crm_opportunities, "Opportunities");
    }
}
