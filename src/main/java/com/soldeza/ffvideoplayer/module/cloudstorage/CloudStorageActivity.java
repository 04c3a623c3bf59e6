/*
 * Shows the user's cloud storage: avatar, nickname, a bar and text for used versus total space,
 * and a list of stored videos. On data setup it configures the pull-to-refresh view, leaving it
 * disabled, and asks the presenter for the storage info only when the stored login flag is true.
 * getCloudStorageInfoSuccess, the view callback for that request, fills the header and hands the
 * video list to the adapter. The adapter shares the same presenter, so a delete confirmed in a row
 * is sent through it, and delCloudVideoSuccess then reloads everything.
 */
package com.soldeza.ffvideoplayer.module.cloudstorage;

import android.graphics.Color;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.CloudStorageBean;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.StringUtils;
import com.soldeza.ffvideoplayer.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/** 云存储功能 */
@Route(path = "/cloudstorage/activity")
public class CloudStorageActivity extends BaseActivity<CloudStoragePresenter> implements CloudStorageContract.View {

    @BindView(R.id.sr_cloud)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tb_custom)
    Toolbar mToolbar;
    @BindView(R.id.tv_tb_custom)
    TextView mTvTitle;
    @BindView(R.id.iv_avatar_cloud)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_nickname_cloud)
    TextView mTvNickname;
    @BindView(R.id.tv_exchange_cloud)
    TextView mTvExchange;
    @BindView(R.id.pb_cloud)
    ContentLoadingProgressBar mPbStorage;
    @BindView(R.id.tv_cloudSize_cloud)
    TextView mCloudSize;
    @BindView(R.id.rv_column_cloud)
    RecyclerView mRvColumn;
    @BindColor(R.color.cl_font_toolbar_title)
    int mClBlack;
    private CloudStorageAdapter mCloudStorageAdapter;
    /**
     * Holds the last waiting dialog shown so hideProgressDialog can dismiss it, and stays null
     * until the first showProgressDialog call.
     */
    private MaterialDialog mProgressDialog;

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_cloud_storage;
    }

    @Override
    protected void initData() {
        //是否允许刷新
        initSwipeRefreshLayout();
        //获取云存储信息
        if (isLogined()) {
            // Without the login flag no request is made, which leaves the header at its layout
            // defaults and the list with zero rows.
            mPresenter.getCloudStorageInfo();
        }
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolbar);
        // Title styling and the back button are applied only inside this check, so with no support
        // action bar the custom title keeps its layout text and no back arrow appears.
        if (null != getSupportActionBar()) {
            //去除工具栏默认标题
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            //对默认标题进行一次覆盖
            mTvTitle.setTextColor(mClBlack);
            mTvTitle.setText(R.string.cloud_cloud_storage);
            //设置返回按钮
            mToolbar.setNavigationIcon(R.drawable.ic_back_search);
            mToolbar.setNavigationOnClickListener(new CloudStorageOnclickListener());
        }
    }

    @Override
    protected void setAdapter() {
        //设置适配器
        mCloudStorageAdapter = new CloudStorageAdapter();
        // Rows skip the delete dialog while the adapter's presenter is null, so this link is what
        // makes deleting possible.
        mCloudStorageAdapter.setCloudPresenter(mPresenter);
        //定义布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvColumn.setLayoutManager(linearLayoutManager);
        //绑定适配器到列表
        mRvColumn.setAdapter(mCloudStorageAdapter);
    }

    @Override
    public void initSwipeRefreshLayout() {
        if (mSwipeRefresh != null) {
            //下拉刷新的进度条颜色
            mSwipeRefresh.setColorSchemeColors(Color.parseColor("#f2a40a"), Color.parseColor("#aaaaaa"));
            //暂时取消下拉刷新
            mSwipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void setSwipeRefreshState(boolean isRefreshing) {
        if (mSwipeRefresh != null) {
            // The null check covers calls made after unbind, which clears this field.
            mSwipeRefresh.setRefreshing(isRefreshing);
        }
    }

    @OnClick({R.id.iv_avatar_cloud, R.id.tv_exchange_cloud})
    void onClick(View v) {
        // The avatar case does nothing, and the exchange case shows a toast and then falls through
        // into default, which only breaks.
        switch (v.getId()) {
            case R.id.iv_avatar_cloud:
                //不可点击
                break;
            case R.id.tv_exchange_cloud:
                //暂时关闭
                ToastUtils.showToast(FFVideoApp.getContext(), "该功能暂未开放");
            default:
                break;
        }
    }

    @Override
    public void getCloudStorageInfoSuccess(CloudStorageBean cloudStorageBean) {
        //头像
        if (!TextUtils.isEmpty(cloudStorageBean.getHead_portrait())) {
            // The avatar is loaded only when a URL string is present, so an empty or null value
            // keeps whatever image the view already has.
            Glide.with(FFVideoApp.getContext()).load(cloudStorageBean.getHead_portrait()).into(mIvAvatar);
        }
        //昵称
        String nickName = TextUtils.isEmpty(cloudStorageBean.getNickname()) ? getResources().getString(R.string.userCenter_cannot_set_nickname) : cloudStorageBean.getNickname();
        mTvNickname.setText(nickName);
        //已用容量
        double allSpace = cloudStorageBean.getSpace();
        double usedSpace = cloudStorageBean.getSpace() - cloudStorageBean.getSurplus();
        // Example: space 100 and surplus 25 give used 75 and percent 75.0, which the bar receives
        // as 75, while 33.9 would be truncated to 33.
        double usedPercent = usedSpace / cloudStorageBean.getSpace() * 100;
        LogUtils.d(getClass(), "progress == " + usedPercent);
        mPbStorage.setProgress((int) usedPercent);
        // The text reads as "云空间 ( used / total ) ", with both sizes passed through the same
        // formatter and File.separator, which is "/" on Android, as the divider.
        mCloudSize.setText("云空间" + " ( " + StringUtils . formatVideoFileSize(usedSpace) + File.separator + StringUtils . formatVideoFileSize(allSpace) + " ) ");
        //云存储列表数据
        mCloudStorageAdapter.setData(cloudStorageBean.getVideo());
    }

    @Override
    public void delCloudVideoSuccess() {
        //服务器改变数据后，需要重新获取最新的数据
        mPresenter.getCloudStorageInfo();
    }

    @Override
    public void showProgressDialog() {
        // Each call builds and shows a new indeterminate dialog and overwrites the field, so only
        // the most recent one can be dismissed by hideProgressDialog.
        mProgressDialog = new MaterialDialog.Builder(this).content(R.string.dialog_progress_waiting).progress(true, 0).show();
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private boolean isLogined() {
        // Reads the stored "isLogined" flag, with false as the default when nothing was saved.
        boolean isLogined = SpUtils.getBoolean(FFVideoApp.getContext(), "isLogined", false);
        LogUtils.i(getClass(), "isLogined == " + isLogined);
        return isLogined;
    }

    private class CloudStorageOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
