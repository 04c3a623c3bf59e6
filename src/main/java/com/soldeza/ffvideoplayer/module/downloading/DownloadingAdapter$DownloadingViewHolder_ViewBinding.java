/*
 * Binds the nine views of one downloading-list row to the fields of its view holder, and later
 * releases them. The constructor looks up each view in the row by resource id and casts it to the
 * field's type. unbind clears the holder's fields so the row's views are no longer reachable
 * through it, and it may run only once per binding.
 */
package com.soldeza.ffvideoplayer.module.downloading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.soldeza.ffvideoplayer.R;

public class DownloadingAdapter$DownloadingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and a null here is how a second unbind is
   * detected.
   */
  private DownloadingAdapter.DownloadingViewHolder target;

  @UiThread
  public DownloadingAdapter$DownloadingViewHolder_ViewBinding(
      DownloadingAdapter.DownloadingViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or if the view is not of the
    // requested class; the quoted field name goes into that error message.
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select_downloadingItem, "field 'mCbSelect'", AppCompatCheckBox.class);
    target.mIvdMoviePic = Utils.findRequiredViewAsType(source, R.id.iv_moviePic_downloadingItem, "field 'mIvdMoviePic'", ImageView.class);
    target.mTvMovieTitle = Utils.findRequiredViewAsType(source, R.id.tv_movieTitle_downloadingItem, "field 'mTvMovieTitle'", TextView.class);
    target.mTvCurSize = Utils.findRequiredViewAsType(source, R.id.tv_curSize_downloading, "field 'mTvCurSize'", TextView.class);
    target.mTvTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_totalSize_downloading, "field 'mTvTotalSize'", TextView.class);
    target.mPbDownload = Utils.findRequiredViewAsType(source, R.id.pb_download_downloadItem, "field 'mPbDownload'", NumberProgressBar.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete_downloadingItem, "field 'mBtnDelete'", TextView.class);
    target.mTvDownOrPause = Utils.findRequiredViewAsType(source, R.id.tv_downOrPause_downloadingItem, "field 'mTvDownOrPause'", TextView.class);
    // The pause/resume control has a btn_ id but is typed as a CheckBox, so the layout must put a
    // CheckBox or a subclass at that id.
    target.mCbDownOrPause = Utils.findRequiredViewAsType(source, R.id.btn_downOrPause_downloadingItem, "field 'mCbDownOrPause'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingAdapter.DownloadingViewHolder target = this.target;
    // Reading target before clearing it lets the method null the holder's fields while making any
    // repeated call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelect = null;
    target.mIvdMoviePic = null;
    target.mTvMovieTitle = null;
    target.mTvCurSize = null;
    target.mTvTotalSize = null;
    target.mPbDownload = null;
    target.mBtnDelete = null;
    target.mTvDownOrPause = null;
    target.mCbDownOrPause = null;
  }
}
