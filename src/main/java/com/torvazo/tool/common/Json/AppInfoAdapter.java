package com.torvazo.tool.common.Json;

import OoOoOo0O0o0oO0o0.OoOo0oO0o0o0oOo0.oOo0oOo0Oo0oO0Oo.oOoOoOoOoOoOoO0o.oOoOoOo0oOo0o0oO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, any field change alters the computed one and breaks older
 * serialized copies.
 */
@Data
public class AppInfoAdapter implements Serializable
{
    private String msg;
    private String marqueText;
    private UpdateBean update;
    private List<AppBean> app;

    /**
     * Static nested, so it can be built without an AppInfoAdapter instance.
     */
    @Data
    public static class UpdateBean implements Serializable
    {
        private int id;
        private int appcode;
        private String appcodename;
        private String downurl;
        private String content;
        private int forcedUpgrade;
        private String time;
        // the JSON key "new" is a Java keyword, so the field is mapped explicitly
        @oOoOoOo0oOo0o0oO("new")
        private int newX;
    }

    @Data
    public static class AppBean implements Serializable
    {
        private String app;
        private int code;
        private String name;
    }
}
