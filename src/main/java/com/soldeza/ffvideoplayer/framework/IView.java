package com.soldeza.ffvideoplayer.framework;

/**
 * MVP中View层的标记接口
 */
public interface IView {
}
