package com.soldeza.ffvideoplayer.module.cloudstorage;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;
import com.soldeza.ffvideoplayer.javabean.CloudStorageBean;

import io.reactivex.Observable;

/**
 * Defines the cloud storage screen's three roles: the model returns Rx observables for fetching
 * storage info by token and for deleting a video by username and id, and the view exposes refresh,
 * progress-dialog and result callbacks. The presenter declares the two actions that the screen and
 * its rows trigger. Its fetch takes no token, so the presenter has to supply one itself.
 */
public interface CloudStorageContract {
    interface Model extends IModel {
        /**
         * 获取云存储信息
         */
        Observable<CloudStorageBean> getCloudStorageInfo(String token);

        /**
         * 删除云存储文件
         */
        Observable<String> delCloudStorageVideo(String username, String videoId);


    }

    interface View extends IView {
        void initSwipeRefreshLayout();

        void setSwipeRefreshState(boolean isRefreshing);

        void getCloudStorageInfoSuccess(CloudStorageBean cloudStorageBean);

        void delCloudVideoSuccess();

        void showProgressDialog();

        void hideProgressDialog();
    }

    abstract class Presenter<M extends Model> extends BasePresenter<CloudStorageContract.Model, CloudStorageContract.View> {

        abstract void getCloudStorageInfo();

        abstract void delCloudStorageVideo(String username, String videoId);


    }
}
