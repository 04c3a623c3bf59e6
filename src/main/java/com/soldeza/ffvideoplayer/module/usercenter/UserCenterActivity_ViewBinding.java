/*
 * Connects UserCenterActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. Clicks on eight of those views are routed to the activity's
 * itemOnClick. It also reads a color and a title string from resources. The eight clickable views
 * are kept in this object's own fields so that unbind can detach their listeners later. unbind
 * must be called once, after binding: it nulls the activity's view fields, drops the listeners and
 * clears target, and a second call throws.
 */
package com.soldeza.ffvideoplayer.module.usercenter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldeza.ffvideoplayer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private UserCenterActivity target;

  /**
   * Views that received a click listener, held here only so unbind can remove those listeners; the
   * activity gets its own typed references separately.
   */
  private View mExitView;
  private View mCameraView;
  private View mNickNameView;
  private View mEmailView;
  private View mMaleView;
  private View mFemaleView;
  private View mSecretView;
  private View mShareView;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the window's decor view as the search root, so every id must be reachable in the
    // activity's window hierarchy; call this only after the content view is set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method in this
    // description when the id is absent, so a missing layout element fails at bind time rather
    // than later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_exit_userCenter, "field 'mTvExit' and method 'itemOnClick'");
    // castView checks that the found view is a TextView before assigning it; the untyped view is
    // still kept below for listener cleanup.
    target.mTvExit = Utils.castView(view, R.id.tv_exit_userCenter, "field 'mTvExit'", TextView.class);
    mExitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls itemOnClick once; the activity tells the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this
    // object, so unbind only nulls them on the activity.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tb_custom, "field 'mTvTitle'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.sr_userCenter, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_custom, "field 'mToolbar'", Toolbar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_userCenter, "field 'mIvAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_camera_userCenter, "field 'mIvCamera' and method 'itemOnClick'");
    target.mIvCamera = Utils.castView(view, R.id.iv_camera_userCenter, "field 'mIvCamera'", ImageView.class);
    mCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    target.mTvNicknameHeader = Utils.findRequiredViewAsType(source, R.id.tv_nickname_header_userCenter, "field 'mTvNicknameHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nickName_userCenter, "field 'mTvNickName' and method 'itemOnClick'");
    target.mTvNickName = Utils.castView(view, R.id.tv_nickName_userCenter, "field 'mTvNickName'", TextView.class);
    mNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_userCenter, "field 'mTvEmailUser' and method 'itemOnClick'");
    target.mTvEmailUser = Utils.castView(view, R.id.tv_email_userCenter, "field 'mTvEmailUser'", TextView.class);
    mEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    // The three gender radio buttons get click listeners of their own rather than a checked-change
    // listener on mRgGender, so itemOnClick runs on taps and not on setChecked calls made in code.
    view = Utils.findRequiredView(source, R.id.rb_male_userCenter, "field 'mRbMale' and method 'itemOnClick'");
    target.mRbMale = Utils.castView(view, R.id.rb_male_userCenter, "field 'mRbMale'", RadioButton.class);
    mMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_female_userCenter, "field 'mRbFemale' and method 'itemOnClick'");
    target.mRbFemale = Utils.castView(view, R.id.rb_female_userCenter, "field 'mRbFemale'", RadioButton.class);
    mFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_secret_userCenter, "field 'mRbSecret' and method 'itemOnClick'");
    target.mRbSecret = Utils.castView(view, R.id.rb_secret_userCenter, "field 'mRbSecret'", RadioButton.class);
    mSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    target.mRgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mRgGender'", RadioGroup.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username_userCenter, "field 'mTvUsername'", TextView.class);
    target.mTvCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tv_currentPoint_userCenter, "field 'mTvCurrentPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_userCenter, "field 'mTvShare' and method 'itemOnClick'");
    target.mTvShare = Utils.castView(view, R.id.tv_share_userCenter, "field 'mTvShare'", TextView.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });

    // Resource values are read once, at bind time, from the source view's context; mClBlack holds
    // a resolved color int from ContextCompat.getColor, not a resource id.
    Context context = source.getContext();
    Resources resources = context.getResources();
    target.mClBlack = ContextCompat.getColor(context, R.color.cl_font_toolbar_title);
    target.mUserCenter = resources.getString(R.string.userCenter_userCenter);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before the clears makes a second unbind
    // throw instead of touching the views again.
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; mClBlack and mUserCenter keep their values.
    target.mTvExit = null;
    target.mTvTitle = null;
    target.mSwipeRefresh = null;
    target.mToolbar = null;
    target.mIvAvatar = null;
    target.mIvCamera = null;
    target.mTvNicknameHeader = null;
    target.mTvNickName = null;
    target.mTvEmailUser = null;
    target.mRbMale = null;
    target.mRbFemale = null;
    target.mRbSecret = null;
    target.mRgGender = null;
    target.mTvUsername = null;
    target.mTvCurrentPoint = null;
    target.mTvShare = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captures the activity.
    mExitView.setOnClickListener(null);
    mExitView = null;
    mCameraView.setOnClickListener(null);
    mCameraView = null;
    mNickNameView.setOnClickListener(null);
    mNickNameView = null;
    mEmailView.setOnClickListener(null);
    mEmailView = null;
    mMaleView.setOnClickListener(null);
    mMaleView = null;
    mFemaleView.setOnClickListener(null);
    mFemaleView = null;
    mSecretView.setOnClickListener(null);
    mSecretView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
  }
}
