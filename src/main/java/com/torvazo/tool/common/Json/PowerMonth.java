/*
 * Serializable wrapper holding a list of DataBean entries, each pairing an app string with an int;
 * Lombok @Data generates accessors and equality for both.
 */
package com.torvazo.tool.common.Json;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PowerMonth implements Serializable {

    private List<DataBean> data;

    public boolean canEqual(Object o) {
        return o instanceof PowerMonth;
    }

    @Data
    public static class DataBean implements Serializable {

        private String app;
        private int powerMonth;

        public boolean canEqual(Object o) {
            return o instanceof DataBean;
        }
    }
}
