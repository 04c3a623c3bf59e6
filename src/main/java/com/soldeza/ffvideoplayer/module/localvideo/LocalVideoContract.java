/*
 * Declares the three roles of the local-video screen. The Model produces the device's video list
 * as an Observable, the View receives that list and the refresh-indicator state, and the Presenter
 * base uses getLocalVideos to link the two.
 */
package com.soldeza.ffvideoplayer.module.localvideo;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;
import com.soldeza.ffvideoplayer.javabean.LocalVideoInfoBean;

import io.reactivex.Observable;

import java.util.List;

public interface LocalVideoContract {
    interface Model extends IModel {
        Observable<List<LocalVideoInfoBean>> getLocalVideos();
    }

    interface View extends IView {

        void setLocalVideos(List<LocalVideoInfoBean> localVideoInfoBeans);

        void setSwipeRefreshStatus(boolean status);
    }

    abstract class Presenter<M extends Model> extends BasePresenter<LocalVideoContract.Model,
            LocalVideoContract.View> {
        /**
         * Package-private, so only classes in this package can trigger a load.
         */
        abstract void getLocalVideos();
    }
}
