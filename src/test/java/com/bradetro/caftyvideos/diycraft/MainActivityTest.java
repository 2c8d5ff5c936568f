/*
 * Checks the start screen: the three tab labels, tab and pager following each other, and the
 * Playlist tab's rows with an ad first. It also checks PlaylistAdapter's view types by position.
 * Tapping a row or its thumbnail must start PlayListNew with the row's position, and that screen
 * then lists the videos ApiStandIn serves.
 */
package com.bradetro.caftyvideos.diycraft;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradetro.caftyvideos.diycraft.activities.MainActivity;
import com.bradetro.caftyvideos.diycraft.activities.PlayListNew;
import com.bradetro.caftyvideos.diycraft.fragments.PlaylistAdapter;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppHost {

    @Test
    public void startShowsThreeTabsOverTheirPagesAndThePlaylistRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Playlist", tabs.getTabAt(0).getText());
        assertEquals("Videos", tabs.getTabAt(1).getText());
        assertEquals("Favourite", tabs.getTabAt(2).getText());

        RecyclerView playlists = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Row 0 of the Playlist tab is an AdView and row 1 the first playlist, so playlist titles
        // start one row down.
        assertEquals(30, playlists.getAdapter().getItemCount());
        assertTrue(playlists.findViewHolderForAdapterPosition(0).itemView instanceof AdView);
        TextView title = (TextView) playlists.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title);
        assertEquals("Videos List 1", title.getText().toString());

        // Both directions are checked: selecting tab 2 must move the pager there, and moving the
        // pager to 1 must select tab 1, which are the two listeners MainActivity adds.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void playlistAdapterShowsAnAdOnEveryThirdRow() {
        // An empty list suffices because the type is asked by position alone: positions 0, 3 and 6
        // must give type 0 and 1, 2, 4 and 5 type 1.
        PlaylistAdapter adapter = new PlaylistAdapter(new ArrayList<>());
        for (int position = 0; position < 7; position++) {
            assertEquals("position " + position, position % 3 == 0 ? 0 : 1, adapter.getItemViewType(position));
        }
    }

    @Test
    public void aRowAndAThumbnailEachOpenTheirRowsPlaylist() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView playlists = (RecyclerView) activity.findViewById(R.id.recycler_view);

        // The thumbnail of row 2 is tapped first and only its p extra is checked; the whole-row
        // tap after it also checks the target class.
        playlists.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.thumbnail).performClick();
        Intent thumbnailTap = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, thumbnailTap.getIntExtra("p", -1));

        playlists.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent rowTap = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayListNew.class.getName(), rowTap.getComponent().getClassName());
        assertEquals(1, rowTap.getIntExtra("p", -1));

        // The row's intent is reused to start PlayListNew, so playlist index 1 is loaded; its rows
        // arrive asynchronously, hence the wait before counting 4 rows with the first title at
        // position 1.
        final RecyclerView videos = (RecyclerView) Robolectric.buildActivity(PlayListNew.class, rowTap).setup().get()
                .findViewById(R.id.recycler_one_playlist);
        idleUntil(() -> videos.getAdapter().getItemCount() > 0);
        assertEquals(4, videos.getAdapter().getItemCount());
        assertEquals("A yarn wreath for the door", title(videos, 1));
    }
}
