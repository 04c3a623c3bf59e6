/*
 * Presenter for the downloaded-videos screen; its subscribe hook does nothing.
 */
package com.soldeza.ffvideoplayer.module.downloaded;

public class DownloadedPresenter extends DownloadedContract.Presenter<DownloadedModel>{
    @Override
    public void subscribe() {

    }
}
