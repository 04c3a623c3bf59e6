/*
 * Binds SetNicknameActivity's annotated fields and click handler to views found by id under a root
 * view, and clears them again in unbind. The confirm text and cancel icon get debouncing listeners
 * that both call onClickListener, which switches on the clicked view's id. Those two views are
 * kept in fields so that unbind can remove their listeners, and unbind may succeed only once per
 * binding.
 */
package com.soldeza.ffvideoplayer.module.setnickname;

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

public class SetNicknameActivity_ViewBinding implements Unbinder {
  private SetNicknameActivity target;

  private View tvConfirmView;
  private View ivCancelView;

  @UiThread
  public SetNicknameActivity_ViewBinding(SetNicknameActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNicknameActivity_ViewBinding(final SetNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_tb_modify, "field 'mTvTitle'", TextView.class);
    // This view serves as both a field and a click source, so it is looked up once, then cast and
    // given a listener.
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
    target.mEtSetNickname = Utils.findRequiredViewAsType(source, R.id.et_setNickname_activity, "field 'mEtSetNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel_setNickname_activity, "field 'mIvCancel' and method 'onClickListener'");
    target.mIvCancel = Utils.castView(view, R.id.iv_cancel_setNickname_activity, "field 'mIvCancel'", ImageView.class);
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
    SetNicknameActivity target = this.target;
    // Nulling target before clearing fields means a repeated unbind call throws here rather than
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mToolbar = null;
    target.mEtSetNickname = null;
    target.mIvCancel = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
