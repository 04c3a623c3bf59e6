/*
 * Base RecyclerView holder: subclasses find their views from itemView and then draw each row in
 * bindData, which also receives the row's position and view type.
 */
package com.soldeza.ffvideoplayer.framework;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView的ViewHolder基类，由Adapter在绑定时传入整份数据
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(int position, int viewType, T data);
}
