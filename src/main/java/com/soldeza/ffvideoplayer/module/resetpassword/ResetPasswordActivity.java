/*
 * Screen where a user enters an account name and an email address to ask for a password reset,
 * registered with ARouter under "/reset/activity". Clicking the send button hands both EditText
 * views to the presenter, which validates them and calls back showProgressDialog,
 * hideProgressDialog and, on success, resetPasswordSuccess. The toolbar's back arrow just closes
 * the screen.
 */
package com.soldeza.ffvideoplayer.module.resetpassword;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;
import com.soldeza.ffvideoplayer.util.ToastUtils;

/**
 * desc   :重置密码界面
 */
@Route(path = "/reset/activity")
public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements ResetPasswordContract.View{

    @BindView(R.id.tv_tb_custom)
    TextView mTvTitle;
    @BindView(R.id.tb_custom)
    Toolbar mToolbar;
    @BindView(R.id.et_emailAddress_reset)
    EditText mEtEmailAddress;
    @BindView(R.id.btn_sendEmail_reset)
    TextView mBtnSendEmail;
    @BindView(R.id.et_username_reset)
    EditText mEtUsername;
    @BindString(R.string.reset_forget_pwd)
    String mForgetPwd;
    /**
     * Created anew on each showProgressDialog call and null until the first one, which is why
     * hideProgressDialog checks for null before dismissing.
     */
    private MaterialDialog mProgressDialog;

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_reset_password;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolbar);
        // The custom title and the back arrow are set up only when an action bar exists after
        // setSupportActionBar. Without one, the toolbar keeps its defaults and gets no navigation
        // listener.
        if (getSupportActionBar() != null) {
            //不显示toolbar默认的标题
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mTvTitle.setText(mForgetPwd);
            mToolbar.setNavigationIcon(R.drawable.ic_back_search);
            mToolbar.setNavigationOnClickListener(new ResetOnclickListener());
        }
    }
    private class ResetOnclickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }
    @OnClick(R.id.btn_sendEmail_reset)
    void sendResetEmail(){
        // Passes the views themselves, not their text. The presenter reads, trims and validates
        // the contents.
        mPresenter.resetPassword(mEtUsername,mEtEmailAddress);

    }

    @Override
    public void resetPasswordSuccess(String resetPasswordInfo) {
        ToastUtils.showToast(FFVideoApp.getContext(),
                "\u9a8c\u8bc1\u6210\u529f,\u8bf7\u524d\u5f80\u60a8\u7ed1\u5b9a\u7684\u90ae\u7bb1\u91cd\u7f6e\u5bc6\u7801");
        // Because the toast uses the application context rather than this activity, it can still
        // show after finish() closes the screen.
        this.finish();
    }

    @Override
    public void showProgressDialog() {
        // progress(true, 0) makes an indeterminate spinner dialog. It is kept in mProgressDialog
        // so hideProgressDialog can dismiss it.
        mProgressDialog = new MaterialDialog.Builder(ResetPasswordActivity.this)
                .content("\u6b63\u5728\u9a8c\u8bc1\u4fe1\u606f...")
                .progress(true, 0)
                .show();

    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
