/*
 * The reply to a third-party login, which carries only a session token.
 */
package com.soldeza.ffvideoplayer.javabean;

public class ThirdLoginInfoBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
