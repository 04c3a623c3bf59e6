/*
 * Presenter for the downloading screen; its subscribe hook performs no work.
 */
package com.soldeza.ffvideoplayer.module.downloading;

/**
 * MVP设计模式
 * 控制器主持类
 */

public class DownloadingPresenter extends DownloadingContract.Presenter<DownloadingModel>{

    @Override
    public void subscribe() {

    }
}
