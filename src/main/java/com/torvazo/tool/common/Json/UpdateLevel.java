/*
 * Serializable wrapper for one int level, with Lombok-generated accessors and equals.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class UpdateLevel implements Serializable {

    private int level;
}
