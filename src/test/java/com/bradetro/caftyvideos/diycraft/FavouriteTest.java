/*
 * Checks the favourites end to end. Videos are stored by clicking the player's button, then a
 * fresh MainActivity is started and its third tab selected. The Favourite fragment's list is read
 * back, and a row's picture is tapped to check the intent it starts.
 */
package com.bradetro.caftyvideos.diycraft;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bradetro.caftyvideos.diycraft.activities.MainActivity;
import com.bradetro.caftyvideos.diycraft.activities.VoideoPlayerNew;
import com.bradetro.caftyvideos.diycraft.fragments.Favourite;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FavouriteTest extends AppHost {

    private static void addFavourite(String vid, String title) {
        // The image extra is built from the vid, so the test can later tell which video a tapped
        // row carries.
        Intent video = new Intent().putExtra("vid", vid).putExtra("title", title).putExtra("image", "thumbnail of " + vid);
        // setup() takes the player through resume so its button exists; the click writes the row
        // through DatabaseHelper.
        Robolectric.buildActivity(VoideoPlayerNew.class, video).setup().get().findViewById(R.id.add_favourite).performClick();
    }

    private static RecyclerView favouriteTab(MainActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Selecting the tab only asks the pager to move; idling the main looper lets it create the
        // Favourite page before the fragments are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof Favourite) {
                return (RecyclerView) page.getView().findViewById(R.id.recycler_one_playlist);
            }
        }
        throw new AssertionError("no Favourite page");
    }

    @Test
    public void thePlayersButtonKeepsAVideoThatTheFavouriteTabListsAndPlays() {
        addFavourite("paperRose01", "Paper roses in ten minutes");
        addFavourite("feltOwl0003", "A felt owl keyring");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView favourites = favouriteTab(activity);
        // Two favourites give three rows, with one row ahead of the stored videos, so they sit at
        // positions 1 and 2 in the order they were added.
        assertEquals(3, favourites.getAdapter().getItemCount());
        assertEquals("Paper roses in ten minutes", title(favourites, 1));
        assertEquals("A felt owl keyring", title(favourites, 2));

        // Position 2 is the second favourite, so the started intent must carry feltOwl0003 and the
        // thumbnail text built for it.
        favourites.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.playlist_pic_top).performClick();
        Intent tap = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoideoPlayerNew.class.getName(), tap.getComponent().getClassName());
        assertEquals("feltOwl0003", tap.getStringExtra("vid"));
        assertEquals("thumbnail of feltOwl0003", tap.getStringExtra("image"));
    }

    @Test
    public void withNoFavouritesTheTabIsEmpty() {
        // With nothing stored the list has no rows at all, not even the leading row seen in the
        // test above.
        assertEquals(0, favouriteTab(Robolectric.buildActivity(MainActivity.class).setup().get()).getAdapter().getItemCount());
    }
}
