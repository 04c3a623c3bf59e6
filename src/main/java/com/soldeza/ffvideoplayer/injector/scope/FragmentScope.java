/*
 * Declares an empty public class; it carries no state or behaviour.
 */
package com.soldeza.ffvideoplayer.injector.scope;

public class FragmentScope {
}
