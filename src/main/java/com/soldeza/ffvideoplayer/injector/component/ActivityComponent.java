/*
 * Dagger component built over ActivityModule; it declares no injection methods or exposed
 * bindings.
 */
package com.soldeza.ffvideoplayer.injector.component;

import com.soldeza.ffvideoplayer.injector.module.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class})
public interface ActivityComponent {

}
