/*
 * Factory that yields the FFVideoApp held by an ApplicationModule and rejects null on every
 * request.
 */
package com.soldeza.ffvideoplayer.injector.module;

import com.soldeza.ffvideoplayer.FFVideoApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderApplicationFactory implements Factory<FFVideoApp> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Asks the module again on each call, with no caching. If the module was built with a null app,
   * checkNotNull throws a NullPointerException carrying this message.
   */
  @Override
  public FFVideoApp get() {
    return Preconditions.checkNotNull(
        module.providerApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProviderApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProviderApplicationFactory(module);
  }

  /**
   * Performs the same lookup and null check on a module passed in directly, without creating a
   * factory.
   */
  public static FFVideoApp proxyProviderApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providerApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
