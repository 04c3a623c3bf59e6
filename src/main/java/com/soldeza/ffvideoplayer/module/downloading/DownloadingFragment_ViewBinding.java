/*
 * Binds the fragment's list, refresh layout and placeholder text fields to views in its inflated
 * layout, and clears them again on unbind. Each lookup throws if the id is missing or the view has
 * another type; unbind may run once, and a second call throws because target is already null.
 */
package com.soldeza.ffvideoplayer.module.downloading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

public class DownloadingFragment_ViewBinding implements Unbinder {
  private DownloadingFragment target;

  @UiThread
  public DownloadingFragment_ViewBinding(DownloadingFragment target, View source) {
    this.target = target;

    target.mRvContainer = Utils.findRequiredViewAsType(source, R.id.rv_fragment_downloading, "field 'mRvContainer'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.sr_fragment_downloading, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mTvImg = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'mTvImg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind fail.
    this.target = null;

    target.mRvContainer = null;
    target.mSwipeRefresh = null;
    target.mTvImg = null;
  }
}
