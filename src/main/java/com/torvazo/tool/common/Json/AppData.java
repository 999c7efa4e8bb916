/*
 * Serializable Lombok beans nested three deep: Code and Msg wrap a DataBean, which holds a data
 * string, a long exptime and an AppdataBean with main and title.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

/**
 * 返回app数据
 */
@Data
public class AppData implements Serializable {

    private int Code;
    private String Msg;
    private DataBean Data;

    @Data
    public static class DataBean implements Serializable {
        private String data;
        private AppdataBean appdata;
        private long exptime;

        @Data
        public static class AppdataBean implements Serializable {
            private String main;
            private String title;
        }
    }
}
