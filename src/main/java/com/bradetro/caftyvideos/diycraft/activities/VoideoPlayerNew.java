/*
 * Plays one YouTube video by loading its embed page in a WebView, with its title shown above it.
 * The favourite button stores title, image and vid through DatabaseHelper.
 */
package com.bradetro.caftyvideos.diycraft.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradetro.caftyvideos.diycraft.R;
import com.bradetro.caftyvideos.diycraft.helper.DatabaseHelper;

/**
 * Plays the video "vid" in YouTube's embed page under its "title", and keeps it as a favourite on
 * request, with "image" as its picture.
 */
public class VoideoPlayerNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voideo_player_new);
        // The extras are final so the click listener below can use them; any extra the intent
        // lacks is null.
        final String vid = getIntent().getStringExtra("vid");
        final String title = getIntent().getStringExtra("title");
        final String image = getIntent().getStringExtra("image");

        ((TextView) findViewById(R.id.video_title)).setText(title);
        WebView webView = (WebView) findViewById(R.id.video_web);
        // The embed page plays through script, so JavaScript has to be on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + vid);

        findViewById(R.id.add_favourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inserts a new row with its own autoincrement id, so two taps keep the
                // same video twice; the image extra lands in the link column.
                new DatabaseHelper(VoideoPlayerNew.this).addFavourite(title, image, vid);
                Toast.makeText(VoideoPlayerNew.this, R.string.added_favourite, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
