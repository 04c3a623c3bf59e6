/*
 * The account login page. The login button hands both input fields to the presenter, and the view
 * interface lets the presenter show and hide a progress dialog. On success, loginSuccess saves the
 * session to preferences and closes the page. The two text links open the register and reset pages
 * through ARouter paths.
 */
package com.soldeza.ffvideoplayer.module.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.LoginInfoBean;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;
import com.soldeza.ffvideoplayer.util.ToastUtils;

/**
 * Title: LoginActivity
 * <p>
 * Package: com.soldeza.ffvideoplayer.module.login
 * <p>
 * Description: 账号登录页面
 */
@Route(path = "/login/activity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {

    private Toolbar mToolbar;
    private TextView mTvTitle;
    private EditText mEtUsername;
    private EditText mEtPassword;

    /**
     * Kept so hideProgressDialog can dismiss the dialog made by showProgressDialog. It stays null
     * until the first show.
     */
    private MaterialDialog mProgressDialog;

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_login;
    }

    /**
     * Nothing loads up front, and the page waits for input.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.tb_custom);
        mTvTitle = findViewById(R.id.tv_tb_custom);
        mEtUsername = findViewById(R.id.et_username_login);
        mEtPassword = findViewById(R.id.et_password_login);
        findViewById(R.id.btn_login_login).setOnClickListener(this);
        findViewById(R.id.tv_goto_register_login).setOnClickListener(this);
        findViewById(R.id.tv_goto_reset_login).setOnClickListener(this);
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mTvTitle.setText(R.string.screens_login_title);
            mToolbar.setNavigationIcon(R.drawable.ic_back_search);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back icon calls finish, which closes the page directly.
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three click targets registered in initView, and any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_login_login:
                // The EditText views themselves are passed, so the presenter reads and checks the
                // text.
                mPresenter.loginAccount(mEtUsername, mEtPassword);
                break;
            case R.id.tv_goto_register_login:
                ARouter.getInstance().build("/register/activity").navigation();
                break;
            case R.id.tv_goto_reset_login:
                ARouter.getInstance().build("/reset/activity").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * 登录成功将userToken存入SharePreferences，并标记用户已登录，然后关闭登录页
     */
    @Override
    public void loginSuccess(LoginInfoBean bean) {
        // A null token saves nothing and leaves the page open, so the user stays on the login
        // screen.
        if (bean.getToken() != null) {
            // The app Context is used so the saved values do not depend on this activity. The
            // reply's username is stored under CloudUsername next to the token and the flag.
            SpUtils.putString(FFVideoApp.getContext(), "userToken", bean.getToken());
            SpUtils.putBoolean(FFVideoApp.getContext(), "isLogined", true);
            SpUtils.putString(FFVideoApp.getContext(), "CloudUsername", bean.getUsername());
            ToastUtils.showToast(FFVideoApp.getContext(), "登录成功");
            finish();
        }
    }

    @Override
    public void showProgressDialog() {
        // Each call creates a new dialog and replaces the field, so show and hide are expected to
        // alternate.
        mProgressDialog = new MaterialDialog.Builder(this)
                .content("登录中，请稍后...")
                .progress(true, 0)
                .show();
    }

    @Override
    public void hideProgressDialog() {
        // Guards the case where hide runs before any show.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
