/*
 * Holds one backend response, and with no setters or constructor its fields are filled only by
 * deserialisation.
 */
package com.soldeza.ffvideoplayer.network;

/**
 * 接口统一返回格式：code、msg、data，code为200表示成功
 */
public class BaseResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
