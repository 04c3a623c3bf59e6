/*
 * Looks up the nine widgets of a downloading-video row by resource id and stores them in the
 * fields of a DownloadingAdapter.DownloadingViewHolder, including the NumberProgressBar and the
 * start/pause CheckBox. unbind reverses this by nulling each field. It may run only once per
 * binding object, since a second call throws IllegalStateException.
 */
package com.soldeza.ffvideoplayer.module.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.soldeza.ffvideoplayer.R;

public class DownloadingAdapter$DownloadingViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which copies it to a local first so it can null this
   * field before clearing the holder.
   */
  private DownloadingAdapter.DownloadingViewHolder target;

  @UiThread
  public DownloadingAdapter$DownloadingViewHolder_ViewBinding(
      DownloadingAdapter.DownloadingViewHolder target, View source) {
    this.target = target;

    // Each required lookup raises an error naming the quoted field when the id is missing from
    // source or the view has another type; mCbSelect and mCbDownOrPause are separate ids bound to
    // different checkbox classes.
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select_downloadingItem, "field 'mCbSelect'", AppCompatCheckBox.class);
    target.mIvVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic_downloadingItem, "field 'mIvVideoPic'", ImageView.class);
    target.mTvMovieTitle = Utils.findRequiredViewAsType(source, R.id.tv_videoName_downloadingItem, "field 'mTvMovieTitle'", TextView.class);
    target.mTvCurSize = Utils.findRequiredViewAsType(source, R.id.tv_filesize_current_downloadingItem, "field 'mTvCurSize'", TextView.class);
    target.mTvTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_filesize_total_downloadingItem, "field 'mTvTotalSize'", TextView.class);
    target.mPbDownload = Utils.findRequiredViewAsType(source, R.id.pb_downloadingItem, "field 'mPbDownload'", NumberProgressBar.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete_downloadingItem, "field 'mBtnDelete'", TextView.class);
    target.mCbDownOrPause = Utils.findRequiredViewAsType(source, R.id.cb_start_pause_downloadingItem, "field 'mCbDownOrPause'", CheckBox.class);
    target.mLlPlay = Utils.findRequiredViewAsType(source, R.id.ll_downloadingItem, "field 'mLlPlay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingAdapter.DownloadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelect = null;
    target.mIvVideoPic = null;
    target.mTvMovieTitle = null;
    target.mTvCurSize = null;
    target.mTvTotalSize = null;
    target.mPbDownload = null;
    target.mBtnDelete = null;
    target.mCbDownOrPause = null;
    target.mLlPlay = null;
  }
}
