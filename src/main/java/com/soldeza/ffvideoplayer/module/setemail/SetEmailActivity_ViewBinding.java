/*
 * Wires SetEmailActivity's annotated fields and its click handler to views found under a root
 * view, and undoes that wiring in unbind. The constructor looks up each view by id and stores it
 * in the activity's package-private field. It attaches debouncing click listeners to the confirm
 * text and the cancel icon, and both forward to onClickListener. These two clickable views are
 * also kept here so that unbind can detach their listeners.
 */
package com.soldeza.ffvideoplayer.module.setemail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

public class SetEmailActivity_ViewBinding implements Unbinder {
  private SetEmailActivity target;

  private View tvConfirmView;
  private View ivCancelView;

  @UiThread
  public SetEmailActivity_ViewBinding(SetEmailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetEmailActivity_ViewBinding(final SetEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_tb_modify, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_tb_modify, "field 'mTvConfirm' and method 'onClickListener'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm_tb_modify, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_modify, "field 'mToolbar'", Toolbar.class);
    target.mEtSetEmail = Utils.findRequiredViewAsType(source, R.id.et_setEmail_activity, "field 'mEtSetEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_setEmail_activity, "field 'mIvCancel' and method 'onClickListener'");
    target.mIvCancel = Utils.castView(view, R.id.iv_cancel_setEmail_activity, "field 'mIvCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetEmailActivity target = this.target;
    // Because target is cleared first, a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mEtSetEmail = null;
    target.mIvCancel = null;

    // Detaching the listeners stops later clicks from calling back into an activity whose fields
    // are now null.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
