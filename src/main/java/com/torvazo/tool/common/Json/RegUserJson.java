/*
 * Serializable bean carrying one string, msg, with Lombok-generated accessors and equality.
 */
package com.torvazo.tool.common.Json;

import java.io.Serializable;

import lombok.Data;

@Data
public class RegUserJson implements Serializable {

    private String msg;

    public boolean canEqual(Object o) {
        return o instanceof RegUserJson;
    }

}
