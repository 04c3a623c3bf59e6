/*
 * Data holder for a video entry with a name, a hit count and a numeric id, each read and written
 * through plain accessors.
 */
package com.soldeza.ffvideoplayer.javabean;

public class HottestVideoBean {
    /**
     * vod_name : 哪吒之魔童降世
     * vod_hits : 27291
     * vod_id : 289638
     */

    private String vod_name;
    /**
     * The hit count is kept as a String, so ordering by it compares text rather than numbers.
     */
    private String vod_hits;
    private int vod_id;

    public String getVod_name() {
        return vod_name;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public String getVod_hits() {
        return vod_hits;
    }

    public void setVod_hits(String vod_hits) {
        this.vod_hits = vod_hits;
    }

    public int getVod_id() {
        return vod_id;
    }

    public void setVod_id(int vod_id) {
        this.vod_id = vod_id;
    }
}
