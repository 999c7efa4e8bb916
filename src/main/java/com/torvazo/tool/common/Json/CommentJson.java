/*
 * Lombok data holder for one page of comments, with paging counts at top level and each comment as
 * a nested DataBean.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CommentJson implements Serializable {

    private int total;
    private int per_page;
    private int current_page;
    private int last_page;
    private List<DataBean> data;

    @Data
    public static class DataBean implements  Serializable {

        private String user;
        private String time;
        private String admin;
        private String content;
        /**
         * These int fields default to 0, not null, when never set.
         */
        private int like;
        private int id;
        private String likeUser;
        private int isAdminUser;
        private String nickname;
        private int islike;
    }
}
