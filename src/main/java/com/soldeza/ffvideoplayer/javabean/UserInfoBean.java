/*
 * The signed-in user's profile: username, nickname, email, avatar address, points, and the codes
 * for sex and account type. Every field is a String, including the codes, so compare sex and type
 * with "0", "1" or "2" rather than with ints.
 */
package com.soldeza.ffvideoplayer.javabean;

/**
 * type : 0 account, 1 and 2 third-party logins; sex : 0 unset, 1 male, 2 female; integral is text.
 */
public class UserInfoBean {

    private String username;
    private String nickname;
    private String sex;
    private String email;
    private String head_portrait;
    /**
     * Points arrive as text and must be parsed before arithmetic. For example, "120" plus 5 needs
     * Integer.parseInt first.
     */
    private String integral;
    private String type;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
