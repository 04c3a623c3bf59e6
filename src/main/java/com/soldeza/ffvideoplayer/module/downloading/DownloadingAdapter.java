/*
 * Feeds the downloading screen's RecyclerView from a map of download tasks keyed by string, and
 * lets the user delete, pause or resume each task. setData copies the caller's entries into the
 * adapter's own map and redraws the list. onBindViewHolder hands the whole map and the row
 * position to the row holder, which reads the entry at that index and fills in the title, sizes,
 * progress and pause state. Each row's controls send commands for that task's sha1 to the
 * FFNetThread singleton; the list itself changes only when setData is called again.
 */
package com.soldeza.ffvideoplayer.module.downloading;

import android.content.Context;
import android.os.Handler;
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
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.SDCardUtils;

/**
 * 正在下载界面列表适配器
 */

public class DownloadingAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Row data, shown in the map's internal index order rather than insertion order; null until
     * the first setData, which getItemCount reports as zero rows.
     */
    private SimpleArrayMap<String,FFPlayerBean.InfoBean> mArrayInfos;
    /**
     * Written by every holder's constructor from its row view and read when the delete
     * confirmation dialog is built.
     */
    private Context mContext;
    private Handler mHandler;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_movie_downloading, parent, false);

        return new DownloadingViewHolder(view);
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
     * The first call copies the given map, and later calls clear and refill the same instance, so
     * later edits to the caller's map show only after the next call. simpleArrayMap must be
     * non-null on later calls because isEmpty is called on it. notifyDataSetChanged redraws every
     * row because no per-row change is tracked.
     */
    public void setData(SimpleArrayMap<String,FFPlayerBean.InfoBean> simpleArrayMap) {
        if (mArrayInfos == null) {
            mArrayInfos = new SimpleArrayMap<>(simpleArrayMap);
        } else {
            mArrayInfos.clear();
            if (!simpleArrayMap.isEmpty()) {
                mArrayInfos.putAll(simpleArrayMap);
            }
        }
        this.notifyDataSetChanged();
    }

    void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    class DownloadingViewHolder extends BaseViewHolder<SimpleArrayMap<String,FFPlayerBean.InfoBean>> {

        @BindView(R.id.cb_select_downloadingItem)
        AppCompatCheckBox mCbSelect;
        @BindView(R.id.iv_moviePic_downloadingItem)
        ImageView mIvdMoviePic;
        @BindView(R.id.tv_movieTitle_downloadingItem)
        TextView mTvMovieTitle;
        @BindView(R.id.tv_curSize_downloading)
        TextView mTvCurSize;
        @BindView(R.id.tv_totalSize_downloading)
        TextView mTvTotalSize;
        @BindView(R.id.pb_download_downloadItem)
        NumberProgressBar mPbDownload;
        @BindView(R.id.btn_delete_downloadingItem)
        TextView mBtnDelete;
        @BindView(R.id.tv_downOrPause_downloadingItem)
        TextView mTvDownOrPause;
        @BindView(R.id.btn_downOrPause_downloadingItem)
        CheckBox mCbDownOrPause;

        private DownloadingViewHolder(View itemView) {
            super(itemView);

            // Overwrites the adapter-wide context, so the most recently created holder decides
            // which context builds dialogs.
            mContext = itemView.getContext();
            // Fills the @BindView fields below; bindData reads them, so this must happen in the
            // constructor.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, int viewType, SimpleArrayMap<String,FFPlayerBean.InfoBean> data) {
            // The adapter position indexes the map directly; getItemCount keeps every requested
            // position below data.size().
            final FFPlayerBean.InfoBean infoBean = data.valueAt(position);
            mTvMovieTitle.setText(infoBean.getName());
            mTvTotalSize.setText(SDCardUtils.getSizeString(infoBean.getFilesize()));

            // The downloaded amount comes from the percentage: a file size of 1000 at a dlpercent
            // of 25 gives 1000 * 25 * 0.01 = 250.
            double curFileSize = infoBean.getFilesize() * infoBean.getDlpercent() *0.01;

            // A task type of up checks the box and dl clears it; any other value leaves the box as
            // the recycled row last had it. These calls run before this binding's listeners are
            // attached, so a change here fires the listener left by the row's previous binding,
            // which only relabels the text.
            if ("up".equalsIgnoreCase(infoBean.getTasktp())) {
                mCbDownOrPause.setChecked(true);
            }else if ("dl".equalsIgnoreCase(infoBean.getTasktp())) {
                mCbDownOrPause.setChecked(false);
            }

            mTvCurSize.setText(SDCardUtils.getSizeString(curFileSize));
            // The label follows the box's resulting state rather than the task type, so it matches
            // the box even when the type is unrecognised.
            mTvDownOrPause.setText(mCbDownOrPause.isChecked() ? "开始缓存" : "暂停缓存");

            mIvdMoviePic.setImageResource(R.drawable.img_default_movie_pic);

            // The int cast drops any fraction, so a dlpercent of 37.8 shows as 37.
            mPbDownload.setProgress((int) infoBean.getDlpercent());

            mBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //下载cancel
                    new MaterialDialog.Builder(mContext).content(R.string.dialog_deleteVideo)
                            .positiveText(R.string.dialog_confirm)
                            .negativeText(R.string.dialog_cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog,
                                                    @NonNull DialogAction which) {
                                    // The delete command is sent only from the positive button;
                                    // the negative button just closes the dialog, and the row
                                    // stays until the data is reset.
                                    FFNetThread.getInstance().controlTask(infoBean.getSha1(),"delete");
                                }
                            }).show();
                }
            });

            // Keeps the label in step with the box whenever its checked state changes, including
            // setChecked calls made during a later rebind of this row.
            mCbDownOrPause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        LogUtils.i(getClass(), "mCbDownOrPause \u76ee\u524d\u662f\u9009\u4e2d\u72b6\u6001");
                        mTvDownOrPause.setText("开始缓存");
                    } else {
                        LogUtils.i(getClass(), "mCbDownOrPause \u76ee\u524d\u662f\u672a\u9009\u4e2d\u72b6\u6001");
                        mTvDownOrPause.setText("暂停缓存");
                    }
                }
            });

            mCbDownOrPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles itself before onClick runs, so isChecked is the new
                    // state: a click that checks the box sends stop, and one that clears it sends
                    // start.
                    if (mCbDownOrPause.isChecked()) {
                        FFNetThread.getInstance().controlTask(infoBean.getSha1(),"stop");
                    } else {
                        FFNetThread.getInstance().controlTask(infoBean.getSha1(),"start");
                    }

                }
            });
        }

    }
}
