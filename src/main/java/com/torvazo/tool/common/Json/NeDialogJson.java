/*
 * Serializable holder; Lombok @Data generates accessors, equals, hashCode and toString over all
 * ten fields.
 */
package com.torvazo.tool.common.Json;

import app.dialog.ui.picker.ListDialog;

import java.io.Serializable;

import lombok.Data;

@Data
public class NeDialogJson implements Serializable {

    private String value;

    private int icon;

    private String title;

    private int type;

    private String key;

    private String msg;

    private boolean check;

    private ListDialog neDialog;

    private String[] items;

    private boolean close;

    /**
     * Lombok's generated equals calls this, so only this type or its subclasses can compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof NeDialogJson;
    }

}
