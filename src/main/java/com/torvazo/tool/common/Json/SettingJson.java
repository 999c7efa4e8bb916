/*
 * Serializable wrapper around a list of DataBean entries, each holding app and title strings;
 * Lombok @Data generates accessors and value-based equality for both.
 */
package com.torvazo.tool.common.Json;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SettingJson implements Serializable {
    private List<DataBean> data;

    public boolean canEqual(Object o) {
        return o instanceof SettingJson;
    }

    @Data
    public static class DataBean implements Serializable {

        private String app;
        private String title;

        public boolean canEqual(Object o) {
            return o instanceof DataBean;
        }
    }
}
