/*
 * Dagger module that keeps the BaseActivity passed to its constructor and supplies that same
 * instance whenever a BaseActivity is requested.
 */
package com.soldeza.ffvideoplayer.injector.module;

import com.soldeza.ffvideoplayer.ui.base.BaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

  private BaseActivity mActivity;

  public ActivityModule(BaseActivity mActivity) {
    this.mActivity = mActivity;
  }

  @Provides
  BaseActivity providerActivity() {
    return mActivity;
  }
}
