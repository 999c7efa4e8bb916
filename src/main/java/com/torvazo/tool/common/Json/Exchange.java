/*
 * Serializable Lombok bean holding power, level and a long exptime.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class Exchange implements Serializable {
    private int power;
    private long exptime;
    private int level;
}
