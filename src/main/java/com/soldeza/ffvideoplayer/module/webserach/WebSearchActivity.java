package com.soldeza.ffvideoplayer.module.webserach;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.ffnet.FFNetThread;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;
import com.soldeza.ffvideoplayer.ui.widget.ProgressWebView;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.ToastUtils;

@Route(path = "/websearch/activity")
public class WebSearchActivity extends BaseActivity<WebSearchPresenter> implements WebSearchContract.View {
    @BindView(R.id.tv_tb_custom)
    TextView mTvTitle;
    @BindView(R.id.tb_custom)
    Toolbar mToolbar;
    @BindView(R.id.wb_webSearch)
    ProgressWebView mWebView;
    @BindView(R.id.sr_webSearch)
    SwipeRefreshLayout mSwipeRefresh;
    @BindColor(R.color.cl_font_toolbar_title)
    int mClBlack;

    /**
     * Set by ARouter injection in initData straight from the Intent extra, which is why it is
     * public rather than private; it is null when the extra is absent.
     */
    @Autowired
    public String videoUrl;


    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_web_search;
    }

    @Override
    protected void initData() {
        // This has to run before initView reads videoUrl; otherwise the field is still null and
        // only the error toast appears.
        ARouter.getInstance().inject(this);

        FFNetThread.getInstance().startRun();
    }

    @Override
    protected void initView() {
        initSwipeRefresh();
        if (!TextUtils.isEmpty(videoUrl)) {
            LogUtils.i(getClass(), "videoUrl== " + videoUrl);
            WebSettings ws = mWebView.getSettings();
            // JavaScript must be on for the javascript:judge() call made in onPageFinished to run.
            ws.setJavaScriptEnabled(true);
            // Wide viewport plus overview mode lays a page out at its own viewport width, then
            // zooms out so that whole width fits the screen.
            ws.setUseWideViewPort(true);
            ws.setLoadWithOverviewMode(true);
            ws.setSupportZoom(true);
            ws.setDefaultTextEncodingName("UTF-8");
            // The client is set before loadUrl so that the first page's start and finish callbacks
            // already reach it.
            mWebView.setWebViewClient(new MyWebViewClient(this));
            mWebView.loadUrl(videoUrl);
        } else {
            ToastUtils.showToast(FFVideoApp.getContext(), R.string.network_error_hint);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy. The try/catch keeps teardown failures from
        // escaping onDestroy and prints them instead.
        try {
            if (mWebView != null) {
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_only_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private class MyWebViewClient extends WebViewClient {

        private Activity mActivity;

        private MyWebViewClient(Activity activity) {
            this.mActivity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // ffhd:// links open in the video player, everything else stays in this WebView
            if (url != null && url.startsWith("ffhd://")) {
                LogUtils.i(getClass(), "shouldOverrideUrlLoading playUrl:" + url);

                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", url);

                ARouter.getInstance()
                        .build("/videoplayer/activity")
                        .with(bundle)
                        .navigation();
                return true;
            } else {
                LogUtils.i(getClass(), "非FFHD地址==" + url);
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // From API 24 this mirrors the String overload. Below that level, returning false lets
            // WebView load the request itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String url = request.getUrl().toString();
                if (url != null && url.startsWith("ffhd://")) {
                    LogUtils.i(getClass(), "shouldOverrideUrlLoading:API 24 playUrl" + url);
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", url);
                    ARouter.getInstance()
                            .build("/videoplayer/activity")
                            .with(bundle)
                            .navigation();
                    return true;
                } else {
                    LogUtils.i(getClass(), "API 24 非FFHD地址==" + url);
                    view.loadUrl(url);
                    return true;
                }
            } else
                return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        /**
         * Switching the indicator on marks a load as in progress, and onPageFinished checks that
         * flag.
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setRefreshing(true);
            }
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {

            // judge() is called only while the indicator is still on, so a finish with no load
            // marked in progress, or a repeated finish after the flag was cleared, does not call
            // it again.
            if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                mSwipeRefresh.setRefreshing(false);
                mWebView.loadUrl("javascript:judge()");
            }
            super.onPageFinished(view, url);
        }

    }

    private void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeColors(Color.parseColor("#f2a40a"), Color.parseColor("#aaaaaa"));
            // Pull-to-refresh is turned off, so the indicator shows only when the page callbacks
            // switch it on.
            mSwipeRefresh.setEnabled(false);
        }
    }


}
