/*
 * Lombok data holder for title, ip, hook, exptime and level values plus a list of group ids, each
 * wrapped in DataBean.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class HookDataJson implements Serializable {

    private String title;
    private String ip;
    private String hook;
    private int exptime;
    private int level;
    private List<DataBean> group;

    @Data
    public static class DataBean implements Serializable {

        private long groupId; //注意用Long
    }
}
