package com.bradetro.caftyvideos.diycraft.models;

/**
 * One video of a list: its title, its thumbnail address and its YouTube video id.
 */
public class PlaylistModel {
    /**
     * All three stay null until set; nothing checks them.
     */
    private String title, image, video;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
