/*
 * Presenter for the about screen whose subscribe hook does nothing.
 */
package com.soldeza.ffvideoplayer.module.about;

public class AboutPresenter extends AboutContract.Presenter<AboutModel> {
    @Override
    public void subscribe() {

    }
}
