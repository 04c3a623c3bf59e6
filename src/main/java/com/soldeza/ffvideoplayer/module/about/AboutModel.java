/*
 * Empty model for the about screen, which fetches no data.
 */
package com.soldeza.ffvideoplayer.module.about;

public class AboutModel implements AboutContract.Model {
}
