/*
 * Dagger module that returns whatever BasePresenter its field holds, which starts as the one given
 * to the constructor, for every BasePresenter request.
 */
package com.soldeza.ffvideoplayer.injector.module;

import com.soldeza.ffvideoplayer.framework.BasePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModule {

    /**
     * Has package access, so other classes in this package can replace the presenter before it is
     * provided.
     */
    BasePresenter mPresenter;

    public PresenterModule(BasePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }


    @Provides
    BasePresenter providerPresenter() {
        return mPresenter;
    }
}
