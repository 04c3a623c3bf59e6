/*
 * Connects RegisterActivity's annotated fields and handlers to the views of its layout, and later
 * tears them down again. The constructor looks up each required view by id, casts it into the
 * matching field on the activity, and installs listeners. Clicks are forwarded to registerOnClick
 * and checked changes to hideCheckBoxChanged. References to the views that carry listeners are
 * kept so unbind can detach those listeners and null every field; unbind can succeed only once per
 * instance.
 */
package com.soldeza.ffvideoplayer.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RegisterActivity target;

  /**
   * These five views carry listeners and are kept so unbind can remove those listeners after the
   * activity's fields are cleared.
   */
  private View mProtocolView;
  private View mPolicyView;
  private View mRegisterView;
  private View mGotoLoginView;
  private View mHideView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }



  /**
   * Views are looked up inside the given source. A missing id makes the ButterKnife lookup throw,
   * with the quoted field and method names in the message.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_protocol_register, "field 'mTvProtocol' and method 'registerOnClick'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol_register, "field 'mTvProtocol'", TextView.class);
    mProtocolView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // on register does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy_register, "field 'mTvPolicy' and method 'registerOnClick'");
    target.mTvPolicy = Utils.castView(view, R.id.tv_policy_register, "field 'mTvPolicy'", TextView.class);
    mPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerOnClick(p0);
      }
    });
    // The two inputs are bound without listeners, so unbind only has to clear their fields.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username_register, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password_register, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_register, "field 'mBtnRegister' and method 'registerOnClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register_register, "field 'mBtnRegister'", TextView.class);
    mRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_login_register, "field 'mBtnGotoLogin' and method 'registerOnClick'");
    target.mBtnGotoLogin = Utils.castView(view, R.id.btn_goto_login_register, "field 'mBtnGotoLogin'", TextView.class);
    mGotoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerOnClick(p0);
      }
    });
    // The checkbox uses a checked-change listener rather than a click listener, so it also fires
    // when the checked state is changed from code.
    view = Utils.findRequiredView(source, R.id.cb_hide_password_register, "field 'mCbHide' and method 'hideCheckBoxChanged'");
    target.mCbHide = Utils.castView(view, R.id.cb_hide_password_register, "field 'mCbHide'", CheckBox.class);
    mHideView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.hideCheckBoxChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind on the same instance fails here instead of touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.mTvProtocol = null;
    target.mTvPolicy = null;
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mBtnRegister = null;
    target.mBtnGotoLogin = null;
    target.mCbHide = null;

    // Detaching removes the anonymous listeners, which hold the activity as target, from the
    // views.
    mProtocolView.setOnClickListener(null);
    mProtocolView = null;
    mPolicyView.setOnClickListener(null);
    mPolicyView = null;
    mRegisterView.setOnClickListener(null);
    mRegisterView = null;
    mGotoLoginView.setOnClickListener(null);
    mGotoLoginView = null;
    ((CompoundButton) mHideView).setOnCheckedChangeListener(null);
    mHideView = null;
  }
}
