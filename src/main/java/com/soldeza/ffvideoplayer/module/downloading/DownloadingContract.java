/*
 * Marker contracts for the downloading screen: the View and Model interfaces add no members, and
 * Presenter only ties BasePresenter to them.
 */
package com.soldeza.ffvideoplayer.module.downloading;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;

/**
 * 正在下载界面主持与交互接口
 */

public interface DownloadingContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

    abstract class Presenter<M extends Model>
            extends BasePresenter<Model, DownloadingContract.View> {

    }
}
