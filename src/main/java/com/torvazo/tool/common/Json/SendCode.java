/*
 * Serializable bean with one int, time, plus Lombok-generated accessors and equality.
 */
package com.torvazo.tool.common.Json;

import java.io.Serializable;

import lombok.Data;

@Data
public class SendCode implements Serializable {

    private int time;

    public boolean canEqual(Object o) {
        return o instanceof SendCode;
    }

}
