/*
 * Serializable Lombok data holder for two strings, api and fun.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class InfoSave implements Serializable {

    private String api;
    private String fun;
}
