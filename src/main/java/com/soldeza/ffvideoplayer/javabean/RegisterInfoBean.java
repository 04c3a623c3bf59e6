/*
 * The reply to a registration: a token and the username, with no numeric user id, unlike the login
 * reply.
 */
package com.soldeza.ffvideoplayer.javabean;

public class RegisterInfoBean {

    private String token;
    private String username;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
