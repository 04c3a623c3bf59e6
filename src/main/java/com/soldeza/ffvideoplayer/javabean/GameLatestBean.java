/*
 * An entry for a newly added game: id, name, synopsis, image address and one installation string
 * per platform. Only the image field has a Java name that differs from its key.
 */
package com.soldeza.ffvideoplayer.javabean;

import com.google.gson.annotations.SerializedName;

/**
 * Keys as in GameBean; the image key is newgameimages.
 */
public class GameLatestBean {

    private int id;
    private String name;
    private String synopsis;
    /**
     * Without this annotation the field would map to the key newGameImages and stay null after
     * parsing.
     */
    @SerializedName("newgameimages")
    private String newGameImages;
    /**
     * The two platform values are kept as separate strings, one for iOS and one for Android.
     */
    private String iosinstallation;
    private String androidinstallation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getNewGameImages() {
        return newGameImages;
    }

    public void setNewGameImages(String newGameImages) {
        this.newGameImages = newGameImages;
    }

    public String getIosinstallation() {
        return iosinstallation;
    }

    public void setIosinstallation(String iosinstallation) {
        this.iosinstallation = iosinstallation;
    }

    public String getAndroidinstallation() {
        return androidinstallation;
    }

    public void setAndroidinstallation(String androidinstallation) {
        this.androidinstallation = androidinstallation;
    }
}
