/*
 * Serializable bean with a name, begin and end ints, a signature, and two user id fields; Lombok
 * generates accessors and equality.
 */
package com.torvazo.tool.common.Json;

import java.io.Serializable;

import lombok.Data;

@Data
public class SoulAt implements Serializable {

    private String atName;
    private int begin;
    private int end;
    private String signature;
    private int userId;
    private String userIdEcpt;

    public boolean canEqual(Object o) {
        return o instanceof SoulAt;
    }
}
