/*
 * Butter Knife binding for the download page: the constructor looks up the fragment's nine view
 * fields in the inflated layout and assigns them. unbind sets them all back to null. Each lookup
 * fails at once if a view is missing or has another type. Because unbind can be called only once,
 * the fragment's setters check fields for null before using them.
 */
package com.soldeza.ffvideoplayer.module.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  @UiThread
  public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
    // The target is kept only so that unbind can clear its fields later.
    this.target = target;

    // The field description is used in the error message when the id is absent or the view is of
    // the wrong type.
    target.mTvDownloadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_downloading_title_download, "field 'mTvDownloadingTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_download, "field 'mScrollView'", NestedScrollView.class);
    target.mRvDownloading = Utils.findRequiredViewAsType(source, R.id.rv_downloading_download, "field 'mRvDownloading'", RecyclerView.class);
    target.mTvDownloadedTitle = Utils.findRequiredViewAsType(source, R.id.tv_downloaded_title_download, "field 'mTvDownloadedTitle'", TextView.class);
    target.mIvNoCache = Utils.findRequiredViewAsType(source, R.id.iv_no_cache_download, "field 'mIvNoCache'", ImageView.class);
    target.mRvDownloaded = Utils.findRequiredViewAsType(source, R.id.rv_downloaded_download, "field 'mRvDownloaded'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_fragment_download, "field 'mProgressBar'", ContentLoadingProgressBar.class);
    target.mTvFreeSize = Utils.findRequiredViewAsType(source, R.id.tv_freeSize_download, "field 'mTvFreeSize'", TextView.class);
    target.mTvTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_totalSize_download, "field 'mTvTotalSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so this binding can never be reused.
    this.target = null;

    target.mTvDownloadingTitle = null;
    target.mScrollView = null;
    target.mRvDownloading = null;
    target.mTvDownloadedTitle = null;
    target.mIvNoCache = null;
    target.mRvDownloaded = null;
    target.mProgressBar = null;
    target.mTvFreeSize = null;
    target.mTvTotalSize = null;
  }
}
