/*
 * Holds one device video's id, display name, file path and optional thumbnail path, all as
 * strings.
 */
package com.soldeza.ffvideoplayer.javabean;

/**
 * One video found in the MediaStore; videoThumbnail stays null when it has none.
 */
public class LocalVideoInfoBean {

    /**
     * MediaStore ids are numbers, but this one is kept as text.
     */
    private String videoId;
    private String videoName;
    private String videoPath;
    /**
     * Code that loads this as an image must handle the null case, for example by showing a
     * placeholder.
     */
    private String videoThumbnail;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }
}
