package app.main.module.data.http;

import com.torvazo.tool.view.ViewComment;

/**
 * One load of the comment list: the page it asks for and where its result goes.
 */
public class CommentLoader {
    /** The page last asked for (from 1). */
    public static int page = 1;
    public final ViewComment.CommentCallback callback;

    public CommentLoader(ViewComment.CommentCallback callback) {
        this.callback = callback;
    }
}
