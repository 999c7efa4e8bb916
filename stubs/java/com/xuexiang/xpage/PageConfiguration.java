package com.xuexiang.xpage;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for XPage's page configuration: gives the pages to register.
 */
public interface PageConfiguration {
    List registerPages(Context context);
}
