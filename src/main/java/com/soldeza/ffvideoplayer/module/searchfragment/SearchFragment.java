/*
 * Search tab that lists the most-watched videos in a two-column grid and opens the search result
 * screen for a typed keyword. loadData asks the presenter for the list, which comes back through
 * getHottestVideo into the adapter. setAdapter must have run before that callback arrives, since
 * it creates the adapter the callback writes to.
 */
package com.soldeza.ffvideoplayer.module.searchfragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.HottestVideoBean;
import com.soldeza.ffvideoplayer.ui.base.BaseLazyFragment;

import java.util.List;

public class SearchFragment extends BaseLazyFragment<SearchFragmentPresenter> implements SearchFragmentContract.View{


    @BindView(R.id.iv_search_searchFragment)
    ImageView mIvSearch;
    @BindView(R.id.et_videoName_searchFragment)
    EditText mEtVideoName;
    @BindView(R.id.rv_hottest_searchFragment)
    RecyclerView mRvHottest;
    private SearchWordAdapter mSearchWordAdapter;
    /**
     * Factory with no arguments; the fragment takes no bundle.
     */
    public static Fragment newInstance(){
        return new SearchFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.module_fragment_search;
    }

    @Override
    protected void loadData() {
        mPresenter.getHottestVideo();
    }

    @Override
    protected void setAdapter() {
        mSearchWordAdapter = new SearchWordAdapter();
        // The span count of 2 lays out the hottest-video names two per row.
        mRvHottest.setLayoutManager(new GridLayoutManager(getContext(),2));
        mRvHottest.setAdapter(mSearchWordAdapter);
    }

    @OnClick(R.id.iv_search_searchFragment)
    public void onClick() {
            String keyWord = mEtVideoName.getText().toString().trim();
            // If the keyword is empty or only spaces, the result screen still opens, just without
            // the "searchWord" extra.
            if (!TextUtils.isEmpty(keyWord)) {
                ARouter.getInstance()
                        .build("/searchResult/activity")
                        .withString("searchWord", keyWord)
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/searchResult/activity")
                        .navigation();
            }

    }

    @Override
    public void getHottestVideo(List<HottestVideoBean> hottestVideos) {
        // The adapter keeps this list and redraws the whole grid.
        mSearchWordAdapter.setData(hottestVideos);
    }
}
