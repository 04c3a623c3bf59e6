/*
 * Connects the cloud storage screen's annotated fields and click handler to its layout. Each view
 * is found by id and cast to its declared type, with an exception naming the field when it is
 * missing or of the wrong type, and the toolbar title color is resolved from resources. The avatar
 * and exchange views get debouncing click listeners that forward to the activity's onClick, and
 * those views are kept so unbind can detach the listeners. unbind clears every view field and both
 * listener references, and it may run only once.
 */
package com.soldeza.ffvideoplayer.module.cloudstorage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CloudStorageActivity_ViewBinding implements Unbinder {
  private CloudStorageActivity target;

  /**
   * Kept only so unbind can remove the listener, since the target's own field is cleared
   * separately.
   */
  private View avatarClickView;
  private View exchangeClickView;

  @UiThread
  public CloudStorageActivity_ViewBinding(CloudStorageActivity target) {
    // Uses the window decor view as the search root, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudStorageActivity_ViewBinding(final CloudStorageActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tb_custom, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_custom, "field 'mToolbar'", Toolbar.class);
    // The avatar view is both a field and a click source, so it is found once, then cast and given
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar_cloud, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar_cloud, "field 'mIvAvatar'", CircleImageView.class);
    avatarClickView = view;
    // The debouncing base filters rapid repeat clicks before doClick passes the view on to the
    // activity's shared onClick, which tells the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname_cloud, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_cloud, "field 'mTvExchange' and method 'onClick'");
    target.mTvExchange = Utils.castView(view, R.id.tv_exchange_cloud, "field 'mTvExchange'", TextView.class);
    exchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPbStorage = Utils.findRequiredViewAsType(source, R.id.pb_cloud, "field 'mPbStorage'", ContentLoadingProgressBar.class);
    target.mCloudSize = Utils.findRequiredViewAsType(source, R.id.tv_cloudSize_cloud, "field 'mCloudSize'", TextView.class);
    target.mRvColumn = Utils.findRequiredViewAsType(source, R.id.rv_column_cloud, "field 'mRvColumn'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.sr_cloud, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // Only the color resource is read here, and its value stays on the activity after unbind.
    target.mClBlack = ContextCompat.getColor(source.getContext(), R.color.cl_font_toolbar_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudStorageActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on views and listeners already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvExchange = null;
    target.mPbStorage = null;
    target.mCloudSize = null;
    target.mRvColumn = null;
    target.mSwipeRefresh = null;

    // Detaching the listeners drops their captured references to the activity, so these views no
    // longer reach it.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    exchangeClickView.setOnClickListener(null);
    exchangeClickView = null;
  }
}
