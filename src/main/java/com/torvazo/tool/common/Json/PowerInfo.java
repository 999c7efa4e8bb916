/*
 * Serializable bean with Lombok-generated accessors, equals, hashCode and toString over one string
 * and three ints.
 */
package com.torvazo.tool.common.Json;

import java.io.Serializable;

import lombok.Data;

@Data
public class PowerInfo implements Serializable {

    private String app;
    private int exptime;
    private int level;
    private int power;

    public boolean canEqual(Object o) {
        return o instanceof PowerInfo;
    }
}
