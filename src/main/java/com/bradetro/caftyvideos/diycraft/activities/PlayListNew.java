/*
 * Shows one playlist's videos by putting a Videos fragment straight into the content view, with
 * the playlist id picked from R.array.playlist_ids by the "p" extra.
 */
package com.bradetro.caftyvideos.diycraft.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bradetro.caftyvideos.diycraft.R;
import com.bradetro.caftyvideos.diycraft.fragments.Videos;

/**
 * Lists the videos of the playlist on row "p" of the Playlist tab, through the Videos page.
 */
public class PlayListNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores the fragment already added, so adding only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            // A missing "p" gives 0, the first id; a p past the array's end throws
            // ArrayIndexOutOfBoundsException.
            int p = getIntent().getIntExtra("p", 0);
            Bundle arguments = new Bundle();
            arguments.putString(Videos.PLAYLIST_ID, getResources().getStringArray(R.array.playlist_ids)[p]);
            Videos videos = new Videos();
            videos.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, videos).commit();
        }
    }
}
