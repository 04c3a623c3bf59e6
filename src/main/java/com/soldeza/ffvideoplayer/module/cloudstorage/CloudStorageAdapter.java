/*
 * Lists cloud-stored videos in a RecyclerView, one row per entry with a name, a size, a delete
 * action and a tap-to-play action. setData swaps the whole list and redraws, and each row's
 * bindData attaches fresh listeners that first ask for confirmation in a dialog. A confirmed
 * delete goes to the presenter given through setCloudPresenter with the entry's username and id,
 * while a confirmed play opens the player route with the entry's video_ffhd value as the
 * "videoUrl" extra. The context for the dialogs comes from the created row views.
 */
package com.soldeza.ffvideoplayer.module.cloudstorage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.framework.BaseViewHolder;
import com.soldeza.ffvideoplayer.javabean.CloudStorageBean;
import com.soldeza.ffvideoplayer.util.LogUtils;

import java.util.List;

public class CloudStorageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    //捕获上下文
    Context mContext;
    //业务层
    CloudStorageContract.Presenter mPresenter;
    /**
     * May be null before setData, and getItemCount treats that as zero rows.
     */
    List<CloudStorageBean.VideoBean> mVideoBeanList;

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        //实例化模板
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.module_recycle_item_cloud_column, viewGroup, false);
        // Every row uses the same layout, so viewType is not consulted.
        return new CloudStorageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        //设置数据，当ItemView 创建后，需要初始化数据
        baseViewHolder.bindData(position, baseViewHolder.getItemViewType(), mVideoBeanList);
    }

    @Override
    public int getItemCount() {
        return null == mVideoBeanList ? 0 : mVideoBeanList.size();
    }

    /**
     * 传入数据
     */
    public void setData(List<CloudStorageBean.VideoBean> videoBeanList) {
        this.mVideoBeanList = videoBeanList;
        // Redraws every row, with no per-item change events.
        notifyDataSetChanged();
    }

    /**
     * 传入presenter
     */
    public void setCloudPresenter(CloudStorageContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    class CloudStorageViewHolder extends BaseViewHolder<List<CloudStorageBean.VideoBean>> {
        @BindView(R.id.ll_column_item_cloud)
        LinearLayout mLLColumn;

        @BindView(R.id.tv_videoName_item_cloud)
        TextView mTvVideoName;
        @BindView(R.id.tv_delete_item_cloud)
        TextView mTvDelete;
        @BindView(R.id.tv_filesize_item_cloud)
        TextView mTvFilesize;

        /**
         * Records the row's context on the adapter for later dialogs, then binds the annotated
         * view fields to the row's children.
         */
        public CloudStorageViewHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, int type, List<CloudStorageBean.VideoBean> videoBeanList) {
            // Each call replaces both click listeners, so a recycled row acts on the entry it now
            // shows, which the listeners capture here.
            CloudStorageBean.VideoBean videoBean = videoBeanList.get(position);
            //添加文件大小
            mTvFilesize.setText(videoBean.getVideo_size() + " M");
            //添加视频名称
            mTvVideoName.setText(videoBean.getVideo_name());
            //删除
            mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a presenter the tap does nothing and no dialog appears.
                    if (null != mPresenter) {
                        //弹出对话框询问
                        new MaterialDialog.Builder(mContext)
                                .content(R.string.cloud_delete_video)
                                .positiveText(R.string.dialog_confirm)
                                .negativeText(R.string.dialog_cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        LogUtils.i("CloudStorageAdapter", "mTvDelete  Username ==" + videoBean.getUsername() + " VideoID ==" + videoBean.getId());
                                        // The row stays in place until the list is reloaded, which
                                        // the activity does in delCloudVideoSuccess.
                                        mPresenter.delCloudStorageVideo(videoBean.getUsername(), videoBean.getId());
                                    }
                                }).show();
                    }
                }
            });
            mLLColumn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(mContext)
                            .content(R.string.cloud_play_video)
                            .positiveText(R.string.dialog_confirm)
                            .negativeText(R.string.dialog_cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //播放视频
                                    LogUtils.i("CloudStorageAdapter", "mLLColumn" + videoBean.getVideo_ffhd());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("videoUrl", videoBean.getVideo_ffhd());
                                    // Playback opens a separate screen through ARouter, and
                                    // nothing in this adapter changes on play.
                                    ARouter.getInstance().build("/videoplayer/activity").with(bundle).navigation();
                                }
                            }).show();
                }
            });
        }
    }
}
