/*
 * Turns Fragment lifecycle and ViewPager visibility calls into two callbacks: loadData when the
 * page becomes shown and onInvisible when it stops being shown, where shown means resumed and
 * marked visible to the user. The view is inflated from getContentViewId, bound, and given a
 * presenter through BaseActivity.createPresenter in onViewCreated; onDestroyView unsubscribes and
 * unbinds.
 */
package com.soldeza.ffvideoplayer.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldeza.ffvideoplayer.framework.BasePresenter;

/**
 * 懒加载Fragment基类：页面每次对用户可见时调用loadData，不再可见时调用onInvisible
 */
public abstract class BaseLazyFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * mResumed and mShown hold the last known state, so each callback fires once per change rather
     * than on every lifecycle call.
     */
    private boolean mResumed;
    private boolean mShown;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // A recreated view gets a new presenter, since onDestroyView unsubscribed the previous
        // one.
        mPresenter = BaseActivity.createPresenter(this, BaseLazyFragment.class);
        initView();
        setAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateShown();
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    private void updateShown() {
        // Example: a pager calls setUserVisibleHint(true) before the page resumes, so shown stays
        // false; the following onResume makes it true and calls loadData; onPause then calls
        // onInvisible.
        boolean shown = mResumed && getUserVisibleHint();
        if (shown != mShown) {
            mShown = shown;
            if (shown) {
                loadData();
            } else {
                onInvisible();
            }
        }
    }

    protected abstract int getContentViewId();

    protected void initView() {
    }

    protected void setAdapter() {
    }

    protected void loadData() {
    }

    protected void onInvisible() {
    }
}
