package com.xuexiang.xpage.config;

import app.ui.page.model.CommentAdapter;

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

    public final List<CommentAdapter> pages = new ArrayList<>();

    public AppPageConfig() {
        pages.add(new CommentAdapter(AppRun.class));
        pages.add(new CommentAdapter(Home.class));
        pages.add(new CommentAdapter(Module_APP.class));
        for (Class<?> page : new Class<?>[]{Login.class, Forget.class, Reg.class, User.class, Alipay.class, About.class, Help.class, EditComment.class}) {
            pages.add(new CommentAdapter(page));
        }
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
