package com.torvazo.tool.common.Json;

import lombok.Data;

/**
 * One adapted version of a target app, as the server lists them (tools/Index/AppAdapter).
 */
@Data
public class AppAdapter {
    private String app;
    private int vercode;
    private String name;
}
