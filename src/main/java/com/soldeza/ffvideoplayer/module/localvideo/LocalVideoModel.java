/*
 * Reads the device's video library from MediaStore and builds one LocalVideoInfoBean per video,
 * with its path, id, display name and, when present, a stored thumbnail path. getLocalVideos wraps
 * the scan in an Observable, so the query runs only when subscribed, on the schedulers of
 * RxSchedulers.io_main(). Results go into the arrayLocalVideo field, which each call clears and
 * refills, and subscribers receive that same list object.
 */
package com.soldeza.ffvideoplayer.module.localvideo;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.javabean.LocalVideoInfoBean;
import com.soldeza.ffvideoplayer.network.RxSchedulers;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoModel implements LocalVideoContract.Model {
    /**
     * Shared between calls. A new scan empties it before adding, so a list received earlier
     * changes too unless the receiver copied it, as LocalVideoAdapter.setData does.
     */
    List<LocalVideoInfoBean> arrayLocalVideo;

    @Override
    public Observable<List<LocalVideoInfoBean>> getLocalVideos() {
        // Clearing happens at call time, before subscription, while adding happens later during
        // the scan.
        if (arrayLocalVideo == null) {
            arrayLocalVideo = new ArrayList<>();
        } else {
            arrayLocalVideo.clear();
        }

        return Observable.just(arrayLocalVideo)
                .map(new Function<List<LocalVideoInfoBean>, List<LocalVideoInfoBean>>() {
                    // The incoming list is ignored; the scan fills the field and returns it.
                    @Override
                    public List<LocalVideoInfoBean> apply(@NonNull List<LocalVideoInfoBean> localVideoInfoBeans) throws Exception {
                        LogUtils.i(getClass(), "getLocalVideos  MAP");
                        return getLocalVideo();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    private List<LocalVideoInfoBean> getLocalVideo() {
        ContentResolver cr = FFVideoApp.getContext().getContentResolver();
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Uri thumbnailUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;

        String[] videoProjection = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME};


        String[] thumbnailProjection = new String[]{
                MediaStore.Video.Thumbnails._ID,
                MediaStore.Video.Thumbnails.DATA};

        // Sorted by DATE_MODIFIED ascending, so the least recently modified video comes first and
        // lands in the first grid cell.
        Cursor cursorVideo = cr.query(videoUri, videoProjection, null, null, MediaStore.Video.Media.DATE_MODIFIED);
        try {
            // With no videos the loop is skipped and an empty list is returned.
            if (cursorVideo.moveToFirst()) {
                do {
                    LocalVideoInfoBean localVideoInfoBean = new LocalVideoInfoBean();

                    String videoPath = cursorVideo.getString(cursorVideo.getColumnIndex(MediaStore.Video.Media.DATA));
                    localVideoInfoBean.setVideoPath(videoPath);
                    LogUtils.i(getClass(), "setUriPath==" + videoPath);

                    String videoId = cursorVideo.getString(cursorVideo.getColumnIndex(MediaStore.Video.Media._ID));
                    localVideoInfoBean.setVideoId(videoId);

                    // One extra query per video; for a video id of 42 the selection is the
                    // VIDEO_ID column equal to 42 in the thumbnails table.
                    Cursor cursorThumbnail = cr.query(thumbnailUri, thumbnailProjection, MediaStore.Video.Thumbnails.VIDEO_ID
                            + "=" + videoId, null, null);
                    try {
                        // Only the first matching thumbnail row is used; a video without one is
                        // left with no thumbnail path.
                        if (cursorThumbnail.moveToNext()) {
                            String videoThumbnail = cursorThumbnail.getString(cursorThumbnail.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                            localVideoInfoBean.setVideoThumbnail(videoThumbnail);
                            LogUtils.i(getClass(), "setVideoThumbnail==" + videoThumbnail);
                        }
                    } finally {
                        // Closed in finally so the per-video cursor is released even if reading a
                        // column throws.
                        cursorThumbnail.close();
                    }

                    String videoName = cursorVideo.getString(cursorVideo.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                    localVideoInfoBean.setVideoName(videoName);
                    LogUtils.i(getClass(), "setVideoName==" + videoName);

                    arrayLocalVideo.add(localVideoInfoBean);

                } while (cursorVideo.moveToNext());
            }
        } finally {
            // The outer cursor is closed whatever happens inside the loop.
            if (cursorVideo != null) {
                cursorVideo.close();
            }
        }

        return arrayLocalVideo;
    }
}
