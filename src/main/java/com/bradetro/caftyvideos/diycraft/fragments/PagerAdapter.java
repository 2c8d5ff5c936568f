package com.bradetro.caftyvideos.diycraft.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager whose tab count comes from the caller, while only positions 0 to 2 return a fragment.
 */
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
                Playlist tab1=new Playlist();
                return tab1;
            case 1:
                Videos tab2=new Videos();
                return tab2;
            case 2:
                Favourite tab3=new Favourite();
                return tab3;


            // Any position from 3 up gives null, so the tab count passed in must be 3 or less.
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
