/*
 * Binds the fragment's list, swipe-refresh layout and placeholder text view from its inflated
 * layout, and clears them on unbind. Each view is looked up by id and checked against its expected
 * type. unbind nulls the fields and the stored target, so calling it twice throws.
 */
package com.soldeza.ffvideoplayer.module.downloaded;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

public class DownloadedFragment_ViewBinding implements Unbinder {
  private DownloadedFragment target;

  @UiThread
  public DownloadedFragment_ViewBinding(DownloadedFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup fail instead of leaving the field
    // null.
    target.mRvContainer = Utils.findRequiredViewAsType(source, R.id.rv_fragment_downloaded, "field 'mRvContainer'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.sr_fragment_downloaded, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mTvImg = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'mTvImg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContainer = null;
    target.mSwipeRefresh = null;
    target.mTvImg = null;
  }
}
