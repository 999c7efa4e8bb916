/*
 * Supplies the page list for page registration by returning AppPageConfig's pages; the Context
 * argument is not used.
 */
package app.ui.dialog;

import android.content.Context;

import com.xuexiang.xpage.PageConfiguration;
import com.xuexiang.xpage.config.AppPageConfig;

import java.util.List;

/**
 *页面配置
 *
 */
public final class PageConfigProvider implements PageConfiguration {
    public static final PageConfigProvider INSTANCE = new PageConfigProvider();

    @Override
    public final List registerPages(Context context) {
        return AppPageConfig.getInstance().getPages();
    }
}
