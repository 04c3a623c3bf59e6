/*
 * Dagger component over FragmentModule; it declares no injection methods or exposed bindings.
 */
package com.soldeza.ffvideoplayer.injector.component;

import com.soldeza.ffvideoplayer.injector.module.FragmentModule;

import dagger.Component;

@Component(modules = {FragmentModule.class})
public interface FragmentComponent {
}
