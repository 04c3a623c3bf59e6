/*
 * Connects LatestGameActivity's annotated fields to its layout. The constructor finds each view by
 * id under the given root and casts it to the field's type, then reads the toolbar title color and
 * the title string from that root's resources. unbind drops the view references and detaches the
 * binding from the activity.
 */
package com.soldeza.ffvideoplayer.module.latestgame;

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

public class LatestGameActivity_ViewBinding implements Unbinder {
  private LatestGameActivity target;

  @UiThread
  public LatestGameActivity_ViewBinding(LatestGameActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatestGameActivity_ViewBinding(LatestGameActivity target, View source) {
    this.target = target;

    // Each of these is a required lookup: a missing id or a view of another type fails here, and
    // the message names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_custom, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tb_custom, "field 'mTvTitle'", TextView.class);
    target.mRvContainer = Utils.findRequiredViewAsType(source, R.id.rv_latestGameActivity, "field 'mRvContainer'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.sr_latestGameActivity, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mClBlack = ContextCompat.getColor(context, R.color.cl_font_toolbar_title);
    target.text_latestGame = res.getString(R.string.text_newestGame);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    // Only the view fields are nulled; the color int and the title string stay set.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mRvContainer = null;
    target.mSwipeRefresh = null;
  }
}
