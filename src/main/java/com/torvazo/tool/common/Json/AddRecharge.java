/*
 * Serializable bean with Lombok-generated accessors, holding a single code string.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class AddRecharge implements Serializable {
    private String code;
}
