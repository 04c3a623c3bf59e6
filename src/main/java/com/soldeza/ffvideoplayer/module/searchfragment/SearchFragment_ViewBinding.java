/*
 * Looks up the search fragment's views under a given root and stores them in the fragment's
 * fields. It also wires the search icon to the fragment's onClick() through a debouncing listener.
 * unbind() reverses this and may run only once per binding.
 */
package com.soldeza.ffvideoplayer.module.searchfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

/**
 * Binds the search box, its search icon (which calls onClick()) and the hottest-videos list.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept so unbind() can still detach the click listener from the icon after the fragment's own
   * field has been cleared.
   */
  private View ivSearchView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_search_searchFragment, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search_searchFragment, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mEtVideoName = Utils.findRequiredViewAsType(source, R.id.et_videoName_searchFragment, "field 'mEtVideoName'", EditText.class);
    target.mRvHottest = Utils.findRequiredViewAsType(source, R.id.rv_hottest_searchFragment, "field 'mRvHottest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // target is nulled on the first call, so a second unbind() throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSearch = null;
    target.mEtVideoName = null;
    target.mRvHottest = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
