/*
 * Forwards the player's engine calls to the shared FFNetThread and builds the path where the
 * engine keeps a task's file, under the saved "cachePath" or the SD card root.
 */
package com.soldeza.ffvideoplayer.module.videoplayer;

import android.os.Handler;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.module.ffnet.FFNetThread;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.util.SDCardUtils;

public class VideoPlayerModel implements VideoPlayerContract.Model {

    @Override
    public void setPlayerHandler(Handler handler) {
        FFNetThread.getInstance().setPlayerHandler(handler);
    }

    @Override
    public boolean addPlayUrl(String url) {
        return FFNetThread.getInstance().addPlayUrl(url);
    }

    @Override
    public boolean getTaskState(String sha1) {
        return FFNetThread.getInstance().getTaskState(sha1);
    }

    @Override
    public String getTaskFilePath(String name) {
        String cachePath = SpUtils.getString(FFVideoApp.getContext(), "cachePath", SDCardUtils.getSDRootPath());
        // With root "/data" and name "a.mp4" this gives "/data/ffhd/FFMedia/a.mp4", the folder the
        // settings screen clears.
        return cachePath + "/ffhd/FFMedia/" + name;
    }
}
