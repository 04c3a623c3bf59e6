/*
 * Screen that lists video search results: it takes the search word passed through routing, shows
 * it in the search toolbar, and hands each non-empty query the user submits to the presenter. The
 * presenter answers through getSearchResults, which fills the list adapter and shows the source
 * hint, and through setSwipeRefreshStatus, which toggles the refresh spinner. The source hint
 * stays hidden until results arrive. Swipe refresh is disabled for gestures and serves only as a
 * loading indicator the presenter drives.
 */
package com.soldeza.ffvideoplayer.module.videoresult;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.SearchVideoResultBean;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;
import com.soldeza.ffvideoplayer.ui.listener.SearchViewListener;
import com.soldeza.ffvideoplayer.ui.widget.FFSearchView;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.ToastUtils;

import java.util.List;

/**
 * Other screens open this activity by this path; the "searchWord" string extra they pass is read
 * into searchWord.
 */
@Route(path = "/searchResult/activity")
public class SearchResultActivity extends BaseActivity<SearchResultPresenter> implements
        SearchResultContract.View {
    @BindView(R.id.ffsv_search_activity)
    FFSearchView mFFSearchToolbar;
    @BindView(R.id.rv_search_activity)
    RecyclerView mRvContainer;
    @BindView(R.id.sr_search_activity)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tv_source_hint_search_activity)
    TextView mTvSourceHint;

    @Autowired
    String searchWord;
    private SearchResultAdapter mSearchResultAdapter;

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_search_result;
    }

    @Override
    protected void initView() {
        // Injection must run before fillSearchWord below reads searchWord, or the field is still
        // null.
        ARouter.getInstance().inject(this);
        mFFSearchToolbar.setSearchViewListener(new FFSearchViewListener());
        // Filling the toolbar does not start a search; the presenter is only called when onSearch
        // fires.
        fillSearchWord(searchWord);
    }

    @Override
    protected void initData() {
        initSwipeRefresh();
    }

    @Override
    protected void setAdapter() {
        mSearchResultAdapter = new SearchResultAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRvContainer.setLayoutManager(layoutManager);
        mRvContainer.setAdapter(mSearchResultAdapter);
    }

    @Override
    public void getSearchResults(List<SearchVideoResultBean> searchResultBeans) {
        // Replaces the whole list with the presenter's results; a null list shows zero rows
        // because the adapter counts null as empty.
        mSearchResultAdapter.setData(searchResultBeans);
        showSourceHint(mTvSourceHint);
    }

    @Override
    public void setSwipeRefreshStatus(Boolean status) {
        // Guarded so a call arriving while the view field is null does nothing.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(status);
        }
    }

    private void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeColors(Color.parseColor("#f2a40a"), Color.parseColor("#aaaaaa"));
            // Disabled so the user cannot pull to refresh; the spinner is only set through
            // setSwipeRefreshStatus.
            mSwipeRefresh.setEnabled(false);
        }
    }

    private void fillSearchWord(String searchWord) {
        if (!TextUtils.isEmpty(searchWord)) {
            mFFSearchToolbar.setEditTextContent(searchWord);
        }
        // The hint is hidden whether or not a word was given, so it appears only after results
        // come in.
        hideSourceHint(mTvSourceHint);
    }

    private void showSourceHint(TextView textView) {
        // Only switches from GONE; a hint that is INVISIBLE is left as it is.
        if (textView != null && android.view.View.GONE == textView.getVisibility()) {
            textView.setVisibility(android.view.View.VISIBLE);
        }
    }

    private void hideSourceHint(TextView textView) {
        if (textView != null && android.view.View.VISIBLE == textView.getVisibility()) {
            textView.setVisibility(android.view.View.GONE);
        }
    }

    private class FFSearchViewListener implements SearchViewListener {

        @Override
        public void onSearch(String keywords) {
            // Empty or null keywords never reach the presenter; the user gets a toast instead.
            if (!TextUtils.isEmpty(keywords)) {
                LogUtils.i(getClass(), "FFSearchViewListener onSearch == " + keywords);
                mPresenter.getSearchResults(keywords);
            } else {
                ToastUtils.showToast(FFVideoApp.getContext(), "搜索关键字不能为空,请您重试");
            }
        }

        /**
         * Autocomplete updates are ignored on this screen.
         */
        @Override
        public void onRefreshAutoComplete(String text) {
        }
    }
}
