/*
 * Shows the list of latest games: a toolbar with a back arrow, a pull-to-refresh container and a
 * vertical RecyclerView backed by LatestGameAdapter. Data is requested from the presenter when the
 * screen starts and on every pull. The presenter answers through getLatestGame, which replaces the
 * adapter's list, and through setSwipeRefreshStatus, which drives the refresh spinner.
 */
package com.soldeza.ffvideoplayer.module.latestgame;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.GameMission;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;

import java.util.List;

/**
 * 最新游戏
 */
@Route(path = "/latestgame/activity")
public class LatestGameActivity extends BaseActivity<LatestGamePresenter> implements LatestGameContract.View {

    @BindView(R.id.tb_custom)
    Toolbar mToolbar;
    @BindView(R.id.tv_tb_custom)
    TextView mTvTitle;

    @BindString(R.string.text_newestGame)
    String text_latestGame;
    @BindColor(R.color.cl_font_toolbar_title)
    int mClBlack;

    @BindView(R.id.rv_latestGameActivity)
    RecyclerView mRvContainer;
    @BindView(R.id.sr_latestGameActivity)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Created in setAdapter and written by getLatestGame, so setAdapter has to run before the
     * first result arrives.
     */
    private LatestGameAdapter mLatestGameAdapter;

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_game_latest;
    }


    @Override
    protected void initData() {
        mPresenter.getLatestGame();
    }

    @Override
    protected void initView() {
        initSwipeRefresh();
    }

    @Override
    protected void setAdapter() {
        mLatestGameAdapter = new LatestGameAdapter();
        // The view fields can be null after the binding clears them, so the RecyclerView is set up
        // only when it is present.
        if (mRvContainer != null) {
            mRvContainer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mRvContainer.setAdapter(mLatestGameAdapter);
        }
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolbar);
        // The title text goes into the custom TextView because the action bar's own title is
        // hidden here.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mTvTitle.setText(text_latestGame);
            mToolbar.setNavigationIcon(R.drawable.ic_back_search);
            mToolbar.setTitleTextColor(mClBlack);
            mToolbar.setNavigationOnClickListener(new MyNavigationIconListener());
        }
    }

    @Override
    public void getLatestGame(List<GameMission> body) {
        // The list reference is handed over as is; see setData.
        mLatestGameAdapter.setData(body);
    }

    @Override
    public void setSwipeRefreshStatus(boolean b) {
        // Guarded because the binding may have cleared the view.
        if (mSwipeRefresh != null)
            mSwipeRefresh.setRefreshing(b);
    }

    /**
     * 初始化SwipeRefresh
     */
    private void initSwipeRefresh() {
        // Starts in the refreshing state so the spinner shows while the first request from
        // initData is pending. It stays on until setSwipeRefreshStatus(false) is called or the
        // user pulls.
        if (mSwipeRefresh != null) {
            //设置进度条颜色
            mSwipeRefresh.setColorSchemeColors(
                    Color.parseColor("#f2a40a"),
                    Color.parseColor("#aaaaaa")
            );
            //设置默认状态
            mSwipeRefresh.setRefreshing(true);
            mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull hides the spinner at once and then asks again. The new list arrives
                    // later through getLatestGame.
                    mSwipeRefresh.setRefreshing(false);
                    mPresenter.getLatestGame();
                }
            });
        }
    }

    private class MyNavigationIconListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The toolbar's back arrow behaves like the system back key.
            onBackPressed();
        }
    }


}
