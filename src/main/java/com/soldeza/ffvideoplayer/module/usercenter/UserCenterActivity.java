/*
 * Shows and edits the logged-in user's profile: avatar, nickname, email, gender, points, sharing
 * and logout. Loading turns on the swipe-refresh spinner with pulling disabled and calls
 * getUserInfo on the presenter, whose result arrives in getUserInfoSuccess. Gender relies on a
 * radio-button id saved through SpUtils under "RadioButtonID". A gender tap opens a confirmation
 * dialog, confirming sends the code to the presenter and success saves the newly checked id, while
 * cancelling restores the saved one. Logout removes the stored login flag and token and closes the
 * screen.
 */
package com.soldeza.ffvideoplayer.module.usercenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.bumptech.glide.Glide;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.javabean.UserInfoBean;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.ui.base.BaseActivity;
import com.soldeza.ffvideoplayer.util.LogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.annotations.NonNull;

/**
 * 功能描述：用户中心
 */

@Route(path = "/usercenter/activity")
public class UserCenterActivity extends BaseActivity<UserCenterPresenter> implements UserCenterContract.View {

    private static final String TAG = "UserCenterActivity";

    /********* R.id **********/
    @BindView(R.id.tb_custom)
    Toolbar mToolbar;
    @BindView(R.id.tv_tb_custom)
    TextView mTvTitle;
    @BindView(R.id.tv_username_userCenter)
    TextView mTvUsername;
    @BindView(R.id.iv_avatar_userCenter)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_nickName_userCenter)
    TextView mTvNickName;
    @BindView(R.id.tv_email_userCenter)
    TextView mTvEmailUser;

    @BindView(R.id.rg_gender)
    RadioGroup mRgGender;
    @BindView(R.id.rb_male_userCenter)
    RadioButton mRbMale;
    @BindView(R.id.rb_female_userCenter)
    RadioButton mRbFemale;
    @BindView(R.id.rb_secret_userCenter)
    RadioButton mRbSecret;

    @BindView(R.id.tv_nickname_header_userCenter)
    TextView mTvNicknameHeader;
    @BindView(R.id.iv_camera_userCenter)
    ImageView mIvCamera;
    @BindView(R.id.tv_currentPoint_userCenter)
    TextView mTvCurrentPoint;
    @BindView(R.id.tv_share_userCenter)
    TextView mTvShare;
    @BindView(R.id.tv_exit_userCenter)
    TextView mTvExit;
    @BindView(R.id.sr_userCenter)
    SwipeRefreshLayout mSwipeRefresh;

    /********* R.color **********/
    @BindColor(R.color.cl_font_toolbar_title)
    int mClBlack;

    /********* R.string **********/
    @BindString(R.string.userCenter_userCenter)
    String mUserCenter;

    //对话框
    private MaterialDialog mProgressDialog;

    @Override
    protected int getContextViewId() {
        return R.layout.module_activity_user_center;
    }

    @Override
    protected void initData() {
        initSwipeRefresh();
        // Saves the group's currently checked id before any user data arrives, so a cancelled
        // gender dialog has a value to restore.
        setDefaultRadioButtonId(mRgGender.getCheckedRadioButtonId());
        mPresenter.getUserInfo();
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolbar);
        // Title, colour, icon and back listener are all set only when the support action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mTvTitle.setText(mUserCenter);
            mTvTitle.setTextColor(mClBlack);
            mToolbar.setNavigationIcon(R.drawable.ic_back_search);
            mToolbar.setNavigationOnClickListener(new UserCenterOnclickListener());
        }
    }

    /**
     * One handler covers the profile rows and the three gender buttons; the male, female and
     * secret buttons pass the codes 1, 2 and 0 to showGenderDialog.
     */
    @OnClick({R.id.iv_camera_userCenter, R.id.tv_nickName_userCenter,
            R.id.tv_email_userCenter, R.id.tv_share_userCenter,
            R.id.tv_exit_userCenter, R.id.rb_male_userCenter,
            R.id.rb_female_userCenter, R.id.rb_secret_userCenter})
    public void itemOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_camera_userCenter:
                LogUtils.d(getClass(), "iv_camera_userCenter");
                openGallery();
                break;
            case R.id.tv_nickName_userCenter:
                LogUtils.d(getClass(), "tv_nickName_userCenter");
                ARouter.getInstance().build("/setNickname/activity")
                        .navigation();
                break;
            case R.id.tv_email_userCenter:
                LogUtils.d(getClass(), "tv_email_userCenter");
                ARouter.getInstance().build("/setEmail/activity")
                        .navigation();
                break;
            case R.id.tv_share_userCenter:
                mPresenter.showShare();
                break;
            case R.id.tv_exit_userCenter:
                LogUtils.d(getClass(), "tv_exit_userCenter");
                showExitDialog();
                break;
            case R.id.rb_male_userCenter:
                showGenderDialog("1");
                break;
            case R.id.rb_female_userCenter:
                showGenderDialog("2");
                break;
            case R.id.rb_secret_userCenter:
                showGenderDialog("0");
                break;
        }
    }

    /**
     * 打开相册：用Intent到系统相册
     */
    private void openGallery() {
        // Asks for any image type from the external image store; the pick comes back to
        // onActivityResult with request code 1001.
        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(openAlbumIntent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 from openGallery is routed, and the returned Intent is passed to
        // the presenter as it is.
        switch (requestCode) {
            case 1001:
                mPresenter.getImageFromGallery(data);
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfo) {
        // A null bean changes nothing. Below, each field is updated only when its value is
        // present, so missing values keep whatever the view already shows.
        if (null != userInfo) {
            //当前积分情况
            mTvCurrentPoint.setText(userInfo.getIntegral());

            //用户名
            if (userInfo.getUsername() != null) {
                // Account type 0 shows the stored username, and types 1 and 2 show fixed string
                // resources instead; any other type leaves the name unchanged.
                if ("0".equalsIgnoreCase(userInfo.getType())) {
                    mTvUsername.setText(userInfo.getUsername());
                } else if ("1".equalsIgnoreCase(userInfo.getType())) {
                    mTvUsername.setText(R.string.login_qq_user);
                } else if ("2".equalsIgnoreCase(userInfo.getType())) {
                    mTvUsername.setText(R.string.login_wechat_user);
                }
            }

            //用户头像
            if (userInfo.getHead_portrait() != null && !TextUtils.isEmpty(userInfo.getHead_portrait())) {
                // Glide loads the avatar URL asynchronously into the circular image view, so the
                // log line runs when the request starts, not when the image appears.
                Glide.with(FFVideoApp.getContext())
                        .load(userInfo.getHead_portrait())
                        .into(mIvAvatar);
                LogUtils.d(getClass(), "set user avater finished");
            }

            //邮箱
            if (userInfo.getEmail() != null) {
                // An account whose type is not 0 gets a fixed notice in the hint colour instead of
                // an address. Only type 0 with a non-empty email shows the address, and a null
                // email skips both branches.
                if (!"0".equalsIgnoreCase(userInfo.getType())) {
                    mTvEmailUser.setText(R.string.cannot_set_email);
                    mTvEmailUser.setTextColor(getResources().getColor(R.color.cl_font_searchHint));
                } else if (!TextUtils.isEmpty(userInfo.getEmail())) {
                    mTvEmailUser.setText(userInfo.getEmail());
                    mTvEmailUser.setTextColor(getResources().getColor(R.color.cl_login_textColor));
                }
            }

            //昵称
            if (userInfo.getNickname() != null && !"".equals(userInfo.getNickname())) {
                // The same nickname goes to the header and to the editable row.
                mTvNicknameHeader.setText(userInfo.getNickname());
                mTvNickName.setText(userInfo.getNickname());

            }

            //性别
            if (userInfo.getSex() != null && !TextUtils.isEmpty(userInfo.getSex())) {
                LogUtils.d(getClass(),"============getUserInfoSuccess==============");
                // The codes match those sent by itemOnClick: 1 checks male, 2 female and 0 secret.
                // Each checked id also becomes the saved id that a cancelled dialog restores, and
                // any other code leaves the group as it is.
                if ("1".equals(userInfo.getSex())) {
                    mRbMale.setChecked(true);
                    setDefaultRadioButtonId(mRbMale.getId());
                    LogUtils.d(getClass(),"mRbMale.setChecked(true)");
                } else if ("2".equals(userInfo.getSex())) {
                    mRbFemale.setChecked(true);
                    setDefaultRadioButtonId(mRbFemale.getId());
                    LogUtils.d(getClass(),"mRbFemale.setChecked(true)");
                } else if ("0".equalsIgnoreCase(userInfo.getSex())) {
                    mRbSecret.setChecked(true);
                    setDefaultRadioButtonId(mRbSecret.getId());
                    LogUtils.d(getClass(),"mRbSecret.setChecked(true)");
                }
            }
        }
    }

    @Override
    public void setUserSexualSuccess() {
        // Once the presenter reports that the gender change succeeded, the button the user checked
        // becomes the new saved default.
        setDefaultRadioButtonId(mRgGender.getCheckedRadioButtonId());
    }

    @Override
    public void showProgressDialog() {
        // progress(true, 0) makes the dialog an indeterminate spinner.
        mProgressDialog = new MaterialDialog.Builder(this)
                .content(R.string.dialog_progress_waiting)
                .progress(true, 0)
                .show();
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing when no progress dialog has been shown yet.
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void initSwipeRefresh() {
        if (null != mSwipeRefresh) {
            //设置颜色变化
            mSwipeRefresh.setColorSchemeColors(
                    Color.parseColor("#f2a40a"), Color.parseColor("#aaaaaa")
            );
            // With pulling disabled, the spinner serves only as a loading indicator controlled
            // through setSwipeRefreshState; it starts spinning here.
            mSwipeRefresh.setEnabled(false);
            mSwipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void setSwipeRefreshState(boolean isDisplayed) {
        if (null != mSwipeRefresh) {
            mSwipeRefresh.setRefreshing(isDisplayed);
        }
    }

    @Override
    public void setDefaultRadioButtonId(int radioButtonId) {
        // Stores the id in preferences under "RadioButtonID", using this activity as the Context.
        SpUtils.putInt(this, "RadioButtonID", radioButtonId);
    }

    @Override
    public void setDefaultRadioGender() {
        // Falls back to 0 when nothing was saved, then checks whatever id is stored.
        int iDefaultRadioID = SpUtils.getInt(this, "RadioButtonID", 0);
        if (null != mRgGender) {
            mRgGender.check(iDefaultRadioID);
        }

    }

    @Override
    public void setUserAvaterSuccess() {
        //成功后重新调用api
        mPresenter.getUserInfo();
    }

    @Override
    public void showExitDialog() {
        // Only the positive button logs out; the negative button just dismisses the dialog.
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_exit_title)
                .content((R.string.dialog_exit_content))
                .positiveText(R.string.dialog_confirm)
                .negativeText(R.string.dialog_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //清除登录信息
                        SpUtils.removeBoolean(FFVideoApp.getContext(), "isLogined");
                        // The two log lines read the values back after removal, so when removal
                        // worked they print the defaults false and an empty string.
                        SpUtils.removeString(FFVideoApp.getContext(), "userToken");
                        LogUtils.d(TAG, "SP isLogined ==" + SpUtils.getBoolean(FFVideoApp.getContext(), "isLogined", false));
                        LogUtils.d(TAG, "SP userToken ==" + SpUtils.getString(FFVideoApp.getContext(), "userToken", ""));

                        //更新AlicloudMan
                        MANServiceProvider.getService().getMANAnalytics().updateUserAccount("", "");

                        // After logout the dialog is dismissed and the activity finishes, leaving
                        // the user centre.
                        dialog.dismiss();
                        finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showGenderDialog(final String genderID) {
        // The tapped radio button is already checked when this dialog opens. Both the negative
        // button and cancelling the dialog restore the saved id, and only confirmation keeps the
        // new choice and sends the code.
        new MaterialDialog.Builder(this)
                .content(R.string.dialog_gender_content)
                .positiveText(R.string.dialog_confirm)
                .negativeText(R.string.dialog_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // The dialog closes before the request is sent, and the saved id changes
                        // only later, in setUserSexualSuccess.
                        mPresenter.setUserSexual(genderID);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        setDefaultRadioGender();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        setDefaultRadioGender();
                    }
                })
                .show();
    }

    /**
     * ToolBar 左上角的返回按钮监听
     */
    private class UserCenterOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
