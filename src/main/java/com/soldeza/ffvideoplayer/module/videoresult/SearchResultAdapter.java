/*
 * Shows search result videos as list rows: setData swaps in a new list and redraws every row, and
 * each row holder fills its poster, text fields and click action from the item at its position.
 * The adapter keeps the caller's list by reference and passes the whole list to bindData, which
 * picks its own entry. Tapping a row opens the "/websearch/activity" route with that item's play
 * URL.
 */
package com.soldeza.ffvideoplayer.module.videoresult;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.framework.BaseViewHolder;
import com.soldeza.ffvideoplayer.javabean.SearchVideoResultBean;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Null until setData is called; getItemCount treats null as an empty list.
     */
    List<SearchVideoResultBean> mArrayResultBeans;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .module_recycle_item_video_column, parent, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The whole list is passed with the position and bindData does the lookup, so position
        // must be below getItemCount.
        holder.bindData(position, holder.getItemViewType(), mArrayResultBeans);
    }

    @Override
    public int getItemCount() {
        // A null list, before setData or after setData(null), counts as zero rows, so
        // onBindViewHolder is never reached with it.
        return mArrayResultBeans == null ? 0 : mArrayResultBeans.size();
    }

    public void setData(List<SearchVideoResultBean> searchResultBeans) {
        this.mArrayResultBeans = searchResultBeans;
        // Full refresh: every visible row rebinds, with no per-item animations. Since the list is
        // kept by reference, later changes the caller makes to it show only after another notify.
        notifyDataSetChanged();
    }

    static class SearchResultViewHolder extends BaseViewHolder<List<SearchVideoResultBean>> {
        @BindView(R.id.ll_item_video_column)
        LinearLayout mLlColumn;
        @BindView(R.id.iv_pic_item_video_column)
        ImageView mIvPic;
        @BindView(R.id.tv_title_item_video_column)
        TextView mTvTitle;
        @BindView(R.id.tv_status_item_video_column)
        TextView mTvStatus;
        @BindView(R.id.tv_type_item_video_column)
        TextView mTvType;
        @BindView(R.id.tv_director_item_video_column)
        TextView mTvDirector;
        @BindView(R.id.tv_district_item_video_column)
        TextView mTvDistrict;
        @BindView(R.id.tv_actors_item_video_column)
        TextView mTvActors;
        @BindView(R.id.tv_updateTime_item_video_column)
        TextView mTvUpdateTime;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            // Sets the @BindView fields from the row layout; bindData relies on them being set.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, int viewType, List<SearchVideoResultBean>
                searchVideoResultBeans) {
            // Throws if position is past the end of the list.
            final SearchVideoResultBean searchVideoResultBean = searchVideoResultBeans.get
                    (position);
            // Glide loads the poster asynchronously using the application context, so the load is
            // not tied to the activity's lifecycle.
            Glide.with(FFVideoApp.getContext()).load(searchVideoResultBean.getVod_pic()).into
                    (mIvPic);
            mTvTitle.setText(searchVideoResultBean.getVod_name());
            // The status view shows vod_title and the type view shows vod_keywords.
            mTvStatus.setText(searchVideoResultBean.getVod_title());
            mTvType.setText(searchVideoResultBean.getVod_keywords());
            mTvDirector.setText(searchVideoResultBean.getVod_director());
            mTvDistrict.setText(searchVideoResultBean.getVod_area());
            mTvActors.setText(searchVideoResultBean.getVod_actor());
            mTvUpdateTime.setText(searchVideoResultBean.getVod_addtime());
            // A new listener is set on each bind, replacing the one from the row's previous item,
            // so a recycled row opens the URL of the item it now shows.
            mLlColumn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target screen receives the URL as the "videoUrl" string extra.
                    ARouter.getInstance().build("/websearch/activity")
                            .withString("videoUrl", searchVideoResultBean.getPlay_url())
                            .navigation();
                }
            });
        }
    }
}
