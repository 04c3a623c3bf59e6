/*
 * Shows a list of game missions as cards. The adapter keeps the list given to addData and passes
 * the whole list plus a position to each holder's bindData, which fills the title, points and
 * image and sets two click handlers. The holder also has a status-driven path. onAttach subscribes
 * to status updates for the bound mission, and setActionText relabels the button. dispatchClick
 * chooses start, stop, install or open from the last status, and onDetach disposes the
 * subscription.
 */
package com.soldeza.ffvideoplayer.module.gamerecommend;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.framework.BaseViewHolder;
import com.soldeza.ffvideoplayer.javabean.GameMission;
import com.soldeza.ffvideoplayer.ui.widget.RoundImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Deleted;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Normal;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.core.Suspend;
import zlc.season.rxdownload3.core.Waiting;
import zlc.season.rxdownload3.extension.ApkInstallExtension;
import zlc.season.rxdownload3.extension.ApkOpenExtension;
import zlc.season.rxdownload3.helper.UtilsKt;

public class GameRecommendAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Held by reference from the caller of addData; it is null until the first call, and
     * getItemCount treats that as zero items.
     */
    private List<GameMission> mArrayGameMission;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.module_recycle_item_game_card, parent, false);
        return new GameRecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Passes the full list, and the holder picks its own element by position.
        holder.bindData(position, holder.getItemViewType(), mArrayGameMission);
    }

    @Override
    public int getItemCount() {
        return mArrayGameMission == null ? 0 : mArrayGameMission.size();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public void addData(List<GameMission> data) {
        // Replaces the list rather than appending to it, and notifyDataSetChanged makes every
        // visible card rebind to the new list.
        mArrayGameMission = data;
        notifyDataSetChanged();
    }

    static class GameRecommendViewHolder extends BaseViewHolder<List<GameMission>> {

        /**
         * Subscription made in onAttach and released in onDetach.
         */
        private Disposable    mDisposable;
        /**
         * Mission from the most recent bind; start, stop, install, open and onAttach all act on
         * it.
         */
        private GameMission   mGameMission;
        /**
         * Last status delivered by the subscription; it is null until the first one arrives, and
         * dispatchClick reads it.
         */
        private Status        mCurrentStatus;
        @BindView(R.id.iv_img_gameCard)
        RoundImageView        mIvImg;
        @BindView(R.id.tv_title_gameCard)
        TextView              mTvTitle;
        @BindView(R.id.tv_points_gameCard)
        TextView              mTvPoints;
        @BindView(R.id.tv_btn_gameCard)
        TextView              mTvBtn;
        @BindView(R.id.ll_item_gameCard)
        LinearLayout          mLlItem;

        public GameRecommendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, int viewType, List<GameMission> data) {
            // getItemCount reports zero for a null list, so this adapter only gets here with a
            // list, and position must be within its size.
            if (data != null) {
                final GameMission gameMission = data.get(position);
                mGameMission = gameMission;
                mTvTitle.setText(gameMission.getGameName());
                mTvPoints.setText(gameMission.getPoints());
                Glide.with(itemView.getContext())
                        .load(gameMission.getImageUrl())
                        .into(mIvImg);

                // Tapping the button only opens an informational dialog saying direct download is
                // for display; no download action runs.
                mTvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(itemView.getContext())
                                .title("提示")
                                .content("目前该功能仅作展示，暂无法直接下载；如您有推广游戏/App方面需求，可联系 contact@studio.example")
                                .positiveText(R.string.dialog_confirm)
                                .show();
                    }
                });

                // Navigates by route path and passes the captured mission's game id as appId. Each
                // bind sets fresh listeners, so a recycled card always uses the mission from its
                // latest bind.
                mIvImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/gamedetails/activity")
                                .withInt("appId", gameMission.getGameId())
                                .navigation();
                    }
                });
            }
        }

        private void dispatchClick() {
            // Normal, Suspend, Failed and Deleted start the download, Downloading stops it,
            // Succeed installs the APK and Installed opens it. Waiting, Installing and a null
            // status (nothing received yet) fall through and do nothing.
            if (mCurrentStatus instanceof Normal) {
                start();
            } else if (mCurrentStatus instanceof Suspend) {
                start();
            } else if (mCurrentStatus instanceof Failed) {
                start();
            } else if (mCurrentStatus instanceof Downloading) {
                stop();
            } else if (mCurrentStatus instanceof Succeed) {
                install();
            } else if (mCurrentStatus instanceof ApkInstallExtension.Installed) {
                open();
            } else if (mCurrentStatus instanceof Deleted) {
                start();
            }
        }

        public void onAttach() {
            // sample keeps only the latest status in each 200 ms window, so fast progress updates
            // become at most about five relabels per second. observeOn moves delivery to the main
            // thread because setActionText changes a view. bindData must have set mGameMission
            // first.
            mDisposable = RxDownload.INSTANCE.create(mGameMission)
                    .sample(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Status>() {
                        @Override
                        public void accept(Status status) throws Exception {
                            mCurrentStatus = status;
                            setActionText(status);
                        }
                    });
        }

        public void onDetach() {
            // Ends the status stream so a detached card stops receiving updates for its mission.
            UtilsKt.dispose(mDisposable);
        }

        private void setActionText(Status status) {
            // A status that none of the branches match leaves the button text empty.
            String str = "";
            if (status instanceof Normal) {
                str = "下载";
            } else if (status instanceof Suspend) {
                str = "已暂停";
            } else if (status instanceof Waiting) {
                str = "等待中";
            } else if (status instanceof Downloading) {
                str = "暂停";
            } else if (status instanceof Failed) {
                str = "失败";
            } else if (status instanceof Succeed) {
                str = "安装";
            } else if (status instanceof ApkInstallExtension.Installing) {
                str = "安装中";
            } else if (status instanceof ApkInstallExtension.Installed) {
                str = "打开";
            } else if (status instanceof Deleted) {
                str = "开始";
            }
            mTvBtn.setText(str);
        }

        private void start() {
            // These four helpers subscribe without handlers and only trigger the action; the
            // resulting status reaches the card through the onAttach stream.
            RxDownload.INSTANCE.start(mGameMission).subscribe();
        }

        private void stop() {
            RxDownload.INSTANCE.stop(mGameMission).subscribe();
        }

        private void install() {
            RxDownload.INSTANCE.extension(mGameMission, ApkInstallExtension.class).subscribe();
        }

        private void open() {
            RxDownload.INSTANCE.extension(mGameMission, ApkOpenExtension.class).subscribe();
        }
    }
}
