/*
 * Connects a local-video row holder's image, title and card fields to views inside its item
 * layout; a missing id or a wrong view type makes the constructor throw. unbind clears those three
 * references and throws if called twice.
 */
package com.soldeza.ffvideoplayer.module.localvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

public class LocalVideoAdapter$LocalVideoViewHolder_ViewBinding implements Unbinder {
  private LocalVideoAdapter.LocalVideoViewHolder target;

  @UiThread
  public LocalVideoAdapter$LocalVideoViewHolder_ViewBinding(LocalVideoAdapter.LocalVideoViewHolder target,
      View source) {
    // The source is the row's own item view, so ids are looked up only inside that row.
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_pic_localVideo, "field 'mIvImage'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title_localVideo, "field 'mTvName'", TextView.class);
    target.mLlCard = Utils.findRequiredViewAsType(source, R.id.ll_itemCard, "field 'mLlCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoAdapter.LocalVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvName = null;
    target.mLlCard = null;
  }
}
