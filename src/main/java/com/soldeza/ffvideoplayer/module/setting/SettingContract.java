/*
 * Declares the settings MVP contract: an empty View, a Model whose only operation clears the video
 * cache folder as an Observable, and an abstract Presenter. SettingActivity calls the Presenter
 * for the switch state, the two clearing dialogs and feedback. The Presenter's methods are
 * package-private, so implementations must live in this package, as SettingPresenter does.
 */
package com.soldeza.ffvideoplayer.module.setting;

import android.content.Context;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;
import com.soldeza.ffvideoplayer.ui.widget.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;

public interface SettingContract {

    interface View extends IView {

    }

    interface Model extends IModel {

        /**
         * 清除缓存的视频文件夹
         * @param path 视频文件保存路径
         * @return 是否删除了视频文件
         */
        Observable<Boolean> clearAllVideoCache(String path);

    }

    abstract class Presenter<M extends Model> extends BasePresenter<Model, View> {

        /**
         * 设置switchButton的状态
         */
        abstract void getSwitchButtonStatus(SwitchButton switchButton);

        /**
         * 清空搜索及浏览历史
         */
        abstract void showCleanHistoryDialog(Context context);


        /**
         * 清除本地视频缓存
         */
        abstract void showCleanLocalDialog(Context context);

        /**
         * 清空本地视频文件
         */
        abstract void clearAllVideoCache();

        /**
         * 意见反馈
         */
        abstract void startFeedbackActivity(AVLoadingIndicatorView loadingView);


    }
}
