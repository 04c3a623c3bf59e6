/*
 * Plain data holder for one game record, read through Gson. Under Gson's default naming, each
 * field takes the JSON value whose key matches its name, except bigImages, which @SerializedName
 * binds to big_images. Every field is a String except id, so values that look numeric in the
 * sample, such as type, updatetime, agent and clicks, are kept as text. The getters and setters
 * only read and write their field, with no checks or conversion.
 */
package com.soldeza.ffvideoplayer.javabean;

import com.google.gson.annotations.SerializedName;

public class GameBean {

    /**
     * name : 刺客信条
     * alias : 刺客信条
     * synopsis : 《刺客信条》游戏初衷是以多平台为首要目标而创作的，但由于该游戏太过优秀，导致它显然不合时宜地成为了世代交替作品，再加上其Xbox 360独占专属身份，最终还是在PC平台没有大放异彩，却让市面有了如今有史以来最高素质的PS3首发游戏。无可否认的是，《刺客信条》最令人神往并没有之一的卖点，当属它居然能将大航海时代末期的奥斯曼帝国风貌描绘的如此完美且精致，仿佛历史的画卷缓缓呈现在我们眼前，也正因它对于历史场景的完美还原，才会让世界上所有热衷首发游戏的玩家都知道Ubisoft这个蒙特利尔发家的法系游戏公司。
     * dynamic : 电视
     * developers : 电视
     * type : 1
     * updatetime : 1524279726
     * integral :
     * newgameimages :
     * iosinstallation :
     * androidinstallation :
     * agent : 1
     * gamesize :
     * id : 125
     * clicks : 1314526
     */

    private String name;
    /**
     * When the response lacks a key, the matching String field here stays null; nothing fills in a
     * default.
     */
    private String alias;
    private String synopsis;
    private String dynamic;
    private String developers;
    private String type;
    /**
     * images and bigImages do not appear in the sample listing above, yet they are filled the same
     * way as the other fields.
     */
    private String images;
    /**
     * Binds the JSON key big_images to this camelCase field. Renaming the Java field keeps the
     * mapping, but changing the annotation value breaks it.
     */
    @SerializedName("big_images")
    private String bigImages;
    /**
     * Kept as a String although the sample value is a plain number; Gson accepts a JSON number
     * here and stores its digits as text.
     */
    private String updatetime;
    private String integral;
    private String newgameimages;
    private String iosinstallation;
    private String androidinstallation;
    private String agent;
    private String gamesize;
    /**
     * The only int field, so a missing key leaves it at 0, and 0 cannot be told apart from an
     * absent id.
     */
    private int id;
    /**
     * Because this is text, ordering by clicks compares characters, not values: "9" sorts after
     * "1314526".
     */
    private String clicks;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getDynamic() {
        return dynamic;
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getBigImages() {
        return bigImages;
    }

    public void setBigImages(String bigImages) {
        this.bigImages = bigImages;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getNewgameimages() {
        return newgameimages;
    }

    public void setNewgameimages(String newgameimages) {
        this.newgameimages = newgameimages;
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

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getGamesize() {
        return gamesize;
    }

    public void setGamesize(String gamesize) {
        this.gamesize = gamesize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClicks() {
        return clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }
}
