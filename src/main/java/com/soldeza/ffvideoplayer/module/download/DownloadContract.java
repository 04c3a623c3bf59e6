/*
 * Defines the three roles of the download page: a View that displays storage figures, a Model that
 * produces them as observables, and a Presenter that connects the two. The presenter's three
 * methods map one to one onto the Model methods and the View setters. Free and total space travel
 * as preformatted strings, while the used share is an integer for a progress bar.
 */
package com.soldeza.ffvideoplayer.module.download;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;

import io.reactivex.Observable;

public interface DownloadContract {

    /**
     * Setters receive final display values: sizes as text that the screen only prefixes with a
     * label, and the percentage as a progress value.
     */
    interface View extends IView {
        /**
         * 设置SD卡空闲空间大小
         *
         * @param freeSize
         */
        void setSDCardFreeSize(String freeSize);

        /**
         * 设置SD卡总大小
         *
         * @param totalSize
         */
        void setSDCardTotalSize(String totalSize);

        /**
         * SD卡使用百分比
         */
        void setSDCardUsedPercent(int percent);


    }


    /**
     * Each method returns an Observable that the presenter subscribes to, so the work runs only
     * once it has been subscribed.
     */
    interface Model extends IModel {
        /**
         * 获取SD卡空闲空间大小
         */
        Observable<String> getSDCardFreeSize();

        /**
         * 获取SD卡总空间大小
         */
        Observable<String> getSDCardTotalSize();


        /**
         * SD卡使用百分比
         */
        Observable<Integer> getSDCardUsedPercent();


    }


    /**
     * The base class is given the Model and View interfaces themselves, and each abstract method
     * fetches one figure and pushes it to the view.
     */
    abstract class Presenter<M extends Model> extends BasePresenter
            <Model, View> {
        /**
         * 获取SD卡空闲空间大小
         */
        abstract void getSDCardFreeSize();

        /**
         * 获取SD卡总空间大小
         */
        abstract void getSDCardTotalSize();


        /**
         * SD卡使用百分比
         */
        abstract void getSDCardUsedPercent();

    }
}
