/*
 * Shows the about screen: it supplies its layout to the base activity, writes the app version into
 * a text view prefixed with "V.", and replaces the action bar's own title with a custom title view
 * and a back arrow that closes the screen. The view and resource fields are filled by the
 * companion binding class, which looks up the ids given in their annotations. The data and adapter
 * hooks are empty because this screen loads nothing.
 */
package com.soldeza.ffvideoplayer.module.about;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;

/** 关于界面 */
@Route(path = "/about/activity")
public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View {

    @BindColor(R.color.cl_font_toolbar_title)
    int mClBlack;
    @BindString(R.string.about)
    String txtAbout;

    @BindView(R.id.tb_custom)
    Toolbar mToolbar;
    @BindView(R.id.tv_tb_custom)
    TextView mTvTitle;
    @BindView(R.id.tv_version_about)
    TextView mTvVersion;
    @BindView(R.id.tv_protocol_about)
    TextView mTvProtocol;
    @BindView(R.id.tv_policy_about)
    TextView mTvPolicy;

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_about;
    }

    @Override
    protected void initView() {
        //设置版本
        if (mTvVersion != null) {
            // Example: a version name of 1.2.0 displays as "V.1.2.0".
            mTvVersion.setText("V." + FFVideoApp.getAppVersionName());
        }
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the default title is hidden only when a bar is
        // present, while the custom title text below is set either way.
        if (null != getSupportActionBar()) {
            //去除工具栏默认标题
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        //设置自定义标题
        mTvTitle.setText(txtAbout);
        //设置返回按钮
        mToolbar.setNavigationIcon(R.drawable.ic_back_search);
        // A tap on the navigation arrow just finishes the activity, returning to the screen below
        // it in the back stack.
        mToolbar.setNavigationOnClickListener(new MyOnClickListener());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setAdapter() {

    }

    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
