package com.torvazo.tool.common.Json;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * The app's update history, newest first, as fetchUpdateInfo answers it.
 */
@Data
public class UpdateContent implements Serializable {
    private List<UpdateApp> data;
}
