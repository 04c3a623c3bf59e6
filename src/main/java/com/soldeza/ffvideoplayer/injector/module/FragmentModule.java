/*
 * Dagger module that keeps the BaseLazyFragment passed to its constructor and returns that same
 * fragment for every BaseLazyFragment request.
 */
package com.soldeza.ffvideoplayer.injector.module;

import com.soldeza.ffvideoplayer.ui.base.BaseLazyFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private BaseLazyFragment mFragment;

    public FragmentModule(BaseLazyFragment mFragment) {
        this.mFragment = mFragment;
    }

    @Provides
    BaseLazyFragment providerFragment() {
        return mFragment;
    }
}
