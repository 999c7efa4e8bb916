/*
 * Lombok data holder carrying an app string, integer exptime and level.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class AlipayReturn implements Serializable
{
    private String app;
    private int exptime;
    private int level;
}
