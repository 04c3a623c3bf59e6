/*
 * Shows the download manager page: the list of P2P download tasks, split into finished and
 * in-progress sections, plus the free, total and used storage figures. On attach it starts
 * FFNetService. initView registers a Handler with the FFNetThread singleton, and loadData starts a
 * 3-second poll asking that thread for tasks. Replies arrive on the handler: code 2 carries the
 * task list, and code 4 reports actions such as deletes. The handler splits the tasks by download
 * percentage, toggles section visibility and asks the presenter to refresh storage figures when
 * the task count changes. onInvisible stops the poll, and onDestroyView unregisters the handler so
 * no reply touches unbound views.
 */
package com.soldeza.ffvideoplayer.module.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.util.SimpleArrayMap;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.FFPlayerBean;
import com.soldeza.ffvideoplayer.module.ffnet.FFNetThread;
import com.soldeza.ffvideoplayer.network.RxSchedulers;
import com.soldeza.ffvideoplayer.receiver.NetConnectReceiver;
import com.soldeza.ffvideoplayer.service.FFNetService;
import com.soldeza.ffvideoplayer.ui.base.BaseLazyFragment;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 下载管理碎片页
 */

public class DownloadFragment extends BaseLazyFragment<DownloadPresenter> implements DownloadContract.View {
    private static final String TAG = "DownloadFragment";
    @BindView(R.id.tv_downloading_title_download)
    TextView mTvDownloadingTitle;
    @BindView(R.id.sv_download)
    NestedScrollView mScrollView;
    @BindView(R.id.rv_downloading_download)
    RecyclerView mRvDownloading;
    @BindView(R.id.tv_downloaded_title_download)
    TextView mTvDownloadedTitle;
    @BindView(R.id.iv_no_cache_download)
    ImageView mIvNoCache;
    @BindView(R.id.rv_downloaded_download)
    RecyclerView mRvDownloaded;

    @BindView(R.id.pb_fragment_download)
    ContentLoadingProgressBar mProgressBar;
    @BindView(R.id.tv_freeSize_download)
    TextView mTvFreeSize;
    @BindView(R.id.tv_totalSize_download)
    TextView mTvTotalSize;

    private DownloadingAdapter mDownloadingAdapter;
    private DownloadedAdapter mDownloadedAdapter;
    /**
     * Holds the polling subscription created in loadData so that onInvisible can dispose it.
     */
    private Disposable mSubscribe;
    /**
     * Task count from the previous reply. A new reply refreshes storage only when its count
     * differs. Starting at 0 makes the first non-empty reply trigger a refresh.
     */
    private int mLatestListSize = 0;
    /**
     * Created in initView with the no-argument constructor, so it is tied to the Looper of the
     * thread that runs initView and handles FFNetThread replies there.
     */
    private Handler mDownloadHandler;

    @Override
    protected int getContentViewId() {
        return R.layout.module_fragment_download;
    }

    public static Fragment newInstance() {
        return new DownloadFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach; if FFNetService is already running, Android delivers another start
        // command instead of creating a second instance.
        Intent intent = new Intent(context, FFNetService.class);
        context.startService(intent);
        LogUtils.i(getClass(), "onAttach");

    }

    @Override
    protected void initView() {
        LogUtils.i(getClass(), "====loadData====");
        // A fresh handler is made for each view creation and handed to FFNetThread, replacing any
        // earlier one, so replies go to the views that currently exist.
        mDownloadHandler = new DownloadHandler();
        FFNetThread.getInstance().setDownloadHandler(mDownloadHandler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvDownloaded.setLayoutManager(linearLayoutManager);

        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two lists.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvDownloading.setLayoutManager(linearLayoutManager2);
        // Requests the storage figures once when the views are built; later refreshes come only
        // from the handler.
        getSDCardSize();
    }

    @Override
    protected void setAdapter() {
        mDownloadingAdapter = new DownloadingAdapter();
        mRvDownloading.setAdapter(mDownloadingAdapter);
        mDownloadedAdapter = new DownloadedAdapter();
        mRvDownloaded.setAdapter(mDownloadedAdapter);
    }

    @Override
    protected void loadData() {

        //开启3秒轮询容器获取数据
        NetConnectReceiver.checkNetConnectChange();
        // interval(0, 3) emits its first tick at once and then every 3 seconds (ticks 0, 1, 2,
        // ...). Each tick only triggers a request; the tasks come back later through the handler
        // as code 2.
        mSubscribe = Observable.interval(0, 3, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        //获取p2p下载任务
                        FFNetThread.getInstance().getP2PTasks();

                        LogUtils.i(getClass(), "Observable interval =" + aLong);
                    }
                });

        LogUtils.i(getClass(), "loadData,getUserVisibleHint==" + getUserVisibleHint());
    }

    @Override
    public void onDestroyView() {
        // The views are unbound now: replies still queued or on their way are not handled; the
        // next initView registers a new handler.
        FFNetThread.getInstance().setDownloadHandler(null);
        // Removes replies already posted to the queue, so nothing reaches the view fields after
        // the binding clears them.
        mDownloadHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    protected void onInvisible() {
        // The guard covers both cases where there is nothing to stop: loadData has not run yet, or
        // the poll was already disposed.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        LogUtils.i(getClass(), "onInvisible,getUserVisibleHint==" + getUserVisibleHint());
    }


    /**
     * 获取sdcard剩余空间
     */
    private void getSDCardSize() {
        // The three requests are independent, and each result updates only its own view, in
        // whatever order they complete.
        mPresenter.getSDCardFreeSize();
        //获取sdcard总空间
        mPresenter.getSDCardTotalSize();
        //获取sdcard已使用空间占比
        mPresenter.getSDCardUsedPercent();
    }


    @Override
    public void setSDCardFreeSize(String freeSize) {
        // Results arrive asynchronously and may land after unbind has nulled the fields, hence the
        // null checks in all three setters.
        if (mTvFreeSize != null) {
            mTvFreeSize.setText("可用 " + freeSize);
        }

    }

    @Override
    public void setSDCardTotalSize(String totalSize) {

        if (mTvTotalSize != null) {
            mTvTotalSize.setText("主储存 " + totalSize);
        }
    }

    @Override
    public void setSDCardUsedPercent(int percent) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(percent);
        }
    }


    private class DownloadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only codes 2 and 4 are acted on; any other code falls through to the base handler.
            switch (msg.what) {
                case 2:
                    onUiGetP2PTaskData(msg);
                    break;
                case 4:
                    Bundle data = msg.getData();
                    String action = data.getString("action");
                    // Only a "delete" action, in any letter case, refreshes storage; a missing
                    // action or any other action does nothing.
                    if (action != null && "delete".equalsIgnoreCase(action)) {
                        getSDCardSize();
                    }

                    break;
            }
            super.handleMessage(msg);
        }


        /**
         * 处理获取p2p任务之后的ui数据展示
         *
         * @param msg
         */
        private void onUiGetP2PTaskData(Message msg) {
            LogUtils.i(getClass(), "====onUiGetP2PTaskData====");
            // The cast assumes that a code-2 message carries an ArrayList of InfoBean in obj.
            ArrayList<FFPlayerBean.InfoBean> arrayInfobean = (ArrayList<FFPlayerBean.InfoBean>) msg.obj;
            LogUtils.i(getClass(), "arrayInfobean size ==" + arrayInfobean.size());

            // Tasks are keyed by sha1, so two entries with the same sha1 collapse into one, and
            // the later entry's value replaces the earlier one.
            SimpleArrayMap<String, FFPlayerBean.InfoBean> arrayDownloadedData = new SimpleArrayMap<>();
            SimpleArrayMap<String, FFPlayerBean.InfoBean> arrayDownloadingData = new SimpleArrayMap<>();

            // Example: the last reply had 3 tasks and this one has 2, so storage is refreshed
            // below; 3 followed by 3 refreshes nothing, even if the tasks themselves changed.
            int listSize = mLatestListSize;
            mLatestListSize = arrayInfobean.size();
            // With no tasks, the whole scroll area is swapped for the empty-cache image and the
            // adapters are left untouched.
            if (arrayInfobean.isEmpty()) {
                //当p2p任务列表为空时
                if (mScrollView != null && mIvNoCache != null) {
                    mScrollView.setVisibility(View.GONE);
                    mIvNoCache.setVisibility(View.VISIBLE);
                }
            } else {
                if (mScrollView != null && mIvNoCache != null) {
                    mScrollView.setVisibility(View.VISIBLE);
                    mIvNoCache.setVisibility(View.GONE);
                }
                //遍历比较出下载成功与下载中的任务
                for (FFPlayerBean.InfoBean infoBean : arrayInfobean) {
                    // A task counts as finished at 100 or more percent: 99 stays in the
                    // downloading list, while 100 moves to downloaded.
                    if (infoBean.getDlpercent() >= 100) {
                        //下载成功的任务
                        arrayDownloadedData.put(infoBean.getSha1(), infoBean);
                        LogUtils.i(TAG, "arrayDownloadedData Size ==" + arrayDownloadedData.size());
                        // The same growing map is passed on every matching iteration, so the last
                        // call leaves the adapter holding every finished task. An adapter is only
                        // given data when at least one task falls into its group.
                        mDownloadedAdapter.setData(arrayDownloadedData);
                    } else {
                        //下载中的任务
                        arrayDownloadingData.put(infoBean.getSha1(), infoBean);
                        LogUtils.i(TAG, "arrayDownloadingData Size ==" + arrayDownloadingData.size());

                        mDownloadingAdapter.setData(arrayDownloadingData);
                    }

                }

                //当下载成功列表为空时,下载成功的标题和列表视图不可见
                if (arrayDownloadedData.isEmpty()) {
                    mTvDownloadedTitle.setVisibility(View.GONE);
                    mRvDownloaded.setVisibility(View.GONE);
                } else {
                    mTvDownloadedTitle.setVisibility(View.VISIBLE);
                    mRvDownloaded.setVisibility(View.VISIBLE);
                }
                //当下载中列表为空时,下载中列表和列表视图不可见
                if (arrayDownloadingData.isEmpty()) {
                    mTvDownloadingTitle.setVisibility(View.GONE);
                    mRvDownloading.setVisibility(View.GONE);
                } else {
                    mTvDownloadingTitle.setVisibility(View.VISIBLE);
                    mRvDownloading.setVisibility(View.VISIBLE);
                }
            }
            // This runs for empty and non-empty replies alike, so storage is also refreshed when
            // the list drops to zero, for example from 1 task to 0.
            if (listSize != mLatestListSize) {
                getSDCardSize();
            }
        }
    }
}
