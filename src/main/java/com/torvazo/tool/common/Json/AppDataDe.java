/*
 * Serializable Lombok bean holding app, key and value strings.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class AppDataDe implements Serializable {

    private String app;
    private String key;
    private String value;
}
