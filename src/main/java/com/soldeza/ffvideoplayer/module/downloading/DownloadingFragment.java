/*
 * Shows the tasks still downloading, through DownloadingAdapter in a vertical RecyclerView.
 * newInstance hands out one shared instance until onDestroy clears it. initView starts a refresh
 * spinner that cannot be pulled and then creates the adapter. setListData later fills the adapter,
 * toggles the empty placeholder and stops the spinner, so the spinner serves only as a loading
 * indicator until the first data arrives.
 */
package com.soldeza.ffvideoplayer.module.downloading;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.util.SimpleArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.FFPlayerBean;
import com.soldeza.ffvideoplayer.ui.base.BaseLazyFragment;
import com.soldeza.ffvideoplayer.util.LogUtils;

/**
 * 正在下载Fragment
 */

public class DownloadingFragment extends BaseLazyFragment<DownloadingPresenter>
        implements DownloadingContract.View {

    @BindView(R.id.sr_fragment_downloading)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_fragment_downloading)
    RecyclerView mRvContainer;
    @BindView(R.id.img_default)
    TextView mTvImg;

    private DownloadingAdapter mDownloadingAdapter;
    /**
     * The static instance is reused on every call until the fragment is destroyed, so no stale
     * fragment, adapter or handler outlives its activity.
     */
    private static DownloadingFragment mInstance;

    /*单例方式显示fragment*/
    public static DownloadingFragment newInstance() {
        if (mInstance == null) {
            mInstance = new DownloadingFragment();
            LogUtils.i("DownloadingFragment", "====newInstance====");
        }
        LogUtils.i("DownloadingFragment", "====getInstance====");
        return mInstance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared reference makes the next newInstance build a fresh fragment instead
        // of returning a destroyed one.
        mInstance = null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_downloading;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        initSwipeRefresh();
        mDownloadingAdapter = new DownloadingAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FFVideoApp.getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        mRvContainer.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void setAdapter() {
        if (mRvContainer != null) {
            // Skips the call when the views are not bound yet; otherwise attaches the adapter
            // built in initView.
            mRvContainer.setAdapter(mDownloadingAdapter);
        }
    }

    public void setListData(SimpleArrayMap<String,FFPlayerBean.InfoBean> data) {
        // Non-empty data hides the placeholder; empty data shows it and empties the list, but only
        // when the placeholder view is bound.
        if (!data.isEmpty()) {
            if (mTvImg != null) {
                mTvImg.setVisibility(View.GONE);
            }
            if (mDownloadingAdapter != null) {
                mDownloadingAdapter.setData(data);
            }
            LogUtils.i(getClass(),"mDownloadedAdapter Size == " + data.size());
        }else {
            if (mTvImg != null) {
                mTvImg.setVisibility(View.VISIBLE);
                if (mDownloadingAdapter != null) {
                    mDownloadingAdapter.setData(data);
                }
            }
        }
        // Stops the spinner started by initSwipeRefresh on any delivery, whether or not tasks came
        // back.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    public void setHandler(Handler handler) {
        // A handler passed before initView has created the adapter is dropped, not stored.
        if (mDownloadingAdapter != null) {
            mDownloadingAdapter.setHandler(handler);
        }
    }

    private void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeColors(
                    Color.parseColor("#f2a40a"),
                    Color.parseColor("#aaaaaa"));
            // Disabling the layout blocks pull gestures, while setRefreshing(true) still shows the
            // spinner until setListData turns it off.
            mSwipeRefresh.setEnabled(false);
            mSwipeRefresh.setRefreshing(true);
        }
    }

}
