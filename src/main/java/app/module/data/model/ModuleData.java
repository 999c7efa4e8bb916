/*
 * Serializable data model: a top-level list of DataBean entries, each able to hold its own list of
 * MenuBean pairs; Lombok's @Data generates accessors, equals, hashCode and toString for all three
 * classes.
 */
package app.module.data.model;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ModuleData implements Serializable {
    /**
     * Left null until set, since Lombok adds no initialiser.
     */
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private String app;
        private String title;
        private String text;
        private int type;
        private String defaultX;
        private String ButtonTitle;
        private String topTitle;
        private String help;
        private String key;
        private int codeStart;
        private int codeEnd;
        private String NameStart;
        private String NameEnd;
        private String edit_title;
        private int edit_inputType;
        private int edit_inputRangeS;
        private int edit_inputRangeE;
        private String edit_content;
        private int level;
        /**
         * Serializing a DataBean also requires this list's implementation to be Serializable.
         */
        private List<MenuBean> menu;
        private int version;
    }

    @Data
    public static class MenuBean implements Serializable {
        private String txt;
        private String value;
    }
}
