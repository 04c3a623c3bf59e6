/*
 * Wraps deletion of every file in a given directory in an Observable that emits the Boolean
 * returned by FileUtils.deleteFilesInDir, with the RxSchedulers.io_main transformer applied.
 */
package com.soldeza.ffvideoplayer.module.setting;

import com.soldeza.ffvideoplayer.network.RxSchedulers;
import com.soldeza.ffvideoplayer.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class SettingModel implements SettingContract.Model {

    @Override
    public Observable<Boolean> clearAllVideoCache(String path) {
        // Nothing is deleted when this method is called; the deletion runs inside map, only once
        // something subscribes to the returned Observable.
        return Observable.just(path)
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull String s) throws Exception {
                        return FileUtils.deleteFilesInDir(path);
                    }
                })
                .compose(RxSchedulers.<Boolean>io_main());
    }
}
