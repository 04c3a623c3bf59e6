/*
 * Data holder for one video search result, with one field per key in the sample listing above plus
 * vod_pic. All fields are Strings except the int vod_id, so numeric-looking values arrive as text
 * and nothing here parses or checks them. Each getter returns its field as stored and each setter
 * overwrites it. A String field never set stays null, and vod_id stays 0.
 */
package com.soldeza.ffvideoplayer.javabean;

public class SearchVideoResultBean {
    /**
     * vod_cid : 1
     * vod_name : 恐怖惊悚
     * vod_keywords : 恐破胆
     * vod_title : 电影
     * vod_actor :
     * vod_director :
     * vod_letters :
     * vod_content : 这是类型的站点航空服务各大
     * vod_area :
     * vod_language :
     * vod_year :
     * vod_continu :
     * vod_total :
     * vod_addtime :
     * vod_hits :
     * vod_reurl :
     * vod_stitle :
     * vod_id : 1
     * play_url : /data/upload/20181101-1/bf7e8e4e0d0699e10499c1c1e7c36c71.mp4
     */

    private String vod_cid;
    private String vod_name;
    private String vod_keywords;
    private String vod_title;
    private String vod_actor;
    private String vod_director;
    private String vod_letters;
    private String vod_content;
    /**
     * vod_pic is missing from the sample listing above but is handled like every other String
     * field: null until set.
     */
    private String vod_pic;
    private String vod_area;
    private String vod_language;
    /**
     * The year is kept as text, so an empty value like the sample's is allowed and no range is
     * checked.
     */
    private String vod_year;
    private String vod_continu;
    /**
     * vod_continu and vod_total are plain strings; nothing here relates one to the other or checks
     * that either is a number.
     */
    private String vod_total;
    private String vod_addtime;
    /**
     * The hit count is a String, so comparing two values orders them as text: "27291" sorts before
     * "9".
     */
    private String vod_hits;
    private String vod_reurl;
    private String vod_stitle;
    /**
     * The only numeric field; setVod_id accepts any int, including 0 and negatives, without a
     * check.
     */
    private int vod_id;
    /**
     * The sample value is a path starting with a slash, with no scheme or host, and it is stored
     * without change.
     */
    private String play_url;

    /**
     * vod_cid is a String while vod_id is an int, so code comparing the two ids must convert one
     * of them.
     */
    public String getVod_cid() {
        return vod_cid;
    }

    public void setVod_cid(String vod_cid) {
        this.vod_cid = vod_cid;
    }

    public String getVod_keywords() {
        return vod_keywords;
    }

    public void setVod_keywords(String vod_keywords) {
        this.vod_keywords = vod_keywords;
    }

    public String getVod_name() {
        return vod_name;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public String getVod_title() {
        return vod_title;
    }

    public void setVod_title(String vod_title) {
        this.vod_title = vod_title;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public void setVod_actor(String vod_actor) {
        this.vod_actor = vod_actor;
    }

    public String getVod_director() {
        return vod_director;
    }

    public void setVod_director(String vod_director) {
        this.vod_director = vod_director;
    }

    public String getVod_letters() {
        return vod_letters;
    }

    public void setVod_letters(String vod_letters) {
        this.vod_letters = vod_letters;
    }

    public String getVod_content() {
        return vod_content;
    }

    public void setVod_content(String vod_content) {
        this.vod_content = vod_content;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }

    public String getVod_area() {
        return vod_area;
    }

    public void setVod_area(String vod_area) {
        this.vod_area = vod_area;
    }

    public String getVod_language() {
        return vod_language;
    }

    public void setVod_language(String vod_language) {
        this.vod_language = vod_language;
    }

    public String getVod_year() {
        return vod_year;
    }

    public void setVod_year(String vod_year) {
        this.vod_year = vod_year;
    }

    public String getVod_continu() {
        return vod_continu;
    }

    public void setVod_continu(String vod_continu) {
        this.vod_continu = vod_continu;
    }

    public String getVod_total() {
        return vod_total;
    }

    public void setVod_total(String vod_total) {
        this.vod_total = vod_total;
    }

    public String getVod_addtime() {
        return vod_addtime;
    }

    public void setVod_addtime(String vod_addtime) {
        this.vod_addtime = vod_addtime;
    }

    public String getVod_hits() {
        return vod_hits;
    }

    public void setVod_hits(String vod_hits) {
        this.vod_hits = vod_hits;
    }

    public String getVod_reurl() {
        return vod_reurl;
    }

    public void setVod_reurl(String vod_reurl) {
        this.vod_reurl = vod_reurl;
    }

    public String getVod_stitle() {
        return vod_stitle;
    }

    public void setVod_stitle(String vod_stitle) {
        this.vod_stitle = vod_stitle;
    }

    public int getVod_id() {
        return vod_id;
    }

    public void setVod_id(int vod_id) {
        this.vod_id = vod_id;
    }

    /**
     * Returns the stored path as is; no base address is joined to it here.
     */
    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }
}
