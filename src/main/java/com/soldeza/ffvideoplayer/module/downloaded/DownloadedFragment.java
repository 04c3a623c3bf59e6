/*
 * Hosts the downloaded-videos list as a lazily loaded fragment, with a swipe-refresh indicator and
 * a placeholder text view for the empty state. initView builds the adapter and the vertical layout
 * manager, and setAdapter attaches the adapter to the list. Data arrives from outside through
 * setListData, which toggles the placeholder, hands the map to the adapter and stops the spinner.
 * newInstance hands out one shared instance, and onDestroy clears it. setHandler only reaches the
 * adapter once initView has created it.
 */
package com.soldeza.ffvideoplayer.module.downloaded;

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

public class DownloadedFragment extends BaseLazyFragment<DownloadedPresenter> implements DownloadedContract.View {
    /**
     * Created in initView and null before it, so setListData and setHandler skip the adapter until
     * then.
     */
    private DownloadedAdapter mDownloadedAdapter;
    @BindView(R.id.rv_fragment_downloaded)
    RecyclerView mRvContainer;
    @BindView(R.id.sr_fragment_downloaded)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.img_default)
    TextView mTvImg;
    /**
     * A single shared instance; newInstance returns the same fragment on every call after the
     * first one, until that fragment is destroyed.
     */
    private static DownloadedFragment mInstance;

    public DownloadedFragment() {

    }
    public static DownloadedFragment newInstance() {
        if(mInstance == null){
            mInstance = new DownloadedFragment();
            LogUtils.i("DownloadedFragment","====newInstance====");
        }
        LogUtils.i("DownloadedFragment","====getInstance====");
        return mInstance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared instance lets the next newInstance call build a fresh fragment
        // instead of returning a destroyed one.
        mInstance = null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_downloaded;
    }

    @Override
    protected void initView() {
        initSwipeRefresh();
        mDownloadedAdapter = new DownloadedAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FFVideoApp.getContext(),
                LinearLayoutManager.VERTICAL, false);
        // The bound views may be null if binding has not happened, so each use is guarded.
        if (mRvContainer != null) {
            mRvContainer.setLayoutManager(linearLayoutManager);
        }

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setAdapter() {
        if (mRvContainer != null) {
            mRvContainer.setAdapter(mDownloadedAdapter);

        }
    }
    /**
     * An empty map shows the placeholder and is passed to the adapter too, so the rows from the
     * previous setData call are cleared.
     */
    public void setListData(SimpleArrayMap<String,FFPlayerBean.InfoBean> data) {
        if(!data.isEmpty()){
            if (mTvImg != null) {
                mTvImg.setVisibility(View.GONE);
            }
            if (mDownloadedAdapter != null) {
                mDownloadedAdapter.setData(data);
            }
            LogUtils.i(getClass(), "mDownloadedAdapter Size == "+data.size());
        } else {
            if (mTvImg != null) {
                mTvImg.setVisibility(View.VISIBLE);
                mDownloadedAdapter.setData(data);
            }
        }
        // Stops the spinner that initSwipeRefresh started, whether the data was empty or not.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }
    /**
     * A handler passed before initView is dropped, because the adapter does not exist yet.
     */
    public void setHandler(Handler handler){
        if (mDownloadedAdapter != null) {
            mDownloadedAdapter.setHandler(handler);
        }
    }

    private void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeColors(Color.parseColor("#f2a40a"),
                    Color.parseColor("#aaaaaa"));
            // Pull-to-refresh is disabled, and the spinner is only a loading indicator until the
            // first setListData call.
            mSwipeRefresh.setEnabled(false);
            mSwipeRefresh.setRefreshing(true);
        }
    }


}
