/*
 * Serializable holder of user fields, including level, power, email, IP and registration strings,
 * and two long values. Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class UserInfoMsg implements Serializable {

    private int level;
    private int power;
    private String email;
    private String regtime;
    private String regip;
    private String recommend;
    private String useip;
    private int recommendnum;
    private long exptime;
    private long tgid;
}
