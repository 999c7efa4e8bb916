package com.xuexiang.xpage.config;

import app.ui.page.model.CommentAdapter;

import com.torvazo.tool.AppRun;
import com.torvazo.tool.Module.Module_APP;
import com.torvazo.tool.ui.Home;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the page list that XPage's annotation processor generates from the @Page classes.
 */
public class AppPageConfig {
    public static AppPageConfig instance;

    public final List<CommentAdapter> pages = new ArrayList<>();

    public AppPageConfig() {
        pages.add(new CommentAdapter(AppRun.class));
        pages.add(new CommentAdapter(Home.class));
        pages.add(new CommentAdapter(Module_APP.class));
    }

    public static synchronized AppPageConfig getInstance() {
        if (instance == null) {
            instance = new AppPageConfig();
        }
        return instance;
    }

    public List<CommentAdapter> getPages() {
        return pages;
    }
}
