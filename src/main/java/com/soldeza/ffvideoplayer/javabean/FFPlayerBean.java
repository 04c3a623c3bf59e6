/*
 * Data holders for the engine's replies. EnableP2PNet and ControlTask carry only a result string.
 * AddPlayUrl reports the added address's hash, name and size, or an error code. GetP2PTasks and
 * GetTaskState wrap many InfoBean records or one. InfoBean is shared by the list reply and the
 * single-task reply, so a field added there appears in both.
 */
package com.soldeza.ffvideoplayer.javabean;

import java.util.List;

/**
 * Replies of the local P2P engine's HTTP API, one nested class per call.
 */
public class FFPlayerBean {

    /**
     * result : ok
     */
    public static class EnableP2PNet {

        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    /**
     * resule is the engine's own key spelling; sh1, name and file_size are set only when err is 0.
     */
    public static class AddPlayUrl {

        /**
         * Renaming this field to the usual spelling would leave it null after parsing, because the
         * field name must match the reply key.
         */
        private String resule;
        /**
         * Check err before reading the fields below. When it is nonzero they keep Java defaults:
         * null for the strings and 0.0 for file_size.
         */
        private int err;
        /**
         * This reply names the hash sh1, while InfoBean names it sha1, so the two keys need
         * separate fields.
         */
        private String sh1;
        private String name;
        private double file_size;

        public String getResule() {
            return resule;
        }

        public void setResule(String resule) {
            this.resule = resule;
        }

        public int getErr() {
            return err;
        }

        public void setErr(int err) {
            this.err = err;
        }

        public String getSh1() {
            return sh1;
        }

        public void setSh1(String sh1) {
            this.sh1 = sh1;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getFile_size() {
            return file_size;
        }

        public void setFile_size(double file_size) {
            this.file_size = file_size;
        }
    }

    public static class GetP2PTasks {

        private String result;
        /**
         * Each entry has the same InfoBean shape that GetTaskState returns for a single task in
         * info.
         */
        private List<InfoBean> nodes;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public List<InfoBean> getNodes() {
            return nodes;
        }

        public void setNodes(List<InfoBean> nodes) {
            this.nodes = nodes;
        }
    }

    public static class ControlTask {

        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    public static class GetTaskState {

        private String result;
        /**
         * The record for the one task that was queried.
         */
        private InfoBean info;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }
    }

    /**
     * One P2P task as getp2ptask (nodes) and gettaskstate (info) report it.
     * dlpercent runs from 0 to 100; tasktp is "dl" while downloading and "up" when paused.
     */
    public static class InfoBean {

        private String name;
        private String sha1;
        private double filesize;
        /**
         * This is a double, so fractional progress survives. For example, 37.5 divided by 100
         * gives 0.375 for a 0-to-1 progress bar.
         */
        private double dlpercent;
        private String tasktp;
        private int taskerr;
        private double dlspeed;
        private double upspeed;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSha1() {
            return sha1;
        }

        public void setSha1(String sha1) {
            this.sha1 = sha1;
        }

        public double getFilesize() {
            return filesize;
        }

        public void setFilesize(double filesize) {
            this.filesize = filesize;
        }

        public double getDlpercent() {
            return dlpercent;
        }

        public void setDlpercent(double dlpercent) {
            this.dlpercent = dlpercent;
        }

        public String getTasktp() {
            return tasktp;
        }

        public void setTasktp(String tasktp) {
            this.tasktp = tasktp;
        }

        public int getTaskerr() {
            return taskerr;
        }

        public void setTaskerr(int taskerr) {
            this.taskerr = taskerr;
        }

        public double getDlspeed() {
            return dlspeed;
        }

        public void setDlspeed(double dlspeed) {
            this.dlspeed = dlspeed;
        }

        public double getUpspeed() {
            return upspeed;
        }

        public void setUpspeed(double upspeed) {
            this.upspeed = upspeed;
        }
    }
}
