/*
 * Fills the nine view fields of a search result row holder by looking up ids inside that row's
 * item view, and nulls them again when unbound. SearchResultViewHolder's constructor runs this
 * through ButterKnife.bind, so every field is set before bindData uses it.
 */
package com.soldeza.ffvideoplayer.module.videoresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

public class SearchResultAdapter$SearchResultViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses it to clear the fields and then drops it.
   */
  private SearchResultAdapter.SearchResultViewHolder target;

  @UiThread
  public SearchResultAdapter$SearchResultViewHolder_ViewBinding(
      SearchResultAdapter.SearchResultViewHolder target, View source) {
    this.target = target;

    // Each lookup searches within this row's item view only; a missing id or a view of the wrong
    // type throws an exception naming the field.
    target.mLlColumn = Utils.findRequiredViewAsType(source, R.id.ll_item_video_column, "field 'mLlColumn'", LinearLayout.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic_item_video_column, "field 'mIvPic'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_video_column, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_item_video_column, "field 'mTvStatus'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type_item_video_column, "field 'mTvType'", TextView.class);
    target.mTvDirector = Utils.findRequiredViewAsType(source, R.id.tv_director_item_video_column, "field 'mTvDirector'", TextView.class);
    target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district_item_video_column, "field 'mTvDistrict'", TextView.class);
    target.mTvActors = Utils.findRequiredViewAsType(source, R.id.tv_actors_item_video_column, "field 'mTvActors'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime_item_video_column, "field 'mTvUpdateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.SearchResultViewHolder target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mLlColumn = null;
    target.mIvPic = null;
    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvType = null;
    target.mTvDirector = null;
    target.mTvDistrict = null;
    target.mTvActors = null;
    target.mTvUpdateTime = null;
  }
}
