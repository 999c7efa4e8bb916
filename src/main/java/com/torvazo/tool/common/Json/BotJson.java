/*
 * Models a nested response: a message plus a data object holding an integer type and an info
 * object with one text string, each level a Lombok data class.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class BotJson implements Serializable
{


    private String message;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable
    {
        private int type;
        private InfoBean info;

        @Data
        public static class InfoBean implements Serializable
        {
            private String text;
        }
    }
}
