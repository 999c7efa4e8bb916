/*
 * Holds a code, message, success flag and a nested DataBean of user fields. Lombok's @Data
 * generates accessors, equals, hashCode and toString, and both classes are Serializable.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class SoulData implements Serializable {

    private int code;
    private String message;
    private DataBean data;
    private boolean success;

    @Data
    public static class DataBean implements Serializable {

        private int userId;
        private String signature;
        private String avatarName;
        private String avatarBgColor;
        private String userBackgroundUrl;
        private long registerTime;
        private int registerDays;
        private int postCount;
        private int gender;
        private String headImgurl;
        private String nickName;
        private String openId;
        private boolean followed;
        /**
         * Typed Object, so alias accepts a value of any type, and the generated equals and
         * toString defer to that value.
         */
        private Object alias;
        private String userIdEcpt;
    }
}
