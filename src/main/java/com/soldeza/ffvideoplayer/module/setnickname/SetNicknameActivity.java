/*
 * Screen where the user edits a nickname and confirms it. ButterKnife fills its view fields, and
 * the confirm and cancel views both go to onClickListener, which hands the EditText to the
 * presenter to submit or clear. The presenter shows and hides the progress dialog around the
 * request. After the presenter shows its success toast, it calls setUserNicknameSuccess, which
 * closes the screen, and the toolbar's back icon also finishes it.
 */
package com.soldeza.ffvideoplayer.module.setnickname;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;

@Route(path = "/setNickname/activity")
public class SetNicknameActivity extends BaseActivity<SetNicknamePresenter> implements SetNicknameContract.View {

    @BindView(R.id.tv_title_tb_modify)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm_tb_modify)
    TextView mTvConfirm;
    @BindView(R.id.tb_modify)
    Toolbar mToolbar;
    @BindView(R.id.et_setNickname_activity)
    EditText mEtSetNickname;
    @BindView(R.id.iv_cancel_setNickname_activity)
    ImageView mIvCancel;
    /**
     * Only the most recently shown dialog is kept here, and hideProgressDialog dismisses that one
     * or does nothing if none exists.
     */
    private MaterialDialog mProgressDialog;

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolBar() {
        // getSupportActionBar is non-null only after this call, and the title is then hidden so
        // that mTvTitle carries the screen title.
        setSupportActionBar(mToolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationIcon(R.drawable.ic_back_search);
            mToolbar.setNavigationOnClickListener(new ToolbarOnClickListener());
            mTvTitle.setText(R.string.activity_setNickname_title);
        }
    }

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_set_nickname;
    }

    @OnClick({R.id.tv_confirm_tb_modify,R.id.iv_cancel_setNickname_activity})
    void onClickListener(View v){
        switch (v.getId()){
            case R.id.tv_confirm_tb_modify:
                mPresenter.setUserNickname(mEtSetNickname);
                break;
            case R.id.iv_cancel_setNickname_activity:
                mPresenter.cleanEditText(mEtSetNickname);
                break;
        }

    }

    @Override
    public void setUserNicknameSuccess() {
        // No toast is shown here, because the presenter shows the success toast just before
        // calling this method.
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


    private class ToolbarOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
