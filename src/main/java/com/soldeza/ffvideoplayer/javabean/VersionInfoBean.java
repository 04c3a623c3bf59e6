/*
 * An update-check reply whose android section holds the latest build's version code, a text and a
 * download address. versions can be compared with FFVideoApp.getAppVersion: 12 against an
 * installed 11 means a newer build exists.
 */
package com.soldeza.ffvideoplayer.javabean;

public class VersionInfoBean {

    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public void setAndroid(AndroidBean android) {
        this.android = android;
    }

    /**
     * versions is the versionCode of the latest build.
     */
    public static class AndroidBean {

        private int versions;
        private String text;
        private String download;

        public int getVersions() {
            return versions;
        }

        public void setVersions(int versions) {
            this.versions = versions;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }
    }
}
