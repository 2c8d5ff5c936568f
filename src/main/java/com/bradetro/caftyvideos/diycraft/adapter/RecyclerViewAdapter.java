package com.bradetro.caftyvideos.diycraft.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.caftyvideos.diycraft.R;
import com.bradetro.caftyvideos.diycraft.activities.VoideoPlayerNew;
import com.bradetro.caftyvideos.diycraft.models.PlaylistModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter for rows of PlaylistModel where the row type comes only from the position, not from the
 * data. Rows at positions 0, 4, 8 and so on show a banner ad ahead of the next three list entries.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // view type of the ad rows
    public static final int AD = 0;
    // view type of the video rows
    public static final int VIDEO = 1;

    private List<PlaylistModel> list;
    private Context context;
    PlaylistModel currentModel;

    public RecyclerViewAdapter(Context context, List<PlaylistModel> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // With an empty list no row is ever bound, so the type check is skipped and a video row
        // holder is returned.
        if (getItemCount() == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_list_item, parent, false);
            return new ItemsViewHolder(v);
        }

        // Any type other than AD gets the video layout, so a new type would need its own branch
        // here.
        if (viewType != AD) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_list_item, parent, false);
            return new ItemsViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item, parent, false);

            return new RecyclerViewAdapter.AdsViewHolder(v);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Must agree with onCreateViewHolder: both use getItemViewType, so the cast below matches
        // the holder made for this position.
        if (getItemViewType(position) != AD) {

            final ItemsViewHolder itemsViewHolder = (ItemsViewHolder) holder;
            // The ad rows before this one take positions, so the entry sits that many rows earlier.
            currentModel = list.get(position - position / 4 - 1);
            // Copied into a final local so each click listener keeps the model of its own row, not
            // whatever currentModel holds later.
            final PlaylistModel clickedModel = currentModel;
            itemsViewHolder.title.setText(currentModel.getTitle());
            Picasso.get().load(currentModel.getImage()).into(itemsViewHolder.imageView);
            itemsViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), VoideoPlayerNew.class);
                    // The player screen reads these three extras by the keys "vid", "title" and
                    // "image".
                    intent.putExtra("vid", clickedModel.getVideo());
                    intent.putExtra("title", clickedModel.getTitle());
                    intent.putExtra("image", clickedModel.getImage());
                    view.getContext().startActivity(intent);
                }
            });

            itemsViewHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), VoideoPlayerNew.class);
                    intent.putExtra("vid", clickedModel.getVideo());
                    intent.putExtra("title", clickedModel.getTitle());
                    intent.putExtra("image", clickedModel.getImage());
                    view.getContext().startActivity(intent);
                }
            });

        } else {
            final AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
            // A fresh ad request is sent each time an ad row is bound, including when a recycled
            // holder scrolls back in.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adsViewHolder.adView.loadAd(adRequest);


        }
    }


    // every fourth row is an ad
    @Override
    public int getItemViewType(int position) {
        // Example: positions 0 and 4 give AD, positions 1, 2, 3 and 5 give VIDEO.
        int viewType = VIDEO;
        switch (position % 4) {
            case 0:
                viewType = AD;
                break;


            default:
                viewType = VIDEO;
                break;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        // one ad row before every three entries
        return list.size() + (list.size() + 2) / 3;
    }


    public static class ItemsViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ImageView imageView;

        public ItemsViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title_new_playlist);

            imageView = (ImageView) view.findViewById(R.id.playlist_pic_top);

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
