package com.xuexiang.xpage.utils;

/**
 * Stand-in for XPage's title bar: pages that return none from initTitle() show no title bar.
 */
public class TitleBar {
}
