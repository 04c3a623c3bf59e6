/*
 * Connects LocalVideoActivity's annotated fields to its inflated views and resources using Butter
 * Knife. The constructor looks up each required view by id and throws if one is absent or of the
 * wrong type. unbind clears the view references so the activity can drop them, and it may run only
 * once.
 */
package com.soldeza.ffvideoplayer.module.localvideo;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

public class LocalVideoActivity_ViewBinding implements Unbinder {
  private LocalVideoActivity target;

  @UiThread
  public LocalVideoActivity_ViewBinding(LocalVideoActivity target) {
    // Uses the window's decor view as root, so the layout must already be set as content before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalVideoActivity_ViewBinding(LocalVideoActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_custom, "field 'mToolBar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tb_custom, "field 'mTvTitle'", TextView.class);
    target.mRvContainer = Utils.findRequiredViewAsType(source, R.id.rv_localVideo_activity, "field 'mRvContainer'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.sr_localVideo, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // The colour and string are read once at bind time; later configuration changes do not update
    // them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mClBlack = ContextCompat.getColor(context, R.color.cl_font_toolbar_title);
    target.txtLocalVideo = res.getString(R.string.text_localVideo);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the colour int and the string keep their values.
    target.mToolBar = null;
    target.mTvTitle = null;
    target.mRvContainer = null;
    target.mSwipeRefresh = null;
  }
}
