/*
 * Serializable Lombok bean holding a single pass string.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class ForgetPass implements Serializable {
    private String pass;
}
