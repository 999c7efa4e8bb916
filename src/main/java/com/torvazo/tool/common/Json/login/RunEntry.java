package com.torvazo.tool.common.Json.login;

import java.io.Serializable;

/**
 * One entry of JsonLogin's "run" list. The server sends none and no code reads one, so it holds
 * no field.
 */
public class RunEntry implements Serializable {
}
