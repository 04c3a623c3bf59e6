/*
 * Reads the saved mobile-network switch state, asks for confirmation before wiping web browsing
 * data or cached videos, and opens a mail app for feedback. Web data is cleared directly in the
 * dialog callback. Videos are cleared through the model as an observable, and its Boolean result
 * picks the toast.
 */
package com.soldeza.ffvideoplayer.module.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.ui.widget.SwitchButton;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.SDCardUtils;
import com.soldeza.ffvideoplayer.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.functions.Consumer;

/**
 * Drives the settings screen: the mobile-network switch, clearing web history and video cache,
 * and feedback by mail.
 */
public class SettingPresenter extends SettingContract.Presenter<SettingModel> {

    /**
     * Address feedback mails go to, the contact the game pages name.
     */
    private static final String FEEDBACK_EMAIL = "contact@studio.example";

    @Override
    public void subscribe() {

    }

    @Override
    void getSwitchButtonStatus(SwitchButton switchButton) {
        // The flag is stored under the key "switchButton" and reads as off when it has never been
        // saved.
        switchButton.setChecked(SpUtils.getBoolean(FFVideoApp.getContext(), "switchButton", false));
    }

    @Override
    void showCleanHistoryDialog(final Context context) {
        // Nothing is cleared unless the positive button is pressed, and cancelling leaves all data
        // as it is.
        new MaterialDialog.Builder(context)
                .content("确定清空搜索及浏览记录吗？")
                .positiveText(R.string.dialog_confirm)
                .negativeText(R.string.dialog_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // What the web search page keeps: cookies, web storage, form data and the
                        // WebView's disk cache.
                        CookieManager.getInstance().removeAllCookies(null);
                        // Web storage is cleared for every origin, not only the search page's.
                        WebStorage.getInstance().deleteAllData();
                        // context is final so the callback can build these objects from the same
                        // context that showed the dialog.
                        WebViewDatabase.getInstance(context).clearFormData();
                        // A throwaway WebView is created only to call clearCache(true), which also
                        // deletes disk files. The WebView cache is per application, so this covers
                        // the search page as well.
                        new WebView(context).clearCache(true);
                        ToastUtils.showToast(FFVideoApp.getContext(), "搜索及浏览记录已清空");
                    }
                }).show();
    }

    @Override
    void showCleanLocalDialog(Context context) {
        new MaterialDialog.Builder(context)
                .content("确定清除所有缓存的视频吗？")
                .positiveText(R.string.dialog_confirm)
                .negativeText(R.string.dialog_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Delegates to clearAllVideoCache, which the contract also exposes for
                        // calls without a dialog.
                        clearAllVideoCache();
                    }
                }).show();
    }

    @Override
    void clearAllVideoCache() {
        // Same folder the P2P engine and the download lists use for cached videos.
        String cachePath = SpUtils.getString(FFVideoApp.getContext(), "cachePath", SDCardUtils.getSDRootPath());
        // With no saved "cachePath" the SD card root is used, so a root of /storage/emulated/0
        // gives /storage/emulated/0/ffhd/FFMedia. An error is only logged and shows no toast.
        addDisposable(mModel.clearAllVideoCache(cachePath + "/ffhd/FFMedia")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean deleted) throws Exception {
                        ToastUtils.showToast(FFVideoApp.getContext(), deleted ? "视频缓存已清除" : "视频缓存清除失败");
                    }
                }, new RxExceptionHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.i(getClass(), "clearAllVideoCache onError" + throwable.getMessage());
                    }
                })));
    }

    @Override
    void startFeedbackActivity(AVLoadingIndicatorView loadingView) {
        // ACTION_SENDTO with a mailto: URI offers only apps that handle mail. The subject is set
        // and the body is left empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
        // The loading view supplies the context used to launch the mail app, and it is hidden
        // after the launch.
        loadingView.getContext().startActivity(intent);
        loadingView.hide();
    }
}
