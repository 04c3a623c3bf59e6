/*
 * Dagger component over PresenterModule with no members; DaggerPresenterComponent implements it.
 */
package com.soldeza.ffvideoplayer.injector.component;

import com.soldeza.ffvideoplayer.injector.module.PresenterModule;

import dagger.Component;

@Component(modules = {PresenterModule.class})
public interface PresenterComponent {
}
