/*
 * Factory that yields the BasePresenter held by a PresenterModule and rejects null on every
 * request.
 */
package com.soldeza.ffvideoplayer.injector.module;

import com.soldeza.ffvideoplayer.framework.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProviderPresenterFactory implements Factory<BasePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProviderPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public BasePresenter get() {
    // Reads the module's field on each call, so a presenter replaced in between is returned. A
    // null field makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProviderPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProviderPresenterFactory(module);
  }

  /**
   * Performs the same lookup and null check on a module passed in directly, without creating a
   * factory.
   */
  public static BasePresenter proxyProviderPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.providerPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
