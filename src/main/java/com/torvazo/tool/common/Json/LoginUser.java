/*
 * Serializable Lombok bean for a login result: token, Signature, level, power and user, plus a
 * list of DataBean entries that each hold app, vercode, key and value.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class LoginUser implements Serializable {
    private String token;
    /**
     * Declared as Object, so it can hold a value of any type.
     */
    private Object Signature;
    private int level;
    private int power;
    private String user;

    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable{
        private String app;
        private int vercode;
        private String key;
        private String value;
    }


}
