/*
 * Implements PresenterComponent through a nested Builder. Both builder() and create() lead to
 * build(), which returns a fresh component that holds no state.
 */
package com.soldeza.ffvideoplayer.injector.component;

import com.soldeza.ffvideoplayer.injector.module.PresenterModule;

import dagger.internal.Preconditions;

public final class DaggerPresenterComponent implements PresenterComponent {
  private DaggerPresenterComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(); each call returns a new, separate instance.
   */
  public static PresenterComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public PresenterComponent build() {
      return new DaggerPresenterComponent(this);
    }

    /**
     * Throws a NullPointerException for a null module; otherwise returns this same builder so
     * calls can chain.
     */
    @Deprecated
    public Builder presenterModule(PresenterModule presenterModule) {
      Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }
}
