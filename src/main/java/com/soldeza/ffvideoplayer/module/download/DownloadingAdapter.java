/*
 * Shows videos that are still downloading as RecyclerView rows, each with progress, a start/pause
 * toggle, and delete and play actions. setData copies a map of download infos into the adapter,
 * and onBindViewHolder hands the whole map to the holder, which picks its entry with
 * valueAt(position). A toggle click sends "stop" or "start", and a confirmed delete sends
 * "delete", to FFNetThread's controlTask, keyed by the info's sha1. Playing opens
 * VideoPlayerActivity with the fixed url marker "Downloading" plus the name and sha1, in place of
 * a file path. The holders set the shared context that dialogs and intents use.
 */
package com.soldeza.ffvideoplayer.module.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.framework.BaseViewHolder;
import com.soldeza.ffvideoplayer.javabean.FFPlayerBean;
import com.soldeza.ffvideoplayer.module.ffnet.FFNetThread;
import com.soldeza.ffvideoplayer.module.videoplayer.VideoPlayerActivity;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.SDCardUtils;

/**
 * 正在下载的视频列表Adapter
 */

public class DownloadingAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Null until the first setData; getItemCount then reports zero rows.
     */
    private SimpleArrayMap<String, FFPlayerBean.InfoBean> mArrayInfos;
    /**
     * Every DownloadingViewHolder constructor assigns this, so it ends up as the context of the
     * last created row; the dialogs and startActivity use it.
     */
    private Context mContext;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_downloading, parent, false);
        return new DownloadingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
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
        // The first call builds a copy of obj; later calls clear and refill the same map, which
        // needs obj to be non-null.
        if (mArrayInfos == null)
            mArrayInfos = new SimpleArrayMap<>(obj);
        else {
            mArrayInfos.clear();
            if (!obj.isEmpty())
                mArrayInfos.putAll(obj);
        }
        // A full refresh; progress changes are not signalled row by row.
        notifyDataSetChanged();
    }


    /**
     * 正在下载的视频列表item界面
     * item_video_downloading
     */
    class DownloadingViewHolder extends BaseViewHolder<SimpleArrayMap<String, FFPlayerBean.InfoBean>> {
        @BindView(R.id.cb_select_downloadingItem)
        AppCompatCheckBox mCbSelect;
        @BindView(R.id.iv_video_pic_downloadingItem)
        ImageView mIvVideoPic;
        @BindView(R.id.tv_videoName_downloadingItem)
        TextView mTvMovieTitle;
        @BindView(R.id.tv_filesize_current_downloadingItem)
        TextView mTvCurSize;
        @BindView(R.id.tv_filesize_total_downloadingItem)
        TextView mTvTotalSize;
        @BindView(R.id.pb_downloadingItem)
        NumberProgressBar mPbDownload;
        @BindView(R.id.btn_delete_downloadingItem)
        TextView mBtnDelete;
        @BindView(R.id.cb_start_pause_downloadingItem)
        CheckBox mCbDownOrPause;
        @BindView(R.id.ll_downloadingItem)
        LinearLayout mLlPlay;

        /**
         * The context must be stored before any click handler can run, because the dialogs read
         * it.
         */
        private DownloadingViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

            @Override
            public void bindData(int position, int viewType, SimpleArrayMap<String, FFPlayerBean.InfoBean> data) {
                // position indexes the map's internal order and is kept in range by getItemCount.
                final FFPlayerBean.InfoBean infoBean = data.valueAt(position);
                //设置影片名称

                mTvMovieTitle.setText(infoBean.getName());
                //设置文件总大小
                mTvTotalSize.setText(SDCardUtils.getSizeString(infoBean.getFilesize()));
                //当前
                double downSize = (infoBean.getFilesize() * infoBean.getDlpercent() * 0.01);

                // Task type "up" checks the toggle and "dl" unchecks it, ignoring case; any other
                // value leaves the toggle as the recycled view had it. Any listener from an
                // earlier bind is still attached here and updates the label and icon the same way.
                if ("up".equalsIgnoreCase(infoBean.getTasktp())){
                    mCbDownOrPause.setChecked(true);
                }else if ("dl".equalsIgnoreCase(infoBean.getTasktp())){
                    mCbDownOrPause.setChecked(false);
                }

                // downSize is filesize scaled by dlpercent read as a percentage; for example,
                // filesize 200000000 at dlpercent 25 gives 200000000 × 25 × 0.01 = 50000000.
                mTvCurSize.setText(SDCardUtils.getSizeString(downSize));
                //设置item文件背景封面与开始/暂停文字,与勾选状态一致
                mCbDownOrPause.setText(mCbDownOrPause.isChecked() ? "开始" : "暂停");
                mIvVideoPic.setImageResource(mCbDownOrPause.isChecked() ? R.drawable.ic_download_pause : R.drawable.ic_download_downloading);
                //设置下载进度
                mPbDownload.setProgress((int) infoBean.getDlpercent());
                // The delete request is sent only after the confirm button; the row stays until
                // the next setData.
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
                                        FFNetThread.getInstance().controlTask(infoBean.getSha1(), "delete");
                                    }
                                }).show();
                    }
                });
                // Keeps the label and icon in step with every change of the checked state, whether
                // it comes from a tap or from setChecked in a later bind.
                mCbDownOrPause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            LogUtils.i(getClass(), "mCbDownOrPause 目前是选中状态");
                            mCbDownOrPause.setText("开始");
                            mIvVideoPic.setImageResource(R.drawable.ic_download_pause);
                        } else {
                            LogUtils.i(getClass(), "mCbDownOrPause 目前是未选中状态");
                            mCbDownOrPause.setText("暂停");
                            mIvVideoPic.setImageResource(R.drawable.ic_download_downloading);
                        }
                    }
                });
                // This runs after the tap has already flipped the checked state, so a checked
                // toggle sends "stop" and an unchecked one sends "start" for this info's sha1.
                mCbDownOrPause.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCbDownOrPause.isChecked()) {
                            FFNetThread.getInstance().controlTask(infoBean.getSha1(), "stop");
                        } else {
                            FFNetThread.getInstance().controlTask(infoBean.getSha1(), "start");
                        }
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
                                        // The player receives the marker "Downloading" instead of
                                        // a path, together with the sha1 that identifies the task.
                                        bundle.putString("videoUrl", "Downloading");
                                        bundle.putString("videoTitle", infoBean.getName());
                                        bundle.putString("videoSha1", infoBean.getSha1());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }).show();
                    }
                });
            }
        }
    }
