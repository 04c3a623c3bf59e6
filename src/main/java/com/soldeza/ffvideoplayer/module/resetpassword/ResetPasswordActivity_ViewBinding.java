/*
 * Binds ResetPasswordActivity's annotated fields by hand. The constructor looks up each required
 * view by id under the given root and stores it on the target. It wires the send button through a
 * debouncing click listener to sendResetEmail and loads the title string from resources, and
 * unbind reverses the view part of this. The one-argument constructor uses the window's decor view
 * as root, so it only finds the views once the activity's layout has been set.
 */
package com.soldeza.ffvideoplayer.module.resetpassword;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

/**
 * desc   :绑定控件实现类
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder{
    private ResetPasswordActivity target;

    /**
     * Kept so that unbind can detach the click listener from the send button.
     */
    private View view2131296331;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View view) {
        this.target = target;
        View view1;
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_tb_custom, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.tb_custom, "field 'mToolbar'", Toolbar.class);
        target.mEtEmailAddress = Utils.findRequiredViewAsType(view, R.id.et_emailAddress_reset, "field 'mEtEmailAddress'", EditText.class);
        // The send button is both a field and a click target. It is looked up once as a plain
        // View, then cast for the field, and that same view receives the listener.
        view1 = Utils.findRequiredView(view, R.id.btn_sendEmail_reset, "field 'mBtnSendEmail' and method 'sendResetEmail'");
        target.mBtnSendEmail = Utils.castView(view1, R.id.btn_sendEmail_reset, "field 'mBtnSendEmail'", TextView.class);
        view2131296331 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendResetEmail();
            }
        });
        target.mEtUsername = Utils.findRequiredViewAsType(view, R.id.et_username_reset, "field 'mEtUsername'", EditText.class);
        Resources res = view.getContext().getResources();
        // The string is read once here. unbind leaves it in place, since it holds no view
        // reference.
        target.mForgetPwd = res.getString(R.string.reset_forget_pwd);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // Calling unbind a second time throws here, because the first call already cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mEtEmailAddress = null;
        target.mBtnSendEmail = null;
        target.mEtUsername = null;
        // Removing the listener also drops the anonymous listener's captured reference to the
        // activity.
        view2131296331.setOnClickListener(null);
        view2131296331 = null;
    }
}
