/*
 * Supplies the FFVideoApp given to the constructor. Because the binding is @Singleton, matching
 * ApplicationComponent's scope, each component instance reuses one provided app.
 */
package com.soldeza.ffvideoplayer.injector.module;

import com.soldeza.ffvideoplayer.FFVideoApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 应用全局module
 */
@Module
public class ApplicationModule {

  private FFVideoApp mApp;

  public ApplicationModule(FFVideoApp mApp) {
    this.mApp = mApp;
  }

  @Provides
  @Singleton
  FFVideoApp providerApplication() {
    return mApp;
  }
}
