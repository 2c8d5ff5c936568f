/*
 * Shows the rows of the "favorite" table in the local "funtube" database as a list, through
 * RecyclerViewAdapter, which puts ad rows between entries and opens the video player on tap.
 * onCreateView sets up the RecyclerView, calls databaseHelper.getdata() and then getDataHere.
 * getDataHere reads every row into the shared list and binds a new adapter to it. Any exception
 * during the read is caught and dropped, so a failed read leaves the list showing no entries.
 */
package com.bradetro.caftyvideos.diycraft.fragments;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradetro.caftyvideos.diycraft.R;
import com.bradetro.caftyvideos.diycraft.adapter.RecyclerViewAdapter;
import com.bradetro.caftyvideos.diycraft.helper.DatabaseHelper;
import com.bradetro.caftyvideos.diycraft.models.PlaylistModel;

import java.util.ArrayList;
import java.util.List;

public class Favourite extends Fragment {



    private RecyclerView recyclerView;
    DatabaseHelper databaseHelper;
    private RecyclerViewAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter holds this same List object, so clearing and refilling it changes what the
     * adapter shows.
     */
    private List<PlaylistModel> list =new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.videos_one_playlist, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_one_playlist);
        databaseHelper=new DatabaseHelper(getContext());
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        databaseHelper.getdata();
        getDataHere();
        return view;
    }


    private void getDataHere()
    {
        try {
            // openOrCreateDatabase creates an empty database if none exists. A query on a table
            // that is not there then throws, and the catch below absorbs it.
            SQLiteDatabase sqLiteDatabase=getContext().openOrCreateDatabase("funtube", Context.MODE_PRIVATE,null);
            Cursor cursor = sqLiteDatabase.rawQuery("select * from favorite",null);
            // Emptied first, so a second run of onCreateView does not add the rows again.
            list.clear();
            while (cursor.moveToNext())
            {
                PlaylistModel model = new PlaylistModel();
                // getColumnIndexOrThrow throws if a column is missing, which ends the whole read
                // at the catch and leaves no adapter set.
                String title =cursor.getString(cursor.getColumnIndexOrThrow("title"));
                String link =cursor.getString(cursor.getColumnIndexOrThrow("link"));
                model.setTitle(title);
                // The stored "link" column becomes the model's image, which RecyclerViewAdapter
                // loads with Picasso as the thumbnail.
                model.setImage(link);
                // "vid" becomes the video field that RecyclerViewAdapter passes to the player as
                // the "vid" extra.
                model.setVideo(cursor.getString(cursor.getColumnIndexOrThrow("vid")));
                list.add(model);
            }

            // A new adapter is built on each call, but it wraps the same list field.
            adapter=new RecyclerViewAdapter(getActivity(),list);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Reached only on success, so an exception skips both closes.
            cursor.close();
            sqLiteDatabase.close();
        }catch (Exception e)
        {

        }
    }

}
