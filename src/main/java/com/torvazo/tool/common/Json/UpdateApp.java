/*
 * Serializable holder for one app update record's fields, with Lombok @Data generating getters,
 * setters, equals, hashCode and toString.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class UpdateApp implements Serializable {

    private int id;
    private int appcode;
    private String appcodename;
    private String downurl;
    private String content;
    private int forcedUpgrade;
    private String time;
}
