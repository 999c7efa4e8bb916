/*
 * Serializable bean with one int id; Lombok @Data generates accessors, equals and hashCode.
 */
package com.torvazo.tool.common.Json;

import java.io.Serializable;

import lombok.Data;

@Data
public class SendMsgJson implements Serializable {

    private int id;

    public boolean canEqual(Object o) {
        return o instanceof SendMsgJson;
    }

}
