/*
 * Lists PlaylistData rows in which every position divisible by 3 is a banner ad row and every
 * other position shows the title and drawable at the same list index. The item count equals the
 * list size, so ad rows take the place of list entries rather than sitting between them. Tapping a
 * data row's thumbnail or the row itself starts PlayListNew with the row's adapter position as the
 * "p" extra.
 */
package com.bradetro.caftyvideos.diycraft.fragments;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.caftyvideos.diycraft.R;
import com.bradetro.caftyvideos.diycraft.activities.PlayListNew;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PlaylistData> playlists;
    Context context;
    AdView adView;

    public PlaylistAdapter(List<PlaylistData> playlists) {
        this.playlists = playlists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        // View type 0, from getItemViewType, selects the ad layout. Any other value gets the
        // playlist row layout.
        if (viewType != 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_row_item, parent, false);

            return new ItemsViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item, parent, false);

            return new AdsViewHolder(v);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Position 4 gives 4 % 3 = 1 and binds playlists.get(4). Position 3 gives 0 and binds an
        // ad instead, so playlists.get(3) is never read.
        if (getItemViewType(position) != 0) {
            final ItemsViewHolder itemsViewHolder = (ItemsViewHolder) holder;
            PlaylistData playlist = playlists.get(position);
            itemsViewHolder.title.setText(playlist.getTitle());
            // getImages holds a drawable resource id, so the image is set straight from resources.
            itemsViewHolder.imageView.setImageResource(playlist.getImages());

        } else {
            final AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // A fresh AdRequest is built on every bind, so an ad row loads again each time it is
            // rebound while scrolling.
            adsViewHolder.adView.loadAd(adRequest);


        }
    }

    // every third row is an ad
    @Override
    public int getItemViewType(int position) {

        int viewType = 1;
        // Positions 0, 3 and 6 give 0, the ad type. Positions 1, 2, 4 and 5 give 1, the row type.
        switch (position % 3) {
            case 0:
                viewType = 0;
                break;


            default:
                viewType = 1;
                break;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        // A list of 30 gives 30 rows, of which 10 (positions 0, 3, ..., 27) are ads.
        return playlists.size();
    }

    public static class ItemsViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ImageView imageView;

        public ItemsViewHolder(final View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            imageView = (ImageView) view.findViewById(R.id.thumbnail);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time and counts ad rows too. A data row
                    // therefore never sends a multiple of 3, and it can send
                    // RecyclerView.NO_POSITION (-1) during a pending layout change.
                    int p=getAdapterPosition();
                    Intent intent = new Intent(view.getContext(), PlayListNew.class);
                    intent.putExtra("p",p);
                    view.getContext().startActivity(intent);
                }
            });
            // The whole row also starts PlayListNew with the same extra. A tap on the thumbnail is
            // handled by the thumbnail's own listener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int p=getAdapterPosition();
                    Intent intent = new Intent(view.getContext(), PlayListNew.class);
                    intent.putExtra("p",p);
                    view.getContext().startActivity(intent);
                }
            });
        }
    }

    public static class AdsViewHolder extends RecyclerView.ViewHolder {

        AdView adView;

        public AdsViewHolder(View view) {
            super(view);
            adView = (AdView) view.findViewById(R.id.adViewBanner1);


        }
    }


}
