package com.soldeza.ffvideoplayer.javabean;

public class SplashAdvertBean {

    /**
     * ResultBean has no fields, so any keys under result are ignored when parsed.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * No advert field is read yet; the splash page shows no advert.
     */
    public static class ResultBean {
    }
}
