package com.soldeza.ffvideoplayer.module.downloading;

/**
 * 主持正在下载界面执行业务接口
 */

public class DownloadingModel implements DownloadingContract.Model{
}
