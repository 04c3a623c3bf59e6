package com.soldeza.ffvideoplayer.javabean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The JSON keys are new and hot; new is a Java keyword, so both fields take an X suffix.
 */
public class GameRecommendBeans {

    /**
     * Either list is null when its key is missing from the reply; check before iterating.
     */
    @SerializedName("new")
    private List<GameBean> newX;
    @SerializedName("hot")
    private List<GameBean> hotX;

    public List<GameBean> getNewX() {
        return newX;
    }

    public void setNewX(List<GameBean> newX) {
        this.newX = newX;
    }

    public List<GameBean> getHotX() {
        return hotX;
    }

    public void setHotX(List<GameBean> hotX) {
        this.hotX = hotX;
    }
}
