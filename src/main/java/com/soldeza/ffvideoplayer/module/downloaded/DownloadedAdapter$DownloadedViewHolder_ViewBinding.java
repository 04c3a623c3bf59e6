/*
 * Binds the views of one downloaded-video row to the fields of a DownloadedViewHolder, and
 * releases them again. The constructor looks up each view by id inside the row's root view and
 * assigns it to the holder with the expected type. unbind nulls both those fields and the stored
 * target, so the target field also records whether the binding is still live.
 */
package com.soldeza.ffvideoplayer.module.downloaded;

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
  private DownloadedAdapter.DownloadedViewHolder target;

  @UiThread
  public DownloadedAdapter$DownloadedViewHolder_ViewBinding(
      DownloadedAdapter.DownloadedViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row layout or the view is not of
    // the given class; the quoted field name is used in that error message.
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select_downloadedItem, "field 'mCbSelect'", AppCompatCheckBox.class);
    target.mIvMoviePic = Utils.findRequiredViewAsType(source, R.id.iv_moviePic_downloadedItem, "field 'mIvMoviePic'", ImageView.class);
    target.mTvMovieTitle = Utils.findRequiredViewAsType(source, R.id.tv_movieTitle_downloadedItem, "field 'mTvMovieTitle'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize_downloadedItem, "field 'mTvFileSize'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete_downloadedItem, "field 'mBtnDelete'", TextView.class);
    target.mLlPlay = Utils.findRequiredViewAsType(source, R.id.ll_column_downloadedItem, "field 'mLlPlay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedAdapter.DownloadedViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelect = null;
    target.mIvMoviePic = null;
    target.mTvMovieTitle = null;
    target.mTvFileSize = null;
    target.mBtnDelete = null;
    target.mLlPlay = null;
  }
}
