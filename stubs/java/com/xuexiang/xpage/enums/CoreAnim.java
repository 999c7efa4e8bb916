package com.xuexiang.xpage.enums;

/**
 * Stand-in for XPage's page-switch animation.
 */
public enum CoreAnim {
    none, slide, fade, zoom
}
