/*
 * Shows finished downloads as RecyclerView rows and lets the user delete or play each one after a
 * confirm dialog. setData copies a map of download infos keyed by string, and each row takes its
 * info by position from that map through valueAt. A row shows the name, the formatted size and a
 * cover frame that Glide loads from the media folder under the saved cache path. Deleting passes
 * the info's sha1 and "delete" to FFNetThread's controlTask. Playing starts VideoPlayerActivity
 * with the file path and name as extras. The view holders set the shared context that the dialogs
 * use.
 */
package com.soldeza.ffvideoplayer.module.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.framework.BaseViewHolder;
import com.soldeza.ffvideoplayer.javabean.FFPlayerBean;
import com.soldeza.ffvideoplayer.module.ffnet.FFNetThread;
import com.soldeza.ffvideoplayer.module.videoplayer.VideoPlayerActivity;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.SDCardUtils;

/**
 * 已经下载完成的视频列表Adapter
 */

public class DownloadedAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = "DownloadedAdapter";
    /**
     * The adapter's own copy of the data; it is null until the first setData, and getItemCount
     * reports that as zero rows.
     */
    private SimpleArrayMap<String, FFPlayerBean.InfoBean> mArrayInfos;
    /**
     * Each view holder's constructor sets this from its item view, so it holds the context of the
     * most recently created row; every dialog and activity start uses it.
     */
    private Context mContext;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_downloaded, parent, false);
        return new DownloadedViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Passes the whole map, not one entry; the holder picks its row itself with
        // valueAt(position), so rows follow the map's index order.
        holder.bindData(position, holder.getItemViewType(), mArrayInfos);
    }

    @Override
    public int getItemCount() {
        return mArrayInfos == null ? 0 : mArrayInfos.size();
    }

    /**
     * 设置数据，并刷新显示
     */
    public void setData(SimpleArrayMap<String, FFPlayerBean.InfoBean> obj) {
        // The first call copies obj into a new map; later calls refill the same map in place, so
        // obj must then be non-null because isEmpty is called on it.
        if (mArrayInfos == null)
            mArrayInfos = new SimpleArrayMap<>(obj);
        else {
            mArrayInfos.clear();
            if (!obj.isEmpty())
                mArrayInfos.putAll(obj);
        }
        // Redraws every row, since no per-item change is tracked.
        notifyDataSetChanged();
    }


    /**
     * 已经下载完成的视频列表item界面
     * item_video_downloaded
     */
    class DownloadedViewHolder extends BaseViewHolder<SimpleArrayMap<String, FFPlayerBean.InfoBean>> {
        @BindView(R.id.cb_select_downloadedItem)
        AppCompatCheckBox mCbSelect;
        @BindView(R.id.iv_video_pic_downloadedItem)
        ImageView mIvVideoPic;
        @BindView(R.id.tv_videoName_downloadedItem)
        TextView mTvMovieTitle;
        @BindView(R.id.tv_fileSize_downloadedItem)
        TextView mTvFileSize;
        @BindView(R.id.btn_delete_downloadedItem)
        TextView mBtnDelete;
        @BindView(R.id.ll_downloadingItem)
        LinearLayout mLlPlay;

        /**
         * Private, so rows are built only by onCreateViewHolder; the shared context is stored
         * before the fields are bound.
         */
        private DownloadedViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, int viewType, SimpleArrayMap<String, FFPlayerBean.InfoBean> data) {
            // Valid only while position is below mArrayInfos.size(), which getItemCount keeps in
            // step after each setData refresh.
            final FFPlayerBean.InfoBean infoBean = data.valueAt(position);
            // Reads the stored cache root on every bind and falls back to the SD card root when
            // none is saved; the cover path is cachePath + "/ffhd/FFMedia/" + name.
            String cachePath = SpUtils.getString(FFVideoApp.getContext(), "cachePath", SDCardUtils.getSDRootPath());

            //设置影片名称
            mTvMovieTitle.setText(infoBean.getName());
            //设置文件大小
            mTvFileSize.setText(SDCardUtils.getSizeString(infoBean.getFilesize()));
            //设置item文件背景封面
            loadCoverImage(cachePath + "/ffhd/FFMedia/" + infoBean.getName(), R.drawable.ic_download_movie_default);
            // Listeners are replaced on every bind, so a recycled row acts on the info of its
            // current position.
            mBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(mContext)
                            .content(R.string.dialog_deleteVideo)
                            .positiveText(R.string.dialog_confirm)
                            .negativeText(R.string.dialog_cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog
                                        , @NonNull DialogAction which) {
                                    // Only the confirm button sends the delete request; the row
                                    // itself is not removed here, so the list changes only when
                                    // setData is called again.
                                    FFNetThread.getInstance().controlTask(infoBean.getSha1(), "delete");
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
                                public void onClick(@NonNull MaterialDialog dialog
                                        , @NonNull DialogAction which) {
                                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                                    Bundle bundle = new Bundle();
                                    // Reads the cache root again at click time instead of reusing
                                    // the value from bind time, so a path changed after binding is
                                    // still used.
                                    String cachePath = SpUtils.getString(FFVideoApp.getContext(), "cachePath", SDCardUtils.getSDRootPath());
                                    String url = cachePath + "/ffhd/FFMedia/" + infoBean.getName();
                                    bundle.putString("videoUrl",url);
                                    bundle.putString("videoTitle", infoBean.getName());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }
                            }).show();
                }
            });
        }

        /**
         * Shows defaultImage while loading and on error, and crops the decoded picture to fill the
         * view.
         */
        private void loadCoverImage(String url, @DrawableRes int defaultImage) {
            LogUtils.i(TAG, "loadCoverImage url == " + url);
            // frame takes microseconds, so 3000000 asks for the frame about three seconds into the
            // video at url; the options are set as the request manager's defaults before load.
            Glide.with(FFVideoApp.getContext()).setDefaultRequestOptions(new RequestOptions()
                    .frame(3000000).centerCrop().error(defaultImage)
                    .placeholder(defaultImage))
                    .load(url)
                    .into(mIvVideoPic);
        }
    }
}
