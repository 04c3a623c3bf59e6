/*
 * The reply to an account login: the numeric user id, the session token and the username. The
 * login page saves the token and username only when the token is not null.
 */
package com.soldeza.ffvideoplayer.javabean;

public class LoginInfoBean {

    private int id;
    private String token;
    private String username;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
