/*
 * Binds the fragment's banner, two recycler views and refresh layout to views found by id in the
 * given root, and nulls them again on unbind. A binding belongs to one fragment and may be unbound
 * only once. After that, the fragment's null checks on these fields skip the banner and refresh
 * work.
 */
package com.soldeza.ffvideoplayer.module.gamerecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;
import com.youth.banner.Banner;

public class GameRecommendFragment_ViewBinding implements Unbinder {
  private GameRecommendFragment target;

  @UiThread
  public GameRecommendFragment_ViewBinding(GameRecommendFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, and the quoted text names
    // the field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_gameRecommend, "field 'mBanner'", Banner.class);
    target.mRvHottestContainer = Utils.findRequiredViewAsType(source, R.id.rv_rank_fragment_gameRecommend, "field 'mRvHottestContainer'", RecyclerView.class);
    target.mRvLatestContainer = Utils.findRequiredViewAsType(source, R.id.rv_update_fragment_gameRecommend, "field 'mRvLatestContainer'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.sr_gameRecommend, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRecommendFragment target = this.target;
    // target is nulled right after this check, so a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRvHottestContainer = null;
    target.mRvLatestContainer = null;
    target.mSwipeRefresh = null;
  }
}
