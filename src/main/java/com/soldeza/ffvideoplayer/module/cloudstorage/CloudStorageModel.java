/*
 * Wraps the two cloud storage network calls: each takes the request observable from the shared
 * RetrofitHelper instance, applies the result handler first and then the RxSchedulers.io_main
 * transformer, and returns the composed observable for the presenter to subscribe to.
 */
package com.soldeza.ffvideoplayer.module.cloudstorage;

import com.soldeza.ffvideoplayer.javabean.CloudStorageBean;
import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.network.RxSchedulers;

import io.reactivex.Observable;

public class CloudStorageModel implements CloudStorageContract.Model {

    @Override
    public Observable<CloudStorageBean> getCloudStorageInfo(String token) {
        return RetrofitHelper.getInstance().getCloudStorageInfo(token).compose(RxSchedulers.handleResult()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> delCloudStorageVideo(String username, String videoId) {
        return RetrofitHelper.getInstance().delCloudVideo(username, videoId).compose(RxSchedulers.handleResult()).compose(RxSchedulers.io_main());
    }
}
