/*
 * Binds HomepageActivity's six @BindView fields to views in the activity window and forwards the
 * ViewPager's page-selected events to the activity's onPageSelected; unbind clears the fields and
 * removes the listener. The pager view and the listener are kept in fields so unbind can remove
 * that exact listener.
 */
package com.soldeza.ffvideoplayer.module.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.soldeza.ffvideoplayer.R;

public class HomepageActivity_ViewBinding implements Unbinder {
  private HomepageActivity target;

  private View vpContainerView;

  private ViewPager.OnPageChangeListener vpContainerPageChangeListener;

  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_custom, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tb_custom, "field 'mTvTitle'", TextView.class);
    // The pager is looked up once as a plain View and then cast, because the same view serves both
    // the field and the page-change method binding.
    view = Utils.findRequiredView(source, R.id.vp_container_activity_home, "field 'mVPContainer' and method 'onPageSelected'");
    target.mVPContainer = Utils.castView(view, R.id.vp_container_activity_home, "field 'mVPContainer'", ViewPager.class);
    vpContainerView = view;
    // Only onPageSelected is forwarded; scroll and scroll-state events are ignored.
    vpContainerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpContainerPageChangeListener);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_activity_home, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_activity_home, "field 'mTabLayout'", CommonTabLayout.class);
    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_activity_home, "field 'mNav'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mVPContainer = null;
    target.mDrawerLayout = null;
    target.mTabLayout = null;
    target.mNav = null;

    ((ViewPager) vpContainerView).removeOnPageChangeListener(vpContainerPageChangeListener);
    vpContainerPageChangeListener = null;
    vpContainerView = null;
  }
}
