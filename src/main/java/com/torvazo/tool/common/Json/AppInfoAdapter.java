/*
 * Models a response with a message, marquee text, one update record and a list of app entries,
 * each entry holding an app string, integer code and name. The nested beans are Lombok data
 * classes, and the Gson SerializedName annotation ties one field to its JSON key.
 */
package com.torvazo.tool.common.Json;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AppInfoAdapter implements Serializable
{
    private String msg;
    private String marqueText;
    private UpdateBean update;
    private List<AppBean> app;

    @Data
    public static class UpdateBean implements Serializable
    {
        private int id;
        private int appcode;
        private String appcodename;
        private String downurl;
        private String content;
        private int forcedUpgrade;
        /**
         * Kept as raw text; no date parsing happens in this class.
         */
        private String time;
        // the JSON key "new" is a Java keyword, so the field is mapped explicitly
        @SerializedName("new")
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
