/*
 * Binds WebSearchActivity's toolbar, title, web view and swipe layout fields to views looked up by
 * id, failing at once if any is missing or of the wrong type, and resolves the mClBlack color;
 * unbind clears those view fields.
 */
package com.soldeza.ffvideoplayer.module.webserach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.ui.widget.ProgressWebView;

public class WebSearchActivity_ViewBinding implements Unbinder {
  private WebSearchActivity target;

  @UiThread
  public WebSearchActivity_ViewBinding(WebSearchActivity target) {
    // The single-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebSearchActivity_ViewBinding(WebSearchActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_custom, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tb_custom, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_webSearch, "field 'mWebView'", ProgressWebView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.sr_webSearch, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mClBlack = ContextCompat.getColor(source.getContext(), R.color.cl_font_toolbar_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebSearchActivity target = this.target;
    // A second unbind throws because target is already null; the color int is left as it is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mWebView = null;
    target.mSwipeRefresh = null;
  }
}
