package com.soldeza.ffvideoplayer.module.videoplayer;

import android.os.Handler;
import android.os.Message;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;

/**
 * Title: VideoPlayerContract
 * <p>
 * Package: com.soldeza.ffvideoplayer.module.videoplayer
 * <p>
 * Description: 视频播放
 */
public interface VideoPlayerContract {

    interface View extends IView {
        /**
         * 播放本地文件路径或网络地址
         */
        void playVideo(String path);

        void showVideoTitle(String title);

        /**
         * @param percent 任务下载进度
         */
        void showTaskProgress(int percent);

        void showPlayError(String msg);
    }

    /**
     * Talks to the P2P engine through FFNetThread; replies come back to the player handler.
     */
    interface Model extends IModel {

        void setPlayerHandler(Handler handler);

        /**
         * Returns false when FFNetThread cannot take the url, and the presenter then shows an
         * error. The task itself comes back later as what 1.
         */
        boolean addPlayUrl(String url);

        /**
         * The state arrives later as what 3 on the player handler; the presenter ignores this
         * return value.
         */
        boolean getTaskState(String sha1);

        /**
         * @return the file the engine writes the task named name to
         */
        String getTaskFilePath(String name);
    }

    abstract class Presenter<M extends Model> extends BasePresenter<Model, VideoPlayerContract.View> {

        /**
         * @param videoUrl a local path, an http url, an ffhd:// url or "Downloading"
         * @param sha1     the task's sha1 when videoUrl is "Downloading"
         */
        abstract void startPlay(String videoUrl, String sha1);

        /**
         * Called from PlayerHandler, on the main thread.
         */
        abstract void handlePlayerMessage(Message msg);

        /**
         * Registers the screen's handler with FFNetThread; null unregisters it.
         */
        abstract void setPlayerHandler(Handler handler);
    }
}
