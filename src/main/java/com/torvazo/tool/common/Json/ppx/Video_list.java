/*
 * Groups up to three video variants in fixed slots, one for each type; any slot left unset stays
 * null, so callers must check it before reading through it.
 */
package com.torvazo.tool.common.Json.ppx;

public class Video_list {
    private Video_1 video_1;
    private Video_2 video_2;
    private Video_3 video_3;

    public Video_1 getVideo_1() {
        return video_1;
    }

    public Video_2 getVideo_2() {
        return video_2;
    }

    public Video_3 getVideo_3() {
        return video_3;
    }

    public void setVideo_1(Video_1 video_1) {
        this.video_1 = video_1;
    }

    public void setVideo_2(Video_2 video_2) {
        this.video_2 = video_2;
    }

    public void setVideo_3(Video_3 video_3) {
        this.video_3 = video_3;
    }
}
