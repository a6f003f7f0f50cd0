/*
 * Serves ViewPager2 pages from a fragment array the caller has already built. The first request
 * for a position returns the prebuilt fragment. Any later request for that position, such as a
 * rebuild after the page was destroyed, gets a fresh instance of the same class. handedOut
 * records, per position, whether the original has already been given out.
 */
package telvoto.purplebureau_hr_system_android_frontend.utils;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * ViewPager2 adapter over a fixed set of already built fragments, one page per fragment in the given order.
 */
public class UtilViewPagerAdapter extends FragmentStateAdapter {

    private final Fragment[] fragments;
    private final boolean[] handedOut;
    private final FragmentManager fragmentManager;

    public UtilViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, Fragment[] fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
        this.handedOut = new boolean[fragments.length];
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = fragments[position];
        if (!handedOut[position]) {
            handedOut[position] = true;
            return fragment;
        }
        // Building a new object keeps the pager from receiving one fragment twice. The default
        // factory needs a public no-argument constructor, and only the arguments Bundle carries
        // over to the copy.
        Fragment copy = fragmentManager.getFragmentFactory().instantiate(
                fragment.getClass().getClassLoader(), fragment.getClass().getName());
        Bundle args = fragment.getArguments();
        if (args != null) {
            copy.setArguments(new Bundle(args));
        }
        return copy;
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
