/*
 * Shows the launch screen, starts FFNetThread and leaves for the home page when the presenter's
 * countdown ends or the skip button is tapped. Any data URI on the launching intent is kept and
 * forwarded to the home page as the "webUrl" string extra.
 */
package com.soldeza.ffvideoplayer.module.splash;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.SplashAdvertBean;
import com.soldeza.ffvideoplayer.module.ffnet.FFNetThread;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;
import com.soldeza.ffvideoplayer.util.LogUtils;

/**
 * 功能描述：应用启动后显示的启动页面
 */
@Route(path = "/splash/activity")
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    private static final String TAG = "SplashActivity";

    /*-------- 注解 --------*/
    @BindView(R.id.iv_advertisement_splash)
    ImageView mIvAdvertisement;
    @BindView(R.id.btn_skip)
    TextView mBtnSkip;

    /**
     * Data URI from the launching intent, read in initData; it is null when the activity was
     * started without one.
     */
    private Uri mUri;

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_splash;
    }

    @Override
    protected void initData() {
        FFNetThread.getInstance().startRun();
        mUri = getIntent().getData();
        // The countdown starts only when the skip button is bound, since the presenter writes the
        // remaining seconds into that view.
        if (mBtnSkip != null) {
            mPresenter.skipSplashPage(mBtnSkip);
        }
    }

    @OnClick(R.id.btn_skip)
    public void onClick() {
        skipSplashActivity();
    }

    @Override
    public void skipSplashActivity() {
        if (null != mUri) {
            LogUtils.i(TAG, "null != mUri  webUrl  ==" + mUri);
            ARouter.getInstance().build("/homepage/activity")
                    .withString("webUrl", mUri.toString())
                    .navigation();
        } else {
            LogUtils.i(TAG, "null == mUri");
            ARouter.getInstance().build("/homepage/activity")
                    .navigation();
        }
        // finish removes the splash screen, so going back from the home page does not return here.
        finish();
    }

    @Override
    public void loadAdvertImage(SplashAdvertBean.ResultBean bean) {
    }
}
