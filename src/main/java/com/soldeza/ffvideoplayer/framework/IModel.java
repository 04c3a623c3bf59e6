package com.soldeza.ffvideoplayer.framework;

/**
 * MVP中Model层的标记接口
 */
public interface IModel {
}
