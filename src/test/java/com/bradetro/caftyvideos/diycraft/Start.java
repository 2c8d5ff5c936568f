package com.bradetro.caftyvideos.diycraft;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradetro.caftyvideos.diycraft.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as the phone: runs MainActivity, with the YouTube API
 * stand-in serving the Videos tab, and saves a picture of the screen to target/screen.png.
 * Run it with: mvn test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppHost {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Videos list is found at once, because the pager also builds the page next to the
        // shown one.
        final RecyclerView videos = (RecyclerView) activity.findViewById(R.id.recycler_one_playlist);
        // Waits so the picture shows the fetched rows, not an empty list.
        idleUntil(() -> videos.getAdapter().getItemCount() > 0);

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target folder must already exist, as it does under Maven; FileOutputStream makes no
        // folders.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
