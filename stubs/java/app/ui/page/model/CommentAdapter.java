package app.ui.page.model;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * Stand-in for XPage's page record (PageInfo, renamed in the decompiled code): a page's name,
 * class and animation, read from its @Page annotation.
 */
public class CommentAdapter {
    public final String name;
    public final String classPath;
    public final CoreAnim anim;

    public CommentAdapter(Class<?> pageClass) {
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
