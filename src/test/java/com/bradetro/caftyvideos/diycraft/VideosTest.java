/*
 * Checks the Videos tab and the playlist screen against ApiStandIn. It covers the tab's row count,
 * titles and ad rows, and the empty list and toast when the API answers a playlist with an error.
 * It also checks that tapping a video starts the player with its id, title and thumbnail address,
 * which the player then shows and loads.
 */
package com.bradetro.caftyvideos.diycraft;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradetro.caftyvideos.diycraft.activities.MainActivity;
import com.bradetro.caftyvideos.diycraft.activities.PlayListNew;
import com.bradetro.caftyvideos.diycraft.activities.VoideoPlayerNew;
import com.bradetro.caftyvideos.diycraft.adapter.RecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class VideosTest extends AppHost {

    private RecyclerView videosTab(MainActivity activity) throws InterruptedException {
        final RecyclerView videos = (RecyclerView) activity.findViewById(R.id.recycler_one_playlist);
        // The adapter fills only after the HTTP reply, so this waits for rows; if none come within
        // ten seconds the empty list is returned and the caller's asserts fail.
        idleUntil(() -> videos.getAdapter().getItemCount() > 0);
        return videos;
    }

    @Test
    public void videosTabListsItsPlaylistWithAnAdOnEveryFourthRow() throws InterruptedException {
        RecyclerView videos = videosTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Twelve rows with ads at 0, 4 and 8 leave nine video rows; rows 1 to 3 hold the first
        // three videos, row 2 being the jar lanterns tapped in the last test.
        assertEquals(12, videos.getAdapter().getItemCount());
        assertEquals("Paper roses in ten minutes", title(videos, 1));
        assertEquals("A felt owl keyring", title(videos, 3));
        for (int position = 0; position < 12; position++) {
            assertEquals("position " + position, position % 4 == 0 ? RecyclerViewAdapter.AD : RecyclerViewAdapter.VIDEO,
                    videos.getAdapter().getItemViewType(position));
        }
    }

    @Test
    public void aPlaylistTheApiDoesNotHoldGivesAnEmptyListAndSaysSo() throws InterruptedException {
        // Playlist index 5 is expected to name an id with no line in playlists.tsv, so the server
        // answers 404 playlistNotFound.
        ActivityController<PlayListNew> controller =
                Robolectric.buildActivity(PlayListNew.class, new Intent().putExtra("p", 5)).setup();
        // idleUntil can't be used here: its condition waits for rows, and this list is meant to
        // stay empty. A fixed sleep lets the reply come, and one idle runs the main-thread
        // callbacks.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView videos = (RecyclerView) controller.get().findViewById(R.id.recycler_one_playlist);
        assertEquals(0, videos.getAdapter().getItemCount());
        // After the failure the latest dialog must be closed, the toast shown, and the activity
        // left open rather than finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The videos could not be loaded", ShadowToast.getTextOfLatestToast());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void aVideoTapOpensThePlayerOnThatVideo() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        videosTab(activity).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.title_new_playlist).performClick();
        Intent tap = shadowOf(activity).getNextStartedActivity();
        assertEquals("jarLantern2", tap.getStringExtra("vid"));
        assertEquals("Jar lanterns for the garden", tap.getStringExtra("title"));
        assertEquals(api.address().replace("youtube/v3/", "vi/jarLantern2/mqdefault.png"), tap.getStringExtra("image"));

        VoideoPlayerNew player = Robolectric.buildActivity(VoideoPlayerNew.class, tap).setup().get();
        assertEquals("Jar lanterns for the garden", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        // The shadow WebView records the last URL instead of fetching it, so the check is only
        // that the embed address was built from vid.
        assertEquals("https://www.youtube.com/embed/jarLantern2",
                shadowOf((WebView) player.findViewById(R.id.video_web)).getLastLoadedUrl());
    }
}
