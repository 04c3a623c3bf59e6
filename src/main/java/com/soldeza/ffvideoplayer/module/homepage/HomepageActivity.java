/*
 * Runs the app's main screen: a ViewPager of three fragments (offline downloads, home search, game
 * recommendations) kept in step with a bottom tab bar and the toolbar title, plus a navigation
 * drawer whose header links to other routed screens. setAdapter needs initData to have built
 * mViewPagerAdapter and arrayTabEntity, and it needs initView to have found the header views that
 * setListener wires. The presenter checks for new versions, downloads updates and loads the user's
 * profile, and reports back through showUpdateDialog, showDownloadingDialog, getRxDownloadPercent
 * and getUserInfoSuccess. A "webUrl" extra, whether from the launching intent or from a later one,
 * asks the user whether to play it in the video player.
 */
package com.soldeza.ffvideoplayer.module.homepage;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.framework.GlideApp;
import com.soldeza.ffvideoplayer.javabean.TabBean;
import com.soldeza.ffvideoplayer.javabean.UserInfoBean;
import com.soldeza.ffvideoplayer.module.download.DownloadFragment;
import com.soldeza.ffvideoplayer.module.gamerecommend.GameRecommendFragment;
import com.soldeza.ffvideoplayer.module.searchfragment.SearchFragment;
import com.soldeza.ffvideoplayer.receiver.NetConnectReceiver;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.ui.adapter.ViewPagerAdapter;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

/**
 * Registered under this router path so other screens can open it with ARouter instead of an
 * explicit Intent.
 */
@Route(path = "/homepage/activity")
public class HomepageActivity extends BaseActivity<HomepagePresenter> implements HomepageContract.View {

    private static final String TAG = "HomepageActivity";
    @BindView(R.id.dl_activity_home)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tb_activity_home)
    CommonTabLayout mTabLayout;
    @BindView(R.id.nav_activity_home)
    NavigationView mNav;
    @BindView(R.id.tv_tb_custom)
    TextView mTvTitle;
    @BindView(R.id.vp_container_activity_home)
    ViewPager mVPContainer;
    @BindView(R.id.tb_custom)
    public Toolbar mToolbar;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Index i of both icon arrays and of mTitles describes the same tab and the same adapter page,
     * so all three must keep the same length and order; index 1 is the home tab.
     */
    private static final int[] mIconUnSelectIds = {
            R.drawable.bottom_ic_download_b, R.drawable.bottom_ic_home_b,
            R.drawable.bottom_ic_game_b};
    private static final int[] mIconSelectIds = {
            R.drawable.bottom_ic_download_c, R.drawable.bottom_ic_home_c,
            R.drawable.bottom_ic_game_c};
    /**
     * Used as the tab labels, as the adapter's page titles and as the toolbar title for the
     * current page.
     */
    private static final String[] mTitles = {"离线", "首页", "游戏"};
    private List<CustomTabEntity> arrayTabEntity;
    /**
     * Filled by ARouter.getInstance().inject(this) in initData; it stays null when the opening
     * route passed no "webUrl".
     */
    @Autowired
    String webUrl;
    //Navigation 的头布局中的控件
    TextView mTvLogin;
    TextView mHomepage;
    TextView mDownload;
    LinearLayout mLLGame;
    TextView mLocal;
    TextView mCloud;
    CircleImageView mIvAvatar;
    TextView mTvNickname;
    LinearLayout mLLPoint;
    TextView mTvPoints;
    TextView mSetting;
    ImageView mIvNew;
    ImageView mBtnShare;
    ImageView mIvLogo;
    //双击返回,双击触发事件
    private long mExitTime = 0;
    /**
     * Registered in initNetReceiver and unregistered in onDestroy.
     */
    private NetConnectReceiver mNetConnectReceiver;
    //下载的dialog
    private MaterialDialog mDownloadingDialog;

    /**
     * inject must run before the webUrl check at the end, since that check reads the injected
     * field.
     */
    @Override
    protected void initData() {
        //注入路由参数
        ARouter.getInstance().inject(this);

        arrayTabEntity = new ArrayList<>();
        //添加数据
        int len = mTitles.length;
        // Builds one tab entity per title, pairing the selected and unselected icon at the same
        // index.
        for (int i = 0; i < len; i++) {
            arrayTabEntity.add(new TabBean(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        // Fragments are added in tab order: download at 0, search at 1, game at 2, matching
        // mTitles.
        List<Fragment> list = new ArrayList<>();
        //下载
        list.add(DownloadFragment.newInstance());
        LogUtils.i(getClass(), "add  DownloadFragment");
        //首页搜索
        list.add(SearchFragment.newInstance());
        LogUtils.i(getClass(), "add  SearchFragment");
        //游戏推荐
        list.add(GameRecommendFragment.newInstance());
        LogUtils.i(getClass(), "add  GameRecommendFragment");
        // The adapter is only created here; setAdapter attaches it to the pager.
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.setItems(list, mTitles);

        //初始化网络监听
        initNetReceiver();
        //获取更新信息
        mPresenter.getVersionInfo();

        //有传入的网页地址时弹框询问是否播放
        if (webUrl != null) {
            // Prompts only for a URL that came with the intent that first created the activity;
            // later URLs arrive through onNewIntent.
            showPlayWebUrlDialog(webUrl);
        }
    }

    @Override
    protected void initView() {
        //Navigation 的头布局
        View headerLayout = mNav.getHeaderView(0);
        //初始化头布局中的控件
        mBtnShare = ButterKnife.findById(headerLayout, R.id.btn_shareBtn_nav);
        mIvLogo = ButterKnife.findById(headerLayout, R.id.iv_title_nav);
        mTvLogin = ButterKnife.findById(headerLayout, R.id.btn_login_nav);
        mHomepage = ButterKnife.findById(headerLayout, R.id.tv_homepage_nav);
        mDownload = ButterKnife.findById(headerLayout, R.id.tv_download_nav);
        mLLGame = ButterKnife.findById(headerLayout, R.id.ll_game_nav);
        mLocal = ButterKnife.findById(headerLayout, R.id.tv_local_nav);
        mCloud = ButterKnife.findById(headerLayout, R.id.tv_cloud_nav);
        mIvAvatar = ButterKnife.findById(headerLayout, R.id.iv_avatar_nav);
        mTvNickname = ButterKnife.findById(headerLayout, R.id.tv_nickname_nav);
        mLLPoint = ButterKnife.findById(headerLayout, R.id.ll_point_nav);
        mTvPoints = ButterKnife.findById(headerLayout, R.id.tv_point_nav);
        mIvNew = ButterKnife.findById(headerLayout, R.id.iv_new_nav);
        mSetting = ButterKnife.findById(headerLayout, R.id.tv_setting_nav);
    }

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_home_page;
    }

    /**
     * Handles a new URL when the existing instance is brought forward; the URL is passed straight
     * to the dialog and the webUrl field keeps its earlier value.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String webUrl = intent.getStringExtra("webUrl");
        if (webUrl != null) {
            LogUtils.i(TAG, "onNewIntent   webUrl == " + webUrl);
            showPlayWebUrlDialog(webUrl);
        }
    }

    /**
     * The login state is checked on every start, so the drawer header is refreshed after returning
     * from the login or user center screens.
     */
    @Override
    protected void onStart() {
        super.onStart();

        //判断用户是否登录
        isUserLogined();

        LogUtils.i(TAG, "onStart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
        // Pairs with registerReceiver in initNetReceiver.
        unregisterReceiver(mNetConnectReceiver);
    }

    /**
     * The toggle is added as a drawer listener and synced before the navigation icon is replaced,
     * so the toolbar shows the default avatar while the toggle still opens and closes the drawer.
     */
    @Override
    protected void initToolBar() {
        //侧滑的toggle
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        //把drawerToggle这个类当做一个DrawerListener，监听新类型的抽屉功能，管理actionbar上的侧滑
        mDrawerLayout.addDrawerListener(drawerToggle);
        //同步一个drawer toggle的状态（方法和其它方法有关）（开—关）
        drawerToggle.syncState();

        if (mToolbar != null) {
            mToolbar.setTitle("");
            mToolbar.setNavigationIcon(R.drawable.ic_avatar_default_toolbar);
        }
    }

    /**
     * The cast works because initData always creates arrayTabEntity as an ArrayList.
     */
    @Override
    protected void setAdapter() {
        mVPContainer.setAdapter(mViewPagerAdapter);
        mTabLayout.setTabData((ArrayList<CustomTabEntity>) arrayTabEntity);
        // The app opens on the home page (index 1), and the title is set here because selecting a
        // page in code may not fire the page-change callback.
        mVPContainer.setCurrentItem(1);
        mTvTitle.setText(mTitles[1]);

        //初始化中各控件的监听器
        setListener();
    }

    /**
     * One ItemOnClickListener class handles every header item by switching on the clicked view's
     * id; each view gets its own instance.
     */
    private void setListener() {
        mTabLayout.setOnTabSelectListener(new TabSelectListener());
        //头布局中的各个点击事件
        mBtnShare.setOnClickListener(new ItemOnClickListener());
        mTvLogin.setOnClickListener(new ItemOnClickListener());
        mHomepage.setOnClickListener(new ItemOnClickListener());
        mDownload.setOnClickListener(new ItemOnClickListener());
        mLLGame.setOnClickListener(new ItemOnClickListener());
        mLocal.setOnClickListener(new ItemOnClickListener());
        mCloud.setOnClickListener(new ItemOnClickListener());
        mSetting.setOnClickListener(new ItemOnClickListener());
        mIvAvatar.setOnClickListener(new ItemOnClickListener());
    }

    /**
     * Opens the screen registered at the given router path with no extras.
     */
    private void toARouterActivity(String arouterPath) {
        ARouter.getInstance().build(arouterPath).navigation();
    }

    //Navigation 的头布局中的按钮点击事件
    private class ItemOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_shareBtn_nav:
                    mPresenter.showShare();
                    break;
                case R.id.btn_login_nav:
                    //启动登录界面
                    toARouterActivity("/login/activity");
                    break;
                // Home and download stay on this screen: they close the drawer and move the pager
                // to page 1 or page 0.
                case R.id.tv_homepage_nav:
                    if (mDrawerLayout != null) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                        mVPContainer.setCurrentItem(1);
                    }
                    break;
                case R.id.tv_download_nav:
                    if (mDrawerLayout != null) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                        mVPContainer.setCurrentItem(0);
                    }
                    break;
                // Opening the latest-games screen also hides the "new" badge, so it stays hidden
                // until something sets it visible again.
                case R.id.ll_game_nav:
                    //启动最新游戏界面
                    toARouterActivity("/latestgame/activity");
                    if (mIvNew != null && mIvNew.getVisibility() == View.VISIBLE) {
                        mIvNew.setVisibility(View.GONE);
                    }
                    break;
                case R.id.tv_local_nav:
                    //启动本地视频界面
                    toARouterActivity("/localvideo/activity");
                    break;
                case R.id.tv_cloud_nav:
                    //启动云视频界面
                    toARouterActivity("/cloudstorage/activity");
                    break;
                case R.id.iv_avatar_nav:
                    //启动个人中心界面
                    toARouterActivity("/usercenter/activity");
                    break;
                case R.id.tv_setting_nav:
                    //启动设置界面
                    toARouterActivity("/setting/activity");
                    break;
                default:
                    break;
            }
        }
    }


    //底部CommonTabLayout的切换事件
    private class TabSelectListener implements OnTabSelectListener {
        /**
         * Moves the pager to the tapped tab; the pager's own page-selected callback then sets the
         * tab and title to the same position again.
         */
        @Override
        public void onTabSelect(int position) {
            mVPContainer.setCurrentItem(position);
            mTvTitle.setText(mTitles[position]);
        }

        @Override
        public void onTabReselect(int position) {

        }
    }

    //初始化网络监听
    private void initNetReceiver() {
        //初始化广播接收器
        IntentFilter intentFilter = new IntentFilter();

        //打开关闭网络
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        //开启P2P网络
        intentFilter.addAction("enableP2PNetwork");

        mNetConnectReceiver = new NetConnectReceiver();
        registerReceiver(mNetConnectReceiver, intentFilter);

        LogUtils.i(getClass(), "initNetReceiver==已注册");
    }

    /**
     * 双击退出函数
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back key order: an open drawer is closed first; otherwise the press counts toward the
        // double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns false after closing the drawer, so the press does not count toward exiting.
            if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.START);
                return false;
            } else {
                // Example: with mExitTime at 10000, a press at 11500 (1500 ms later) exits, while
                // a press at 12500 (2500 ms later) shows the toast again and stores 12500.
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    ToastUtils.showToast(FFVideoApp.getContext(), "再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    // Ends the whole process rather than only finishing this activity.
                    System.exit(0);
                }
            }
            return true;
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called through the listener that HomepageActivity_ViewBinding adds, so swiping pages keeps
     * the bottom tab and title in step.
     */
    @OnPageChange(R.id.vp_container_activity_home)
    public void onPageSelected(int position) {
        mTabLayout.setCurrentTab(position);
        mTvTitle.setText(mTitles[position]);
    }

    /**
     * An empty avatar URL or nickname falls back to the default avatar or the "cannot login"
     * string.
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        //更新头像和昵称、积分
        if (!TextUtils.isEmpty(bean.getHead_portrait())) {
            GlideApp.with(FFVideoApp.getContext()).load(bean.getHead_portrait()).into(mIvAvatar);
        } else {
            GlideApp.with(FFVideoApp.getContext()).load(R.drawable.ic_avatar_default).into(mIvAvatar);
        }
        if (!TextUtils.isEmpty(bean.getNickname())) {
            mTvNickname.setText(bean.getNickname());
        } else {
            mTvNickname.setText(R.string.userCenter_cannot_login);
        }
        mTvPoints.setText(bean.getIntegral());

        //将用户名保存
        SpUtils.putString(FFVideoApp.getContext(), "CloudUsername", bean.getUsername());
    }

    /**
     * "Update now" hands the download URL to the presenter; "later" only dismisses the dialog.
     */
    @Override
    public void showUpdateDialog(String content, final String downloadUrl) {
        //更新弹框
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_dected_version)
                .content(content)
                .positiveText(R.string.dialog_update_now)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        LogUtils.i(TAG, "showUpdateDialog onPositive");

                        //点击立即更新按钮
                        mPresenter.dispatchClick(downloadUrl);
                    }
                })
                .negativeText(R.string.dialog_update_later)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        LogUtils.i(TAG, "showUpdateDialog onNegative");

                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The dialog shows a progress bar from 0 to 100 and cannot be dismissed with back or an
     * outside tap, so only install or cancel closes it; install stays disabled until
     * getRxDownloadPercent reports Succeed.
     */
    @Override
    public void showDownloadingDialog(final String downloadUrl) {
        //下载进度弹框
        mDownloadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.dialog_downloading_waiting)
                .positiveText(R.string.dialog_install_app)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        LogUtils.i(TAG, "showDownloadingDialog  onPositive");
                        //点击安装app按钮
                        mPresenter.installAPP(downloadUrl);
                    }
                })
                .negativeText(R.string.dialog_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        LogUtils.i(TAG, "showDownloadingDialog  onNegative");
                        //点击取消则清除该url的下载请求
                        mPresenter.clearRxDownload(downloadUrl);
                    }
                })
                .progress(false, 100, true)
                .cancelable(false)
                .show();

        //给positive按钮设置默认为不可点击
        mDownloadingDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
    }

    /**
     * Called by the presenter for each download status; a Succeed status enables install and sets
     * the bar to 100 before the byte-based progress is worked out.
     */
    @Override
    public void getRxDownloadPercent(Status status, String downloadUrl) {

        //如果已经下载好了，则允许点击安装
        if (status instanceof Succeed) {
            mDownloadingDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
            mDownloadingDialog.setContent(R.string.dialog_downloaded_install);
            mDownloadingDialog.setProgress(100);
        }

        int downloadedByte = (int) status.getDownloadSize();
        int totalByte = (int) status.getTotalSize();
        // Skips the update while either size is still 0, which also avoids dividing by zero when
        // the total is not yet known.
        if (totalByte != 0 && downloadedByte != 0) {
            // Example: 5,242,880 of 10,485,760 bytes gives 0.5 × 100 = 50.0, truncated to 50.
            double downloadPercent = ((double) downloadedByte / totalByte) * 100;
            int mDownloadPercent = (int) downloadPercent;

            mDownloadingDialog.setProgress(mDownloadPercent);
            LogUtils.i(TAG, "getRxDownloadPercent mDownloadPercent ==" + downloadPercent + "==" + mDownloadPercent + "==" + downloadedByte + "==" + totalByte);
        }
    }

    //判断用户是否登录
    private void isUserLogined() {
        //判断是否登录过，如果是则查询用户信息并更新
        boolean isLogined = SpUtils.getBoolean(FFVideoApp.getContext(), "isLogined", false);
        LogUtils.i(getClass(), "user is login == " + isLogined);
        // Reads the "isLogined" flag, which is false when it has never been saved; a logged-in
        // user gets avatar, nickname and points, and a fresh profile request.
        if (isLogined) {
            //登录
            hideVisitorInfo(mTvLogin, mIvLogo);
            showUserInfo(mIvAvatar, mTvNickname, mLLPoint);

            //获取用户信息并展示
            mPresenter.getUserInfo();
        } else {
            //未登陆
            hideUserInfo(mIvAvatar, mTvNickname, mLLPoint);
            showVisitorInfo(mTvLogin, mIvLogo);
        }
    }

    /**
     * The four show/hide helpers change visibility only when every view passed in is non-null, so
     * a missing header view leaves the whole group unchanged.
     */
    private void hideVisitorInfo(TextView tvLogin, ImageView ivLogo) {
        if (tvLogin != null && ivLogo != null) {
            tvLogin.setVisibility(View.GONE);
            ivLogo.setVisibility(View.GONE);
        }
    }

    private void showUserInfo(ImageView ivAvatar, TextView tvNickname, LinearLayout llPoint) {
        if (ivAvatar != null && tvNickname != null && llPoint != null) {
            ivAvatar.setVisibility(View.VISIBLE);
            tvNickname.setVisibility(View.VISIBLE);
            llPoint.setVisibility(View.VISIBLE);
        }
    }

    private void showVisitorInfo(TextView tvLogin, ImageView ivLogo) {
        if (tvLogin != null && ivLogo != null) {
            tvLogin.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.VISIBLE);
        }
    }

    private void hideUserInfo(ImageView ivAvatar, TextView tvNickname, LinearLayout llPoint) {
        if (ivAvatar != null && tvNickname != null && llPoint != null) {
            ivAvatar.setVisibility(View.GONE);
            tvNickname.setVisibility(View.GONE);
            llPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Confirming opens the video player route with the URL under the key "videoUrl"; cancel has no
     * callback and opens nothing.
     */
    private void showPlayWebUrlDialog(String webUrl) {
        new MaterialDialog.Builder(this)
                .content(R.string.get_webUrl)
                .positiveText(R.string.dialog_confirm)
                .negativeText(R.string.dialog_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("videoUrl", webUrl);
                        ARouter.getInstance().build("/videoplayer/activity").with(bundle).navigation();
                    }
                }).show();
    }

}
