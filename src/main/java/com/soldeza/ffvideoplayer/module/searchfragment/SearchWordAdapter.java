/*
 * RecyclerView adapter for the hottest-video grid. Each row is a single TextView showing a video
 * name, and tapping it opens the search result screen with that name as the search word. The
 * adapter keeps the list given to setData as is. It passes the whole list and the position to each
 * view holder, which picks out its own item.
 */
package com.soldeza.ffvideoplayer.module.searchfragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.framework.BaseViewHolder;
import com.soldeza.ffvideoplayer.javabean.HottestVideoBean;
import com.soldeza.ffvideoplayer.util.LogUtils;

import java.util.List;

public class SearchWordAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Null until setData is first called. getItemCount treats null as zero rows, so no holder is
     * bound before data arrives.
     */
    List<HottestVideoBean> mArrayResultBeans;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.module_recycle_item_hottest_search_result,parent,false);
        return new SearchWordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The full list goes to the holder rather than a single item; bindData indexes it by
        // position.
        holder.bindData(position,holder.getItemViewType(),mArrayResultBeans);
    }

    @Override
    public int getItemCount() {

        return mArrayResultBeans==null?0: mArrayResultBeans.size();
    }
      public void setData(List<HottestVideoBean> resultBeans){
        mArrayResultBeans=resultBeans;
        // Refreshes every row, since the new list may differ from the old one in both size and
        // content.
        notifyDataSetChanged();
      }
    static class SearchWordViewHolder extends BaseViewHolder<List<HottestVideoBean>>{

        @BindView(R.id.tv_hottestResult)
        TextView mTvHottestResult;
        public SearchWordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @Override
        public void bindData(int position, int viewType, final List<HottestVideoBean> data) {
            // A new click listener replaces the previous one each time the holder is rebound. This
            // way a recycled row always opens the item it currently shows.
            final HottestVideoBean  resultBean = data.get(position);
            mTvHottestResult.setText(resultBean.getVod_name());
            mTvHottestResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.i(getClass(),"name =="+resultBean.getVod_name()+"Id =="+resultBean.getVod_id());
                    ARouter.getInstance()
                            .build("/searchResult/activity")
                            .withString("searchWord",resultBean.getVod_name())
                            .navigation();
                }
            });

        }
    }

}
