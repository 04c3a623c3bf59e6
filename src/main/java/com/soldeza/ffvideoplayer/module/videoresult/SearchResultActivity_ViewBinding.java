/*
 * Binds SearchResultActivity's four view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's whole decor view; unbind may run
 * only once.
 */
package com.soldeza.ffvideoplayer.module.videoresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.ui.widget.FFSearchView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the searched view tree or the view
    // has a different type, naming the field in the message.
    target.mFFSearchToolbar = Utils.findRequiredViewAsType(source, R.id.ffsv_search_activity, "field 'mFFSearchToolbar'", FFSearchView.class);
    target.mRvContainer = Utils.findRequiredViewAsType(source, R.id.rv_search_activity, "field 'mRvContainer'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.sr_search_activity, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mTvSourceHint = Utils.findRequiredViewAsType(source, R.id.tv_source_hint_search_activity, "field 'mTvSourceHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which the null checks in
    // setSwipeRefreshStatus and the hint helpers tolerate.
    target.mFFSearchToolbar = null;
    target.mRvContainer = null;
    target.mSwipeRefresh = null;
    target.mTvSourceHint = null;
  }
}
