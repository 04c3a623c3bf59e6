/*
 * Renders GameMission items as rows with an image, name, synopsis, detail area and install button.
 * The adapter holds the list given to setData and passes the whole list, with the position, to
 * each holder's bindData, which picks its item, loads the image with Glide and sets click
 * handlers. Each holder also carries download-status logic on RxDownload, keyed by its
 * GameMission. onAttach follows the item's status into mCurrentStatus and the button label, and
 * dispatchClick maps that status to start, stop, install or open.
 */
package com.soldeza.ffvideoplayer.module.latestgame;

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

public class LatestGameAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Shared by reference with the caller of setData; null means an empty list.
     */
    private List<GameMission> mArrayGameMission;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the row itself.
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.module_recycle_item_latest_game, parent, false);
        return new LatestGameViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The full list goes to the holder, which indexes it with the position itself.
        holder.bindData(position, holder.getItemViewType(), mArrayGameMission);
    }

    @Override
    public int getItemViewType(int position) {
        // Each row uses the default view type, so one holder class serves all positions.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows and a list of 3 gives 3. This count bounds the positions passed
        // to bindData.
        return (mArrayGameMission == null) ? 0 : mArrayGameMission.size();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof LatestGameViewHolder) {
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof LatestGameViewHolder) {
        }
    }

    public void setData(List<GameMission> body) {
        mArrayGameMission = body;
        // Does a full refresh and rebinds all rows, since no change range is known.
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views plus the download state for the game it shows.
     */
    static class LatestGameViewHolder extends BaseViewHolder<List<GameMission>> {

        @BindView(R.id.iv_newestGame)
        RoundImageView mIvImg;
        @BindView(R.id.tv_Title_newestGame)
        TextView mTvTitle;
        @BindView(R.id.tv_content_newestGame)
        TextView mTvContent;
        @BindView(R.id.btn_more_detail)
        TextView mBtnMoreDetail;
        @BindView(R.id.btn_install)
        TextView mBtnInstall;
        @BindView(R.id.ll_newestGame)
        LinearLayout mLlNewGame;

        /**
         * Subscription made in onAttach and disposed in onDetach.
         */
        private Disposable disposable;
        /**
         * Latest status from the onAttach stream. It is null until the first status arrives, and
         * no dispatchClick branch matches null.
         */
        private Status mCurrentStatus;
        /**
         * The bound item, used as the RxDownload key by onAttach and the action methods. It is
         * null until bindData runs, so onAttach needs bindData first.
         */
        private GameMission mGameMission;

        private LatestGameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, int viewType, List<GameMission> data) {
            // A null list leaves the row's previous content and listeners in place.
            if (data != null) {
                final GameMission gameMission = data.get(position);
                mGameMission = gameMission;
                Glide
                        .with(itemView.getContext())
                        .load(gameMission.getImageUrl())
                        .into(mIvImg);
                mTvTitle.setText(gameMission.getGameName());
                mTvContent.setText(gameMission.getSynopsis());
                // Listeners are set again on every bind and capture this item, so a recycled row
                // never opens the previous game's page.
                mLlNewGame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter
                                .getInstance()
                                .build("/gamedetails/activity")
                                .withInt("appId", gameMission.getGameId())
                                .navigation();
                    }
                });
                mBtnInstall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The install button only shows an informational dialog and does not start
                        // a download.
                        new MaterialDialog
                                .Builder(itemView.getContext())
                                .title("提示")
                                .content("目前该功能仅作展示，暂无法直接下载；如您有推广游戏/App方面需求，可联系 contact@studio.example")
                                .positiveText(R.string.dialog_confirm)
                                .show();
                    }
                });
            }
        }

        void onAttach() {
            // Subscribes to the status stream RxDownload creates for mGameMission. Each status is
            // stored and turned into the button label.
            disposable = RxDownload.INSTANCE
                    .create(mGameMission)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Status>() {
                        @Override
                        public void accept(Status status) throws Exception {
                            mCurrentStatus = status;
                            setActionText(status);
                        }
                    });
        }

        void onDetach() {
            // Ends the status subscription started in onAttach.
            UtilsKt.dispose(disposable);
        }

        private void dispatchClick() {
            // Normal, Suspend, Failed and Deleted start the download, Downloading stops it,
            // Succeed installs and Installed opens the app. Waiting, Installing and any other
            // status do nothing.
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

        private void setActionText(Status status) {
            // Branches are tried in order and the first match wins. A status that matches none
            // sets an empty label.
            String actionText = "";
            if (status instanceof Normal) {//未下载
                actionText = "下载";
            } else if (status instanceof Suspend) {//停止下载
                actionText = "已暂停";
            } else if (status instanceof Waiting) {
                actionText = "等待中";
            } else if (status instanceof Downloading) {//正在下载
                actionText = "暂停";
            } else if (status instanceof Failed) {//下载失败
                actionText = "失败";
            } else if (status instanceof Succeed) {//下载完成
                actionText = "安装";
            } else if (status instanceof ApkInstallExtension.Installing) {
                actionText = "安装中";
            } else if (status instanceof ApkInstallExtension.Installed) {
                actionText = "打开";
            } else if (status instanceof Deleted) {
                actionText = "开始";
            }
            mBtnInstall.setText(actionText);
        }

        private void start() {
            // Each action sends one request keyed by mGameMission and keeps neither its result nor
            // its Disposable.
            RxDownload
                    .INSTANCE
                    .start(mGameMission)
                    .subscribe();
        }

        private void stop() {
            RxDownload
                    .INSTANCE
                    .stop(mGameMission)
                    .subscribe();
        }

        private void install() {
            // Runs the APK install extension on this item's downloaded file.
            RxDownload
                    .INSTANCE
                    .extension(mGameMission, ApkInstallExtension.class)
                    .subscribe();
        }

        private void open() {
            // Runs the APK open extension for this item.
            RxDownload
                    .INSTANCE
                    .extension(mGameMission, ApkOpenExtension.class)
                    .subscribe();
        }

    }
}
