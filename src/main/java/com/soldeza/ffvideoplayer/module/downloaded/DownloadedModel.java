/*
 * Model for the downloaded-videos screen; it declares no members or behaviour.
 */
package com.soldeza.ffvideoplayer.module.downloaded;

public class DownloadedModel implements DownloadedContract.Model {
}
