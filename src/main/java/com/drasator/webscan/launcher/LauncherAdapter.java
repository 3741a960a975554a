/*
 * Supplies pages to a ViewPager: position 0 gets a MainFirstFragment and position 1 a
 * StoryFragmentV2, both created once in the constructor and returned as the same instances on
 * every call. The page count and titles come straight from the tabTitles array passed in.
 */
package com.drasator.webscan.launcher;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import whatsappstatus.v2.fragment.StoryFragmentV2;

public class LauncherAdapter extends FragmentPagerAdapter {
    public static final int COUNT_ITEMS = 2;
    private MainFirstFragment mainFirstFragment;
    private Context mContext;
    private StoryFragmentV2 statusFragment;
    private String tabTitles[];

    public LauncherAdapter(FragmentManager fragmentManager, Context context, String[] tabTitles) {
        super(fragmentManager);
        this.tabTitles = tabTitles;
        this.mainFirstFragment = new MainFirstFragment();
        this.statusFragment = new StoryFragmentV2();
        this.mContext = context;
    }

    /**
     * Any position other than 0 or 1 yields null.
     */
    public Fragment getItem(int position) {
        if (position != 0) {
            return position != 1 ? null : this.statusFragment;
        }
        return this.mainFirstFragment;
    }

    public int getCount() {
        return this.tabTitles.length;
    }

    public CharSequence getPageTitle(int position) {
        return this.tabTitles[position];
    }
}
