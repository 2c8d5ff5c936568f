/*
 * Holds one playlist row's title and drawable resource id, which PlaylistAdapter reads through
 * getTitle and getImages.
 */
package com.bradetro.caftyvideos.diycraft.fragments;

public class PlaylistData {
    private String Title,Descp;
    /**
     * A drawable resource id, passed to ImageView.setImageResource when the row is bound.
     */
    private int Images;

    public PlaylistData(String title, int images) {
        Title = title;

        Images = images;
    }

    public int getImages() {
        return Images;
    }

    public void setImages(int images) {
        Images = images;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }


}
