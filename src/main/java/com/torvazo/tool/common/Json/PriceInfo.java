/*
 * Serializable bean nesting two Lombok @Data beans: PriceBean with day and month ints, and
 * LevelInfoBean with exptime and level ints.
 */
package com.torvazo.tool.common.Json;

import java.io.Serializable;

import lombok.Data;

@Data
public class PriceInfo implements Serializable {

    private PriceBean price;
    private LevelInfoBean levelInfo;

    /**
     * Lombok's equals calls this on the other object, so the comparison fails unless both are
     * PriceInfo instances.
     */
    public boolean canEqual(Object o) {
        return o instanceof PriceInfo;
    }

    @Data
    public static class PriceBean implements Serializable {

        private int day;
        private int month;

        public boolean canEqual(Object o) {
            return o instanceof PriceBean;
        }
    }

    @Data
    public static class LevelInfoBean implements Serializable {

        private int exptime;
        private int level;

        public boolean canEqual(Object o) {
            return o instanceof LevelInfoBean;
        }
    }
}
