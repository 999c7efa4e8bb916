package app.common.utils.res;

import android.content.res.Resources;

import com.torvazo.tool.MyApp;

/**
 * The application's resources, for code that has no context at hand.
 */
public class ResourceProvider {
    public static Resources getResources() {
        return MyApp.context.getResources();
    }
}
