/*
 * Carries a server's failure code and message as an unchecked exception, so it needs no throws
 * clause.
 */
package com.soldeza.ffvideoplayer.network;

/**
 * 接口返回非成功code时的异常
 */
public class BaseException extends RuntimeException {

    private final int errorCode;
    private final String errorMsg;

    public BaseException(int errorCode, String errorMsg) {
        // Passing errorMsg to super makes getMessage() return it as well.
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
