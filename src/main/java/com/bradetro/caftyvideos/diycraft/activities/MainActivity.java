/*
 * Builds the start screen from three tabs added in code and a ViewPager fed by PagerAdapter. Two
 * listeners keep the selected tab and the shown page in step in both directions.
 */
package com.bradetro.caftyvideos.diycraft.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.bradetro.caftyvideos.diycraft.R;
import com.bradetro.caftyvideos.diycraft.fragments.PagerAdapter;

/**
 * The start: the Playlist, Videos and Favourite tabs over a pager of their pages.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_playlist));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_videos));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_favourite));

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is given tabLayout.getTabCount(), so the tabs must be added before this
        // line; with the three above it gets 3.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        // Swiping the pager selects the matching tab, and the next line makes a tab tap move the
        // pager; without either, tab and page would drift apart.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
