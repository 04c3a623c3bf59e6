/*
 * Connects a game card view holder to the views of its item layout. The constructor looks up five
 * views by id under the given root and stores them in the holder's fields, and unbind later sets
 * those fields back to null. One binding object serves one holder, and unbind may run only once.
 */
package com.soldeza.ffvideoplayer.module.gamerecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.ui.widget.RoundImageView;

public class GameRecommendAdapter$GameRecommendViewHolder_ViewBinding implements Unbinder {
  private GameRecommendAdapter.GameRecommendViewHolder target;

  @UiThread
  public GameRecommendAdapter$GameRecommendViewHolder_ViewBinding(
      GameRecommendAdapter.GameRecommendViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that message.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img_gameCard, "field 'mIvImg'",
        RoundImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_gameCard, "field 'mTvTitle'",
        TextView.class);
    target.mTvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points_gameCard, "field 'mTvPoints'",
        TextView.class);
    target.mTvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn_gameCard, "field 'mTvBtn'",
        TextView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item_gameCard, "field 'mLlItem'",
        LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRecommendAdapter.GameRecommendViewHolder target = this.target;
    // Because target is set to null right after this check, a second unbind call throws here
    // instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvTitle = null;
    target.mTvPoints = null;
    target.mTvBtn = null;
    target.mLlItem = null;
  }
}
