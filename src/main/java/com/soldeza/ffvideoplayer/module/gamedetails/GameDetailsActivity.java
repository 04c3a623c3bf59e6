/*
 * The game details page, reached through ARouter. initData sends the appId extra to the presenter,
 * which later calls showGameDetails with the loaded bean. That method fills the image, the name,
 * the formatted labels and the synopsis using the views bound in initView, so those views must
 * exist before the reply arrives. The download button only opens a dialog, and the toolbar back
 * icon goes through onBackPressed.
 */
package com.soldeza.ffvideoplayer.module.gamedetails;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.GameDetailsBean;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 游戏详情, opened with the int extra "appId"
 */
@Route(path = "/gamedetails/activity")
public class GameDetailsActivity extends BaseActivity<GameDetailsPresenter> implements GameDetailsContract.View {

    private Toolbar mToolbar;
    private TextView mTvTitle;
    private ImageView mIvImage;
    private TextView mTvName;
    private TextView mTvType;
    private TextView mTvDevelopers;
    private TextView mTvSize;
    private TextView mTvPoints;
    private TextView mTvUpdateTime;
    private TextView mTvSynopsis;

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_game_details;
    }

    @Override
    protected void initData() {
        // If the extra is missing, the id falls back to 0, and 0 is still sent as the request id.
        mPresenter.getGameDetails(getIntent().getIntExtra("appId", 0));
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.tb_custom);
        mTvTitle = findViewById(R.id.tv_tb_custom);
        mIvImage = findViewById(R.id.iv_image_gameDetails);
        mTvName = findViewById(R.id.tv_name_gameDetails);
        mTvType = findViewById(R.id.tv_type_gameDetails);
        mTvDevelopers = findViewById(R.id.tv_developers_gameDetails);
        mTvSize = findViewById(R.id.tv_size_gameDetails);
        mTvPoints = findViewById(R.id.tv_points_gameDetails);
        mTvUpdateTime = findViewById(R.id.tv_updateTime_gameDetails);
        mTvSynopsis = findViewById(R.id.tv_synopsis_gameDetails);
        // This button starts no download. It only opens a dialog with an explanatory message and a
        // confirm button.
        findViewById(R.id.btn_download_gameDetails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(GameDetailsActivity.this)
                        .title("提示")
                        .content("目前该功能仅作展示，暂无法直接下载；如您有推广游戏/App方面需求，可联系 contact@studio.example")
                        .positiveText(R.string.dialog_confirm)
                        .show();
            }
        });
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolbar);
        // The custom title and back navigation are set only when an action bar exists. Turning off
        // the default title leaves the custom TextView as the only title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mTvTitle.setText(R.string.screens_gameDetails_title);
            mToolbar.setNavigationIcon(R.drawable.ic_back_search);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void showGameDetails(GameDetailsBean bean) {
        // Glide.with(this) ties the load to this activity's lifecycle, so a load still running
        // when the page closes is cleared.
        Glide.with(this).load(bean.getImages()).into(mIvImage);
        mTvName.setText(bean.getName());
        // Each label is a format string resource whose placeholder receives the bean's raw text
        // unchanged.
        mTvType.setText(getString(R.string.screens_gameDetails_type, bean.getType()));
        mTvDevelopers.setText(getString(R.string.screens_gameDetails_developers, bean.getDevelopers()));
        mTvSize.setText(getString(R.string.screens_gameDetails_size, bean.getGamesize()));
        mTvPoints.setText(getString(R.string.screens_gameDetails_points, bean.getIntegral()));
        // Date expects milliseconds while updatetime holds seconds, so "1600000000" becomes
        // 1600000000000 ms. That value is then formatted as yyyy-MM-dd in the device's default
        // time zone.
        mTvUpdateTime.setText(getString(R.string.screens_gameDetails_updateTime,
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(Long.parseLong(bean.getUpdatetime()) * 1000))));
        mTvSynopsis.setText(bean.getSynopsis());
    }
}
