/*
 * Registration screen that reads a username and password, lets the user toggle whether the
 * password is masked, and hands both input fields to the presenter when the register button is
 * pressed. The presenter calls back through showProgressDialog, hideProgressDialog and
 * registerSuccess. On success with a token, the screen saves the token and a logged-in flag to
 * shared preferences, shows a toast and routes to the homepage activity.
 */
package com.soldeza.ffvideoplayer.module.register;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.RegisterInfoBean;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.ToastUtils;

/**
 * Title: RegisterActivity
 * <p>
 * Package: com.soldeza.ffvideoplayer.module.register
 * <p>
 * Description: 注册页面
 */
@Route(path = "/register/activity")
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.tv_protocol_register)
    TextView mTvProtocol;
    @BindView(R.id.tv_policy_register)
    TextView mTvPolicy;
    @BindView(R.id.et_username_register)
    EditText mEtUsername;
    @BindView(R.id.et_password_register)
    EditText mEtPassword;
    @BindView(R.id.btn_register_register)
    TextView mBtnRegister;
    @BindView(R.id.btn_goto_login_register)
    TextView mBtnGotoLogin;
    @BindView(R.id.cb_hide_password_register)
    CheckBox mCbHide;

    /**
     * Holds the latest dialog built by showProgressDialog. It stays null until the first register
     * attempt, which is why hideProgressDialog checks it.
     */
    private MaterialDialog mProgressDialog;


    /**
     * All four listed views route here, but only the login and register buttons act. The protocol
     * and policy views fall through to the default branch.
     */
    @OnClick({R.id.tv_protocol_register, R.id.tv_policy_register, R.id.btn_register_register, R.id.btn_goto_login_register})
    void registerOnClick(View v) {
        switch (v.getId()) {
            // Finishing pops this screen off the back stack rather than opening a new login
            // screen.
            case R.id.btn_goto_login_register:
                finish();
                break;
            // The presenter reads and validates the EditText contents itself, so blank input is
            // reported there by toast and no request is sent.
            case R.id.btn_register_register:
                //注册逻辑
                mPresenter.registerUser(mEtUsername, mEtPassword);
                break;
            default:
                break;
        }
    }

    /**
     * Checked shows the password as plain text via HideReturnsTransformationMethod; unchecked
     * masks it again with PasswordTransformationMethod.
     */
    @OnCheckedChanged(R.id.cb_hide_password_register)
    void hideCheckBoxChanged(CompoundButton view, boolean isChecked) {
        if(isChecked) {
            LogUtils.i(getClass(), "hideCheckBoxChanged is Checked");
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            LogUtils.i(getClass(), "hideCheckBoxChanged is not Checked");
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Supplies the layout resource for this screen to BaseActivity.
     */
    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_register;
    }

    @Override
    protected void initData() {

    }

    /**
     * Called by the presenter after it has already hidden the progress dialog. A bean with a null
     * token leaves the user on this screen with no message.
     */
    @Override
    public void registerSuccess(RegisterInfoBean bean) {
        //注册成功将userToken存入SharePreferences，并标记用户已登录，然后进入视频首页
        if(bean.getToken() != null) {
            SpUtils.putString(FFVideoApp.getContext(), "userToken", bean.getToken());
            SpUtils.putBoolean(FFVideoApp.getContext(), "isLogined", true);
            // Reads both values back to confirm the writes. "NoToken" is only a fallback default,
            // so the log prints false when no token was stored.
            LogUtils.i(getClass(), "userToken stored == " + !"NoToken".equals(SpUtils.getString(FFVideoApp.getContext(), "userToken", "NoToken"))
                    + "  isLogined == " + SpUtils.getBoolean(FFVideoApp.getContext(), "isLogined", false));
            ToastUtils.showToast(FFVideoApp.getContext(), "恭喜您,注册成功!");
            // finish is not called, so this activity stays in the back stack under the homepage.
            ARouter.getInstance().build("/homepage/activity").navigation();
        }
    }

    /**
     * Shows an indeterminate spinner. Each call builds a new dialog and replaces the field, so
     * hideProgressDialog dismisses only the most recent one.
     */
    @Override
    public void showProgressDialog() {
        mProgressDialog = new MaterialDialog.Builder(this)
                .content("注册中，请稍后...")
                .progress(true, 0)
                .show();
    }

    @Override
    public void hideProgressDialog() {
        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
