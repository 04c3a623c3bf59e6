/*
 * Download task for a game: it extends the RxDownload3 Mission with a name, image URL, points,
 * synopsis and numeric game id. Both constructors hand the download part to Mission and then store
 * the five extra values unchanged. The accessors read and replace those values with no validation.
 */
package com.soldeza.ffvideoplayer.javabean;

import org.jetbrains.annotations.NotNull;

import zlc.season.rxdownload3.core.Mission;

public class GameMission extends Mission {
    private String gameName;
    private String imageUrl;
    private String points;
    private String synopsis;
    private int gameId;

    public GameMission(@NotNull String url, String gameName, String imageUrl, String points, String synopsis, int gameId) {
        super(url);
        this.gameName = gameName;
        this.imageUrl = imageUrl;
        this.points = points;
        this.synopsis = synopsis;
        this.gameId = gameId;
    }

    /**
     * Passes an existing Mission to the superclass constructor instead of a URL, then attaches the
     * game details to the new object.
     */
    public GameMission(Mission mission, String gameName, String imageUrl, String points, String synopsis, int gameId) {
        super(mission);
        this.gameName = gameName;
        this.imageUrl = imageUrl;
        this.points = points;
        this.synopsis = synopsis;
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
