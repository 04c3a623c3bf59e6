/*
 * Hosts the game recommendation screen: a banner and two horizontal game card lists inside a
 * refresh layout. loadData asks the presenter for banners and recommendations. The presenter
 * answers through the View methods, which hand lists to the two adapters or rebuild the banner.
 * setAdapter must create the adapters before the presenter delivers data, because the setters use
 * them without a null check.
 */
package com.soldeza.ffvideoplayer.module.gamerecommend;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.GameMission;
import com.soldeza.ffvideoplayer.ui.base.BaseLazyFragment;
import com.soldeza.ffvideoplayer.ui.widget.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.List;

public class GameRecommendFragment extends BaseLazyFragment<GameRecommendPresenter>
        implements GameRecommendContract.View {

    @BindView(R.id.sr_gameRecommend)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.banner_gameRecommend)
    Banner             mBanner;
    @BindView(R.id.rv_update_fragment_gameRecommend)
    RecyclerView       mRvLatestContainer;
    @BindView(R.id.rv_rank_fragment_gameRecommend)
    RecyclerView       mRvHottestContainer;

    private GameRecommendAdapter mGameHottestAdapter;
    private GameRecommendAdapter mGameLatestAdapter;

    public static Fragment newInstance() {
        return new GameRecommendFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.module_fragment_game_recommend;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view fields can be null while the views are unbound, so auto play is only toggled
        // when the banner exists. Starting it in onStart and stopping it in onStop keeps slides
        // from advancing while the screen is hidden.
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    protected void loadData() {
        mPresenter.getGameBanners();
        mPresenter.getGameRecommends();
    }

    @Override
    protected void initView() {
        initSwipeRefresh();
    }

    @Override
    protected void setAdapter() {
        // Two separate adapter instances let the latest and hottest lists keep their own data.
        mGameHottestAdapter = new GameRecommendAdapter();
        mGameLatestAdapter = new GameRecommendAdapter();
        if (mRvHottestContainer != null) {
            mRvHottestContainer.setLayoutManager(
                    new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mRvHottestContainer.setAdapter(mGameHottestAdapter);
        }
        if (mRvLatestContainer != null) {
            mRvLatestContainer.setLayoutManager(
                    new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mRvLatestContainer.setAdapter(mGameLatestAdapter);
        }
    }

    @Override
    public void setLatestGame(List<GameMission> latestGames) {
        // Receives the list from the presenter; addData replaces whatever the adapter held before.
        mGameLatestAdapter.addData(latestGames);
    }

    @Override
    public void setHottestGame(List<GameMission> hottestGames) {
        mGameHottestAdapter.addData(hottestGames);
    }

    @Override
    public void setGameBanners(List<String> result) {
        initBanner(result);
    }

    @Override
    public void setSwipeRefreshStatus(Boolean b) {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(b);
        }
    }

    private void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            // Pulling is disabled, so the spinner only shows when the presenter calls
            // setSwipeRefreshStatus around a load.
            mSwipeRefresh.setColorSchemeColors(
                    Color.parseColor("#f2a40a"),
                    Color.parseColor("#aaaaaa"));
            mSwipeRefresh.setEnabled(false);
        }
    }

    private void initBanner(List<String> images) {
        if (mBanner != null) {
            // Each call resets the loader and images and restarts the banner with a 3000 ms switch
            // delay.
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setImages(images);
            mBanner.setIndicatorGravity(5);
            mBanner.setDelayTime(3000);
            mBanner.start();
        }
    }
}
