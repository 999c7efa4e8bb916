package com.torvazo.tool.common.Json.ppx;

/**
 * One entry of Data's "big_thumbs" list. No code reads one, so it holds no field.
 */
public class Big_thumbs {
}
