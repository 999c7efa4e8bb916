package com.xuexiang.xpage.config;

import com.xuexiang.xpage.model.PageInfo;

import com.torvazo.tool.AppRun;
import com.torvazo.tool.Module.Module_APP;
import com.torvazo.tool.Mode.About;
import com.torvazo.tool.Mode.Alipay;
import com.torvazo.tool.Mode.EditComment;
import com.torvazo.tool.Mode.Forget;
import com.torvazo.tool.Mode.Help;
import com.torvazo.tool.Mode.Login;
import com.torvazo.tool.Mode.Reg;
import com.torvazo.tool.Mode.User;
import com.torvazo.tool.ui.Home;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the page list that XPage's annotation processor generates from the @Page classes.
 */
public class AppPageConfig {
    public static AppPageConfig instance;

    public final List<PageInfo> pages = new ArrayList<>();

    public AppPageConfig() {
        pages.add(new PageInfo(AppRun.class));
        pages.add(new PageInfo(Home.class));
        pages.add(new PageInfo(Module_APP.class));
        for (Class<?> page : new Class<?>[]{Login.class, Forget.class, Reg.class, User.class, Alipay.class, About.class, Help.class, EditComment.class}) {
            pages.add(new PageInfo(page));
        }
    }

    public static synchronized AppPageConfig getInstance() {
        if (instance == null) {
            instance = new AppPageConfig();
        }
        return instance;
    }

    public List<PageInfo> getPages() {
        return pages;
    }
}
