/*
 * Supplies the tab fragments for a ViewPager: position 0 is Playlist, 1 is Videos and 2 is
 * Favourite. The tab count is whatever the constructor receives.
 */
package com.bradetro.caftyvideos.diycraft.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position)
        {
            case 0:
                return new Playlist();
            case 1:
                return new Videos();
            case 2:
                return new Favourite();


            // Positions past 2 return null, so NumOfTabs must be at most 3.
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
