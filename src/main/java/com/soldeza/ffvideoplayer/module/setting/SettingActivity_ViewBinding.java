/*
 * Binds the settings activity's toolbar, title, switch, loading indicator and four rows from a
 * root view. Clicks on all four rows go to one onClick(View), which receives the tapped row. A
 * colour and a string resource are also copied into the activity. unbind() nulls the view fields
 * and detaches each row's listener, and leaves the resource values in place.
 */
package com.soldeza.ffvideoplayer.module.setting;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.ui.widget.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the settings screen's views, its four clickable rows (each calls onClick(View)) and the
 * title colour and text.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The four clickable rows are held apart from the activity's fields so their listeners can still
   * be removed in unbind().
   */
  private View llClearSearchHistoryView;
  private View llClearVideoView;
  private View llAboutView;
  private View llFeedbackView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The activity form binds against the window's decor view, which holds the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tb_custom, "field 'mToolBar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tb_custom, "field 'mTvTitle'", TextView.class);
    target.mBtnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch_setting, "field 'mBtnSwitch'", SwitchButton.class);
    // Each clickable row takes the same steps: find, cast into the field, remember, then attach a
    // listener that passes on the tapped view. That passed view is how onClick(View) tells the
    // four rows apart.
    view = Utils.findRequiredView(source, R.id.ll_clearSearchHistory, "field 'mLL_clearSearchHistory' and method 'onClick'");
    target.mLL_clearSearchHistory = Utils.castView(view, R.id.ll_clearSearchHistory, "field 'mLL_clearSearchHistory'", LinearLayout.class);
    llClearSearchHistoryView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not run the
    // row's action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clearVideo, "field 'mLL_clearVideo' and method 'onClick'");
    target.mLL_clearVideo = Utils.castView(view, R.id.ll_clearVideo, "field 'mLL_clearVideo'", LinearLayout.class);
    llClearVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'mLL_about' and method 'onClick'");
    target.mLL_about = Utils.castView(view, R.id.ll_about, "field 'mLL_about'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'mLLFeedback' and method 'onClick'");
    target.mLLFeedback = Utils.castView(view, R.id.ll_feedback, "field 'mLLFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage_activity_setting, "field 'mLoadingImage'", AVLoadingIndicatorView.class);
    // The colour and the string are resolved once here, so later resource changes do not reach
    // these fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mClBlack = ContextCompat.getColor(context, R.color.cl_font_toolbar_title);
    target.text_setting = res.getString(R.string.nav_setting);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind(), which would otherwise reach the row views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvTitle = null;
    target.mBtnSwitch = null;
    target.mLL_clearSearchHistory = null;
    target.mLL_clearVideo = null;
    target.mLL_about = null;
    target.mLLFeedback = null;
    target.mLoadingImage = null;

    // The anonymous listeners hold the activity, so removing them stops the rows from keeping it
    // reachable.
    llClearSearchHistoryView.setOnClickListener(null);
    llClearSearchHistoryView = null;
    llClearVideoView.setOnClickListener(null);
    llClearVideoView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
  }
}
