package com.soldeza.ffvideoplayer.module.splash;

/**
 * 功能描述：SplashActivity--->Model
 */

public class SplashModel implements SplashContract.Model {
}
