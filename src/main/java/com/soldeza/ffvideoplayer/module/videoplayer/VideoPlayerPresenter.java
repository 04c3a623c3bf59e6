package com.soldeza.ffvideoplayer.module.videoplayer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.soldeza.ffvideoplayer.javabean.FFPlayerBean;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VideoPlayerPresenter extends VideoPlayerContract.Presenter<VideoPlayerModel> {
    private static final String TAG = "VideoPlayerPresenter";

    private String mSha1;
    /**
     * Set once a file is handed to the view, so later progress replies never start playback twice.
     */
    private boolean mPlaying;
    private Disposable mPolling;

    @Override
    void startPlay(String videoUrl, String sha1) {
        // A null or empty url only shows an error, with no playback and no polling.
        if (TextUtils.isEmpty(videoUrl)) {
            mView.showPlayError("播放地址为空");
        } else if ("Downloading".equals(videoUrl)) {
            // a task of the P2P engine, found by its sha1
            pollTaskState(sha1);
        } else if (videoUrl.startsWith("ffhd://")) {
            // the engine answers with the task (what 1) on the player handler
            if (!mModel.addPlayUrl(videoUrl)) {
                mView.showPlayError("P2P服务未启动，请稍后重试");
            }
        } else {
            mPlaying = true;
            mView.playVideo(videoUrl);
        }
    }

    /**
     * Messages FFNetThread sends to the player handler: what 1 answers addPlayUrl (data: err,
     * result, and when err is 0 sh1, name, file_size), what 3 answers getTaskState (obj: InfoBean).
     */
    @Override
    void handlePlayerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bundle data = msg.getData();
                // A missing err reads as -1, so it counts as a failure.
                if (data.getInt("err", -1) == 0) {
                    mView.showVideoTitle(data.getString("name"));
                    pollTaskState(data.getString("sh1"));
                } else {
                    mView.showPlayError(data.getString("result"));
                }
                break;
            case 3:
                FFPlayerBean.InfoBean info = (FFPlayerBean.InfoBean) msg.obj;
                // Replies for any other task, including one polled earlier, are ignored.
                if (info != null && info.getSha1() != null && info.getSha1().equals(mSha1)) {
                    mView.showTaskProgress((int) info.getDlpercent());
                    // the task's file is played once the engine has it all
                    if (!mPlaying && info.getDlpercent() >= 100) {
                        mPlaying = true;
                        if (mPolling != null) {
                            mPolling.dispose();
                        }
                        mView.playVideo(mModel.getTaskFilePath(info.getName()));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the engine for the task's state every second until its file is played.
     */
    private void pollTaskState(String sha1) {
        // Only one poll runs at a time: a newer sha1 replaces the old one and its timer.
        mSha1 = sha1;
        if (mPolling != null) {
            mPolling.dispose();
        }
        // The first tick is immediate, then one per second. interval ticks on RxJava's computation
        // scheduler, so getTaskState is called off the main thread and answers through the
        // handler.
        mPolling = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        mModel.getTaskState(mSha1);
                    }
                });
        addDisposable(mPolling);
        LogUtils.i(TAG, "pollTaskState sha1 == " + sha1);
    }

    @Override
    void setPlayerHandler(Handler handler) {
        mModel.setPlayerHandler(handler);
    }

    @Override
    public void subscribe() {

    }
}
