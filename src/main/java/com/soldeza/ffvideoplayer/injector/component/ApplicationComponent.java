/*
 * Singleton-scoped Dagger component over ApplicationModule, whose scope matches that module's
 * @Singleton binding; it declares no accessor methods.
 */
package com.soldeza.ffvideoplayer.injector.component;

import com.soldeza.ffvideoplayer.injector.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {ApplicationModule.class})
@Singleton
public interface ApplicationComponent {
}
