package com.bradetro.caftyvideos.diycraft;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import youtube.ApiStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the phone and the network give the app, for the tests and the start: Picasso's provider,
 * made as a phone makes the manifest's providers when the app starts, and the YouTube API
 * stand-in, to which the "youtube.api" setting points the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected ApiStandIn api;

    @Before
    public void startHost() throws IOException {
        api = new ApiStandIn();
        System.setProperty("youtube.api", api.address());
        // The authority is the app package plus ".com.squareup.picasso", under which Picasso's
        // provider is declared.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bradetro.caftyvideos.diycraft.com.squareup.picasso");
    }

    @After
    public void stopHost() {
        api.stop();
    }

    /** The title on a video row of a list that RecyclerViewAdapter shows. */
    protected static String title(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Throws if the row isn't laid out, since an off-screen position gives no holder.
        return ((TextView) row.itemView.findViewById(R.id.title_new_playlist)).getText().toString();
    }

    /** Runs what the main looper is given until the condition holds, for ten seconds at most. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds; on time-out it returns quietly and the
        // caller's assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
