/*
 * Holds one game's details for the details page. The page shows the name, image address, synopsis,
 * type, developer, size and points, and formats updatetime as a date. Every field except id is
 * text, so gamesize and integral are shown exactly as received.
 */
package com.soldeza.ffvideoplayer.javabean;

/**
 * Same keys as GameBean; only id is an int, updatetime is epoch seconds as text.
 */
public class GameDetailsBean {

    /**
     * This is the only int field, and it matches the int appId used to request the details.
     */
    private int id;
    private String name;
    private String images;
    private String synopsis;
    private String type;
    private String developers;
    private String gamesize;
    private String integral;
    /**
     * The details page parses this string with Long.parseLong and multiplies by 1000 for
     * milliseconds, so it must hold digits only. For example, "1500000000" becomes 1500000000000
     * ms.
     */
    private String updatetime;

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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public String getGamesize() {
        return gamesize;
    }

    public void setGamesize(String gamesize) {
        this.gamesize = gamesize;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
