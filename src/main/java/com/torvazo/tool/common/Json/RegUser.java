/*
 * Serializable Lombok bean holding an int Code and a Msg string.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class RegUser  implements Serializable {
    private int Code;
    private String Msg;
}
