package com.xuexiang.xpage;

import android.content.Context;

import com.xuexiang.xpage.model.PageInfo;

import com.xuexiang.xpage.base.XPageActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for XPage's page registry: the pages that the configuration registers, by name.
 */
public class PageConfig {
    public static PageConfig instance;

    public final Map<String, PageInfo> pages = new LinkedHashMap<>();
    public PageConfiguration configuration;

    public static synchronized PageConfig getInstance() {
        if (instance == null) {
            instance = new PageConfig();
        }
        return instance;
    }

    public PageConfig setPageConfiguration(PageConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void init(Context context) {
        pages.clear();
        List<?> registered = configuration.registerPages(context);
        for (Object page : registered) {
            PageInfo info = (PageInfo) page;
            pages.put(info.getName(), info);
        }
    }

    public static String getContainActivityClassName() {
        return XPageActivity.class.getName();
    }

    /**
     * The registered page of this class, or null.
     */
    public static PageInfo getPageInfo(Class<?> pageClass) {
        for (PageInfo info : getInstance().pages.values()) {
            if (info.getClassPath().equals(pageClass.getName())) {
                return info;
            }
        }
        return null;
    }

    public static PageInfo getPageInfo(String name) {
        return getInstance().pages.get(name);
    }
}
