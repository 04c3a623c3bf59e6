/*
 * Data holder for a cloud-storage reply: the owner's nickname and avatar, the total and remaining
 * space, and the stored videos as nested VideoBean entries. The field names follow the reply's
 * snake_case keys, such as head_portrait and video_ffhd.
 */
package com.soldeza.ffvideoplayer.javabean;

import java.util.List;

/**
 * space is the total and surplus the remaining room, both in MB.
 */
public class CloudStorageBean {

    private String nickname;
    private String head_portrait;
    /**
     * Used space is space minus surplus. For example, 1024 and 256 give 768 MB used.
     */
    private double space;
    private double surplus;
    /**
     * One entry per stored video, and each entry carries its own size and play address.
     */
    private List<VideoBean> video;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public double getSpace() {
        return space;
    }

    public void setSpace(double space) {
        this.space = space;
    }

    public double getSurplus() {
        return surplus;
    }

    public void setSurplus(double surplus) {
        this.surplus = surplus;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    /**
     * video_size is in MB; video_ffhd is the ffhd:// address the player opens.
     */
    public static class VideoBean {

        /**
         * Here the id is kept as text, unlike the int ids of the game beans.
         */
        private String id;
        private String username;
        private String video_name;
        /**
         * The size is a string, not a number, so it must be parsed before any sizes are summed or
         * compared.
         */
        private String video_size;
        private String video_ffhd;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getVideo_size() {
            return video_size;
        }

        public void setVideo_size(String video_size) {
            this.video_size = video_size;
        }

        public String getVideo_ffhd() {
            return video_ffhd;
        }

        public void setVideo_ffhd(String video_ffhd) {
            this.video_ffhd = video_ffhd;
        }
    }
}
