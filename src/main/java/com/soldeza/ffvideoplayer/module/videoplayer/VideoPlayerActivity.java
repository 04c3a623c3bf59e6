/*
 * Plays a video on a VideoView, starts it once the media is prepared, and shows a title and a
 * download percentage. initView reads the intent extras and gives the url and sha1 to the
 * presenter. The presenter either plays at once or waits on the P2P engine. Engine replies come
 * back through a Handler made in initData and registered with the presenter. In onDestroy the
 * handler is unregistered and its queued messages dropped before playback stops.
 */
package com.soldeza.ffvideoplayer.module.videoplayer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;
import com.soldeza.ffvideoplayer.util.ToastUtils;

/**
 * 视频播放. Extras: videoUrl (local path, http url, ffhd:// url or "Downloading"), videoTitle or
 * name, videoSha1 (with "Downloading").
 */
@Route(path = "/videoplayer/activity")
public class VideoPlayerActivity extends BaseActivity<VideoPlayerPresenter> implements VideoPlayerContract.View {

    private Toolbar mToolbar;
    private TextView mTvTitle;
    private TextView mTvProgress;
    private VideoView mVideoView;
    /**
     * Created without a Looper, so it is tied to the looper of the thread that runs initData.
     */
    private Handler mPlayerHandler;

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_video_player;
    }

    @Override
    protected void initData() {
        mPlayerHandler = new PlayerHandler();
        mPresenter.setPlayerHandler(mPlayerHandler);
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.tb_custom);
        mTvTitle = findViewById(R.id.tv_tb_custom);
        mTvProgress = findViewById(R.id.tv_progress_videoPlayer);
        mVideoView = findViewById(R.id.vv_videoPlayer);
        // MediaController gives play, pause and seek controls anchored to the video view.
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts by itself as soon as preparation finishes, for a file path and a
                // URI alike.
                mVideoView.start();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showPlayError("视频播放失败");
                // Returning true marks the error handled, so VideoView shows no error dialog of
                // its own and the completion listener is not called.
                return true;
            }
        });
        String title = getIntent().getStringExtra("videoTitle");
        // "videoTitle" wins, and "name" is used only when it is null or empty; showVideoTitle then
        // ignores an empty result.
        showVideoTitle(TextUtils.isEmpty(title) ? getIntent().getStringExtra("name") : title);
        mPresenter.startPlay(getIntent().getStringExtra("videoUrl"), getIntent().getStringExtra("videoSha1"));
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationIcon(R.drawable.ic_back_search);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops FFNetThread from posting more replies here, and removing
        // queued messages next keeps handlePlayerMessage from running after the screen is gone.
        mPresenter.setPlayerHandler(null);
        mPlayerHandler.removeCallbacksAndMessages(null);
        mVideoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void playVideo(String path) {
        // A leading "/" marks a file path, such as "/sdcard/a.mp4". Anything else, such as an http
        // url, is parsed as a URI.
        if (path.startsWith("/")) {
            mVideoView.setVideoPath(path);
        } else {
            mVideoView.setVideoURI(Uri.parse(path));
        }
    }

    @Override
    public void showVideoTitle(String title) {
        // the caller's title wins over the engine's task name
        if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(mTvTitle.getText())) {
            mTvTitle.setText(title);
        }
    }

    @Override
    public void showTaskProgress(int percent) {
        // percent is formatted into a string resource, which holds the wording shown around it.
        mTvProgress.setText(getString(R.string.screens_videoPlayer_progress, percent));
    }

    @Override
    public void showPlayError(String msg) {
        ToastUtils.showToast(FFVideoApp.getContext(), msg);
    }

    /**
     * Receives FFNetThread's replies on the main thread and hands them to the presenter.
     */
    private class PlayerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            mPresenter.handlePlayerMessage(msg);
            super.handleMessage(msg);
        }
    }
}
