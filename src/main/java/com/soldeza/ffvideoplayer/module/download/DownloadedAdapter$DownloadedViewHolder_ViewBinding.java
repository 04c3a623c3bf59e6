/*
 * Looks up each widget of a downloaded-video row by resource id and stores it in the matching
 * field of a DownloadedAdapter.DownloadedViewHolder, then clears those fields again on unbind. The
 * constructor fills all six fields at once. unbind may run only once per binding object, because a
 * second call finds the target already null and throws.
 */
package com.soldeza.ffvideoplayer.module.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

public class DownloadedAdapter$DownloadedViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private DownloadedAdapter.DownloadedViewHolder target;

  @UiThread
  public DownloadedAdapter$DownloadedViewHolder_ViewBinding(
      DownloadedAdapter.DownloadedViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select_downloadedItem, "field 'mCbSelect'", AppCompatCheckBox.class);
    target.mIvVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic_downloadedItem, "field 'mIvVideoPic'", ImageView.class);
    target.mTvMovieTitle = Utils.findRequiredViewAsType(source, R.id.tv_videoName_downloadedItem, "field 'mTvMovieTitle'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize_downloadedItem, "field 'mTvFileSize'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete_downloadedItem, "field 'mBtnDelete'", TextView.class);
    target.mLlPlay = Utils.findRequiredViewAsType(source, R.id.ll_downloadingItem, "field 'mLlPlay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedAdapter.DownloadedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelect = null;
    target.mIvVideoPic = null;
    target.mTvMovieTitle = null;
    target.mTvFileSize = null;
    target.mBtnDelete = null;
    target.mLlPlay = null;
  }
}
