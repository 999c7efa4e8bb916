package com.xuexiang.xpage.model;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * Stand-in for XPage's page record: a page's name, class and animation, read from its @Page
 * annotation.
 */
public class PageInfo {
    public final String name;
    public final String classPath;
    public final CoreAnim anim;

    public PageInfo(Class<?> pageClass) {
        Page page = pageClass.getAnnotation(Page.class);
        this.name = page.name();
        this.classPath = pageClass.getName();
        this.anim = page.anim();
    }

    public String getName() {
        return name;
    }

    public String getClassPath() {
        return classPath;
    }

    public CoreAnim getAnim() {
        return anim;
    }
}
