/*
 * Feeds the local-video grid. The adapter keeps its own copy of the video list, and each row
 * holder shows a video's name, loads its thumbnail in the background and, on tap, asks for
 * confirmation before opening the player route. The activity calls setData with new results;
 * RecyclerView then calls onCreateViewHolder and onBindViewHolder, which passes the whole list
 * plus a position to the holder's bindData. Each holder keeps at most one pending thumbnail
 * request at a time.
 */
package com.soldeza.ffvideoplayer.module.localvideo;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.framework.BaseViewHolder;
import com.soldeza.ffvideoplayer.javabean.LocalVideoInfoBean;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.network.RxSchedulers;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Null until the first setData; after that the same list object is reused.
     */
    private List<LocalVideoInfoBean> mArrayLocalVideoBean;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_local_video, parent, false);
        return new LocalVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder picks its own element from the full list by position.
        holder.bindData(position, holder.getItemViewType(), mArrayLocalVideoBean);
    }

    @Override
    public int getItemCount() {
        // Zero rows before any data has been set.
        return mArrayLocalVideoBean == null ? 0 : mArrayLocalVideoBean.size();
    }

    /**
     * Copies the elements, so later changes to the caller's list, such as the model clearing it
     * for the next scan, do not alter what is shown. The argument must not be null.
     */
    public void setData(List<LocalVideoInfoBean> localVideoInfoBeans) {
        if (mArrayLocalVideoBean == null) {
            mArrayLocalVideoBean = new ArrayList<LocalVideoInfoBean>(localVideoInfoBeans);
        } else {
            mArrayLocalVideoBean.clear();
            mArrayLocalVideoBean.addAll(localVideoInfoBeans);
        }
        // Redraws every row, since old and new items are not compared.
        notifyDataSetChanged();
    }

    static class LocalVideoViewHolder extends BaseViewHolder<List<LocalVideoInfoBean>> {

        @BindView(R.id.iv_pic_localVideo)
        ImageView mIvImage;
        @BindView(R.id.tv_title_localVideo)
        TextView mTvName;
        @BindView(R.id.ll_itemCard)
        LinearLayout mLlCard;
        /**
         * Pending thumbnail work for the row currently bound, kept so that a rebind can cancel it.
         */
        private Disposable mThumbnailDisposable;

        public LocalVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(final int position, int itemType, List<LocalVideoInfoBean> arrayLocalVideo) {
            // The position and bean are captured here, so the click handler acts on the row as it
            // was at bind time.
            final LocalVideoInfoBean localVideoInfoBean = arrayLocalVideo.get(position);
            // Thumbnail decoding runs off the main thread; until it has a result the image view
            // shows the default picture, not one from the row this holder showed before.
            getThumbnailImage(localVideoInfoBean.getVideoPath());
            mTvName.setText(localVideoInfoBean.getVideoName());
            mLlCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Playback needs confirmation; the cancel button only dismisses the dialog.
                    new MaterialDialog.Builder(itemView.getContext())
                            .content(R.string.dialog_playVideo)
                            .positiveText(R.string.dialog_confirm)
                            .negativeText(R.string.dialog_cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    LogUtils.i(getClass(), "该视频的位置是==" + position + "播放地址是" + localVideoInfoBean.getVideoPath());
                                    Bundle bundle = new Bundle();
                                    // The player route gets the path and display name in two
                                    // forms: the name as a "name" string, and both values as
                                    // "videoUrl" and "videoTitle" in the bundle.
                                    bundle.putString("videoUrl", localVideoInfoBean.getVideoPath());
                                    bundle.putString("videoTitle", localVideoInfoBean.getVideoName());
                                    ARouter.getInstance().build("/videoplayer/activity")
                                            .withString("name", localVideoInfoBean.getVideoName())
                                            .with(bundle)
                                            .navigation();
                                }
                            })
                            .show();
                }
            });
        }

        private void getThumbnailImage(String videoPath) {
            // Cancelling the previous request stops a late thumbnail for the row this holder
            // showed before from replacing the new row's image when the view is recycled.
            if (mThumbnailDisposable != null) {
                mThumbnailDisposable.dispose();
            }
            mIvImage.setImageResource(R.drawable.img_default_movie_pic);
            mThumbnailDisposable = Observable.just(videoPath)
                    .map(new Function<String, Bitmap>() {
                        @Override
                        public Bitmap apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                            // Decodes a frame from the file at MINI_KIND size; the platform call
                            // returns null when the file cannot be decoded.
                            return ThumbnailUtils.createVideoThumbnail(s, MediaStore.Video.Thumbnails.MINI_KIND);
                        }
                    })
                    .compose(RxSchedulers.io_main())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Bitmap bitmap) throws Exception {
                            // A null result leaves the default picture in place.
                            if (bitmap != null) {
                                mIvImage.setImageBitmap(bitmap);
                            }
                        }
                    }, new RxExceptionHandler(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failures are only logged, and the default picture stays.
                            LogUtils.i("LocalVideoAdapter", "getThumbnailImage on Error == " + throwable.getMessage());
                        }
                    }));
        }
    }
}
