/*
 * Fills a cloud storage row holder's four view fields by looking up each id under the row's root
 * view and casting it to the declared type, throwing with the field name when one is missing or
 * mistyped. unbind nulls the same four fields and throws if called a second time. No click methods
 * are bound here, because the holder sets its own listeners.
 */
package com.soldeza.ffvideoplayer.module.cloudstorage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

public class CloudStorageAdapter$CloudStorageViewHolder_ViewBinding implements Unbinder {
  private CloudStorageAdapter.CloudStorageViewHolder target;

  @UiThread
  public CloudStorageAdapter$CloudStorageViewHolder_ViewBinding(CloudStorageAdapter.CloudStorageViewHolder target,
      View source) {
    // The holder is kept only so unbind can clear its fields and detect a repeated call.
    this.target = target;

    target.mTvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_videoName_item_cloud, "field 'mTvVideoName'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete_item_cloud, "field 'mTvDelete'", TextView.class);
    target.mTvFilesize = Utils.findRequiredViewAsType(source, R.id.tv_filesize_item_cloud, "field 'mTvFilesize'", TextView.class);
    target.mLLColumn = Utils.findRequiredViewAsType(source, R.id.ll_column_item_cloud, "field 'mLLColumn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudStorageAdapter.CloudStorageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVideoName = null;
    target.mTvDelete = null;
    target.mTvFilesize = null;
    target.mLLColumn = null;
  }
}
