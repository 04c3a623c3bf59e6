/*
 * Builds the settings screen and hands its actions to SettingPresenter. The presenter sets the
 * saved state of the single switch during initData and runs the history-clearing, cache-clearing
 * and feedback actions. The switch listener writes each change straight to SpUtils under the key
 * "switchButton". The about row navigates by ARouter path, and the toolbar back arrow closes the
 * activity. The feedback row shows the loading indicator and then passes that same view to the
 * presenter, so showing it and later handling it are split between the two classes.
 */
package com.soldeza.ffvideoplayer.module.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;
import com.soldeza.ffvideoplayer.ui.widget.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 功能描述：setting页面（设置）
 */
@Route(path = "/setting/activity")
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    /********* R.id **********/
    @BindView(R.id.tb_custom)
    Toolbar mToolBar;
    @BindView(R.id.tv_tb_custom)
    TextView mTvTitle;
    @BindView(R.id.btn_switch_setting)
    SwitchButton mBtnSwitch;
    @BindView(R.id.ll_clearSearchHistory)
    LinearLayout mLL_clearSearchHistory;
    @BindView(R.id.ll_clearVideo)
    LinearLayout mLL_clearVideo;
    @BindView(R.id.ll_about)
    LinearLayout mLL_about;
    @BindView(R.id.ll_feedback)
    LinearLayout mLLFeedback;
    /**
     * Loading indicator for the feedback action; it is shown in onClick and then passed to the
     * presenter through startFeedbackActivity.
     */
    @BindView(R.id.loadingImage_activity_setting)
    AVLoadingIndicatorView mLoadingImage;

    /********* R.color **********/
    @BindColor(R.color.cl_font_toolbar_title)
    int mClBlack;

    /********* R.string **********/
    @BindString(R.string.nav_setting)
    String text_setting;


    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_setting;
    }

    @Override
    protected void initData() {
        // The presenter is handed the switch view itself and sets its checked state there, instead
        // of returning a value for this activity to apply.
        mPresenter.getSwitchButtonStatus(mBtnSwitch);
    }

    @Override
    protected void initView() {
        mBtnSwitch.setOnCheckedChangeListener(new MyOnCheckedListener());
    }

    @Override
    protected void initToolBar() {
        //导航条
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false); //让toolBar只显示有文字的title
        }
        mTvTitle.setText(text_setting);
        mToolBar.setNavigationIcon(R.drawable.ic_back_search);
        //返回按钮点击事件
        mToolBar.setNavigationOnClickListener(new MyOnclickListener());
    }

    /**
     * One handler serves all four rows and branches on the clicked view's id; a view whose id is
     * not listed in the annotation never reaches it.
     */
    @OnClick({R.id.ll_clearSearchHistory, R.id.ll_clearVideo, R.id.ll_about, R.id.ll_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clearSearchHistory:
                //清除搜索历史、浏览历史
                mPresenter.showCleanHistoryDialog(this);
                break;
            case R.id.ll_clearVideo:
                //清除缓存
                mPresenter.showCleanLocalDialog(this);
                break;
            case R.id.ll_about:
                //关于APP
                ARouter.getInstance().build("/about/activity").navigation();
                break;
            case R.id.ll_feedback:
                //意见反馈
                if (mLoadingImage != null) {
                    mLoadingImage.show();
                }
                mPresenter.startFeedbackActivity(mLoadingImage);
                break;
        }
    }

    /**
     * ToolBar 左上角的返回按钮监听
     */
    private class MyOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // finish closes this activity, so the back arrow behaves like the system back action.
            finish();
        }
    }

    /**
     * 开关状态监听，保存到SP
     */
    private class MyOnCheckedListener implements SwitchButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            // Both branches differ only in the stored boolean, so the value saved under
            // "switchButton" always equals isChecked.
            if (isChecked) {
                SpUtils.putBoolean(FFVideoApp.getContext(), "switchButton", true);
            } else {
                SpUtils.putBoolean(FFVideoApp.getContext(), "switchButton", false);
            }
        }
    }
}
