/*
 * Factory that yields the BaseLazyFragment held by a FragmentModule and rejects null on every
 * request.
 */
package com.soldeza.ffvideoplayer.injector.module;

import com.soldeza.ffvideoplayer.ui.base.BaseLazyFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProviderFragmentFactory implements Factory<BaseLazyFragment> {
  private final FragmentModule module;

  public FragmentModule_ProviderFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public BaseLazyFragment get() {
    // Calls providerFragment() on each get() without caching. A module built with a null fragment
    // makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProviderFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProviderFragmentFactory(module);
  }

  /**
   * Performs the same lookup and null check on a module passed in directly, without creating a
   * factory.
   */
  public static BaseLazyFragment proxyProviderFragment(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.providerFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
