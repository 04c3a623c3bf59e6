/*
 * Connects the fields of one latest-game row holder to the views in its item layout, and clears
 * them again on unbind.
 */
package com.soldeza.ffvideoplayer.module.latestgame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.ui.widget.RoundImageView;

public class LatestGameAdapter$LatestGameViewHolder_ViewBinding implements Unbinder {
  private LatestGameAdapter.LatestGameViewHolder target;

  @UiThread
  public LatestGameAdapter$LatestGameViewHolder_ViewBinding(LatestGameAdapter.LatestGameViewHolder target,
      View source) {
    // The source is the row's item view, so each lookup stays inside that row.
    this.target = target;

    // Each field is a required lookup that fails on a missing id or a view of the wrong type,
    // naming the field in the message.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_newestGame, "field 'mIvImg'", RoundImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title_newestGame, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_newestGame, "field 'mTvContent'", TextView.class);
    target.mBtnMoreDetail = Utils.findRequiredViewAsType(source, R.id.btn_more_detail, "field 'mBtnMoreDetail'", TextView.class);
    target.mBtnInstall = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'mBtnInstall'", TextView.class);
    target.mLlNewGame = Utils.findRequiredViewAsType(source, R.id.ll_newestGame, "field 'mLlNewGame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestGameAdapter.LatestGameViewHolder target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the holder is null.
    target.mIvImg = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnMoreDetail = null;
    target.mBtnInstall = null;
    target.mLlNewGame = null;
  }
}
