/*
 * Shows downloaded videos as RecyclerView rows, one per entry of a SimpleArrayMap of string keys
 * to InfoBean values. setData copies the caller's map into the adapter's own map and refreshes
 * every row. Each row is bound by index with valueAt, so row order follows the map's internal
 * order. Tapping a row opens a confirmation dialog: delete sends a "delete" command with the
 * item's sha1 to FFNetThread, and play starts VideoPlayerActivity with a file path built from the
 * item's name.
 */
package com.soldeza.ffvideoplayer.module.downloaded;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.framework.BaseViewHolder;
import com.soldeza.ffvideoplayer.javabean.FFPlayerBean;
import com.soldeza.ffvideoplayer.module.ffnet.FFNetThread;
import com.soldeza.ffvideoplayer.module.videoplayer.VideoPlayerActivity;
import com.soldeza.ffvideoplayer.util.SDCardUtils;

public class DownloadedAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Rows currently shown, in index order; null until the first setData call.
     */
    private SimpleArrayMap<String,FFPlayerBean.InfoBean> mArrayInfos;
    /**
     * Overwritten by every holder constructor with its item view's context; the dialogs and the
     * play intent use it.
     */
    private Context mContext;
    private Handler mHandler;
    public DownloadedAdapter() {

    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_movie_downloaded, parent, false);
        return new DownloadedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The whole map is passed; the holder picks its own entry by position.
        holder.bindData(position, holder.getItemViewType(), mArrayInfos);
    }

    @Override
    public int getItemCount() {
        // Before the first setData the map is null, so the list shows zero rows.
        return mArrayInfos == null ? 0 : mArrayInfos.size();
    }

    /**
     * The argument must not be null, since both branches read it. The first call copies it, and
     * later calls clear and refill the same map. Either way, later changes to the caller's map do
     * not reach the list. Example: three entries followed by an empty map clears the map, and the
     * list shows zero rows.
     */
    public void setData(SimpleArrayMap<String, FFPlayerBean.InfoBean> simpleArrayMap) {
        if (mArrayInfos == null) {
            mArrayInfos = new SimpleArrayMap<>(simpleArrayMap);
        } else {
            mArrayInfos.clear();
            if (!simpleArrayMap.isEmpty()) {
                mArrayInfos.putAll(simpleArrayMap);
            }
        }
        // Redraws every row rather than notifying per-item changes.
        notifyDataSetChanged();
    }
    void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    class DownloadedViewHolder extends BaseViewHolder<SimpleArrayMap<String,FFPlayerBean.InfoBean>> {
        @BindView(R.id.cb_select_downloadedItem)
        AppCompatCheckBox mCbSelect;
        @BindView(R.id.iv_moviePic_downloadedItem)
        ImageView mIvMoviePic;
        @BindView(R.id.tv_movieTitle_downloadedItem)
        TextView mTvMovieTitle;
        @BindView(R.id.tv_fileSize_downloadedItem)
        TextView mTvFileSize;
        @BindView(R.id.btn_delete_downloadedItem)
        TextView mBtnDelete;
        @BindView(R.id.ll_column_downloadedItem)
        LinearLayout mLlPlay;

        private DownloadedViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, int viewType, SimpleArrayMap<String,FFPlayerBean.InfoBean> data) {
            // position must be below getItemCount, which equals the map's size.
            final FFPlayerBean.InfoBean infoBean = data.valueAt(position);

            mTvMovieTitle.setText(infoBean.getName());
            mTvFileSize.setText(SDCardUtils.getSizeString(infoBean.getFilesize()));
            // Every row shows the same default picture; no per-item image is loaded here.
            mIvMoviePic.setImageResource(R.drawable.img_default_movie_pic);

            // Listeners are set again on every bind, so a recycled holder acts on the item it
            // currently shows rather than the one it showed before.
            mBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(mContext)
                            .content(R.string.dialog_deleteVideo)
                            .positiveText(R.string.dialog_confirm)
                            .negativeText(R.string.dialog_cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The row is not removed here; the list changes only when
                                    // setData is called again with new data.
                                    FFNetThread.getInstance().controlTask(infoBean.getSha1(),"delete");
                                }
                            }).show();
                }
            });
            mLlPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(mContext)
                            .content(R.string.dialog_playVideo)
                            .positiveText(R.string.dialog_confirm)
                            .negativeText(R.string.dialog_cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The path is a fixed directory plus the item's name, e.g.
                                    // name "a.mp4" gives "/storage/emulated/0/ffhd/FFMedia/a.mp4".
                                    bundle.putString("videoUrl","/storage/emulated/0/ffhd/FFMedia/"
                                            +infoBean.getName());
                                    bundle.putString("videoTitle",infoBean.getName());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                            }).show();
                }
            });
        }
    }
}
