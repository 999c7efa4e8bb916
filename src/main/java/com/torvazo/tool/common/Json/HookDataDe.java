/*
 * Lombok data holder pairing an app string with a key and value.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class HookDataDe implements Serializable {
    private String app;
    private String key;
    private String value;
}
