/*
 * Turns the storage figures of the SD root path into observables for the download page. Free and
 * total space come back as size strings from SDCardUtils.getSizeString, and used space comes back
 * as a whole percent. Because fromCallable defers the read, each subscriber gets a fresh value.
 */
package com.soldeza.ffvideoplayer.module.download;

import com.soldeza.ffvideoplayer.network.RxSchedulers;
import com.soldeza.ffvideoplayer.util.SDCardUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Reads the figures of the storage holding the SD root path on the io thread each time it is
 * subscribed.
 */
public class DownloadModel implements DownloadContract.Model {

    @Override
    public Observable<String> getSDCardFreeSize() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // getFreeSpace counts all unallocated bytes, which can be more than getUsableSpace
                // reports for this app.
                return SDCardUtils.getSizeString(new File(SDCardUtils.getSDRootPath()).getFreeSpace());
            }
        }).compose(RxSchedulers.<String>io_main());
    }

    @Override
    public Observable<String> getSDCardTotalSize() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return SDCardUtils.getSizeString(new File(SDCardUtils.getSDRootPath()).getTotalSpace());
            }
        }).compose(RxSchedulers.<String>io_main());
    }

    @Override
    public Observable<Integer> getSDCardUsedPercent() {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                File root = new File(SDCardUtils.getSDRootPath());
                // Multiplying by 100 before dividing keeps the integer result right to the whole
                // percent. For example, a 64 GB total with 16 GB free gives 48*100/64 = 75. For
                // real disk sizes the long product stays far below overflow.
                long total = root.getTotalSpace();
                // An unreadable or missing path reports a total of 0, shown as 0 percent.
                return total == 0 ? 0 : (int) ((total - root.getFreeSpace()) * 100 / total);
            }
        }).compose(RxSchedulers.<Integer>io_main());
    }
}
