/*
 * Single-field holder for a head_portrait string, read and written only through its getter and
 * setter.
 */
package com.soldeza.ffvideoplayer.javabean;

public class AvatarInfoBean {

    private String head_portrait;

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }
}
