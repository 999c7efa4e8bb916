package com.xuexiang.xpage;

import android.content.Context;

import app.ui.page.model.CommentAdapter;

import com.xuexiang.xpage.base.XPageActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for XPage's page registry: the pages that the configuration registers, by name.
 */
public class PageConfig {
    public static PageConfig instance;

    public final Map<String, CommentAdapter> pages = new LinkedHashMap<>();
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
            CommentAdapter info = (CommentAdapter) page;
            pages.put(info.getName(), info);
        }
    }

    public static String getContainActivityClassName() {
        return XPageActivity.class.getName();
    }

    /**
     * The registered page of this class, or null.
     */
    public static CommentAdapter getPageInfo(Class<?> pageClass) {
        for (CommentAdapter info : getInstance().pages.values()) {
            if (info.getClassPath().equals(pageClass.getName())) {
                return info;
            }
        }
        return null;
    }

    public static CommentAdapter getPageInfo(String name) {
        return getInstance().pages.get(name);
    }
}
