/*
 * Serializable Lombok data holder for one app entry; its boxed fields stay null until set, unlike
 * primitive defaults.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;

@Data
public class AppListItem implements Serializable {
    private String app;
    private String name;
    private Integer code;
    private String packageName;
    private Integer color;
    private Boolean isAdapter;
    private Boolean isInstall;
    private Boolean isEnabled;
    private Integer logo;
    private Integer index;
}
