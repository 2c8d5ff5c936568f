/*
 * Builds a fixed list of 30 PlaylistData entries, each a title and a drawable resource id, and
 * shows them through PlaylistAdapter. onCreateView creates the adapter over the still-empty
 * playlistData field and attaches it. It then calls prepareMovieData, which appends to that same
 * list and sends one refresh. PlaylistAdapter turns every position divisible by 3 into an ad row
 * and reads entries at their own index. Because of that, the entries at indices 0, 3, 6 and so on
 * up to 27 are never displayed.
 */
package com.bradetro.caftyvideos.diycraft.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradetro.caftyvideos.diycraft.R;

import java.util.ArrayList;
import java.util.List;

public class Playlist extends Fragment {


    /**
     * The adapter keeps a reference to this list, so additions here appear after
     * notifyDataSetChanged without rebinding the adapter.
     */
    private List<PlaylistData> playlistData=new ArrayList<>();
    private RecyclerView recyclerView;
    private PlaylistAdapter mAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.play_list_layout,container,false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // The adapter is created while the list is still empty. Entries are added only afterwards,
        // by prepareMovieData below.
        mAdapter = new PlaylistAdapter(playlistData);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // prepareMovieData appends without clearing, so it relies on running once per fragment
        // instance. A second call would add 30 more rows.
        prepareMovieData();
        return view;
    }

    /**
     * The order of the adds sets each entry's index, and that index decides two things. Index 4,
     * for example, is position 4 with 4 % 3 = 1, so it shows as a data row. Tapping it sends p=4
     * to PlayListNew. Inserting or removing one entry shifts which entries fall on the ad slots
     * and which p each row sends.
     */
    private void prepareMovieData() {
        // Index 0 is position 0, an ad row in PlaylistAdapter, so this title and image are not
        // shown. The same holds for indices 3, 6, 9, 12, 15, 18, 21, 24 and 27.
        PlaylistData movie = new PlaylistData("PlayList1", R.drawable.tom);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 1", R.drawable.tom);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 2", R.drawable.tomm);
        playlistData.add(movie);

        movie = new PlaylistData("PlayList1", R.drawable.tom1);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 3", R.drawable.tom1);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 4", R.drawable.tom2);
        playlistData.add(movie);

        movie = new PlaylistData("PlayList1", R.drawable.fav);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 5", R.drawable.tom3);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 6", R.drawable.tom4);
        playlistData.add(movie);

        movie = new PlaylistData("PlayList1", R.drawable.fav);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 7", R.drawable.tom5);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 8", R.drawable.tom6);
        playlistData.add(movie);

        movie = new PlaylistData("PlayList1", R.drawable.fav);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 9", R.drawable.tom7);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 10", R.drawable.tom8);
        playlistData.add(movie);

        movie = new PlaylistData("PlayList1", R.drawable.fav);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 11", R.drawable.tom9);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 12", R.drawable.tom10);
        playlistData.add(movie);

        movie = new PlaylistData("PlayList1", R.drawable.fav);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 13", R.drawable.tom11);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 14", R.drawable.tom12);
        playlistData.add(movie);

        movie = new PlaylistData("PlayList1", R.drawable.fav);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 15", R.drawable.tom13);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 16", R.drawable.tom);
        playlistData.add(movie);

        movie = new PlaylistData("PlayList1", R.drawable.fav);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 17", R.drawable.tomm);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 18", R.drawable.tom1);
        playlistData.add(movie);

        movie = new PlaylistData("PlayList1", R.drawable.tomm);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 19", R.drawable.tom9);
        playlistData.add(movie);

        movie = new PlaylistData("Videos List 20", R.drawable.tom11);
        playlistData.add(movie);

        // One refresh after all 30 entries are added, in place of a notice per insert.
        mAdapter.notifyDataSetChanged();
    }
}
