/*
 * Screen that lists videos found on the device in a two-column grid, reached through the router
 * path on the class. The activity only renders: it asks LocalVideoPresenter to load, and the
 * presenter calls back setSwipeRefreshStatus and setLocalVideos. Those forward to the swipe layout
 * and to LocalVideoAdapter. A pull-to-refresh gesture repeats the same load.
 */
package com.soldeza.ffvideoplayer.module.localvideo;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.LocalVideoInfoBean;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;

import java.util.List;

@Route(path ="/localvideo/activity")
public class LocalVideoActivity extends BaseActivity<LocalVideoPresenter> implements
        LocalVideoContract.View {
    private LocalVideoAdapter mLocalVideoAdapter;

    @BindView(R.id.tb_custom)
    Toolbar mToolBar;
    @BindView(R.id.tv_tb_custom)
    TextView mTvTitle;
    @BindView(R.id.rv_localVideo_activity)
    RecyclerView mRvContainer;
    @BindView(R.id.sr_localVideo)
    SwipeRefreshLayout mSwipeRefresh;

    @BindString(R.string.text_localVideo)
    String txtLocalVideo;
    @BindColor(R.color.cl_font_toolbar_title)
    int mClBlack;

    /**
     * Starts the first scan; results arrive later through setLocalVideos.
     */
    @Override
    protected void initData() {
        mPresenter.getLocalVideos();
    }

    @Override
    protected void initView() {
        initSwipeRefresh();
    }

    @Override
    protected void setAdapter() {
        // The adapter is created even when the list view is null, in which case it is kept but not
        // attached.
        mLocalVideoAdapter = new LocalVideoAdapter();
        if (mRvContainer != null) {
            // Two equal columns laid out top to bottom, not reversed.
            mRvContainer.setLayoutManager(new GridLayoutManager(LocalVideoActivity.this, 2, GridLayoutManager.VERTICAL, false));
            mRvContainer.setAdapter(mLocalVideoAdapter);
        }
    }

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_local_video;
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolBar);
        // The built-in title is hidden so the custom TextView shows the resource string in the
        // bound toolbar colour; all of this is skipped if no action bar was set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mTvTitle.setTextColor(mClBlack);
            mTvTitle.setText(txtLocalVideo);
            mToolBar.setNavigationIcon(R.drawable.ic_back_search);
            mToolBar.setNavigationOnClickListener(new MyOnclickListener());
        }
    }

    /**
     * Back-arrow handler; it behaves exactly like the system back key.
     */
    private class MyOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            LocalVideoActivity.this.onBackPressed();
        }
    }

    /**
     * Data that arrives before setAdapter has created the adapter is dropped.
     */
    @Override
    public void setLocalVideos(List<LocalVideoInfoBean> arrayLocalVideo) {
        if (mLocalVideoAdapter != null){
            mLocalVideoAdapter.setData(arrayLocalVideo);
        }
    }

    @Override
    public void setSwipeRefreshStatus(boolean status) {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(status);
        }
    }

    /**
     * Shows the indicator at once so that the first load, started from initData, is visible.
     */
    private void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeColors(Color.parseColor("#f2a40a"), Color.parseColor("#aaaaaa"));
            mSwipeRefresh.setRefreshing(true);

            mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The indicator is set again and the same presenter load runs; the presenter
                    // switches it off when results or an error arrive.
                    mSwipeRefresh.setRefreshing(true);
                    mPresenter.getLocalVideos();
                }
            });
        }
    }
}
