/*
 * Presenter for the web search screen; its subscribe step is empty, so no data is loaded through
 * it.
 */
package com.soldeza.ffvideoplayer.module.webserach;

public class WebSearchPresenter extends WebSearchContract.Presenter<WebSearchModel> {

    @Override
    public void subscribe() {

    }
}
