package com.soldeza.ffvideoplayer.javabean;

/**
 * dizhi : address of the banner image
 */
public class GameBannerBean {

    /**
     * Null when the reply has no dizhi key.
     */
    private String dizhi;

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }
}
