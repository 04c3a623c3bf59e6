/*
 * Screen where the user types an email address and confirms it. Its view fields are filled by the
 * matching ViewBinding, and both buttons go to onClickListener, which passes the EditText itself
 * to the presenter to clear or submit. The presenter reports back through the View methods: it
 * shows and hides the progress dialog around the request and calls setUserEmailSuccess on success,
 * which shows a toast and closes the screen. The toolbar's back icon is the other way out.
 */
package com.soldeza.ffvideoplayer.module.setemail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;
import com.soldeza.ffvideoplayer.util.ToastUtils;

/**
 * Registered with ARouter under this path, so other screens open it by path string rather than by
 * class.
 */
@Route(path = "/setEmail/activity")
public class SetEmailActivity extends BaseActivity<SetEmailPresenter> implements SetEmailContract.View {

    @BindView(R.id.tv_title_tb_modify)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm_tb_modify)
    TextView mTvConfirm;
    @BindView(R.id.tb_modify)
    Toolbar mToolbar;
    @BindView(R.id.et_setEmail_activity)
    EditText mEtSetEmail;
    @BindView(R.id.iv_cancel_setEmail_activity)
    ImageView mIvCancel;
    /**
     * Holds only the dialog from the latest showProgressDialog call, and that is the one
     * hideProgressDialog dismisses; if no dialog was ever shown, hide does nothing.
     */
    private MaterialDialog mProgressDialog;

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolBar() {
        // The Toolbar must become the support action bar before getSupportActionBar returns
        // non-null. The default title is then hidden so that mTvTitle carries the screen title.
        setSupportActionBar(mToolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationIcon(R.drawable.ic_back_search);
            mToolbar.setNavigationOnClickListener(new ToolbarOnclickListener());
            mTvTitle.setText(R.string.activity_setEmail_title);
        }
    }

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_set_email;
    }

    @OnClick({R.id.tv_confirm_tb_modify,R.id.iv_cancel_setEmail_activity})
    void onClickListener(View v){
        switch (v.getId()){
            case R.id.iv_cancel_setEmail_activity:
                mPresenter.cleanEditText(mEtSetEmail);
                break;
            case R.id.tv_confirm_tb_modify:
                mPresenter.setUserEmail(mEtSetEmail);
                break;
        }
    }

    @Override
    public void setUserEmailSuccess() {
        ToastUtils.showToast(FFVideoApp.getContext(), "已发送绑定邮件，请您按提示绑定");
        finish();
    }

    @Override
    public void showProgressDialog() {
        mProgressDialog = new MaterialDialog.Builder(this)
                .content("设置中，请稍后...")
                .progress(true,0)
                .show();
    }

    @Override
    public void hideProgressDialog() {
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
    }

    private class ToolbarOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
