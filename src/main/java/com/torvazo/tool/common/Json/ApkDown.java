/*
 * Wraps a list of DataDTO entries, each a Lombok data class holding app, url and name strings.
 */
package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ApkDown implements Serializable
{


    private List<DataDTO> data;

    @Data
    public static class DataDTO implements Serializable
    {
        private String app;
        private String url;
        private String name;
    }
}
