/*
 * Fetches one YouTube playlist's items from the Data API playlistItems endpoint with Volley and
 * lists them through RecyclerViewAdapter. onCreateView builds url_home from the PLAYLIST_ID
 * argument or a built-in id and binds the adapter to the shared list. It then clears the list and
 * calls getData. getData shows a progress dialog and sends a GET. On a response, each item's
 * title, medium thumbnail URL and videoId become a PlaylistModel appended to the list, followed by
 * one refresh. On a network error the dialog closes and a toast appears.
 */
package com.bradetro.caftyvideos.diycraft.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bradetro.caftyvideos.diycraft.R;
import com.bradetro.caftyvideos.diycraft.adapter.RecyclerViewAdapter;
import com.bradetro.caftyvideos.diycraft.models.PlaylistModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Videos extends Fragment {
    // The argument naming the playlist to load; without it the tab loads its own.
    public static final String PLAYLIST_ID = "playlistId";
    private RecyclerView recyclerView;
    private RecyclerViewAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private ProgressBar progressBar;
    /**
     * Shared by reference with the adapter. Rows added in the response callback appear after
     * notifyDataSetChanged without a new adapter.
     */
    private List<PlaylistModel> list = new ArrayList<>();
    View view;


    /**
     * Set in onCreateView and read by getData, so it must be built before getData runs.
     */
    String url_home ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       // maxResults=50 asks for one page of up to 50 items, and only that first page is read.
       // The API's address comes from the system property "youtube.api" where one is set.
       String playlistId = getArguments() != null ? getArguments().getString(PLAYLIST_ID) : "PLR7Y9bGPDSbXUya_Nx7PivI4DW2QRucyY";
       url_home=System.getProperty("youtube.api", "https://www.googleapis.com/youtube/v3/") + "playlistItems?part=snippet&maxResults=50&playlistId=" + playlistId + "&key=YOUR_API_KEY";




        view = inflater.inflate(R.layout.videos_one_playlist, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_one_playlist);
        adapter = new RecyclerViewAdapter(getActivity(), list);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Emptied first, so a view made again for this fragment does not list its videos twice.
        list.clear();
        // The request is asynchronous, so the view is returned empty and rows appear only when the
        // response arrives.
        getData();
        return view;
    }


    private void getData() {

        // Shown before the request and closed in both callbacks.
        final ProgressDialog pd=new ProgressDialog(getActivity());
        pd.setMessage("Loading...");
        pd.show();
        // Volley delivers both callbacks on the main thread, so the list and adapter can be
        // changed directly inside them.
        StringRequest request = new StringRequest(Request.Method.GET, url_home, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pd.cancel();

                try {
                    // If the body is not JSON or has no "items" array, the outer catch absorbs it.
                    // The dialog is already closed, no rows are added and no toast is shown.
                    JSONObject object = new JSONObject(response);
                    JSONArray jsonArray = object.getJSONArray("items");
                    // An item that lacks a field (a private or deleted video has no thumbnails)
                    // is skipped, and the items after it are still read.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject sResponse = jsonArray.getJSONObject(i);
                            JSONObject jsonObjectSnippet = sResponse.getJSONObject("snippet");
                            // Only the "medium" thumbnail size is read. An item without it goes to
                            // the inner catch and is left out.
                            JSONObject thumbnail = jsonObjectSnippet.getJSONObject("thumbnails").getJSONObject("medium");
                            String thumbnailUrl = thumbnail.getString("url");
                            String title = jsonObjectSnippet.getString("title");
                            JSONObject videoIdobj= jsonObjectSnippet.getJSONObject("resourceId");
                            // resourceId.videoId is the value RecyclerViewAdapter later passes to
                            // the player as the "vid" extra.
                            String videoID  = videoIdobj.getString("videoId");

                            PlaylistModel videoListModel = new PlaylistModel();
                            videoListModel.setTitle(title);
                            videoListModel.setImage(thumbnailUrl);
                            videoListModel.setVideo(videoID);
                            // Items keep the API's order. With RecyclerViewAdapter, 50 items give
                            // 50 + (50 + 2) / 3 = 67 rows, 17 of them ads.
                            list.add(videoListModel);
                        } catch (JSONException e) {
                        }
                    }
                    // One refresh after the loop covers every item added, skipped ones included.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.cancel();
                // pd.getContext() is the activity captured when the dialog was made. getActivity()
                // would return null if the fragment had been detached before the error arrived.
                Toast.makeText(pd.getContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
            }
        });
        // A new RequestQueue is created on every getData call, so nothing is shared between
        // successive loads.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        queue.add(request);

    }

}
